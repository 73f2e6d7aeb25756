/*
 * Edits the member list of one work subitem of a project stage. initData reads the project id,
 * stage number, subitem number, subitem name and current members from the intent. initView copies
 * those members into the WorkMemberListView. The add control opens DeptsInCompanyActivity, and
 * members picked there arrive as a MemberListEvent over EventBus, which is why the activity
 * registers in onCreate and unregisters in onDestroy. The right title-bar text sends all listed
 * member ids through CommonProtocol. A result with code 17 posts an UpdataEvent and closes the
 * screen.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.MemberListEvent;
import com.elremex.ppms.bean.SubitemMemberBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.WorkMemberListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkEditMemberActivity extends BaseActivity {

    private int mProjectId;
    private int mStageNum;
    private int mSubNum;
    private String mWorkName;
    /**
     * The members passed in under the data extra. They are also passed on to the picker under
     * databeans.
     */
    private List<SubitemMemberBean.DataBean> mDataBean;

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;

    TextView mTvWorkName;
    TextView mTv;
    WorkMemberListView mWmlv;

    @Override
    public void initView() {
        setPageTitle("工作子项成员");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        mTvWorkName.setText(mWorkName);
        // Each SubitemMemberBean entry becomes a ContactBean.DataBean carrying only the name and
        // id, which is the type addMember takes. This loop needs initData to have set mDataBean
        // first.
        for (SubitemMemberBean.DataBean dataBean : mDataBean) {
            ContactBean.DataBean b = new ContactBean.DataBean();
            b.setName(dataBean.getName());
            b.setId(dataBean.getId());
            mWmlv.addMember(b);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra gives -1, and that -1 is sent as is in the modify request.
        mProjectId = intent.getIntExtra("projectId", -1);
        mStageNum = intent.getIntExtra("stageNum", -1);
        mSubNum = intent.getIntExtra("subNum", -1);
        mWorkName = intent.getStringExtra("workName");
        // An unchecked cast of the Serializable extra. The list type is not verified at this
        // point.
        mDataBean = (List<SubitemMemberBean.DataBean>) intent.getSerializableExtra("data");

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_work_child_member;
    }

    @Override
    public void onHttpSuccess(int url, Message msg) {
        switch (url) {
            case 17: {
                UpdataEvent updataEvent=new UpdataEvent();
                // Subscribers receive message 6. This screen closes right after posting it.
                updataEvent.setMsg(6);
                EventBus.getDefault().post(updataEvent);
                finish();
            }
        }
    }

    @Override
    public void onHttpError(int url, String msg) {
        showErrorToast(msg);
    }

    @Override
    public void initListener() {
        mWmlv.setOnAddListener(new WorkMemberListView.onAddListener() {
            @Override
            public void onAddClick(View view) {
                Intent intent = new Intent(WorkEditMemberActivity.this, DeptsInCompanyActivity.class);
                // The picker gets type 1 and the current member list.
                intent.putExtra("type", 1);
                intent.putExtra("databeans", (Serializable) mDataBean);
                startActivity(intent);
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are read from the list view at click time, so members added through events
                // are included.
                List<ContactBean.DataBean> dataBeans = mWmlv.getDataBeans();
                ArrayList<Integer> users = new ArrayList<>();
                for (ContactBean.DataBean dataBean : dataBeans) {
                    users.add(dataBean.getId());
                }
                new CommonProtocol().modifySubitemMembers(WorkEditMemberActivity.this, mProjectId, mStageNum, mSubNum, users);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event is delivered on the main thread, so the list view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberListEvent event) {
        for (int i = 0; i < event.getMembers().size(); i++) {
            // Only the first ten members of an event (indexes 0 to 9) are added. With 12 members,
            // the loop returns at i = 10, and the last two are dropped.
            if (i > 9) {
                return;
            }
            ContactBean.DataBean b = event.getMembers().get(i);
            mWmlv.addMember(b);
        }
    }
}
