/*
 * Binds a member row (itemType 0) or a department row (any other itemType) in a department picker.
 * Member rows show a name badge plus either a phone icon or a selection checkbox, depending on the
 * bean's isPhone flag; department rows show only their name. Checkbox changes, row clicks and
 * phone taps are reported through OnClickListener and OnCallListener, both optional and set by the
 * owner.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class DeptHolder_New extends BaseHolderRV {

    private ImageView mPhone;
    TextView mTvMemberRound;
    TextView mTvMemberName;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListener onClickListener;

    public interface OnClickListener {
        void onChange(View view, int postion, boolean isChecked);

        void onClick(View view, int position, int type);
    }

    public OnCallListener getOnCallListener() {
        return onCallListener;
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    OnCallListener onCallListener;

    public interface OnCallListener {
        void onCall(int postion);
    }

    public DeptHolder_New(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }

    AnimCheckBox mCbDeleteMember;
    TextView mTvDeptName;
    ImageView mIvDown;
    TextView mTvDown;

    @Override
    public void onFindViews(View findView) {
        // Lookups follow itemType so each holder only resolves the views it will fill; fields for
        // the other row type remain null.
        if (itemType == 0) {
            mCbDeleteMember = (AnimCheckBox) findView.findViewById(R.id.cb_delete_member);
            mTvMemberRound = (TextView) findView.findViewById(R.id.tv_member_round);
            mTvMemberName = (TextView) findView.findViewById(R.id.tv_member_name);
            mPhone = (ImageView) findView.findViewById(R.id.iv_call_phone);
            mCbDeleteMember.setVisibility(View.VISIBLE);
        } else {
            mTvDeptName = (TextView) findView.findViewById(R.id.tv_dept_name);
            mIvDown = (ImageView) findView.findViewById(R.id.iv_down);
            mTvDown = (TextView) findView.findViewById(R.id.tv_down);
        }
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        if (itemType == 0) {
            DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVosBean = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) data;
            String name = ucSimpleOutVosBean.getUcName();
            // The badge text is the last two characters, e.g. "ABCD" shows "CD"; shorter names are
            // shown whole.
            if (name.length() > 2) {
                String round = name.substring(name.length() - 2, name.length());
                mTvMemberRound.setText(round);
            } else {
                mTvMemberRound.setText(name);
            }
            mTvMemberName.setText(name);
            // The change listener is removed before the bean's checked state is restored, so the
            // restore is not reported as a user change. The fresh listener is attached only
            // afterwards.
            mCbDeleteMember.setOnCheckedChangeListener(null);
            mCbDeleteMember.setChecked(ucSimpleOutVosBean.isSelectCheck(), false);
            mCbDeleteMember.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
                @Override
                public void onChange(AnimCheckBox cb, boolean checked) {
                    if (onClickListener != null) {
                        // position is captured from this refresh, so the callback reports the row
                        // currently bound to this recycled holder.
                        onClickListener.onChange(itemView, position, checked);
                    }
                }
            });
            // The phone icon and the checkbox are mutually exclusive: a bean with isPhone set
            // shows only the phone, and any other bean shows only the checkbox.
            mPhone.setVisibility(ucSimpleOutVosBean.isPhone()?View.VISIBLE:View.GONE);
            mCbDeleteMember.setVisibility(ucSimpleOutVosBean.isPhone()?View.GONE:View.VISIBLE);
            mPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCallListener != null){
                        onCallListener.onCall(position);
                    }
                }
            });
        } else {
            DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean companyDeptOutVosBean = (DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean) data;
            String name = companyDeptOutVosBean.getName();
            mTvDeptName.setText(name);
        }
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (onClickListener != null) {
            // Member rows toggle their checkbox on a row tap, passing true as the second argument
            // where the restore in onRefreshView passes false. The toggle happens only when a
            // listener is set. Department rows just report the click with their itemType.
            if (itemType == 0) {
                mCbDeleteMember.setChecked(!mCbDeleteMember.isChecked(), true);
            }
            onClickListener.onClick(view, position, itemType);
        }
    }
}
