/*
 * Shows one user's contact card. startUserMsgActivity packs a user id and a company code into the
 * intent. initData reads them back and asks CommonProtocol for the contact info. onHttpSuccess
 * fills the name, company, department and phone views from the returned UserBean. The bean is kept
 * in mUserBean so the phone text's click listener can open the dialer with that number later;
 * before a reply arrives, the listener does nothing.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;

public class UserMsgActivity extends BaseActivity {
    /**
     * 试图关联的控件.
     */

    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;

    RelativeLayout mRlTitlebar;
    TextView mTextView5;
    TextView mTvMember;
    CardView mCvCard;
    TextView mTvCompanyName;
    TextView mTv1;
    TextView mTvFromName;
    LinearLayout mLlNameLine;
    TextView mTv2;
    TextView mTvFromDept;
    LinearLayout mLlLineEle;
    TextView mTvUserMsg;
    TextView mTv3;
    TextView mTvFromPhone;
    LinearLayout mLlPhoneLine;
    TextView mTv4;
    TextView mTvFromEmail;
    ConstraintLayout mContainer;
    private static long userId;


    private UserBean mUserBean;

    /**
     * The parameter from is stored under the extra key userId, and company under companyCode.
     * initData reads these same two keys.
     */
    public static void startUserMsgActivity(Activity activity,int company, long from) {
        Intent intent = new Intent(activity, UserMsgActivity.class);
        intent.putExtra("userId",from);
        intent.putExtra("companyCode",company);
        activity.startActivity(intent);
    }
    TextView mTitlebarTvBackUp;

    @Override
    public void initListener() {
        mTvFromPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored if the contact reply has not arrived yet, or if it arrived
                // without data.
                if (mUserBean == null || mUserBean.getData() == null) return;
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mUserBean.getData().getPhoneNum()));
                startActivity(intent);



            }
        });
    }
    private long mUserId;
    private int mCompanyCode;

    @Override
    public void initData() {
        // Both values fall back to -1 when the extra is missing, and that -1 is passed on to the
        // request unchanged.
        mUserId = getIntent().getLongExtra("userId", -1);
        mCompanyCode = getIntent().getIntExtra("companyCode", -1);
        new CommonProtocol().getUserContactInfo(this, mCompanyCode, mUserId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        // Hides the centre title and shows the back text in the shared title bar.
        mTvTitleText.setVisibility(View.GONE);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);

    }

    @Override
    public void onHttpSuccess(int url, Message msg) {
        switch (url) {
            case 59: {
                // The result is stored before the null checks, so the phone listener always sees
                // the latest reply, even an empty one.
                mUserBean = (UserBean) msg.obj;
                if (mUserBean == null) return;
                UserBean.DataBean d = mUserBean.getData();
                if (d == null) return;
                mTextView5.setText(d.getName());
                String n = d.getName();
                // Show only the last two characters of the name
                if (n.length() >= 2) {
                    // For a three-character name ABC, substring(1, 3) gives BC. A one-character
                    // name is shown whole.
                    n = n.substring(n.length() - 2, n.length());
                }
                mTvMember.setText(n);
                mTvComName.setText(d.getCompanyName());
                // The company name is shown twice: plain in mTvComName, and after a fixed prefix
                // in mTvCompanyName.
                mTvCompanyName.setText("（企业信息）" + d.getCompanyName());
                mTvFromName.setText(d.getName());
                mTvFromDept.setText(d.getDeptName());
                mTvFromPhone.setText(d.getPhoneNum());
            }

        }
    }

    @Override
    public void onHttpError(int url, String msg) {

    }

    TextView mTvComName;
}
