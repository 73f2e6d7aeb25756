/*
 * Binds one contact entry from LkmListBean.DataBean into a list row: a short name badge, the full
 * name, an optional company line, up to three tag labels and a selection checkbox. onFindViews
 * caches the child views once, and onRefreshView then fills them on each bind, reading the
 * selected state from the bean rather than from the checkbox. The checkbox is for display only.
 * Row taps go through onItemClick to the OnClickListener registered with setOnClickListener, which
 * receives the tapped view and the adapter position.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class LinkMenHolder extends BaseHolderRV {
    private AnimCheckBox mAnimCheckBox;
    private LinearLayout mLinearLayout;
    /**
     * Mode flag fixed at construction. The value -1 hides the checkbox for the holder's whole
     * life; any other value leaves the checkbox visibility as the layout sets it.
     */
    private int mType = 0;
    private TextView mTvCompanyName;
    private TextView mTvIsActivited;
    TextView mTvLkHr;
    TextView mTvLkLevel;
    TextView mTvLkStatus;
    TextView mTvLkType;
    TextView mTvMember;
    TextView mTvMemberName;
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public LinkMenHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapter, int itemViewId, int itemViewType) {
        super(context, viewGroup, baseAdapter, itemViewId, itemViewType);
    }

    /**
     * Pass type -1 here for lists that show contacts without a selection checkbox.
     */
    public LinkMenHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapter, int itemViewId, int itemViewType, int type) {
        super(context, viewGroup, baseAdapter, itemViewId, itemViewType);
        mType = type;
    }

    @Override
    public void onFindViews(View view) {
        mTvMember = (TextView) view.findViewById(R.id.tv_member);
        mTvMemberName = (TextView) view.findViewById(R.id.tv_member_name);
        mTvLkType = (TextView) view.findViewById(R.id.tv_lk_type);
        mTvLkLevel = (TextView) view.findViewById(R.id.tv_lk_level);
        mTvLkStatus = (TextView) view.findViewById(R.id.tv_lk_status);
        mTvLkHr = (TextView) view.findViewById(R.id.tv_lk_hr);
        mTvIsActivited = (TextView) view.findViewById(R.id.tv_is_activited);
        mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
        mAnimCheckBox = (AnimCheckBox) view.findViewById(R.id.acb);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_lkm_type);
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        LkmListBean.DataBean dataBean = (LkmListBean.DataBean) data;
        String member = dataBean.getLkmName();
        String tel = dataBean.getLkmPhoneNum();
        String companyName = dataBean.getLkmCompanyName();
        // 类型
        int lkmTagType = dataBean.getLkmTagType();
        int lkmTagLevel = dataBean.getLkmTagLevel();
        int lkmTagStatus = dataBean.getLkmTagStatus();
        String lkmId = dataBean.getLkmId();
        boolean tag = dataBean.isSelect();
        if (mType == -1) {
            mAnimCheckBox.setVisibility(View.GONE);
        }
        // The second argument false sets the bean's state without the check animation, so recycled
        // rows do not animate as they scroll into view.
        mAnimCheckBox.setChecked(tag, false);
        // The badge shows at most the last two characters. For example, "Alexander" (length 9)
        // becomes substring(7, 9) = "er", while names of length 0 to 2 appear whole.
        if (member.length() > 2) {
            mTvMember.setText(member.substring(member.length() - 2, member.length()));
        } else {
            mTvMember.setText(member);
        }
        mTvMemberName.setText(member);
        // With no company line, the tag row gets a bottom margin and the name a top margin of
        // dp2px(15), so the shorter card stays balanced; with a company line both margins drop to
        // 0. Both branches set the margins because a recycled row keeps the values from its
        // previous bind.
        if (TextUtils.isEmpty(companyName)) {
            mTvCompanyName.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mLinearLayout.getLayoutParams();
            layoutParams1.bottomMargin = Global.dp2px(15);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvMemberName.getLayoutParams();
            layoutParams.topMargin = Global.dp2px(15);
        } else {
            mTvCompanyName.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(companyName);
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mLinearLayout.getLayoutParams();
            layoutParams1.bottomMargin = Global.dp2px(0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvMemberName.getLayoutParams();
            layoutParams.topMargin = Global.dp2px(0);
        }
        // Each tag code is narrowed to byte before the lookup, which keeps only the low 8 bits
        // (300 becomes 44). A null text from Const hides that label, so an unknown code shows
        // nothing rather than a stale label.
        String typeText = Const.getlkmTagType((byte) lkmTagType);
        if (typeText != null) {
            mTvLkType.setVisibility(View.VISIBLE);
            mTvLkType.setText(typeText);
        } else {
            mTvLkType.setVisibility(View.GONE);
        }

        String statusText = Const.getlkmTagStatus((byte) lkmTagStatus);
        if (statusText != null) {
            mTvLkStatus.setVisibility(View.VISIBLE);
            mTvLkStatus.setText(statusText);
        } else {
            mTvLkStatus.setVisibility(View.GONE);
        }

        String levelText = Const.getlkmTagLevel((byte) lkmTagLevel);
        if (levelText != null) {
            mTvLkLevel.setVisibility(View.VISIBLE);
            mTvLkLevel.setText(levelText);
        } else {
            mTvLkLevel.setVisibility(View.GONE);
        }
        // Made unclickable so the box never toggles itself on a tap; its state comes only from the
        // bean's select flag on the next bind.
        mAnimCheckBox.setClickable(false);
    }


    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (onClickListener != null) {
            onClickListener.onClick(view, position);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
