/*
 * Shows the details of one external contact and lets the user edit or delete it. initData reads
 * the lkmId extra, asks CommonProtocol for the contact and shows a progress dialog; the answer
 * arrives in onHttpSuccess as code 60, which fills the name, company, phone, email and four tag
 * labels, while code 72 (delete succeeded) sets result 1 and closes the page. The title-bar more
 * icon opens a popup whose two entries start AddLinkMenActivity or confirm and send a delete, and
 * returning from any request-code-1 child reloads the contact. mInfo and mData hold the last
 * loaded contact and are shared by the edit entry and the phone-dial click.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.LinkMenInfo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.protocol.CommonProtocol;

/**
 * 外部联系人详情
 */
public class LinkMenInfoActivity extends BaseActivity {

    ConstraintLayout mContainer;
    TextView mTvTitleText, mTvRight, mTitlebarTvBackUp;
    ImageView mIvLeft, mIvRight;
    LinearLayout mLlNameLine, mLlLineEle, mLlLabel, mLlPhoneLine;
    CardView mCvCard;

    RelativeLayout mRlTitlebar;

    TextView mTextView5, mTvMember, mTvComName, mTvCompanyName, mTv1, mTvFromName, mTv2, mTvLkType, mTvLkLevel, mTvLkStatus, mTvLkHr,
            mTvUserMsg, mTv3, mTvFromPhone, mTv4, mTvFromEmail;

    /**
     * Contact id taken from the launching intent; the same value is used for the load request and
     * the delete request.
     */
    private String mLkmId;
    /**
     * Last loaded response and its data part; both stay null until a code-60 response with data
     * arrives, and the edit entry and dial click read them.
     */
    private LinkMenInfo mInfo;
    private LinkMenInfo.DataBean mData;


