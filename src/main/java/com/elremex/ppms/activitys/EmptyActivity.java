/*
 * Hosts the project overview page for the project id passed in the launching intent. initData
 * requests the brief information through CommonProtocol, and onHttpSuccess handles the reply with
 * code 11. It shows or hides the edit icon depending on canEdit and places a
 * ProjectInformationFragment, carrying the data and the id, in the fl frame. The right icon opens
 * EditPrjInfoActivity for the same project, and the back text finishes the activity.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.InfoBriefBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.fragments.ProjectInformationFragment;

/**
 * 承载项目概况页面的容器
 */
public class EmptyActivity extends BaseActivity {

    /**
     * Plain fields assigned by EmptyActivity_ViewBinding, so they are null until that binding has
     * run.
     */
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    FrameLayout mFl;
    ConstraintLayout mContainer;

    /**
     * Stays -1 when the launching intent has no "projectId" extra, and that -1 is then sent to the
     * server and passed to the edit page unchanged.
     */
    private int mProjectId; // 项目id

    @Override
    public int getLayoutRes() {
        return R.layout.activity_empty;
    }

    @Override
    public void initView() {
        setPageTitle("项目概况");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // Visible by default; onHttpSuccess hides it again when the server reports canEdit as 0.
        mIvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {

        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmptyActivity.this, EditPrjInfoActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mProjectId = intent.getIntExtra("projectId", -1);

        CommonProtocol protocol = new CommonProtocol();
        // This activity is passed in as the callback, so the reply arrives in onHttpSuccess or
        // onHttpError.
        protocol.getInfoBrief(this, PPMSApplication.getUser_2().getData().getToken(), mProjectId);

    }

    @Override
    public void onHttpSuccess(int i, Message message) {
        if (i == 11) {

            dismissProgressDialog();
            InfoBriefBean bean = (InfoBriefBean) message.obj;
            // Only the value 0 hides the edit icon, and any other value, such as 1, shows it.
            if (bean.getData().getCanEdit() == 0) {
                mIvRight.setVisibility(View.GONE);
            } else {
                mIvRight.setVisibility(View.VISIBLE);
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean.getData());
            bundle.putInt("projectId",mProjectId);
            ProjectInformationFragment fragment = new ProjectInformationFragment();
            fragment.setArguments(bundle);
            // Replace rather than add, so a repeated success response swaps the fragment in fl
            // instead of stacking a second one.
            transaction.replace(R.id.fl, fragment);

            // The response can arrive after onSaveInstanceState, where a plain commit would throw
            // IllegalStateException; this variant commits anyway and accepts that the change may
            // be lost on restore.
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onHttpError(int i, String s) {
        // Only closes the dialog, so on failure the fl frame stays empty and the edit icon keeps
        // its default visibility.
        dismissProgressDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the setting is already in place while the base class
        // creates the page.
        setSoftInputHide(false);
        super.onCreate(savedInstanceState);
    }
}
