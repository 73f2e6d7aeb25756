/*
 * Lets the user pick a category and one of its templates from lists fetched by
 * getAllTypesAndTmpls, then either returns the choice to the caller or submits it for a project.
 * The fetched categories live in mData, and both adapters are given that list's beans, so the
 * select flags set on those beans in the click handlers are what the lists show. When no projectId
 * extra is given, tapping a template ends the screen with the ids and names as result extras.
 * Otherwise the right-hand title button sends the chosen ids through CommonProtocol, and a later
 * success callback ends the screen with RESULT_OK.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.CategoryAdapter;
import com.elremex.ppms.adapter.StencilAdapter;
import com.elremex.ppms.bean.TypesAndTmplsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 创建项目选择分类
 */
public class ProjectCategoryActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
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
    @BindView(R.id.recy_project_type)
    RecyclerView mRecyProjectType;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.recy_project_stencil)
    RecyclerView mRecyProjectStencil;
    /**
     * Category list; tapping a category swaps the template list to that category's templates.
     */
    private CategoryAdapter mCategoryAdapter;
    private StencilAdapter mStencilAdapter;
    /**
     * Categories from the last successful fetch; onHttpSuccess replaces the whole list, and the
     * listeners read whatever it holds at the time.
     */
    private List<TypesAndTmplsBean.DataBean> mData;
    /**
     * -1 when the starting intent has no projectId extra, which puts the screen in pick-and-return
     * mode.
     */
    private long mProjectId;
    /**
     * Current selection; seeded from intent extras and overwritten on template taps.
     */
    private String mMajorId;
    private String mTmplId;
    private String mTmplName;
    private String mName;
    /**
     * -1 without a TYPE extra; any other value makes the confirm tap call
     * deleteAndAddSubitemsByTmpl instead of addSubitemsByTmpl.
     */
    private int mType;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_project_type;
    }

    @Override
    public void initView() {
        setPageTitle("选择模版");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        mRecyProjectType.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets whatever mData holds now; onHttpSuccess later hands it the fetched list
        // through setDatas.
        mCategoryAdapter = new CategoryAdapter(this, mData);
        mRecyProjectType.setAdapter(mCategoryAdapter);

        mRecyProjectStencil.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no templates; filled once categories arrive or one is tapped.
        mStencilAdapter = new StencilAdapter(this, null);
        mRecyProjectStencil.setAdapter(mStencilAdapter);
        // Only project mode shows the confirm button; in pick-and-return mode the template tap
        // itself finishes the screen.
        if (mProjectId != -1) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("完成");
        }
    }

    @Override
    public void initListener() {

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Falls back to the first category and its first template when either id is
                // missing; without a first category holding a template the tap does nothing.
                if (TextUtils.isEmpty(mMajorId) || TextUtils.isEmpty(mTmplId)) {
                    if (mData.isEmpty() || mData.get(0).getTmpls().isEmpty()) {
                        return;
                    }
                    mMajorId = mData.get(0).getMajorId();
                    mTmplId = mData.get(0).getTmpls().get(0).getTmplId();
                }
                showProgressDialog("请稍等");
                // With no TYPE extra and no projectId the progress dialog is shown but no request
                // is sent.
                if (mType != -1) {
                    new CommonProtocol().deleteAndAddSubitemsByTmpl(ProjectCategoryActivity.this, mProjectId, mMajorId, mTmplId);
                } else {
                    if (mProjectId != -1) {
                        new CommonProtocol().addSubitemsByTmpl(ProjectCategoryActivity.this, mProjectId, mMajorId, mTmplId);
                    }
                }
            }
        });

        mCategoryAdapter.setOnClickListener(new CategoryAdapter.OnClickListener() {
            @Override
            public void OnClick(int postion, View view) {
                // Single selection: clear every flag, then mark the tapped row, e.g. tapping
                // position 2 leaves only mData.get(2) selected.
                for (TypesAndTmplsBean.DataBean data : mData) {
                    data.setSelect(false);
                }
                mData.get(postion).setSelect(true);
                mCategoryAdapter.setDatas(mData);
                mStencilAdapter.setDatas(mData.get(postion).getTmpls());
            }
        });
        mStencilAdapter.setOnClickListener(new StencilAdapter.OnClickListener() {
            @Override
            public void OnClick(int postion, View view) {
                // Clears template flags in every category, then applies the tapped position only
                // inside the selected category, so the index counts within that category's
                // template list.
                for (TypesAndTmplsBean.DataBean data : mData) {
                    for (TypesAndTmplsBean.DataBean.TmplsBean innerData : data.getTmpls()) {
                        innerData.setSelect(false);
                    }
                    if (data.isSelect()) {
                        mMajorId = data.getMajorId();
                        mName = data.getName();
                        TypesAndTmplsBean.DataBean.TmplsBean innerData = data.getTmpls().get(postion);
                        mTmplId = innerData.getTmplId();
                        mTmplName = innerData.getTmplName();
                        innerData.setSelect(true);
                        mStencilAdapter.setDatas(data.getTmpls());
                    }
                }

                // In pick-and-return mode the caller receives majorId, tmplId, name and tmplName;
                // name and tmplName are set only by this tap and only when some category is marked
                // selected.
                if (mProjectId == -1) {
                    Intent intent = new Intent();
                    intent.putExtra("majorId", mMajorId);
                    intent.putExtra("tmplId", mTmplId);
                    intent.putExtra("name", mName);
                    intent.putExtra("tmplName", mTmplName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        CommonProtocol commonProtocol = new CommonProtocol();
        commonProtocol.getAllTypesAndTmpls(this);
        // The fetched list is handled in onHttpSuccess, which uses these ids to preselect rows.
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mMajorId = getIntent().getStringExtra("majorId");
        mTmplId = getIntent().getStringExtra("tmplId");
        mType = getIntent().getIntExtra("TYPE", -1);
        mData = new ArrayList<>();
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        dismissProgressDialog();
        // Result 81 carries the categories with their templates in message.obj.
        if (what == 81) {
            TypesAndTmplsBean types = (TypesAndTmplsBean) message.obj;
            mData = types.getData();
            // A null or empty list ends the screen once the dialog button is pressed.
            if (mData == null || mData.isEmpty()) {
                showDialog("暂无模板", "当前用户暂未绑定团队，或团队无模板信息", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                });
                return;
            }

            List<TypesAndTmplsBean.DataBean.TmplsBean> mTmpls = null;
            // If either id came in, mark the category whose majorId matches and, within it, the
            // template whose tmplId matches; e.g. majorId "A" with tmplId "t2" selects category A
            // and its template t2. If no category matches, mTmpls stays null and the template list
            // gets null.
            if (!TextUtils.isEmpty(mMajorId) || !TextUtils.isEmpty(mTmplId)) {
                for (TypesAndTmplsBean.DataBean data : mData) {
                    if (data.getMajorId().equals(mMajorId)) {
                        data.setSelect(true);
                        mTmpls = data.getTmpls();
                        for (TypesAndTmplsBean.DataBean.TmplsBean mTmpl : mTmpls) {
                            if (mTmpl.getTmplId().equals(mTmplId)) {
                                mTmpl.setSelect(true);
                            }
                        }
                    }
                }
            } else {
                // Default selection is the first category and its first template, if it has one.
                mData.get(0).setSelect(true);
                mTmpls = mData.get(0).getTmpls();
                if (!mTmpls.isEmpty()) {
                    mTmpls.get(0).setSelect(true);
                }
            }
            mCategoryAdapter.setDatas(mData);
            mStencilAdapter.setDatas(mTmpls);
        }
        // Both subitem requests end here: the caller gets RESULT_OK with no data.
        if (what == 123) {
            setResult(RESULT_OK);
            finish();
        }
        if (what == 133) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Closes the dialog opened by the confirm tap and leaves the selection as it was, so the
        // user can tap again.
        dismissProgressDialog();
        showErrorToast(error);
    }
}
