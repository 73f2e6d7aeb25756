/*
 * Shows the members of one work subitem: initData reads the project, stage and subitem numbers
 * from the launching intent and requests the member list through CommonProtocol, and onHttpSuccess
 * stores the returned bean and builds one row per member in mLlRoot. An empty list shows the "no
 * members set" panel instead of rows. The edit icon is visible only when the intent's canEdit
 * extra is 1, and it passes the current member list to WorkEditMemberActivity. While the activity
 * is alive it listens on the default EventBus, and an UpdataEvent with message 6 repeats the
 * request so the list is rebuilt.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.SubitemMemberBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作子项成员
 */
public class WorkMemberActivity extends BaseActivity {
    /**
     * View fields have no access modifier so WorkMemberActivity_ViewBinding, in the same package,
     * can assign them and later set them to null.
     */
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    TextView mTvWorkName;
    TextView mTv;
    LinearLayout mLlRoot;
    RelativeLayout mRlTitlebar;
    Guideline mGuideline2;
    TextView mTvError;
    ImageView mIvNullProjectType;
    Button mBtnRefresh;
    ConstraintLayout mClNotSetMember;
    /**
     * Identifiers read in initData, -1 when the extra is missing; they go into the member request
     * and are forwarded to the edit screen.
     */
    private int mProjectId;
    private int mStageNum;
    private int mSubNum;
    private String mWorkName;
    private SubitemMemberBean mSubitemMemberBean;
    /**
     * Read from the "canEdit" extra with default 0; only the value 1 shows the edit icon.
     */
    private int mCanEdit;
    private int mCompanyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister call in onDestroy, so the bus stops
        // delivering events to this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdata(UpdataEvent event) {
        // Message 6 runs initData again, which re-reads the intent and sends the request again;
        // any other message value is ignored.
        if (event.getMsg() == 6) initData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_work_child_member;
    }

    @Override
    public void initView() {
        setPageTitle("工作子项成员");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        if (mCanEdit == 1) {
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mIvRight.setVisibility(View.GONE);
        }
        mTvWorkName.setText(this.mWorkName);

    }

    @Override
    public void initListener() {
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to edit until the first successful response has stored the
                // bean.
                if (mSubitemMemberBean == null) return;
                Intent intent = new Intent(WorkMemberActivity.this, WorkEditMemberActivity.class);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("stageNum", mStageNum);
                intent.putExtra("subNum", mSubNum);
                intent.putExtra("workName", mWorkName);
                // The cast selects the Serializable overload of putExtra, so the list's runtime
                // type must implement Serializable.
                intent.putExtra("data", (Serializable) mSubitemMemberBean.getData());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mProjectId = intent.getIntExtra("projectId", -1);
        mStageNum = intent.getIntExtra("stageNum", -1);
        mSubNum = intent.getIntExtra("subNum", -1);
        mWorkName = intent.getStringExtra("workName");
        mCanEdit = intent.getIntExtra("canEdit", 0);
        new CommonProtocol().getSubitemMembers(this, PPMSApplication.token(), mProjectId, mStageNum, mSubNum);
        showProgressDialog("请稍等");
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        switch (what) {
            // Only the response tagged 16 is handled; any other code is ignored here.
            case 16:
                this.mSubitemMemberBean = (SubitemMemberBean) msg.obj;
                initList();
                if (this.mSubitemMemberBean.getData().size() == 0) {
                    mClNotSetMember.setVisibility(View.VISIBLE);
                } else {
                    mClNotSetMember.setVisibility(View.GONE);
                }
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onHttpError(int what, String msg) {
        dismissProgressDialog();
    }

    /**
     * 初始化成员列表
     */
    private void initList() {
        // Clearing first keeps a reload, for example after an UpdataEvent, from appending a second
        // copy of every row.
        mLlRoot.removeAllViews();
        for (final SubitemMemberBean.DataBean dataBean : this.mSubitemMemberBean.getData()) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_subitem_member, null, false);
            mLlRoot.addView(view);
            TextView mTvMemberRound = view.findViewById(R.id.tv_member_round);
            TextView mTvMemberName = view.findViewById(R.id.tv_member_name);
            TextView mTvMemberPhone = view.findViewById(R.id.tv_member_phone);
            ImageView imageView = view.findViewById(R.id.imageView);
            String name = dataBean.getName();
            // The round badge shows the last two characters, so "ABCD" becomes "CD"; a
            // one-character, empty or null name is set unchanged.
            if (name != null && name.length() >= 2) {
                name = name.substring(name.length() - 2, name.length());
            }
            mTvMemberRound.setText(name);
            mTvMemberName.setText(dataBean.getName());
            mTvMemberPhone.setText("联系方式：" + dataBean.getPhoneNum());
            // Tapping the badge opens the member's profile page with mCompanyCode and the member
            // id.
            mTvMemberRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserMsgActivity.startUserMsgActivity(WorkMemberActivity.this, mCompanyCode, dataBean.getId());
                }
            });
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; the same listener serves both the phone text and the icon.
                    Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getPhoneNum()));
                    startActivity(intent2);
                }
            };
            mTvMemberPhone.setOnClickListener(onClickListener);
            imageView.setOnClickListener(onClickListener);
        }
    }
}
