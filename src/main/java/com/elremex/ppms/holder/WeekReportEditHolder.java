/*
 * Shows one line of a weekly report that switches between read-only text and an editable field
 * according to the bean's select flag. Every change in the field is written straight back into the
 * bound bean, so the bean always holds the field's latest text. Keeping the watcher in a field
 * lets each bind detach the previous watcher before attaching a new one. Item clicks go to an
 * optional listener as a position and a view.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.WeekReportStringBean;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class WeekReportEditHolder extends BaseHolderRV {
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public WeekReportEditHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    private EditText mReportText;
    private TextView mTvReportText;
    private ConstraintLayout mRoot;

    @Override
    public void onFindViews(View v) {
        mReportText = v.findViewById(R.id.edt_report_text);
        mTvReportText = v.findViewById(R.id.tv_report_text);
        mRoot = v.findViewById(R.id.cl_root);
    }

    private String selectedTextColor = "#409EFF";
    private int selectedBg = R.drawable.report_selected;
    private int lastSelectedPosition = -1;
    private WeekReportStringBean mWeekReportStringBean;
    private TextWatcher mTextWatcher;

    @Override
    protected void onRefreshView(Object obj, int position) {
        // Order matters: the field is reassigned before setText, so the old watcher, still
        // attached at that moment, writes the new text into the new bean instead of overwriting
        // the previously bound one.
        mWeekReportStringBean = (WeekReportStringBean) obj;
        mReportText.setText(mWeekReportStringBean.getWeekReportText());
        mTvReportText.setText(mWeekReportStringBean.getWeekReportText());
        // Removing the previous watcher keeps one watcher per EditText; without this step, each
        // rebind of a recycled row would add another.
        if (mTextWatcher != null) {
            mReportText.removeTextChangedListener(mTextWatcher);
        }
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the holder field rather than a captured local, so it updates whichever
                // bean is bound at the moment of the edit.
                mWeekReportStringBean.setWeekReportText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mReportText.addTextChangedListener(mTextWatcher);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The root background must be a TransitionDrawable or this cast throws. Selected rows
        // start a 300 ms transition, and unselected rows reset it to its first layer.
        TransitionDrawable transitionDrawable = (TransitionDrawable) mRoot.getBackground();
        if (mWeekReportStringBean.isSelect()) {
            // Selected rows get 10 dp of top and bottom padding and show the EditText; unselected
            // rows drop all padding and show the TextView.
            itemView.setPadding(Global.dp2px(0), Global.dp2px(10), Global.dp2px(0), Global.dp2px(10));
            mTvReportText.setVisibility(View.GONE);
            mTvReportText.setEnabled(true);
            mReportText.setVisibility(View.VISIBLE);
            transitionDrawable.startTransition(300);
        } else {
            itemView.setPadding(Global.dp2px(0), Global.dp2px(0), Global.dp2px(0), Global.dp2px(0));
            mTvReportText.setVisibility(View.VISIBLE);
            mReportText.setVisibility(View.GONE);
            transitionDrawable.resetTransition();
        }
    }

    @Override
    protected void onItemClick(View v, int position, Object obj) {
        super.onItemClick(v, position, obj);
        WeekReportStringBean weekReportStringBean = (WeekReportStringBean) obj;
        if (onClickListener != null) {
            onClickListener.OnClick(position, v);
        }
    }


    public interface OnClickListener {
        void OnClick(int position, View view);
    }

}