    /**
     * Opens this page for a result with request code 1; the page sets result 1 when an edit is
     * started or the contact is deleted.
     */
    public static void startLinkMenInfoActivity(Activity activity, String lkmId) {
        Intent intent = new Intent(activity, LinkMenInfoActivity.class);
        intent.putExtra("lkmId", lkmId);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Built once in initView and shown again on every tap of the right icon.
     */
    private CustomPopWindow mCustomPopWindow;

    @Override
    public void initView() {

        // The title is left empty; the contact's own name fills the header instead.
        setPageTitle("");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.ic_more_horiz_white_24dp);

        //创建popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.pop_layout1)
                .create();

        // The popup layout's two entries are reused with new labels: update this external contact
        // and delete this external contact.
        TextView tvUpLinkMen = mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_set_main_team);
        tvUpLinkMen.setText("更新外部联系人信息");
        TextView tvDeleteLinkMen = mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_quit_team);
        tvDeleteLinkMen.setText("删除此外部联系人");
    }

    @Override
    public void initListener() {
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the popup 10 px below the right icon, then sets both entry listeners again
                // on every tap, each replacing the listener from the previous tap.
                mCustomPopWindow.showAsDropDown(mIvRight, 0, 10);
                mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_set_main_team).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomPopWindow.dissmiss();
                        Intent intent = new Intent(LinkMenInfoActivity.this, AddLinkMenActivity.class);
                        // type 1 and the current mInfo go to AddLinkMenActivity; mInfo is still
                        // null if no detail response has arrived yet.
                        intent.putExtra("type", 1);
                        intent.putExtra("info", mInfo);
                        startActivityForResult(intent, 1);
                        // Result 1 is set as soon as the edit screen opens, so the caller sees a
                        // change even if the user leaves the edit without saving.
                        setResult(1);
                    }
                });
                mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_quit_team).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomPopWindow.dissmiss();
                        showDialog("删除外部联系人", "是否确认删除此外部联系人？（删除操作不可逆）", new OnDialogClickListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                // The delete is sent with mLkmId; its success comes back as code
                                // 72 in onHttpSuccess, which finishes this page.
                                CommonProtocol commonProtocol = new CommonProtocol();
                                commonProtocol.deleteLinkman(LinkMenInfoActivity.this, mLkmId);
                                showProgressDialog("请稍等");
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        });
        mTvFromPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing needs a loaded contact with a non-empty phone number; otherwise the tap
                // does nothing.
                if (mData == null) {
                    return;
                }
                String lkmPhoneNum = mData.getLkmPhoneNum();
                if (TextUtils.isEmpty(lkmPhoneNum)) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and places no call by
                // itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lkmPhoneNum));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used for the edit screen, so returning from it reloads the
        // contact to show the edited values.
        if (requestCode == 1) {
            initData();
        }
    }

    @Override
    public void initData() {
        // The id is read from the intent on every call, so a reload after an edit asks for the
        // same contact.
        Intent intent = getIntent();
        mLkmId = intent.getStringExtra("lkmId");
        CommonProtocol commonProtocol = new CommonProtocol();
        commonProtocol.getLinkMenInfo(this, mLkmId);
        showProgressDialog("请稍等……");
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        // The progress dialog is closed for every response code before the code is checked.
        dismissProgressDialog();
        // 删除联系人成功
        if (what == 72) {
            setResult(1);
            finish();
        }
        // 联系人详情
        if (what == 60) {
            mInfo = (LinkMenInfo) message.obj;
            if (mInfo == null) {
                return;
            }
            mData = mInfo.getData();
            if (mData == null) {
                return;
            }

            mTextView5.setText(mData.getUName());
            String lkmName = mData.getLkmName();
            // The avatar text is the last two characters of the name, and a shorter name is shown
            // whole; for example "ABCDE" gives "DE" and "A" stays "A".
            String mTvMemberText = lkmName;
            if (lkmName.length() >= 2) {
                mTvMemberText = lkmName.substring(lkmName.length() - 2, lkmName.length());
            }
            mTvMember.setText(mTvMemberText);
            mTvComName.setText(mData.getLkmCompanyName());

            // The company name is shown twice: plain in the header card and here with the "（企业信息）"
            // prefix.
            mTvCompanyName.setText("（企业信息）" + mData.getLkmCompanyName());
            mTvFromName.setText(mData.getLkmName());
            mTvFromPhone.setText(mData.getLkmPhoneNum());
            mTvFromEmail.setText(mData.getLkmEmail());

            // Each of the four tag codes is turned into a label by Const; a null label hides that
            // tag view, so a tag with no label leaves no empty chip.
            byte lkmTagType = mData.getLkmTagType();
            byte lkmTagStatus = mData.getLkmTagStatus();
            byte lkmTagLevel = mData.getLkmTagLevel();
            byte lkmTagHr = mData.getLkmTagHr();

            String lkmTagTypeStr = Const.getlkmTagType(lkmTagType);
            if (lkmTagTypeStr != null) {
                mTvLkType.setVisibility(View.VISIBLE);
                mTvLkType.setText(lkmTagTypeStr);
            } else {
                mTvLkType.setVisibility(View.GONE);
            }

            String lkmTagStatusStr = Const.getlkmTagStatus(lkmTagStatus);
            if (lkmTagStatusStr != null) {
                mTvLkStatus.setVisibility(View.VISIBLE);
                mTvLkStatus.setText(lkmTagStatusStr);
            } else {
                mTvLkStatus.setVisibility(View.GONE);
            }
            String lkmTagLevelStr = Const.getlkmTagLevel(lkmTagLevel);
            if (lkmTagLevelStr != null) {
                mTvLkLevel.setVisibility(View.VISIBLE);
                mTvLkLevel.setText(lkmTagLevelStr);
            } else {
                mTvLkLevel.setVisibility(View.GONE);
            }
            String lkmTagHrStr = Const.getlkmTagHr(lkmTagHr);
            if (lkmTagHrStr != null) {
                mTvLkHr.setVisibility(View.VISIBLE);
                mTvLkHr.setText(lkmTagHrStr);
            } else {
                mTvLkHr.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Failures of both the load and the delete show the error text and close the progress
        // dialog.
        showErrorToast(error);
        dismissProgressDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_link;
    }
}
