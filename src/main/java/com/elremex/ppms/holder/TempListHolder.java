/*
 * Lists templates by name with an optional unit suffix, a text importance label, an arrow when the
 * entry carries sub-item data, and a divider that is hidden on the last row. Item clicks reach the
 * optional listener with the position and the holder's itemType, which is passed as the third
 * argument. getImportanceText is static and uses no holder state.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AllTempBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class TempListHolder extends BaseHolderRV {
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public TempListHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    TextView mTvProjectName;
    TextView mTvTag;
    LinearLayout mLlLine;
    ImageView mIvArrow;
    private ConstraintLayout mRoot;

    @Override
    public void onFindViews(View v) {
        // Casts the inflated root itself, so the layout's root element must be a ConstraintLayout
        // or the cast throws.
        mRoot = (ConstraintLayout) v;
        mTvProjectName = v.findViewById(R.id.tv_project_name);
        mTvTag = v.findViewById(R.id.tv_tag);
        mIvArrow = v.findViewById(R.id.iv_arrow);
        mLlLine = v.findViewById(R.id.ll_line);
    }


    @Override
    protected void onRefreshView(Object obj, int position) {
        AllTempBean.DataBean dataBean = (AllTempBean.DataBean) obj;
        String unit = dataBean.getUnit();
        String name = dataBean.getName();
        // A null unit adds nothing; a non-null unit, even an empty one, is appended after the name
        // inside full-width parentheses with its label, so an empty unit still shows the bracket.
        String str = name + (unit != null ? "（单位：" + unit + "）" : "");
        mTvProjectName.setText(str);
        if (dataBean.getSubitemData() == null) {
            mIvArrow.setVisibility(View.GONE);
        } else {
            mIvArrow.setVisibility(View.VISIBLE);
        }
        // Hides the divider only for the row at index getItemCount() - 1, counted when this row is
        // bound; for example, position 4 of 5 items has no divider.
        if (adapter.getItemCount() - 1 == position) {
            mLlLine.setVisibility(View.GONE);
        } else {
            mLlLine.setVisibility(View.VISIBLE);
        }
        String textImportance = getImportanceText(dataBean.getImportance());
        mTvTag.setText(textImportance);

    }

    @Override
    protected void onItemClick(View v, int position, Object obj) {
        super.onItemClick(v, position, obj);
        if (null != onClickListener) {
            onClickListener.onClick(v, position, itemType);
        }
    }

    /**
     * Codes 1 to 5 each map to one fixed label; 0, negatives and anything above 5 return an empty
     * string, so the tag shows blank.
     */
    public static String getImportanceText(int importance) {
        switch (importance) {
            case 1:
                return "一般";
            case 2:
                return "中等";
            case 3:
                return "重要";
            case 4:
                return "比较重要";
            case 5:
                return "特别重要";
            default:
                return "";
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position, int outin);
    }
}
