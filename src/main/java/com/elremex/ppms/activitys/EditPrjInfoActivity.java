/*
 * Routes to the editing screens for one project. initData takes projectId from the launching
 * Intent, and each of three rows opens EditPrjActivity, PrjStageEditActivity or AddMemberActivity,
 * passing that id under the same projectId extra. It makes no requests, so both HTTP callbacks do
 * nothing.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;

public class EditPrjInfoActivity extends BaseActivity {
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.cl_prj_info)
    ConstraintLayout mClPrjInfo;
    @BindView(R.id.cl_prj_stage)
    ConstraintLayout mClPrjStage;
    @BindView(R.id.cl_prj_member)
    ConstraintLayout mClPrjMember;
    /**
     * Read in initData and forwarded to each child screen. It is -1 when the extra is missing and
     * is passed on unchanged in that case.
     */
    private int mProjectId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_prj_stage_info;
    }

    /**
     * Only the back text is made visible. The right-side title bar views keep their layout
     * defaults.
     */
    @Override
    public void initView() {
        setPageTitle("项目编辑");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each row passes the id under the key projectId, the key EditPrjActivity reads in its own
        // initData.
        mClPrjInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditPrjInfoActivity.this, EditPrjActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
            }
        });
        mClPrjStage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditPrjInfoActivity.this, PrjStageEditActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
            }
        });
        mClPrjMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditPrjInfoActivity.this, AddMemberActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mProjectId = intent.getIntExtra("projectId", -1);
    }

    /**
     * Left empty: nothing in this screen starts a request.
     */
    @Override
    public void onHttpSuccess(int what, Message message) {

    }

    /**
     * Also empty, for the same reason.
     */
    @Override
    public void onHttpError(int what, String errorMsg) {

    }
}
