/*
 * Collects a name and phone number, asks the server through CommonPresenter's protocol to look
 * that person up or register them, and on success posts the member to EventBus and closes. Tapping
 * the right title-bar button checks both inputs, stores them in mName and mPhone, and sends
 * simpleRegisterPrepare. Replies come back through onHttpSuccess or onHttpError, tagged with
 * request type 49 (prepare) or 50 (register). A type 49 reply with code 1001, or a type 49 error
 * whose text equals 用户不存在, triggers simpleRegister with the stored name and phone. The click
 * handler relies on mCommonPresenter, which only initData creates.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddNewMemberEvent;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.MemberListEvent;
import com.elremex.ppms.bean.SimpleRegisterBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddNewMemberActivity extends BaseActivity {

    ConstraintLayout mClContent;
    ConstraintLayout mClPercent;
    EditText mEdtName;
    EditText mEdtPhone;
    ImageView mIvLeft;
    ImageView mIvRight;
    RelativeLayout mRlTitlebar;
    TextView mTitlebarTvBackUp;
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvRight;
    TextView mTvTitleText;

    /**
     * Name and phone are kept from the last accepted tap, so the follow-up simpleRegister, sent
     * from a response callback, reuses exactly what was submitted.
     */
    private String mPhone;
    private String mName;
    private CommonPresenter mCommonPresenter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_new_member;
    }

    @Override
    public void initView() {
        setPageTitle("添加项目人员");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty counts null and zero-length text as empty. Input made only of
                // spaces passes this check and is sent unchanged.
                if(TextUtils.isEmpty(mEdtName.getText())||TextUtils.isEmpty(mEdtPhone.getText())){
                    showToast("姓名和联系电话不可为空");
                }else{
                    mPhone = mEdtPhone.getText().toString();
                    mName = mEdtName.getText().toString();
                    mCommonPresenter.mProtocol.simpleRegisterPrepare(AddNewMemberActivity.this,mName,mPhone);
                }
            }
        });
    }

    @Override
    public void initData() {
        mCommonPresenter = new CommonPresenter(this);

    }

    @Override
    public void onHttpSuccess(int type, Message msg) {
        // 49: simpleRegisterPrepare response
        if(type == 49){
            SimpleRegisterBean mBean = (SimpleRegisterBean) msg.obj;
            // Code 0 means the prepare call already returned a member. Code 1001 goes on to
            // registration. Any other code does nothing here, leaving the screen open with no
            // toast.
            if(mBean.getCode() == 0){
                AddNewMemberEvent mAddNewMemberEvent = new AddNewMemberEvent();
                MemberListEvent mEvent = new MemberListEvent();
                // The one list is given to both events before the member is added to it.
                // setSelect(true) marks that single member as chosen for whoever receives the
                // events.
                List<ContactBean.DataBean> mList = new ArrayList<>();
                mAddNewMemberEvent.setMembers(mList);
                mEvent.setMembers(mList);
                ContactBean.DataBean mDatabean = new ContactBean.DataBean();
                mDatabean.setName(mBean.getData().getName());
                mDatabean.setId(mBean.getData().getId());
                mDatabean.setSelect(true);
                mList.add(mDatabean);
                EventBus.getDefault().post(mAddNewMemberEvent);
                EventBus.getDefault().post(mEvent);
                // finish() runs only after both posts, so the screen closes once the member has
                // been handed off.
                finish();
            }else if(mBean.getCode() ==1001){
                mCommonPresenter.mProtocol.simpleRegister(AddNewMemberActivity.this,mName,mPhone);
            }
        }
        // 50: simpleRegister response
        if(type == 50){
            // The member is built from getData() only when code 0 came back with data.
            SimpleRegisterBean mBean = (SimpleRegisterBean) msg.obj;
            if(mBean.getCode() != 0 || mBean.getData() == null){
                return;
            }
            AddNewMemberEvent mAddNewMemberEvent = new AddNewMemberEvent();
            List<ContactBean.DataBean> mList = new ArrayList<>();
            MemberListEvent mEvent = new MemberListEvent();
            mEvent.setMembers(mList);
            mAddNewMemberEvent.setMembers(mList);
            // Builds the same selected member and posts the same two events as the code-0 branch
            // of type 49, so receivers cannot tell which path produced it.
            ContactBean.DataBean mDatabean = new ContactBean.DataBean();
            mDatabean.setName(mBean.getData().getName());
            mDatabean.setId(mBean.getData().getId());
            mDatabean.setSelect(true);
            mList.add(mDatabean);
            EventBus.getDefault().post(mAddNewMemberEvent);
            EventBus.getDefault().post(mEvent);
            finish();

        }
    }

    @Override
    public void onHttpError(int type, String msg) {
        if(type == 49){
            // Only this exact error message on type 49 leads to simpleRegister. Every other error,
            // for either type, is shown as a toast.
            if("用户不存在".equals(msg)){
                mCommonPresenter.mProtocol.simpleRegister(AddNewMemberActivity.this,mName,mPhone);
            }else{
                showToast(msg);
            }
        }else{
            showToast(msg);
        }
    }
}
