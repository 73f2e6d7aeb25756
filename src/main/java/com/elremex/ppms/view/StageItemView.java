/*
 * Row for one project stage, with a number badge, a name, and a progress bar with its percent
 * label. setPercent sets the label and the bar width, then picks the stage look through setStage.
 * setStage colours the badge, texts and bar for finished, running or not-started stages.
 * setStageNum and setStageName fill the remaining texts independently of the stage.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.Global;

/**
 * description 项目详情阶段
 */

public class StageItemView extends FrameLayout {

    TextView mTvStageNum;
    TextView mTvStageName;
    LinearLayout mLlPercent;
    TextView mTvPercent;

    /**
     * Stage codes accepted by setStage; any other value leaves the look unchanged.
     */
    public static final int STAGE_OVER = 0;         //阶段结束
    public static final int STAGE_EXECUTE = 1;      //阶段进行中
    public static final int STAGE_UNSTART = 2;      //阶段未开始

    public StageItemView(Context context) {
        this(context, null);
    }

    public StageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_prj_stage, this, false);
        addView(view);
        findView(view);
    }

    private void findView(View view) {
        mTvStageNum = view.findViewById(R.id.tv_stage_num);
        mTvStageName = view.findViewById(R.id.tv_stage_name);
        mLlPercent = view.findViewById(R.id.ll_percent);
        mTvPercent = view.findViewById(R.id.tv_percent);
    }


    /**
     * 设置进度
     * @param percent   进度
     */
    public void setPercent(int percent){
        // The bar width is Global.dp2px(percent), so it grows linearly with the percentage. The
        // stage is chosen afterwards so that the not-started case can reset the width to zero.
        mTvPercent.setText(percent + "%");
        mLlPercent.getLayoutParams().width = Global.dp2px(percent);
        // Exactly 100 means finished and exactly 0 means not started. Anything else, including
        // values outside 0 to 100, counts as in progress; for example, 101 shows "101%" in the
        // running colour.
        if(percent == 100){
            setStage(STAGE_OVER);
        }else if(percent == 0){
            setStage(STAGE_UNSTART);
        }else{
            setStage(STAGE_EXECUTE);
        }
    }

    public void setStageNum(int num){       //阶段序号
        // -1 shows a check mark in place of a stage number.
        if(num == -1){
            mTvStageNum.setText("√");
        }else{
            mTvStageNum.setText("" + num);
        }
    }

    public void setStageName(String name){
        mTvStageName.setText(name);
    }

    public void setStage(int stage){
        switch (stage){
            case STAGE_OVER:
                int colorOver = Color.parseColor("#9EEA6A");
                mTvStageNum.setBackgroundResource(R.drawable.round_red_textview);
                mTvPercent.setTextColor(colorOver);
                mTvStageName.setTextColor(colorOver);
                mLlPercent.setBackgroundColor(colorOver);
                break;
            case STAGE_EXECUTE:
                int colorPrime = getResources().getColor(R.color.colorPrimary);
                mTvStageNum.setBackgroundResource(R.drawable.round_blue_textview);
                mTvPercent.setTextColor(colorPrime);
                mTvStageName.setTextColor(colorPrime);
                mLlPercent.setBackgroundColor(colorPrime);
                break;
            case STAGE_UNSTART:
                int colorUnStart = Color.parseColor("#FF515151");
                mTvStageNum.setBackgroundResource(R.drawable.round_gray_textview);
                mTvPercent.setTextColor(colorUnStart);
                mTvStageName.setTextColor(colorUnStart);
                // The not-started case sets no bar colour; it hides the bar by giving it zero
                // width instead.
                mLlPercent.getLayoutParams().width = 0;
                break;
        }
    }

}
