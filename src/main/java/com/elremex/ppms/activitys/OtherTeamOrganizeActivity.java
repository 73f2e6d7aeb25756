/*
 * Screen for the activity_organize_team layout, with a title bar, a search box, contact and
 * register rows, and a team-member RecyclerView. onCreate binds the annotated view fields. Every
 * other hook (initView, initListener, initData and both HTTP callbacks) has an empty body, so the
 * screen loads no data and attaches no listeners. It shows the layout as inflated.
 */
package com.elremex.ppms.activitys;

import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;

public class OtherTeamOrganizeActivity extends BaseActivity {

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
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_arrow)
    TextView mTvArrow;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.cl_register)
    ConstraintLayout mClRegister;
    @BindView(R.id.rv_team_member)
    RecyclerView mRvTeamMember;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_organize_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through OtherTeamOrganizeActivity_ViewBinding. It runs only
        // after super.onCreate has returned, so any content view set there is already in place for
        // the lookups.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {

    }

    @Override
    public void onHttpError(int requestCode, String error) {

    }
}
