/*
 * Renders a three-button selector in which the chosen button gets the primary-colour background
 * with white text and the other two get a white background with primary-colour text. The current
 * choice is a 1-based number in isSelectNumber. It is reported through OnSelectListener both on
 * taps and on setSelect. setSelect also accepts 4, which leaves all three buttons unhighlighted.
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

/**
 * 创建任务表头样式
 */
public class FourSelectText extends ConstraintLayout {
    TextView mTvBtn1;
    TextView mTvBtn2;
    TextView mTvBtn3;
    /**
     * Optional, since every notification checks it for null. It also fires on setSelect, so a
     * listener that calls setSelect from inside onSelect will be called again.
     */
    public OnSelectListener onSelectListener;
    /**
     * Ranges from 1 to 4 and starts at 1, but init applies no styling, so the first look comes
     * from the layout file.
     */
    int isSelectNumber = 1;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Returns the same value as getSelectNum.
     */
    public int getIsSelectNumber() {
        return isSelectNumber;
    }

    public FourSelectText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FourSelectText(Context context) {
        this(context, null);
    }

    public FourSelectText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getSelectNum(){
        return isSelectNumber;
    }


    /**
     * Inflates the layout, finds the buttons in the inflated tree before adding it, and installs
     * one click handler per button.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_four_select, this, false);
        mTvBtn1 = (TextView) view.findViewById(R.id.tv_btn1);
        mTvBtn2 = (TextView) view.findViewById(R.id.tv_btn2);
        mTvBtn3 = (TextView) view.findViewById(R.id.tv_btn3);
        addView(view);

        // Each handler restyles all three buttons rather than only the previous choice, so the
        // result does not depend on which button was selected before.
        mTvBtn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvBtn1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn1.setTextColor(Color.parseColor("#FFFFFF"));
                mTvBtn2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn3.setTextColor(getResources().getColor(R.color.colorPrimary));
                // The number is stored before the callback, so a listener that reads getSelectNum
                // sees the new value.
                isSelectNumber = 1;
                if(onSelectListener != null){onSelectListener.onSelect(isSelectNumber);}
            }
        });

        mTvBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvBtn2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn2.setTextColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn3.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectNumber = 2;
                if(onSelectListener != null){onSelectListener.onSelect(isSelectNumber);}
            }
        });

        mTvBtn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvBtn3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn3.setTextColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectNumber = 3;
                if(onSelectListener != null){onSelectListener.onSelect(isSelectNumber);}
            }
        });

    }

    /**
     * Sets the three button labels in order from the first three arguments.
     */
    public void setDrawText(String Text1,String Text2,String Text3,String Text4){
        mTvBtn1.setText(Text1);
        mTvBtn2.setText(Text2);
        mTvBtn3.setText(Text3);
    }

    public void addTab(String text) {

    }

    public void deleteTab(int index) {

    }

    public void selectTab(int index) {

    }

    /**
     * Selects by number without a tap and notifies the listener as a tap would. Values 1 to 3
     * mirror the click handlers; any number outside 1 to 4 falls through the switch with no change
     * and no callback.
     */
    public void setSelect(int number){
        switch (number){
            case 1:
                mTvBtn1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn1.setTextColor(Color.parseColor("#FFFFFF"));
                mTvBtn2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn3.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectNumber = 1;
                if(onSelectListener != null){onSelectListener.onSelect(isSelectNumber);}
                break;
            case 2:
                mTvBtn2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn2.setTextColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn3.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectNumber = 2;
                if(onSelectListener != null){onSelectListener.onSelect(isSelectNumber);}
                break;
            case 3:
                mTvBtn3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn3.setTextColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectNumber = 3;
                if(onSelectListener != null){onSelectListener.onSelect(isSelectNumber);}
                break;
            // Case 4 has no button of its own: all three get the unselected style and the stored
            // number becomes 4.
            case 4:
                mTvBtn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn3.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvBtn2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvBtn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectNumber = 4;
                if(onSelectListener != null){onSelectListener.onSelect(4);}
        }
    }

    public TextView getSelectTab() {
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }


    /**
     * Receives the 1-based selection: 1 to 3 from taps, and also 4 from setSelect.
     */
    public interface OnSelectListener {

        void onSelect(int isSelectNumber);
    }

}
