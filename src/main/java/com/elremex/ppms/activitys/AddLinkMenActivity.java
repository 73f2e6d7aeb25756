/*
 * This screen adds a new external contact or edits an existing one, depending on the "type" intent
 * extra. initData reads the extras and makes the label row open LinkMenLabalActivity with the
 * current four tag bytes. The chosen tags come back as a LinkMenTypeEvent over EventBus, which is
 * registered in onCreate and unregistered in onDestroy. initView reads mType and mInfo, so it
 * relies on initData having already run. The title-bar save button sends an add or update request
 * through CommonProtocol and shows a progress dialog, which onHttpSuccess or onHttpError closes.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddLkmBean;
import com.elremex.ppms.bean.LinkMenInfo;
import com.elremex.ppms.bean.LinkMenTypeEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.SettingItemView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddLinkMenActivity extends BaseActivity {

    TextView mTvTitleText;
    ImageView mIvLeft;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    TextView mTitlebarTvBackUp;
    SettingItemView mSivName;
    SettingItemView mSivPhone;
    SettingItemView mSivCompany;
    SettingItemView mSivCareer;
    SettingItemView mSivAddress;
    SettingItemView mSivEmail;
    SettingItemView mSivRemark;
    SettingItemView mSivLabel;
    SettingItemView mSivInvitationReg;
    TextView mTvUnreg;
    SettingItemView mSivSynSave;
    /**
     * A value of -1 selects add mode. Any other value selects edit mode, which needs mInfo.
     */
    private int mType;
    private LinkMenInfo mInfo;
    /**
     * This is set only in edit mode, from the contact being edited, and is sent with the update
     * request.
     */
    private String mLkmId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_link_men;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        // In add mode the form stays empty. In edit mode mInfo must be non-null because its data
        // fills every text field.
        if (mType == -1) {
            setPageTitle("添加外部联系人");
        } else {
            setPageTitle("更新外部联系人信息");
            LinkMenInfo.DataBean data = mInfo.getData();
            mLkmId = data.getLkmId();
            String lkmCompanyName = data.getLkmCompanyName();
            String lkmAddr = data.getLkmAddr();
            String lkmEmail = data.getLkmEmail();
            String lkmName = data.getLkmName();
            String lkmPhoneNum = data.getLkmPhoneNum();
            String lkmPos = data.getLkmPos();
            String lkmRemark = data.getLkmRemark();
            byte lkmTagHr = data.getLkmTagHr();
            byte lkmTagLevel = data.getLkmTagLevel();
            byte lkmTagStatus = data.getLkmTagStatus();
            byte lkmTagType = data.getLkmTagType();
            mSivPhone.setEdtText(lkmPhoneNum);
            mSivName.setEdtText(lkmName);
            mSivCompany.setEdtText(lkmCompanyName);
            mSivCareer.setEdtText(lkmPos);
            mSivAddress.setEdtText(lkmAddr);
            mSivEmail.setEdtText(lkmEmail);
            mSivRemark.setEdtText(lkmRemark);
            // The loaded tags are copied into the fields so that saving keeps them even if the
            // label screen is never opened.
            mLkmTagStatus = lkmTagStatus;
            mLkmTagType = lkmTagType;
            mLkmTagLevel = lkmTagLevel;
            mLkmTagHr = lkmTagHr;
            mSivLabel.setLinkMenType(lkmTagType, lkmTagLevel, lkmTagStatus, lkmTagHr);

        }

    }

    @Override
    public void initListener() {

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == -1) {
                    // At least one of level, status or type must be non-zero. The HR tag does not
                    // count here: with only mLkmTagHr set to 1, the "select a label" toast is
                    // shown.
                    if (mLkmTagLevel != 0 || mLkmTagStatus != 0 || mLkmTagType != 0) {


                        String phone = mSivPhone.getEdtText();
                        String name = mSivName.getEdtText();
                        String company = mSivCompany.getEdtText();
                        String zhiwei = mSivCareer.getEdtText();
                        String address = mSivAddress.getEdtText();
                        String email = mSivEmail.getEdtText();
                        String remark = mSivRemark.getEdtText();
                        // The phone number is checked before the name, so if both are empty only
                        // the phone error appears. TextUtils.isEmpty treats both null and "" as
                        // empty.
                        if (TextUtils.isEmpty(phone)) {
                            showErrorToast("手机号不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(name)) {
                            showErrorToast("姓名不可为空");
                            return;
                        }
                        // The add request wraps a single contact in a one-element list. The entry
                        // carries the level, status and type tags.
                        AddLkmBean addLkmBean = new AddLkmBean();
                        addLkmBean.setList(new ArrayList<AddLkmBean.ListBean>());
                        AddLkmBean.ListBean listBean = new AddLkmBean.ListBean();
                        listBean.setLkmAddr(address);
                        listBean.setLkmCompanyName(company);
                        listBean.setLkmEmail(email);
                        listBean.setLkmName(name);
                        listBean.setLkmPhoneNum(phone);
                        listBean.setLkmPos(zhiwei);
                        listBean.setLkmRemark(remark);
                        listBean.setLkmTagLevel(mLkmTagLevel);
                        listBean.setLkmTagStatus(mLkmTagStatus);
                        listBean.setLkmTagType(mLkmTagType);
                        addLkmBean.getList().add(listBean);
                        new CommonProtocol().addNewLinkMan(AddLinkMenActivity.this, addLkmBean);
                        // The dialog is shown after the request is issued. It is closed in
                        // onHttpSuccess or onHttpError.
                        showProgressDialog("");
                    } else {
                        showErrorToast("请至少选择一个标签方可添加");
                    }
                } else {

                    // The edit path runs no empty-field or tag checks. It sends every field
                    // together with mLkmId and all four tags.
                    String phone = mSivPhone.getEdtText();
                    String name = mSivName.getEdtText();
                    String company = mSivCompany.getEdtText();
                    String zhiwei = mSivCareer.getEdtText();
                    String address = mSivAddress.getEdtText();
                    String email = mSivEmail.getEdtText();
                    String remark = mSivRemark.getEdtText();
                    new CommonProtocol().updateLinkMan(AddLinkMenActivity.this, mLkmId, phone, name, company, zhiwei, address, email, remark, mLkmTagType, mLkmTagLevel, mLkmTagStatus, mLkmTagHr);
                    showProgressDialog("");

                }
            }
        });

    }

    @Override
    public void initData() {
        // If the intent has no "type" extra, the default of -1 puts the screen in add mode.
        mType = getIntent().getIntExtra("type", -1);
        mInfo = (LinkMenInfo) getIntent().getSerializableExtra("info");
        // The label row starts with all tags at zero, which matches the defaults of the tag
        // fields.
        mSivLabel.setLinkMenType((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        mSivLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current tags are passed so the label screen opens with them already chosen.
                // The new choice comes back through onEvent, not through an activity result.
                LinkMenTypeEvent linkMenTypeEvent = new LinkMenTypeEvent();
                linkMenTypeEvent.tagStatus = mLkmTagStatus;
                linkMenTypeEvent.tagType = mLkmTagType;
                linkMenTypeEvent.tagLevel = mLkmTagLevel;
                linkMenTypeEvent.tagHr = mLkmTagHr;
                Intent intent = new Intent(AddLinkMenActivity.this, LinkMenLabalActivity.class);
                intent.putExtra("event", linkMenTypeEvent);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onHttpSuccess(int taskId, Message obj) {
        dismissProgressDialog();
        // 56: task id of the add-contact request
        if (taskId == 56) {
            // Result code 1 tells the caller that the add succeeded. Any other task id only closes
            // the dialog and keeps the screen open.
            setResult(1);
            finish();
        }

    }

    @Override
    public void onHttpError(int taskId, String msg) {
        // The error message from the request is shown as a toast, and the screen stays open for
        // another try.
        dismissProgressDialog();
        showErrorToast(msg);
    }

    /**
     * These are the four tag bytes sent with both add and update. 0 means not chosen, so add mode
     * treats all-zero level, status and type as no label picked.
     */
    private byte mLkmTagHr = 0;
    private byte mLkmTagStatus = 0;
    private byte mLkmTagLevel = 0;
    private byte mLkmTagType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, so tag choices made on the label screen reach
        // onEvent while this activity is in the background.
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering means the bus no longer references a destroyed activity and no events
        // reach its views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the label view can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkMenTypeEvent event) {
        mLkmTagStatus = event.tagStatus;
        mLkmTagType = event.tagType;
        mLkmTagLevel = event.tagLevel;
        mLkmTagHr = event.tagHr;

        // The label row is redrawn with the new tags. The next save sends these values.
        mSivLabel.setLinkMenType(mLkmTagType, mLkmTagLevel, mLkmTagStatus, mLkmTagHr);
    }

}
