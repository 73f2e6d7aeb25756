/*
 * Shows the details of one template leaf item passed in as the data extra: its name as page title,
 * its progress panel and its importance text. initData must run before initView, because initView
 * reads mData without a null check. The progress type chooses which single progress panel is made
 * visible and the label shown in mTvSubitemProgressVal; the other panels keep their layout
 * visibility.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AllTempBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.holder.TempListHolder;
import com.elremex.ppms.view.FourSelectText;
import com.elremex.ppms.view.SeekBarControlButton;

public class TmplEndActivity extends BaseActivity {
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    TextView mTvProgressTitle;
    TextView mTvIsComplete;
    LinearLayout mLl2;
    Switch mSwDone;
    TextView mTvDone;
    ConstraintLayout mClDone;
    ConstraintLayout mClProgressType2;
    Guideline mGlSb;
    SeekBar mSb;
    TextView mTvProgress;
    SeekBarControlButton mSeekBarControlButton;
    ConstraintLayout mClProgressType3;
    EditText mEdtUnit;
    TextView mTvUnit;
    ConstraintLayout mClUnit;
    EditText mEdtTotal;
    TextView mTvTotal;
    ConstraintLayout mClTotal;
    LinearLayout mLl3;
    LinearLayout mLlProgressType1;
    /**
     * Template item read from the intent in initData; every value this page shows comes from it.
     */
    private AllTempBean.DataBean mData;
    FourSelectText mFstSubitemProgressType;
    TextView mTvSubitemProgressVal;
    TextView mTvSubitemProgressType;
    ConstraintLayout mClSubitemProgressType;
    EditText mEdtDone;
    ConstraintLayout mClSubitemImportance;
    TextView mTvSubitemImportance;
    TextView mTvSubitemImportanceTitle;
    TextView mTvImportanceStar;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_end_tmpl;
    }

    @Override
    public void initView() {
        setPageTitle(mData.getName());
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        //0状态 1比例 2百分比
        int progressType = mData.getProgressType();
        // Stays empty for any progress type other than 0, 1 or 2; then no panel is made visible
        // and the label is blank.
        String progress = "";
        switch (progressType) {
            case 0:
                // Panel names do not follow the type values: 0 shows mClProgressType2, 1 shows
                // mLlProgressType1 and 2 shows mClProgressType3.
                mClProgressType2.setVisibility(View.VISIBLE);
                progress = "状态";
                break;
            case 1:
                mLlProgressType1.setVisibility(View.VISIBLE);
                progress = "占比";
                // When the item has no unit, the hint falls back to the measure word 个; otherwise
                // the item's own unit is shown as the hint.
                String unit = mData.getUnit() == null ? "个" : mData.getUnit();
                mEdtUnit.setHint(unit);
                break;
            case 2:
                mClProgressType3.setVisibility(View.VISIBLE);
                progress = "百分比";
                break;
        }
        mTvSubitemProgressVal.setText(progress);
        // TempListHolder.getImportanceText turns the item's importance value into the display
        // text.
        mTvSubitemImportance.setText(TempListHolder.getImportanceText(mData.getImportance()));
    }

    @Override
    public void initData() {
        // Unchecked cast: the extra must be a serialized DataBean; if it is absent, mData is null
        // and initView fails on it.
        mData = (AllTempBean.DataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {

    }

    @Override
    public void onHttpError(int what, String error) {

    }
}
