/*
 * Two-button toggle built from mTvBtn1 and mTvBtn2, both inflated from the layout. Tapping the
 * button that is not selected fills it with the primary colour and white text, and gives the other
 * button a white background with primary-coloured text. isSelect records which button is selected
 * and is the only state the two click listeners share.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elremex.ppms.R;

public class TwoSelectText extends ConstraintLayout {

    TextView mTvBtn1;
    TextView mTvBtn2;

    public TwoSelectText(Context context) {
        this(context,null);
    }

    public TwoSelectText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TwoSelectText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        init();
    }

    /**
     * Starts false, so the first button counts as selected until the second is tapped; the
     * starting colours come from the layout.
     */
    boolean isSelect;   //是否选中了第二个按钮

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_two_select, this,false);
        mTvBtn1 = view.findViewById(R.id.tv_btn1);
        mTvBtn2 = view.findViewById(R.id.tv_btn2);
        addView(view);

        mTvBtn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while the second button is selected, so tapping the already selected
                // first button changes nothing.
                if(isSelect){
                    mTvBtn1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTvBtn1.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvBtn2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mTvBtn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    isSelect = !isSelect;
                }
            }
        });

        mTvBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the first listener: acts only while the first button is selected, then
                // flips isSelect to true.
                if(!isSelect){
                    mTvBtn2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTvBtn2.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvBtn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mTvBtn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    isSelect = !isSelect;
                }
            }
        });
    }

    public void addTab(String tabName){

    }

    public void selectTab(int position){

    }

    public void deleteTab(int position){

    }

    public TextView getSelectTab(){
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

    }

}
