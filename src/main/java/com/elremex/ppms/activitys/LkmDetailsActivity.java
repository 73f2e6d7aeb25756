/*
 * Shows one contact's details, fetched by the id in the Intent, and lets the user open the dialer
 * with its number. initData requests the detail (reply tag 139). onHttpSuccess stores the data in
 * mData, fills the name, phone and three optional labels, and sets the page title. The title text
 * starts fully transparent and, on API 23 and up, fades in as the scroll view scrolls. The dial
 * button does nothing until mData is set.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.LkmDetailsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;

public class LkmDetailsActivity extends BaseActivity {
    ScrollView mScrollView;
    boolean isHidden = false;

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    EditText mEdtSearch;
    TextView mTvUserNameTitle;
    TextView mTvLkType;
    TextView mTvLkLevel;
    TextView mTvLkStatus;
    TextView mTvLkHr;
    LinearLayout mLlLkmType;
    TextView mTvLkmName;
    TextView mTvPhoneTitle;
    TextView mTvPhone;
    TextView mTvPhoneStateChange;
    ImageView mIvCallPhone;
    private LkmDetailsBean.DataBean mData;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_lkm_detail;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // Alpha 0 hides the title until scrolling fades it in.
        mTvTitleText.setTextColor(Color.argb(0, 0xff, 0xff, 0xff));
    }

    @Override
    public void initListener() {
        mIvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps before the detail reply arrives are ignored.
                if (mData == null) {
                    return;
                }
                String phoneNum = mData.getLkmPhoneNum();
                // The dial action only fills in the dialer with the number; it does not place the
                // call.
                Intent phoneIntent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:"
                        + phoneNum));
                startActivity(phoneIntent);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha grows with the scroll offset relative to the title bar height and is
                    // clamped to 0..255. For example, with a height of 100, scrollY 50 gives 127,
                    // and scrollY 200 gives 510, which is cut to 255.
                    int alp = (int) ((scrollY / (float) mRlTitlebar.getMeasuredHeight()) * 255f);
                    if (alp >= 255) {
                        alp = 255;
                    }
                    if (alp <= 0) {
                        alp = 0;
                    }
                    mTvTitleText.setTextColor(Color.argb(alp, 0xff, 0xff, 0xff));//渐变效果
                }
            });

        } else {
            // Below API 23 the view scroll listener is not available, so the title is shown fully
            // opaque from the start.
            mTvTitleText.setTextColor(Color.argb(255, 0xff, 0xff, 0xff));
        }
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        CommonProtocol commonProtocol = new CommonProtocol();
        // A missing or empty id closes the screen after a toast, before any request is made.
        if (TextUtils.isEmpty(id)) {
            showErrorToast("\u6570\u636e\u51fa\u73b0\u9519\u8bef");
            finish();
            return;
        }
        commonProtocol.getLkmDetail(this, id);
    }


    @Override
    public void onHttpSuccess(int tag, Message msgObj) {
        dismissProgressDialog();
        if (tag == 139) {
            LkmDetailsBean lkmDetailsBean = (LkmDetailsBean) msgObj.obj;
            mData = lkmDetailsBean.getData();
            String lkmName = mData.getLkmName();
            String phone = mData.getLkmPhoneNum();
            int lkmTagLevel = mData.getLkmTagLevel();
            int lkmTagStatus = mData.getLkmTagStatus();
            // Each code is cast to byte before lookup, which keeps only its low 8 bits. A null
            // text hides that label instead of leaving it visible.
            String lkmType = Const.getlkmTagType((byte) mData.getLkmTagType());
            if (lkmType != null) {
                mTvLkType.setVisibility(View.VISIBLE);
                mTvLkType.setText(lkmType);
            } else {
                mTvLkType.setVisibility(View.GONE);
            }
            String lkmStatus = Const.getlkmTagStatus((byte) lkmTagStatus);
            if (lkmStatus != null) {
                mTvLkStatus.setVisibility(View.VISIBLE);
                mTvLkStatus.setText(lkmStatus);
            } else {
                mTvLkStatus.setVisibility(View.GONE);
            }
            String lkmLevel = Const.getlkmTagLevel((byte) lkmTagLevel);
            if (lkmLevel != null) {
                mTvLkLevel.setVisibility(View.VISIBLE);
                mTvLkLevel.setText(lkmLevel);
            } else {
                mTvLkLevel.setVisibility(View.GONE);
            }
            mTvUserNameTitle.setText(lkmName);
            mTvPhone.setText(phone);
            setPageTitle(lkmName);
        }
    }

    @Override
    public void onHttpError(int tag, String errorMsg) {
        // Any failed request only dismisses the dialog and shows the message. The screen keeps its
        // current content.
        dismissProgressDialog();
        showErrorToast(errorMsg);
    }


    /**
     * Starts this screen for the given contact id. The id must be non-empty, or initData closes
     * the screen.
     */
    public static void startLkmDetailActivity(BaseActivity context, String id) {
        Intent intent = new Intent(context, LkmDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
