/*
 * Shows one contact's profile, fetched from the server by an id passed in the intent. initData
 * sends the request through CommonProtocol.getContactDetail. onHttpSuccess, under code 137, stores
 * the returned data and fills the text views. The phone number starts masked; a toggle switches
 * between the masked and full number, and the dial icon opens the dialer with the full number. On
 * API 23 and above, the title text fades in as the page scrolls; below that level, it is shown
 * fully opaque at once. startContactDetailActivity is the entry point that supplies the id.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ContactDetailsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;

public class ContactDetailsActivity extends BaseActivity {
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    TextView mTvCompanyName;
    TextView mTvName;
    TextView mTvPhoneTitle;
    TextView mTvPhone;
    TextView mTvPhoneStateChange;
    TextView mTvDeptName;
    TextView mTvOffice;
    TextView mTvWorkNum;
    TextView mTvCompanyEmail;
    TextView mTvUserName;
    TextView mTvUserEmail;
    TextView mTvSex;
    ImageView mIvCallPhone;
    TextView mTvUserNameTitle;
    ScrollView mScrollView;

    /**
     * Despite the name, false means the masked number is on screen and true means the full number
     * is. The first click after load shows the full number, sets the label to "隐藏" and flips this
     * to true.
     */
    boolean isHidden=false;
    /**
     * Null until the detail response arrives; both click handlers return early while it is null.
     */
    private ContactDetailsBean.DataBean mData;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_msg;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // Alpha 0 makes the title invisible at the start; the scroll listener then raises it.
        mTvTitleText.setTextColor(Color.argb(0, 255, 255, 255));
    }

    @Override
    public void initListener() {
        mTvPhoneStateChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) return;
                mTvPhone.setText(isHidden ?mData.getPhoneNumHidden() : mData.getPhoneNum());
                mTvPhoneStateChange.setText(isHidden ? "显示" :"隐藏");
                isHidden = !isHidden;

            }
        });
        mIvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (mData == null) return;
            String s = mData.getPhoneNum();
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + s));
            startActivity(intent);

            }
        });


        //监听滚动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //对view透明度的设置
                    int al = (int) (scrollY / (float) mRlTitlebar.getMeasuredHeight() * 255F);
                    // Clamps to the valid 0–255 alpha range. Scrolling past the bar's height would
                    // otherwise exceed 255, and a negative scrollY, for example during overscroll,
                    // would go below 0.
                    if (al >= 255) {
                        al = 255;
                    }
                    if (al <= 0) {
                        al = 0;
                    }
                    mTvTitleText.setTextColor(Color.argb(al, 255, 255, 255));

                }
            });
        } else {
            // Without a scroll callback the title could never fade in, so it is made fully opaque
            // instead.
            mTvTitleText.setTextColor(Color.argb(255, 255, 255, 255));
        }

    }

    @Override
    public void initData() {
        // -1 is the sentinel for a missing "id" extra. The value must have been stored as a long,
        // because getLongExtra ignores an int extra and returns -1.
        long id= getIntent().getLongExtra("id",-1);
        CommonProtocol protocol = new CommonProtocol();
        // Finishes before sending any request, so no response arrives for an activity that has
        // already closed.
        if (id == -1){
            showErrorToast("数据出现错误");
            finish();
            return;
        }
        protocol.getContactDetail(this,id);

    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        dismissProgressDialog();
        switch (what) {
            // 137 is the request code under which this screen handles the contact-detail response.
            case 137:
                ContactDetailsBean bean = (ContactDetailsBean) message.obj;
                 mData = bean.getData();
                String companyName = mData.getCompanyName();
                String deptName = mData.getDeptName();
                String email = mData.getEmail();
                String name = mData.getName();
                String phoneNum = mData.getPhoneNum();
                String phoneNumHidden = mData.getPhoneNumHidden();
                String sex = mData.getSex();
                String ucEmail = mData.getUcEmail();
                String ucPos = mData.getUcPos();
                String ucWorkNum = mData.getUcWorkNum();
                String ucName = mData.getUcName();
                mTvCompanyName.setText(companyName);
                mTvDeptName.setText(deptName);
                mTvName.setText(ucName);
                // The masked number is shown first, which matches isHidden starting as false.
                mTvPhone.setText(phoneNumHidden);
                mTvOffice.setText(ucPos);
                mTvWorkNum.setText(ucWorkNum);
                mTvCompanyEmail.setText(ucEmail);
                mTvUserName.setText(name);
                mTvUserNameTitle.setText(name);
                mTvUserEmail.setText(email);
                // "0" maps to 未设置, "1" to 男, and any other value, including null, to 女.
                mTvSex.setText("0".equals(sex) ? "未设置": "1".equals(sex) ? "男":"女");
                // The page title gets the name here, but it stays invisible until the scroll fade
                // raises its alpha.
                setPageTitle(mData.getName());
                break;
        }
    }

    @Override
    public void onHttpError(int what, String 错误码) {
        dismissProgressDialog();
        // The error string from the request is shown to the user as-is; the screen stays open.
        showErrorToast(错误码);
    }

    /**
     * Takes the id as a long, so it matches the getLongExtra read in initData.
     */
    public static void startContactDetailActivity(BaseActivity mContext,long id){
        Intent intent = new Intent(mContext,ContactDetailsActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }
}
