/*
 * An Android screen that shows one project subitem either as a list of its child subitems or as an
 * editable progress form, whichever the server response selects. initData reads the intent extras
 * and requests the subitem. onHttpSuccess stores the reply, and updateUI then shows one of the two
 * containers. In form mode the save button builds an update object and compares it with the server
 * snapshot. judgeSubmit and judgeImportance then either close the screen or ask for confirmation,
 * and confirming sends the update. Every child screen is started with request code 1028, and
 * onActivityResult reloads or closes this screen according to the code it returns.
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
import android.text.TextUtils;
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

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.SubitemListAdapter;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.SubitemListBean;
import com.elremex.ppms.bean.UpdateEndSbmProgressInVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.SubitemListHolder;
import com.elremex.ppms.view.FourSelectText;
import com.elremex.ppms.view.SeekBarControlButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One layout holds both the list container and the detail container. Which one is visible depends
 * only on the showDetail flag in the response, so the same class handles any level of the subitem
 * tree.
 */
public class SubitemListSubitemActivity extends BaseActivity {
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;
    @BindView(R.id.tv_subitem_list)
    TextView mTvSubitemList;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_add_child)
    TextView mTvAddChild;
    @BindView(R.id.bt_add_child)
    Button mBtnAddChild;
    @BindView(R.id.cl_subitem_list)
    ConstraintLayout mClSubitemList;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;

    @BindView(R.id.cl_done)
    ConstraintLayout mClDone;
    @BindView(R.id.cl_subitem_detail)
    ConstraintLayout mClSubitemDetail;
    @BindView(R.id.cl_project_detail)
    ConstraintLayout mClProjectDetail;
    @BindView(R.id.cl_subitem_name)
    ConstraintLayout mClSubitemName;
    @BindView(R.id.cl_subitem_progress_type)
    ConstraintLayout mClSubitemProgressType;
    @BindView(R.id.guideline_sb)
    Guideline mGlSb;
    @BindView(R.id.cl_subitem_importance)
    ConstraintLayout mClSubitemImportance;
    @BindView(R.id.cl_project_client)
    ConstraintLayout mClPrjectClient;
    @BindView(R.id.cl_progress_type2)
    ConstraintLayout mClProgressType2;
    @BindView(R.id.cl_progress_type3)
    ConstraintLayout mClProgressType3;
    @BindView(R.id.bt_save)
    Button mBtnSave;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.ll_progress_type1)
    LinearLayout mLlProgressType1;
    @BindView(R.id.cl_total)
    ConstraintLayout mClTotal;
    @BindView(R.id.cl_unit)
    ConstraintLayout mClUnit;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_subitem_name)
    TextView mTvSubitemName;
    @BindView(R.id.fst_subitem_progress_type)
    FourSelectText mFstSubitemProgressType;
    @BindView(R.id.tv_subitem_progress_type)
    TextView mTvSubitemProgressType;
    @BindView(R.id.tv_subitem_progress_type_star)
    TextView mTvSubitemProgressTypeStar;
    @BindView(R.id.tv_subitem_progress_type_notEdit)
    TextView mTvSubitemProgressTypeNotEdit;
    @BindView(R.id.tv_subitem_progress)
    TextView mTvSubitemProgress;
    @BindView(R.id.tv_subitem_importance_title)
    TextView mTvSubitemImportanceTitle;
    @BindView(R.id.tv_importance_star)
    TextView mTvImportanceStar;
    @BindView(R.id.tv_subitem_importance)
    TextView mTvSubitemImportance;
    @BindView(R.id.tv_prject_client)
    TextView mTvPrjectClient;
    @BindView(R.id.edt_total)
    EditText mEdtTotal;
    @BindView(R.id.edt_unit)
    EditText mEdtUnit;
    @BindView(R.id.sb)
    SeekBar mSb;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.seekBarControlButton)
    SeekBarControlButton mSeekBarControlButton;
    @BindView(R.id.tv_progress_title)
    TextView mTvProgressTitle;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.sw_done)
    Switch mSwDone;
    @BindView(R.id.edt_done)
    EditText mEdtDone;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_is_done)
    TextView mTvIsDone;
    /** 子项列表 */
    private SubitemListAdapter mSubitemListAdapter;
    /**
     * The subitem shown here, read from the "subitemId" extra. It is sent with the list and update
     * requests and becomes the "parentId" of any child opened from the list.
     */
    private String mSubitemId;
    private String mSubitemName;
    /**
     * The project id from the "projectId" extra, or -1 when the extra is missing. It is passed
     * unchanged to every request and child screen.
     */
    private long mProjectId;
    private String mStartDate;
    /**
     * The menu entries for the title bar's "更多" button. The click handlers act on the tapped
     * index, so reordering an array changes which action runs.
     */
    String[] memberShowMoreDetail = {"子项详情"};
    String[] showMoreDetail = {"子项详情", "添加子项"};
    /**
     * In list mode the indices are 0 detail, 1 reorder and 2 add. showListUI replaces this array
     * with a detail-only one when editing is not allowed, so indices 1 and 2 are never offered.
     */
    String[] showMoreList = {"子项详情", "调整子项排列顺序", "添加子项"};
    private SubitemListBean.DataBean mData;
    /**
     * The child subitems the adapter shows. The item click handler indexes this same list by
     * adapter position.
     */
    private List<SubitemListBean.DataBean.SubitemBaseOutVosBean> mSubitemBaseOutVos;
    /**
     * Copied from the response. 0 selects list mode; any other value selects detail mode. It also
     * sets the "cmd" extra sent to the detail screen.
     */
    private int mShowDetail;
    /**
     * The server snapshot in detail mode. It fills the form and is the baseline the save flow
     * compares against to decide whether anything changed.
     */
    private SubitemListBean.DataBean.SubitemDetailOutVoBean mSubitemDetailOutVo;
    /**
     * The top-level canEdit flag from the response. It picks the menu entries, while showDetailUI
     * gates the form on the detail object's own canEdit.
     */
    private int mCanEdit;
    private String mParentId;
    private String mEndDate;
    /**
     * The importance currently chosen in the form, 1 to 5. It starts from the server value in
     * showDetailUI and changes when the user picks a level.
     */
    private int mImportance;
    /**
     * The level names, indexed by importance minus one. For example, importance 3 shows "重要".
     */
    private String[] mImportanceLevelStrs = {"一般", "中等", "重要", "比较重要", "特别重要"};
    /**
     * A message prefix rebuilt on each save. It is non-empty only when the importance changed, and
     * showDeleteDialog puts it in front of the progress change text.
     */
    private String mImportanceStr;
    /**
     * From the "isTask" extra, or -1 when the extra is absent. It is forwarded to child list
     * screens.
     */
    private int mIsTask;

    @Override
    public void initView() {
        mTvRight.setText("更多");
        mTvRight.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");

        // A value of 1 hides the menu button. This check reads mIsTask, so it has effect only once
        // initData has set the field.
        if (mIsTask == 1) {
            mTvRight.setVisibility(View.GONE);
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with whatever list the field holds now. updateData later swaps in the
        // server list through setDatas.
        mSubitemListAdapter = new SubitemListAdapter(this, mSubitemBaseOutVos);
        mRv.setAdapter(mSubitemListAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(1, 3));

        // This row opens the detail screen through showDetailPager in both modes.
        mClProjectDetail.setVisibility(View.VISIBLE);

    }

    @Override
    public void initListener() {
        // Each tap moves the seek bar by exactly one step and is clamped to the range 0 to
        // getMax(). For example, at 100 of 100 a plus tap changes nothing.
        mSeekBarControlButton.setOnclickListener(new SeekBarControlButton.OnClickListener() {
            @Override
            public void onClick(boolean isMinus) {
                if (isMinus) {
                    int progress = mSb.getProgress();
                    if (progress > 0) {
                        mSb.setProgress(progress - 1);
                    }
                } else {
                    int progress = mSb.getProgress();
                    if (progress < mSb.getMax()) {
                        mSb.setProgress(progress + 1);
                    }
                }
            }

            @Override
            public void onLongClick(boolean isMinus) {
                if (isMinus) {
                    int progress = mSb.getProgress();
                    if (progress > 0) {
                        mSb.setProgress(progress - 1);
                    }
                } else {
                    int progress = mSb.getProgress();
                    if (progress < mSb.getMax()) {
                        mSb.setProgress(progress + 1);
                    }
                }
            }
        });
        // 移动seekBar
        mSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This label mirrors the bar for every change, including programmatic setProgress
                // calls, because fromUser is not checked.
                mTvProgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateEndSbmProgressInVo inVo = new UpdateEndSbmProgressInVo();
                // The selector counts its options from 1 while the server's progress types count
                // from 0. Selection 1, 2 or 3 becomes type 0 (status), 1 (ratio) or 2 (percent),
                // the reverse of the +1 applied in showDetailUI.
                int selectNum = mFstSubitemProgressType.getSelectNum() - 1;
                inVo.setImportance(mImportance);
                // The importance prefix is cleared on every save, so a message from an earlier
                // save never carries over into a later dialog.
                mImportanceStr = "";
                if (mSubitemDetailOutVo.getImportance() != inVo.getImportance()) {
                    // The old name comes from the server text and the new one from the local
                    // table. For example, going from 1 to 5 yields "重要性从“一般”改为“特别重要”".
                    mImportanceStr = "重要性从“"+mSubitemDetailOutVo.getImportanceStr()+"”改为“"+mImportanceLevelStrs[inVo.getImportance() - 1]+"”\n";
                }

                String str = "";
                String typeStr = "";
                // str and typeStr hold the readable new value and its type label for the dialog,
                // and each case fills the inVo fields that belong to its type.
                inVo.setProgressType(selectNum);
                switch (selectNum) {
                    case 0:
                        str = mSwDone.isChecked() ? "已完成" : "未完成";
                        // The switch maps to status 1 when checked and 0 otherwise, the same
                        // encoding showDetailUI reads back.
                        inVo.setStatus(mSwDone.isChecked() ? 1 : 0);
                        typeStr = "状态";
                        break;
                    case 1:
                        String unitStr = mEdtUnit.getText().toString();
                        String totalStr = mEdtTotal.getText().toString();
                        String doneStr = mEdtDone.getText().toString();
                        // Empty fields fall back to unit "个", total 100 and done 0. Text that is
                        // not a whole number, or is outside the int range, shows an error toast
                        // and nothing is saved. Done is not checked against total.
                        unitStr = TextUtils.isEmpty(unitStr) ? "个" : unitStr;
                        totalStr = TextUtils.isEmpty(totalStr) ? "100" : totalStr;
                        doneStr = TextUtils.isEmpty(doneStr) ? "0" : doneStr;
                        int total;
                        int done;
                        try {
                            total = Integer.parseInt(totalStr);
                            done = Integer.parseInt(doneStr);
                        } catch (NumberFormatException e) {
                            showErrorToast("请输入有效的整数");
                            return;
                        }
                        // The text shown in the dialog uses the fallback strings, not the parsed
                        // numbers. With every field empty it reads "0/100个".
                        str = doneStr + "/" + totalStr + unitStr;
                        inVo.setDone(done);
                        inVo.setTotal(total);
                        inVo.setUnit(unitStr);
                        typeStr = "占比";
                        break;
                    case 2:
                        // The value is the seek bar position, which the plus and minus buttons
                        // keep within 0 to the bar's maximum.
                        int progress = mSb.getProgress();
                        str = progress + "%";
                        inVo.setProgress(progress);
                        typeStr = "百分比";
                        break;
                }
                // Only the confirmation path sends a request. If nothing differs from the
                // snapshot, the screen simply closes.
                judgeSubmit(inVo, selectNum, typeStr, str);
            }
        });

        mClProjectDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDetailPager();
            }
        });

        mClSubitemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubitemListSubitemActivity.this, SubitemDetailActivity.class);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("subitemId", mSubitemId);
                intent.putExtra("parentId", mParentId);
                // "mid" is sent in list mode and "end" in detail mode. showDetailPager builds the
                // same intent.
                intent.putExtra("cmd", mShowDetail == 0 ? "mid" : "end");
                startActivityForResult(intent, 1028);
            }
        });

        mSubitemListAdapter.setOnClickListener(new SubitemListHolder.OnClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // A child opens another instance of this activity. The current subitem becomes its
                // parent, and the child's own dates and this screen's isTask value are passed
                // along.
                Intent intent = new Intent(SubitemListSubitemActivity.this, SubitemListSubitemActivity.class);
                SubitemListBean.DataBean.SubitemBaseOutVosBean subitemBaseOutVosBean = mSubitemBaseOutVos.get(pos);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("subitemId", subitemBaseOutVosBean.getId());
                intent.putExtra("parentId", mSubitemId);
                intent.putExtra("endDate", subitemBaseOutVosBean.getEndDate());
                intent.putExtra("startDate", subitemBaseOutVosBean.getStartDate());
                intent.putExtra("isTask", mIsTask);
                startActivityForResult(intent, 1028);
            }
        });

        mFstSubitemProgressType.setOnSelectListener(new FourSelectText.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                // These positions use the selector's 1-based numbering: 1 shows the status switch,
                // 2 the ratio fields and 3 the seek bar. This matches showDetailUI for types 0, 1
                // and 2.
                switch (pos) {
                    case 1:
                        mLlProgressType1.setVisibility(View.GONE);
                        mClProgressType2.setVisibility(View.VISIBLE);
                        mClProgressType3.setVisibility(View.GONE);

                        break;
                    case 2:
                        mLlProgressType1.setVisibility(View.VISIBLE);
                        mClProgressType2.setVisibility(View.GONE);
                        mClProgressType3.setVisibility(View.GONE);

                        break;
                    case 3:
                        mLlProgressType1.setVisibility(View.GONE);
                        mClProgressType2.setVisibility(View.GONE);
                        mClProgressType3.setVisibility(View.VISIBLE);

                        break;

                }
            }
        });
    }

    // 进度类型或进度有改动时提示更新，否则再判断重要性
    private void judgeSubmit(UpdateEndSbmProgressInVo inVo, int selectNum, String typeStr, String str) {
        // A change of progress type always needs confirmation, whatever the values are. For
        // example, switching from status to percent opens the dialog even when the percent is 0.
        if (mSubitemDetailOutVo.getProgressType() != inVo.getProgressType()) {
            showDeleteDialog(inVo, typeStr, str);
            return;
        }
        // With the type unchanged, only the fields of that type are compared. Fields left over
        // from other types do not count.
        switch (selectNum) {
            case 0:
                if (mSubitemDetailOutVo.getStatus() == inVo.getStatus()) {
                    judgeImportance(inVo);
                } else {
                    showDeleteDialog(inVo, typeStr, str);
                }
                break;
            case 1:
                // A ratio counts as unchanged only when done, total and unit all match. Changing
                // the unit alone from "个" to "项" is enough to open the dialog.
                if (mSubitemDetailOutVo.getDone() == inVo.getDone()
                        && mSubitemDetailOutVo.getTotal() == inVo.getTotal()
                        && mSubitemDetailOutVo.getUnit().equals(inVo.getUnit())) {
                    judgeImportance(inVo);
                } else {
                    showDeleteDialog(inVo, typeStr, str);
                }
                break;
            case 2:
                if (mSubitemDetailOutVo.getProgress() == inVo.getProgress()) {
                    judgeImportance(inVo);
                } else {
                    showDeleteDialog(inVo, typeStr, str);
                }
                break;
        }
    }

    private void judgeImportance(UpdateEndSbmProgressInVo inVo) {
        // With neither progress nor importance changed, the screen closes without a request. The
        // parent still receives the result code preset in initData.
        if (mSubitemDetailOutVo.getImportance() == inVo.getImportance()) {
            finish();
        } else {
            showDeleteDialog(inVo, "", "");
        }
    }

    private void showDeleteDialog(final UpdateEndSbmProgressInVo inVo, final String typeStr, final String progressStr) {
        // When only the importance changed, both strings are empty and the dialog shows just the
        // importance line. For example, "子项进度改变为 ' 50% ' (百分比)" appears only when progress
        // changed.
        String changeStr = TextUtils.isEmpty(progressStr) && TextUtils.isEmpty(typeStr) ? "" : "子项进度改变为 ' " + progressStr + " ' (" + typeStr + ")";
        showDialog("提示", mImportanceStr + changeStr, new OnDialogClickListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                showProgressDialog("请稍等……");
                CommonProtocol commonProtocol = new CommonProtocol();
                // The reply comes back to onHttpSuccess as cmd 90, which closes this screen.
                // Cancelling the dialog leaves the form as it is.
                commonProtocol.updateEndSubitemProgress(SubitemListSubitemActivity.this, inVo, mProjectId, mSubitemId);
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * Used by the detail row, the name row and menu position 0, so all of them open the same
     * screen with the same extras.
     */
    private void showDetailPager() {
        Intent intent = new Intent(SubitemListSubitemActivity.this, SubitemDetailActivity.class);
        intent.putExtra("projectId", mProjectId);
        intent.putExtra("subitemId", mSubitemId);
        intent.putExtra("parentId", mParentId);
        intent.putExtra("cmd", mShowDetail == 0 ? "mid" : "end");
        startActivityForResult(intent, 1028);
    }

    @Override
    public void initData() {
        // Only an empty list is created here, and an existing one is kept. This lets initData run
        // again after a child screen returns without losing the list the adapter holds.
        if (mSubitemBaseOutVos == null) {
            mSubitemBaseOutVos = new ArrayList<>();
        }
        mSubitemId = getIntent().getStringExtra("subitemId");
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mStartDate = getIntent().getStringExtra("startDate");
        mEndDate = getIntent().getStringExtra("endDate");
        mParentId = getIntent().getStringExtra("parentId");
        mIsTask = getIntent().getIntExtra("isTask",-1);
        // The result is preset before any request. Whenever this screen finishes, its caller sees
        // 1285 and reloads, and that caller may be another instance of this class.
        setResult(1285);
        CommonProtocol commonProtocol = new CommonProtocol();
        // The list request is sent first and the dialog shown after it. The reply arrives as cmd
        // 87 in onHttpSuccess, which dismisses the dialog.
        commonProtocol.getSubitemList(this, mProjectId, mSubitemId);
        showProgressDialog("请稍等……");
    }

    @Override
    public void onHttpSuccess(int cmd, Message message) {
        // The dialog is dismissed for every command, so both the load and the update replies clear
        // it.
        dismissProgressDialog();
        // cmd 87 is the reply to getSubitemList, sent from initData.
        if (cmd == 87) {
            SubitemListBean subitemListBean = (SubitemListBean) message.obj;
            mData = subitemListBean.getData();
            mShowDetail = mData.getShowDetail();
            String subitemName = mData.getName();
            mTvSubitemName.setText(subitemName);
            setPageTitle(subitemName);
            // When the part needed by the chosen mode is missing, the name and title are already
            // set but neither container is switched.
            if (!updateData()) return;

            updateUI();
        }

        // cmd 90 is the reply to the update sent from the confirmation dialog. On success the
        // screen closes, and the preset 1285 makes the caller reload.
        if (cmd == 90) {
            EmptyBean result = (EmptyBean) message.obj;
            finish();
        }
    }

    private boolean updateData() {
        // mCanEdit is refreshed on every load, so the menu reflects the latest server answer after
        // a reload.
        mCanEdit = mData.getCanEdit();
        if (mShowDetail == 0) {
            List<SubitemListBean.DataBean.SubitemBaseOutVosBean> subitemBaseOutVos = mData
                    .getSubitemBaseOutVos();
            // The field is assigned after the null check, together with setDatas, so the click
            // handler indexes the same list the adapter displays.
            if (subitemBaseOutVos == null) return false;
            mSubitemBaseOutVos = subitemBaseOutVos;
            mSubitemListAdapter.setDatas(subitemBaseOutVos);
        } else {
            // Detail mode keeps the snapshot. Without it, showDetailUI and the save comparison
            // would have no baseline.
            mSubitemDetailOutVo = mData.getSubitemDetailOutVo();
            if (mSubitemDetailOutVo == null) return false;
        }
        return true;
    }

    @Override
    public void onHttpError(int cmd, String error) {
        // On failure the loading dialog is closed and the message is shown. Nothing retries, and
        // the views keep their current state.
        dismissProgressDialog();
        showErrorToast(error);
    }

    /**
     * Called only after updateData succeeds, so the data needed by each branch is present.
     */
    public void updateUI() {
        // List
        if (mShowDetail == 0) {
            showListUI();
        } else {
            // Detail
            showDetailUI();
        }
    }

    private void showDetailUI() {
        mClSubitemList.setVisibility(View.GONE);
        mClSubitemDetail.setVisibility(View.VISIBLE);
        String name = mSubitemDetailOutVo.getName();
        String brief = mSubitemDetailOutVo.getBrief();
        String startDate = mSubitemDetailOutVo.getStartDate();
        String endDate = mSubitemDetailOutVo.getEndDate();
        int progressType = mSubitemDetailOutVo.getProgressType();
        // mImportance is reset to the server value on each load, so a level picked before a reload
        // is dropped.
        mImportance = mSubitemDetailOutVo.getImportance();
        String importanceStr = mSubitemDetailOutVo.getImportanceStr();
        int canEdit = mSubitemDetailOutVo.getCanEdit();
        setPageTitle(name);
        // 修改重要性字体颜色
        switch (mImportance) {
            // Levels 1 and 2 use the primary color, 3 and 4 orange, and 5 red. The importance
            // picker uses the same mapping.
            case 1:
            case 2:
                mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
            case 4:
                mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorOrg));
                break;
            case 5:
                mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorRed));
                break;
        }

        // The type from the server is 0-based while the selector is 1-based. For example, type 2
        // (percent) selects option 3.
        mFstSubitemProgressType.setSelect(progressType + 1);

        // Each case shows the container for that type and fills it from the snapshot, so an
        // unchanged save compares equal.
        switch (progressType) {
            case 0:
                mLlProgressType1.setVisibility(View.GONE);
                mClProgressType2.setVisibility(View.VISIBLE);
                mClProgressType3.setVisibility(View.GONE);
                int status = mSubitemDetailOutVo.getStatus();
                mSwDone.setChecked(status == 1);
                break;
            case 1:
                mLlProgressType1.setVisibility(View.VISIBLE);
                mClProgressType2.setVisibility(View.GONE);
                mClProgressType3.setVisibility(View.GONE);
                int total = mSubitemDetailOutVo.getTotal();
                String unit = mSubitemDetailOutVo.getUnit();
                int done = mSubitemDetailOutVo.getDone();
                // The numbers are written back as text so that the save handler can parse them
                // again and compare them with the snapshot.
                mEdtUnit.setText(unit);
                mEdtDone.setText(done + "");
                mEdtTotal.setText(total + "");

                break;
            case 2:
                mLlProgressType1.setVisibility(View.GONE);
                mClProgressType2.setVisibility(View.GONE);
                mClProgressType3.setVisibility(View.VISIBLE);
                int progress = mSubitemDetailOutVo.getProgress();
                // setProgress also fires the change listener, which writes the same text as the
                // next line.
                mSb.setProgress(progress);
                mTvProgress.setText(progress + "%");
                break;
        }

        mTvSubitemImportance.setText(importanceStr);
        mTvImportanceStar.setVisibility(View.VISIBLE);
        mTvSubitemProgressTypeStar.setVisibility(View.GONE);
        // 是否可编辑
        if (mData.getSubitemDetailOutVo().getCanEdit() == 0) {
            mTvSubitemProgressTypeNotEdit.setVisibility(View.VISIBLE);
            mFstSubitemProgressType.setVisibility(View.GONE);
            mSwDone.setEnabled(false);
            mSb.setEnabled(false);
            mEdtUnit.setEnabled(false);
            mEdtDone.setEnabled(false);
            mEdtTotal.setEnabled(false);
            mClSubitemImportance.setClickable(false);
            // The grey color overrides the importance color set above, so a read-only level always
            // looks the same.
            mTvSubitemImportance.setTextColor(getResources().getColor(R.color.not_edit_text_color));
            mTvImportanceStar.setVisibility(View.GONE);
            mTvSubitemProgressTypeStar.setVisibility(View.GONE);
            switch (progressType) {
                case 0:
                    int status = mSubitemDetailOutVo.getStatus();
                    mSwDone.setVisibility(View.GONE);
                    mTvSubitemProgressTypeNotEdit.setText("状态");
                    mTvIsDone.setText(status == 1 ? "完成" : "未完成");
                    mTvIsDone.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mEdtUnit.setTextColor(getResources().getColor(R.color.not_edit_text_color));
                    mEdtDone.setTextColor(getResources().getColor(R.color.not_edit_text_color));
                    mEdtTotal.setTextColor(getResources().getColor(R.color.not_edit_text_color));
                    mTvSubitemProgressTypeNotEdit.setText("占比");
                    break;
                case 2:
                    int progress1 = mSubitemDetailOutVo.getProgress();
                    mSb.setVisibility(View.GONE);
                    mSeekBarControlButton.setVisibility(View.GONE);
                    mTvProgress.setText(progress1 + "%");
                    mTvProgress.setTextColor(getResources().getColor(R.color.not_edit_text_color));
                    // With the bar and buttons hidden, the percent row is fixed at 48dp so that
                    // only the text line remains.
                    mClProgressType3.getLayoutParams().height = Global.dp2px(48);
                    mTvSubitemProgressTypeNotEdit.setText("百分数");

                    break;
            }
        }

        // The whole container of the save button is hidden or shown, so read-only users never
        // reach judgeSubmit.
        View parent = (View) mBtnSave.getParent();
        if (mData.getSubitemDetailOutVo().getCanEdit() == 0) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
        }
    }

    private void showListUI() {
        mClSubitemList.setVisibility(View.VISIBLE);
        mClSubitemDetail.setVisibility(View.GONE);
        // In read-only list mode the menu shrinks to the detail entry alone. The array stays
        // replaced until the activity is recreated, even after a reload returns canEdit 1.
        if (mCanEdit == 0) {
            showMoreList = new String[]{"子项详情"};
        }
    }

    /**
     * Both views are bound here: the importance row only has effect in detail mode, and tv_right
     * opens a menu chosen by mode and mCanEdit.
     */
    @OnClick({R.id.cl_subitem_importance, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_subitem_importance:
                showSelecterDialog(SubitemListSubitemActivity.this, "请选择子项重要性等级，默认等级为一般",
                        mImportanceLevelStrs, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The picked index is both the label and importance minus one. For
                                // example, position 4 gives level 5, "特别重要", shown in red.
                                mTvSubitemImportance.setText(mImportanceLevelStrs[position]);
                                // importance  1/2  3/4  5
                                mImportance = position + 1;
                                switch (mImportance) {
                                    case 1:
                                    case 2:
                                        mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorPrimary));
                                        break;
                                    case 3:
                                    case 4:
                                        mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorOrg));
                                        break;
                                    case 5:
                                        mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorRed));
                                        break;
                                }

                            }
                        });
                break;
            case R.id.tv_right:
                // List mode uses showMoreList, whose content depends on showListUI. Detail mode
                // chooses between the one-entry and two-entry arrays.
                if (mShowDetail == 0) {
                    showSelecterDialog(SubitemListSubitemActivity.this, "提示", showMoreList, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                showDetailPager();
                            }

                            if (position == 1) {
                                // Reordering and adding children both use request code 1028, so a
                                // returned 1285 triggers a reload.
                                Intent intent = new Intent(SubitemListSubitemActivity.this, SubitemModifyOrderActivity.class);
                                intent.putExtra("projectId", mProjectId);
                                intent.putExtra("subitemId", mSubitemId);
                                startActivityForResult(intent, 1028);
                            }

                            if (position == 2) {
                                Intent intent = new Intent(SubitemListSubitemActivity.this, AddSubitemActivity.class);
                                intent.putExtra("projectId", mProjectId);
                                intent.putExtra("subitemId", mSubitemId);
                                intent.putExtra("startDate", mStartDate);
                                intent.putExtra("endDate", mEndDate);
                                startActivityForResult(intent, 1028);
                            }
                        }
                    });
                } else {
                    // Here the mCanEdit flag from the response top level decides whether adding a
                    // child is offered.
                    if (mCanEdit == 0) {
                        showSelecterDialog(SubitemListSubitemActivity.this, "提示", memberShowMoreDetail, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 0) {
                                    showDetailPager();
                                }
                            }
                        });
                    } else {
                        showSelecterDialog(SubitemListSubitemActivity.this, "提示", showMoreDetail, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 0) {
                                    showDetailPager();
                                }
                                if (position == 1) {
                                    Intent intent = new Intent(SubitemListSubitemActivity.this, AddSubitemActivity.class);
                                    intent.putExtra("projectId", mProjectId);
                                    intent.putExtra("subitemId", mSubitemId);
                                    intent.putExtra("startDate", mStartDate);
                                    intent.putExtra("endDate", mEndDate);
                                    startActivityForResult(intent, 1028);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Hands the items and title to BaseActivity's showSelectionDialog. The context argument is not
     * passed on.
     */
    private void showSelecterDialog(Context context, String info, String[] showMoreList, AdapterView.OnItemClickListener onItemClickListener) {
        showSelectionDialog(showMoreList, info, onItemClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1285 is the code each instance of this class presets in initData, so a child screen
        // closing makes this one reload.
        if (requestCode == 1028) {
            if (resultCode == 1285) {
                // Running initData again keeps the child list, resets the intent fields and the preset
                // result, shows the progress dialog and sends the list request anew.
                initData();
            }
        }

        if (requestCode == 1028) {
            // Result 808 from any child opened with 1028 closes this screen as well.
            if (resultCode == 808) {
                finish();
            }
        }
    }

    /**
     * The layout contains both the list and detail containers that updateUI switches between.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_subitem_list;
    }
}
