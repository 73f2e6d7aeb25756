/*
 * Shows a day-specific title on a card. initData reads the "weekPosition" argument and maps it to
 * a fixed label through getWeekText. The view fields are filled by
 * EditWeekReportFragment_ViewBinding, and the HTTP callbacks do nothing.
 */
package com.elremex.ppms.fragments;

import android.os.Message;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;

public class EditWeekReportFragment extends BaseFragment implements BaseView{

  TextView mTvCardTitle;
  CardView mCardTitle;
  CardView mCardView;

  @Override public void initData() {
    // getArguments must be non-null; a missing key reads as 0, which picks the first label.
    int weekPosition = getArguments().getInt("weekPosition");
    String weekText = getWeekText(weekPosition);
    mTvCardTitle.setText(weekText);
  }

  @Override public int getLayoutRes() {
    return R.layout.adapter_week_report_view_layout;
  }

  @Override public void initView() {

  }

  @Override public void initListener() {

  }

  /**
   * Maps each index from 0 to 6 to its own label; any other value matches no case and returns the
   * empty string.
   */
  private String getWeekText(int weekPosition) {
    String text = "";
    switch(weekPosition) {
      case 0:
        text = "周一工作计划";
        break;
      case 1:
        text = "周二工作计划";
        break;
      case 2:
        text = "周三工作计划";
        break;
      case 3:
        text = "周四工作计划";
        break;
      case 4:
        text = "周五工作计划";
        break;
      case 5:
        text = "周六工作计划";
        break;
      case 6:
        text = "周日工作计划";
        break;
    }
    return text;
  }

  @Override public void onHttpSuccess(int requestCode, Message msg) {

  }

  @Override public void onHttpError(int requestCode, String msg) {

  }
}
