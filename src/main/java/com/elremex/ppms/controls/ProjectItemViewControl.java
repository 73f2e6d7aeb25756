/*
 * Binds the views of one project list row and restyles them. setItemView must run first, because
 * it looks up every child view from the given root and stores it in the fields that all other
 * methods use. setLatestView and setProjectProgress fill the project, work and percent labels.
 * setTime and setUpMsg fill the date and the message. setPrjPrg sizes a progress strip to a share
 * of the row width, and setUnread switches the row between its read and unread looks.
 */
package com.elremex.ppms.controls;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;

public class ProjectItemViewControl {

    private TextView mTvWorkName;
    private TextView mTvPercentNum;
    private ImageView mIvGo;
    private TextView mTvPrjName;

    /**
     * Keeps the root and resolves each child by id. If the layout lacks one of these ids,
     * findViewById returns null for it, and a later setter that uses that field fails.
     */
    public void setItemView(View view) {
        mRootView = view;
        mTvDay = (TextView) mRootView.findViewById(R.id.tv_day);
        mTvTime = (TextView) mRootView.findViewById(R.id.tv_time);
        mPrjUpMsg = (TextView) mRootView.findViewById(R.id.tv_prj_updata_msg);
        mPrjPrg = (LinearLayout) mRootView.findViewById(R.id.ll_progress);
        mLlRoot = (LinearLayout) mRootView.findViewById(R.id.ll_root_pro);
        mIvGo = (ImageView) mRootView.findViewById(R.id.iv_go);
        mTvPrjName = (TextView) mRootView.findViewById(R.id.edt_prj_name);
        mTvWorkName = (TextView) mRootView.findViewById(R.id.tv_work_name);
        mTvPercentNum = (TextView) mRootView.findViewById(R.id.tv_percent_num);
    }

    /**
     * Shows the project, work and percent labels and hides the update message, so the row reads as
     * a progress entry. The percent text is the number with a percent sign appended, so 40 becomes
     * "40%".
     */
    public void setLatestView(String prjName, String workName, int progress) {

        mTvPrjName.setText(prjName);
        mTvWorkName.setText(workName);
        mTvPercentNum.setText(progress + "%");
        mTvPercentNum.setVisibility(View.VISIBLE);
        mPrjUpMsg.setVisibility(View.GONE);
        mTvWorkName.setVisibility(View.VISIBLE);
        mTvPrjName.setVisibility(View.VISIBLE);

    }

    private LinearLayout mLlRoot;
    private View mRootView;
    private TextView mTvDay;
    private TextView mTvTime;
    private TextView mPrjUpMsg;
    private LinearLayout mPrjPrg;

    public void setTime(String day, String time) {
        mTvDay.setText(day);
        mTvTime.setText(time);
    }

    /**
     * A null or empty message is only logged, and the view keeps whatever text it already had.
     */
    public void setUpMsg(String upMessage) {
        if (TextUtils.isEmpty(upMessage)) {
            Log.e("TimeViewError", "msg is null !");
            return;
        }
        mPrjUpMsg.setText(upMessage);
    }

    /**
     * Changes only the percent label; the width of the progress strip is set separately by
     * setPrjPrg.
     */
    public void setProjectProgress(int project) {
        mTvPercentNum.setText(project + "%");
        mTvPercentNum.setVisibility(View.VISIBLE);
    }

    private float mMsgTextLength = -1f;

    /**
     * The resize is posted to the root layout's queue, so it runs after the current layout work,
     * when the root's measured width is available.
     */
    public void setPrjPrg(final int project) {

        mLlRoot.post(new Runnable() {
            @Override
            public void run() {
                //设置宽度
                int measuredWidth = mLlRoot.getMeasuredWidth();

                ViewGroup.LayoutParams layoutParams = mPrjPrg.getLayoutParams();
                // Integer math gives root width times project divided by 100: a 600 px root with
                // project 45 gives 27000 / 100 = 270 px. The value is not clamped, so 0 gives zero
                // width and values above 100 give a strip wider than the root.
                layoutParams.width = measuredWidth * project / 100;
                mPrjPrg.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Both branches set the same nine properties: the date container background, the five text
     * colours, the message colour, the strip colour and the arrow icon. Switching back and forth
     * therefore fully replaces the previous look.
     */
    public void setUnread(boolean unread) {
        if (unread) {
            //new
            ((ViewGroup) mTvDay.getParent()).setBackgroundResource(R.drawable.bg_time_pink);
            mTvDay.setTextColor(0xFF138DC2);
            mTvTime.setTextColor(0xFF138DC2);
            mPrjUpMsg.setTextColor(0xFF3E9ECD);
            mPrjPrg.setBackgroundColor(0xFF3E9ECD);

            mTvPrjName.setTextColor(0xFF3E9ECD);
            mTvWorkName.setTextColor(0xFF3E9ECD);
            mTvPercentNum.setTextColor(0xFF3E9ECD);

            mIvGo.setImageResource(R.drawable.ic_keyboard_arrow_right_blue_24dp);
        } else {
            ((ViewGroup) mTvDay.getParent()).setBackgroundResource(R.drawable.bg_time);
            mTvDay.setTextColor(0xFF515151);
            mTvTime.setTextColor(0xFF515151);
            mPrjUpMsg.setTextColor(0xFF515151);
            mTvPrjName.setTextColor(0xFF515151);
            mTvWorkName.setTextColor(0xFF515151);
            mTvPercentNum.setTextColor(0xFF515151);
            mPrjPrg.setBackgroundColor(0x7FDDDDDD);
            mIvGo.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }
    }


}
