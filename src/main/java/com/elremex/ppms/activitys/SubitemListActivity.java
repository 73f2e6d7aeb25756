/*
 * Shows a project's subitems in a list and sends the user to screens that add, open, reorder or
 * rebuild them from a template. initView builds the RecyclerView and its adapter, and initListener
 * attaches click handlers to that adapter and to the buttons, so the adapter has to exist before
 * initListener runs. initData reads the project and subitem ids from the launching Intent, asks
 * CommonProtocol for the list and shows a progress dialog, which onHttpSuccess or onHttpError
 * closes. The response sets the edit permission and the rows, and chooses between the empty view
 * and the list. When a child screen reports a change, onActivityResult marks this screen's own
 * result OK and loads again.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.SubitemListAdapter;
import com.elremex.ppms.bean.SubitemListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.SubitemListHolder;
import com.elremex.ppms.view.FourSelectText;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:子项列表页面
 */

public class SubitemListActivity extends BaseActivity {

    /**
     * Request code for the template category screen. onActivityResult reloads only when that
     * screen returns RESULT_OK.
     */
    public static final int REQUEST_CATEGORY = 1;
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
    @BindView(R.id.tv_subitem_name)
    TextView mTvSubitemName;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.cl_subitem_name)
    ConstraintLayout mClSubitemName;
    @BindView(R.id.tv_subitem_list)
    TextView mTvSubitemList;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.cl_subitem_list)
    ConstraintLayout mClSubitemList;
    @BindView(R.id.cl_project_detail)
    ConstraintLayout mClProjectDetail;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.tv_prject_client)
    TextView mTvPrjectClient;
    @BindView(R.id.tv_subitem_progress)
    TextView mTvSubitemProgress;
    @BindView(R.id.cl_prject_client)
    ConstraintLayout mClPrjectClient;
    @BindView(R.id.tv_subitem_progress_type)
    TextView mTvSubitemProgressType;
    @BindView(R.id.fst_subitem_progress_type)
    FourSelectText mFstSubitemProgressType;
    @BindView(R.id.cl_subitem_progress_type)
    ConstraintLayout mClSubitemProgressType;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.edt_unit)
    EditText mEdtUnit;
    @BindView(R.id.cl_unit)
    ConstraintLayout mClUnit;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.edt_total)
    EditText mEdtTotal;
    @BindView(R.id.cl_total)
    ConstraintLayout mClTotal;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.edt_done)
    EditText mEdtDone;
    @BindView(R.id.cl_done)
    ConstraintLayout mClDone;
    @BindView(R.id.ll_progress_type_1)
    LinearLayout mLlProgressType1;
    @BindView(R.id.sw_done)
    Switch mSwDone;
    @BindView(R.id.cl_progress_type_2)
    ConstraintLayout mClProgressType2;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.sb)
    SeekBar mSb;
    @BindView(R.id.gl_sb)
    Guideline mGlSb;
    @BindView(R.id.cl_progress_type_3)
    ConstraintLayout mClProgressType3;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.tv_subitem_importance_title)
    TextView mTvSubitemImportanceTitle;
    @BindView(R.id.tv_importance_star)
    TextView mTvImportanceStar;
    @BindView(R.id.cl_subitem_importance)
    ConstraintLayout mClSubitemImportance;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.cl_subitem_detail)
    ConstraintLayout mClSubitemDetail;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.tv_add_child)
    TextView mTvAddChild;
    @BindView(R.id.btn_add_child)
    Button mBtnAddChild;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;
    /**
     * Read again from the "subitemId" string extra on every initData call. It is passed to the
     * load request and to the add and sort screens.
     */
    private String mSubitemId;
    /**
     * Taken from the "projectId" long extra, or -1 when the Intent has none. Every screen opened
     * from here receives it.
     */
    private long mProjectId;
    /**
     * Rows shown by the adapter. Click positions index into this list, so it must be the same list
     * last passed to setDatas. It is replaced by each load that brings a list.
     */
    private List<SubitemListBean.DataBean.SubitemBaseOutVosBean> mSubitemBaseOutVos;
    /**
     * Copied from the response's canEdit. A value of 0 blocks the add button and hides "更多". It
     * also stays 0 until the first response arrives, so the add button shows the refusal toast
     * until then.
     */
    private int mCanEdit;//是否有子项列表操作权限
    /**
     * Copied from the response's showDetail. Any nonzero value makes onHttpSuccess leave the rows
     * and the empty and list layouts as they were.
     */
    private int mShowDetail;//控制目标详情页面的显示
    private SubitemListBean.DataBean mData;
    /**
     * Created once in initView. initListener calls setOnClickListener on it, so it must already
     * exist when initListener runs.
     */
    private SubitemListAdapter mSubitemListAdapter;


    @Override
    public void initView() {
        mTvRight.setText("更多");
        mTvRight.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mClSubitemName.setVisibility(View.GONE);
        mTvSubitemList.setVisibility(View.GONE);
        setPageTitle("子项列表");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with whatever list the field holds now. Later loads hand it new lists
        // through setDatas instead of creating a new adapter.
        mSubitemListAdapter = new SubitemListAdapter(this, mSubitemBaseOutVos);
        mRv.setAdapter(mSubitemListAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(1, 3));

    }

    @Override
    public void initListener() {
        mBtnAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks the action when canEdit is 0, including the time before any response has
                // set it.
                if (mCanEdit == 0) {
                    showToast("您还不是项目经理，无法创建子项");
                    return;
                }
                // The position follows addSubitemList. Position 0 opens the single subitem editor
                // with both ids under request 1028. Position 1 opens the template category screen
                // with only the project id under REQUEST_CATEGORY.
                showSelecterDialog(SubitemListActivity.this, "添加子项", addSubitemList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        if (position == 0) {
                            Intent intent = new Intent(SubitemListActivity.this, AddSubitemActivity.class);
                            intent.putExtra("projectId", mProjectId);
                            intent.putExtra("subitemId", mSubitemId);
                            startActivityForResult(intent, 1028);
                        }
                        if (position == 1) {
                            //根据模板创建新子项
                            Intent intent = new Intent(SubitemListActivity.this, ProjectCategoryActivity.class);
                            intent.putExtra("projectId", mProjectId);
                            startActivityForResult(intent, REQUEST_CATEGORY);
                        }
                    }
                });
            }
        });
        mSubitemListAdapter.setOnClickListener(new SubitemListHolder.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(SubitemListActivity.this, SubitemListSubitemActivity.class);
                // The holder's position indexes the field's list. That matches the rows shown,
                // because onHttpSuccess stores the same list it passes to setDatas.
                SubitemListBean.DataBean.SubitemBaseOutVosBean bean = mSubitemBaseOutVos.get(position);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("subitemId", bean.getId());
                // Marks the opened subitem as top level with parent "0". The bean's start and end
                // dates go along with it.
                intent.putExtra("parentId", "0");
                intent.putExtra("endDate", bean.getEndDate());
                intent.putExtra("startDate", bean.getStartDate());
                startActivityForResult(intent, 1028);
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positions follow showMoreList: 0 is sort, 1 is add, 2 is clear and rebuild
                // from a template.
                showSelecterDialog(SubitemListActivity.this, "提示", showMoreList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        if (position == 0) {
                            // Opens the sort screen when the list is null or has at least one
                            // item. Only a loaded list of size 0 gives the toast; for example,
                            // size 0 gives the toast and size 3 opens the screen.
                            if (null == mSubitemBaseOutVos || (null != mSubitemBaseOutVos && mSubitemBaseOutVos.size() != 0)) {
                                Intent intent = new Intent(SubitemListActivity.this, SubitemModifyOrderActivity.class);
                                intent.putExtra("projectId", mProjectId);
                                intent.putExtra("subitemId", mSubitemId);
                                startActivityForResult(intent, 1028);
                            } else {
                                showToast("没有子项，无法排序，请添加子项后再进行排序");
                            }
                        }
                        if (position == 1) {
                            Intent intent = new Intent(SubitemListActivity.this, AddSubitemActivity.class);
                            intent.putExtra("projectId", mProjectId);
                            intent.putExtra("subitemId", mSubitemId);
                            startActivityForResult(intent, 1028);
                        }
                        if (position == 2) {
                            //根据模板创建新子项
                            showDialog("提示", "更改项目模版将删除项目所有子项与子项关联任务并无法恢复，是否确认删除？", new OnDialogClickListener() {
                                @Override
                                public void onConfirm(DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                    Intent intent = new Intent(SubitemListActivity.this, ProjectCategoryActivity.class);
                                    intent.putExtra("projectId", mProjectId);
                                    intent.putExtra("TYPE", 0);
                                    startActivityForResult(intent, REQUEST_CATEGORY);
                                }

                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                }
                            });
                        }
                    }
                });

            }
        });
    }

    /**
     * 更多列表
     */
    String[] showMoreList = new String[]{"调整子项排列顺序", "添加子项", "清空并重新从模版添加子项"};
    /**
     * 添加子项列表
     */
    String[] addSubitemList = new String[]{"添加单个子项", "根据模板创建子项"};


    @Override
    public void initData() {
        // An empty list only before the first load. The adapter keeps showing its current rows
        // until the response calls setDatas.
        if (null == mSubitemBaseOutVos) {
            // Only the first call creates this list. Later calls keep the current list, so a
            // reload does not clear the rows before the response.
            mSubitemBaseOutVos = new ArrayList<>();
        }
        mSubitemId = getIntent().getStringExtra("subitemId");
        // These extras are read again on each reload from onActivityResult, so they always come
        // from the Intent that started this screen.
        mProjectId = getIntent().getLongExtra("projectId", -1);
        // onHttpSuccess and onHttpError each dismiss the progress dialog that is opened on the
        // next line.
        new CommonProtocol().getSubitemList(this, mProjectId, mSubitemId);
        showProgressDialog("请稍等……");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_subitem_list;
    }

    @Override
    public void onHttpSuccess(int method, Message msg) {
        dismissProgressDialog();
        // Only responses with method 87 change anything. For any other method the progress dialog
        // is closed and nothing else happens.
        if (method == 87) {
            mData = ((SubitemListBean) msg.obj).getData();
            mCanEdit = mData.getCanEdit();
            // A canEdit of 0 hides the "更多" entry, so the sort, add and rebuild menu cannot be
            // opened.
            if (0 == mCanEdit) {
                mTvRight.setVisibility(View.GONE);
            }
            mShowDetail = mData.getShowDetail();
            if (0 == mShowDetail) {
                List<SubitemListBean.DataBean.SubitemBaseOutVosBean> subitemBaseOutVos = mData.getSubitemBaseOutVos();
                // A null list returns before setDatas. The adapter rows and the empty or list
                // visibility then stay as the previous load left them.
                if (null==subitemBaseOutVos){
                    return;
                }
                // The field is replaced before setDatas so that click positions and the adapter
                // refer to the same list.
                mSubitemBaseOutVos = subitemBaseOutVos;
                mSubitemListAdapter.setDatas(mSubitemBaseOutVos);
                // For example, 0 rows shows the empty layout with its add button, and 5 rows shows
                // the list layout. Exactly one of the two is visible after this.
                if (mSubitemBaseOutVos.size() == 0) {
                    mClEmptyList.setVisibility(View.VISIBLE);
                    mClSubitemList.setVisibility(View.GONE);
                } else {
                    mClEmptyList.setVisibility(View.GONE);
                    mClSubitemList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onHttpError(int method, String msg) {
        dismissProgressDialog();
        showErrorToast(msg);
    }

    /**
     * Passes the items and title to the base class's showSelectionDialog in the order (list,
     * title, listener). The item listener receives the tapped position.
     */
    private void showSelecterDialog(Context context, String title, String[] list, AdapterView.OnItemClickListener listener) {
        this.showSelectionDialog(list, title, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1028 is shared by the add, open and sort screens, and only resultCode 1285 from
        // them triggers the refresh. Setting RESULT_OK here passes the change on to whatever
        // opened this screen.
        if (requestCode == 1028 && 1285 == resultCode) {
            setResult(RESULT_OK);
            initData();
        }
        // The template category screen reports success with the standard RESULT_OK instead of
        // 1285.
        if (REQUEST_CATEGORY == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            initData();
        }
    }

}
