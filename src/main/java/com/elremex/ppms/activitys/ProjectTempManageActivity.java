/*
 * Lets the user pick a template: categories fill the left list and the selected category's
 * templates fill the right one. initData issues request 81; its response marks the first category
 * selected and fills both adapters. A category click moves the selection and swaps the template
 * list. A template click keeps the template name in mTmplName and issues request 135. Its flat
 * node list is linked into a tree by parentId, sorted level by level, and handed to
 * TempModelActivity with that name as the title. mData is the shared state that both click
 * handlers rely on.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.CategoryAdapter;
import com.elremex.ppms.adapter.StencilAdapter;
import com.elremex.ppms.bean.AllTempBean;
import com.elremex.ppms.bean.TypesAndTmplsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择模版
 */
public class ProjectTempManageActivity extends BaseActivity {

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

    private CategoryAdapter mCategoryAdapter;
    private StencilAdapter mStencilAdapter;

    /**
     * Categories from the last request-81 response; each category carries its own templates, and
     * exactly one is marked selected once data arrives.
     */
    private List<TypesAndTmplsBean.DataBean> mData;
    private CommonProtocol mCommonProtocol;
    /**
     * Set on a template click and read later when the request-135 response opens the next screen,
     * so it names the template whose nodes are being shown.
     */
    private String mTmplName;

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
        // The adapter is built from whatever mData holds now; real rows come later through
        // setDatas in onHttpSuccess.
        mCategoryAdapter = new CategoryAdapter(this, mData);
        mRecyProjectType.setAdapter(mCategoryAdapter);


        mRecyProjectStencil.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; templates appear only after a category is known, at load or on a
        // click.
        mStencilAdapter = new StencilAdapter(this, null);
        mRecyProjectStencil.setAdapter(mStencilAdapter);

    }


    @Override
    public void initListener() {
        mCategoryAdapter.setOnClickListener(new CategoryAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View v) {
                // Clears every flag first so only the clicked category stays highlighted when the
                // adapter redraws.
                for (TypesAndTmplsBean.DataBean datum : mData) {
                    datum.setSelect(false);
                }
                mData.get(position).setSelect(true);
                mCategoryAdapter.setDatas(mData);

                // Keeps the right list equal to the selected category's templates, which the
                // template click handler depends on when it indexes by position.
                mStencilAdapter.setDatas(mData.get(position).getTmpls());
            }
        });

        mStencilAdapter.setOnClickListener(new StencilAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View v) {
                // Finds the selected category because the clicked position indexes into that
                // category's templates, the same list the stencil adapter shows.
                for (TypesAndTmplsBean.DataBean datum : mData) {
                    if (!datum.isSelect()) {
                        continue;
                    }
                    TypesAndTmplsBean.DataBean.TmplsBean tmplsBean = datum.getTmpls().get(position);

                    String majorId = datum.getMajorId();
                    String tmplId = tmplsBean.getTmplId();
                    mTmplName = tmplsBean.getTmplName();
                    mCommonProtocol.getTmplSbms(ProjectTempManageActivity.this, majorId, tmplId);
                    // Only one category is selected, so the loop stops at the first match.
                    break;
                }

            }
        });
    }

    @Override
    public void initData() {

        mCommonProtocol = new CommonProtocol();
        mCommonProtocol.getAllTypesAndTmpls(this);

        // Dismissed by either onHttpSuccess or onHttpError, whichever the request ends with.
        showProgressDialog("");

        mData = new ArrayList<>();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        if (what == 81) {
            //查询所有工程专业

            mData = ((TypesAndTmplsBean) msg.obj).getData();
            // A null or empty list leaves nothing to choose, so the dialog's button closes the
            // screen instead of showing empty lists.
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
            // Preselects the first category so the template list has a source before any click,
            // matching the rule the click handlers keep.
            mData.get(0).setSelect(true);

            List<TypesAndTmplsBean.DataBean.TmplsBean> tmpls = mData.get(0).getTmpls();
            mCategoryAdapter.setDatas(mData);
            mStencilAdapter.setDatas(tmpls);

        }

       if (what == 135) {
            //流程图
            AllTempBean allTempBean = (AllTempBean) msg.obj;
            // Each node has an id and a parentId, where "0" marks a top-level node.
            List<AllTempBean.DataBean> data = allTempBean.getData();

            //组装树状结构
            dataProcessing(data, null);

        }
    }

    /**
     * 树状转换
     * @param workflowBeans 原始数据
     * @param nodeList 树节点集合
     */
    private void dataProcessing(List<AllTempBean.DataBean> workflowBeans, List<AllTempBean.DataBean> nodeList) {

        // Called twice: the first pass (null nodeList) links children, then it calls itself with
        // an empty list to collect roots and navigate. Example: A(id 1, parent 0), B(id 2, parent
        // 1), C(id 3, parent 1) gives A.subitemData = [B, C] and nodeList = [A].
        if (nodeList == null) {
            //把每个节点挂到其父节点的子项中
            for (AllTempBean.DataBean datum : workflowBeans) {
                // Nested pass over the same list, so n nodes cost n*n comparisons; a node whose
                // parentId matches no id is attached nowhere.
                for (AllTempBean.DataBean datumm : workflowBeans) {
                    String parentId = datumm.getParentId();
                    if ("0".equals(parentId)) {
                        continue;
                    }
                    if (datum.getId().equals(parentId)) {
                        if (datum.getSubitemData() == null) {
                            datum.setSubitemData(new ArrayList<AllTempBean.DataBean>());
                        }
                        datum.getSubitemData().add(datumm);
                    }
                }
            }

            //开始递归
            dataProcessing(workflowBeans, new ArrayList<AllTempBean.DataBean>());

        } else {

            //筛选0的节点
            for (AllTempBean.DataBean datum : workflowBeans) {
                if (datum.getParentId().equals("0")) {
                    nodeList.add(datum);
                }
            }

            // Sorting needs the children attached first, because dataSort walks down through
            // subitemData.
            dataSort(nodeList);


            //页面跳转
            Intent intent = new Intent(this,TempModelActivity.class);
            // Only the roots are passed; the rest of the tree travels inside their subitemData
            // lists.
            intent.putExtra("data", (Serializable) nodeList);
            intent.putExtra("title", mTmplName);

            startActivity(intent);



        }
    }

    /**
     * Sorts the given list by the bean's own compareTo, then recurses into each node that has
     * children, so every level of the tree ends up ordered.
     */
    private void dataSort(List<AllTempBean.DataBean> nodeList) {
        Collections.sort(nodeList);
        for (AllTempBean.DataBean nodeBean : nodeList) {
            if (nodeBean.getSubitemData() != null) {
                dataSort(nodeBean.getSubitemData());
            }
        }
    }


    @Override
    public void onHttpError(int what, String msg) {
        // Used for every request, so a failure of either 81 or 135 clears the spinner and shows
        // the server's message.
        dismissProgressDialog();
        showErrorToast(msg);
    }

}
