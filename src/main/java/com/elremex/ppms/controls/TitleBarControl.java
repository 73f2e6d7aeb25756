/*
 * Configures a title bar that is shared by several screens. setView resolves the bar's child views
 * once and returns this so calls can chain. setViewType then sets the title text, the visibility
 * and the icons for a screen code. setViewType reads fields that setView assigns, so setView must
 * run first.
 */
package com.elremex.ppms.controls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.Global;

public class TitleBarControl {
    TextView titleText;
    ImageView ivLeft;
    TextView tvRight;
    ImageView ivRight;
    public TextView backUp;

    /**
     * backUp is looked up on the parameter while the other views use mTitleBar; these are the same
     * view, because the field is assigned on the first line.
     */
    public TitleBarControl setView(View titleBar) {
        this.mTitleBar = titleBar;
        backUp = (TextView) titleBar.findViewById(R.id.titlebar_tv_back_up);
        ivLeft = (ImageView) mTitleBar.findViewById(R.id.iv_left);
        titleText = (TextView) mTitleBar.findViewById(R.id.tv_title_text);
        ivRight = (ImageView) mTitleBar.findViewById(R.id.iv_right);
        tvRight = (TextView) mTitleBar.findViewById(R.id.tv_right);
        mEdtSearch = (EditText) mTitleBar.findViewById(R.id.edt_search);
        return this;
    }


    //type 0 动态  1 任务  2 搜索  3 工作  4 我的
    public void setViewType(final int type) {
        // A code outside 0 to 4 changes nothing. Case 2 leaves tvRight as it was. Case 0 gives
        // backUp new text, removes its drawables and sets a margin; the other cases do not restore
        // these and only hide backUp.
        switch (type) {
            case 4:
                titleText.setText("我的");
                titleText.setVisibility(View.VISIBLE);
                backUp.setVisibility(View.GONE);
                ivLeft.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                mEdtSearch.setVisibility(View.GONE);

                break;
            case 3:
                titleText.setText("工作");
                titleText.setVisibility(View.VISIBLE);
                backUp.setVisibility(View.GONE);
                ivLeft.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                mEdtSearch.setVisibility(View.GONE);

                break;
            case 1:
                titleText.setText("任务");
                titleText.setVisibility(View.VISIBLE);
                backUp.setVisibility(View.GONE);
                ivLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                mEdtSearch.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.ic_add_white_24dp);

                break;
            // The feed bar reuses backUp as a left-side filter button, setting its text, removing
            // its compound drawables and giving it a 10 dp left margin.
            case 0:
                titleText.setText("动态");
                titleText.setVisibility(View.VISIBLE);
                ivLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.ic_camera_alt_white_24dp);
                mEdtSearch.setVisibility(View.GONE);
                backUp.setText("筛选");
                backUp.setVisibility(View.VISIBLE);
                backUp.setCompoundDrawables(null, null, null, null);
                // The cast assumes that backUp's parent is a RelativeLayout; any other parent
                // throws a ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backUp.getLayoutParams();
                // The margin is written into the existing LayoutParams object without calling
                // setLayoutParams again, so it applies when the bar is next laid out.
                layoutParams.leftMargin = Global.dp2px(10);
                break;
            // Search mode hides the title and shows the search field in its place, with the add
            // icon on the right.
            case 2:
                backUp.setVisibility(View.GONE);
                ivLeft.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                mEdtSearch.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.ic_add_white_24dp);
                break;

        }
    }

    private EditText mEdtSearch;
    private View mTitleBar;

}
