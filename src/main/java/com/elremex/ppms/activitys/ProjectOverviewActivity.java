/*
 * Shows one project's summary screen. It reads the project id from the launching intent, requests
 * the overview through CommonProtocol, and once onHttpSuccess receives a ProjectOverviewBean,
 * updateUI fills in the name, status, remaining days, progress ring and operation-record marquee.
 * onHttpSuccess dispatches on an integer api code: member and client payloads are turned into
 * input beans and opened in editor screens, and their results return to onActivityResult and are
 * sent back as updates. mProjectId, mCanEdit and mStatus are shared by the click handlers, the
 * dispatcher and updateUI. The overview data also sits in Global under "projectData" until
 * onDestroy removes it.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gongwen.marqueen.MarqueeView;
import com.elremex.ppms.R;
import com.elremex.ppms.adapter.OverviewMarqueeFactory;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.PmAndRoleMembersOutVo;
import com.elremex.ppms.bean.ProjClientMembersOutVo;
import com.elremex.ppms.bean.ProjectOverviewBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.LinearGradientUtil;
import com.elremex.ppms.view.footerView.CircleProgress;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen lifecycle hooks come from BaseActivity: getLayoutRes supplies the layout, and initView,
 * initData and initListener set up views, the request and the click handlers.
 */
public class ProjectOverviewActivity extends BaseActivity {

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
    @BindView(R.id.cl_prj_info)
    ConstraintLayout mClPrjInfo;
    @BindView(R.id.circle_progress)
    CircleProgress mCircleProgress;
    @BindView(R.id.tv_prj_progress_text)
    TextView mTvPrjProgressText;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.project_remaining_time)
    TextView mProjectRemainingTime;
    @BindView(R.id.project_execute_status)
    TextView mProjectExecuteStatus;
    @BindView(R.id.cl_project_overview)
    ConstraintLayout mClProjectOverview;
    @BindView(R.id.cl_child_list)
    ConstraintLayout mClChildList;
    @BindView(R.id.cl_member_list)
    ConstraintLayout mClMemberList;
    @BindView(R.id.cl_client_msg)
    ConstraintLayout mClClientMsg;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.iv_edit_status)
    ImageView mIvEditStatus;
    @BindView(R.id.cl_task_list)
    ConstraintLayout mClTaskList;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.cl_prj_discuss)
    ConstraintLayout mClPrjDiscuss;
    /**
     * Request codes for startActivityForResult. REQUEST_MEMBER and REQUEST_CLIENT are matched
     * again in onActivityResult to send the edited data back to the server.
     */
    public static final int REQUEST_CATEGORY = 1;
    public static final int REQUEST_MEMBER = 2;
    public static final int REQUEST_CLIENT = 3;
    /**
     * Read from the intent in initData, defaulting to -1 when the extra is absent. Sent with every
     * request here and forwarded to every screen this activity opens.
     */
    private long mProjectId;
    private CommonProtocol mCommonProtocol;
    /**
     * Feeds the operation records to the marquee. A click on any record opens MoreMsgActivity for
     * the current project.
     */
    private OverviewMarqueeFactory mOverviewMarqueeFactory;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_overview;
    }

    @Override
    public void initView() {
        setPageTitle("项目总览");
        // The back label is blanked but kept visible, so only its icon shows.
        mTitlebarTvBackUp.setText("");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setText("更多");
        mTvRight.setVisibility(View.VISIBLE);
        // The factory must exist before initData's response reaches updateUI, which calls setData
        // on it.
        mOverviewMarqueeFactory = new OverviewMarqueeFactory(this);
        mOverviewMarqueeFactory.setOnClickListen(new OverviewMarqueeFactory.OnClickListen() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectOverviewActivity.this, MoreMsgActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
            }
        });
        mMarqueeView.setMarqueeFactory(mOverviewMarqueeFactory);
    }

    @Override
    public void initData() {
        // Runs again on each reload from onActivityResult and the api 97 branch, replacing
        // mCommonProtocol each time.
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mCommonProtocol = new CommonProtocol();
        mCommonProtocol.getProjectOverview(this, mProjectId);
        // The dialog stays up until onHttpSuccess or onHttpError dismisses it.
        showProgressDialog("请稍等……");
    }

    /**
     * Copied from the overview in updateUI. It is 0 until the first overview arrives, and 0 hides
     * the edit icon and the "more" action. The value is forwarded to the child screens as
     * "canEdit".
     */
    private int mCanEdit;
    /**
     * The index in this list is the status code sent to updateStatus, and it matches updateUI's
     * cases 0 to 2. For example, picking the third entry sends 2, which then shows in red as
     * paused.
     */
    String[] statusStrings = new String[]{
            "进行中",
            "已完成",
            "已暂停",
    };
    /**
     * The close-project dialog has a single entry, so any click on it leads to the confirmation.
     */
    String[] closePrj = new String[]{
            "关闭项目",
    };

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two steps guard closing: the list pick opens a confirmation, and only onConfirm
                // sends status 3. After the reload, updateUI hides this "more" button for status
                // 3.
                showCloseDialog(ProjectOverviewActivity.this, "关闭项目操作", closePrj, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        showDialog("提示", "关闭项目后，除项目经理外，其他成员将无法看到该项目，以及无法看到该项目相关的动态和任务，是否确认关闭项目？", new OnDialogClickListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                showProgressDialog("请稍等……");
                                // Set before the request goes out. updateUI overwrites it with the
                                // server's status when the overview is reloaded.
                                mStatus = 3;
                                new CommonProtocol().updateStatus(ProjectOverviewActivity.this, mProjectId, 3);
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                    }
                });
            }
        });
        mClPrjDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectOverviewActivity.this, ProjectDiscussActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);

            }
        });
        mClChildList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subitemId is passed as the string "0", not a number. Request code 1028 routes
                // the result to onActivityResult's reload-or-finish branch.
                Intent intent = new Intent(ProjectOverviewActivity.this, SubitemListActivity.class);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("subitemId", "0");
                intent.putExtra("canEdit", mCanEdit);
                startActivityForResult(intent, 1028);
            }
        });

        mClClientMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fetches the client data; ClientMsgActivity is opened later, from
                // onHttpSuccess, once the payload arrives.
                showProgressDialog("请稍等……");
                mCommonProtocol.getFindClientInfo(ProjectOverviewActivity.this, mProjectId);
            }
        });

        mClMemberList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fetches the managers and role members; EditPrjMemberActivity is opened from
                // onHttpSuccess with the converted data.
                showProgressDialog("请稍等……");
                mCommonProtocol.getFindPmAndRoleMembers_1(ProjectOverviewActivity.this, mProjectId);
            }
        });
        mClPrjInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same 1028 request code as the sub-item list, so returning from details
                // also reloads, or closes the screen on deletion.
                Intent intent = new Intent(ProjectOverviewActivity.this, ProjectDetailsActivity.class);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("canEdit", mCanEdit);

                startActivityForResult(intent, 1028);
            }
        });
        mIvEditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelecterDialog(ProjectOverviewActivity.this, "修改项目执行状态", statusStrings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        showProgressDialog("请稍等……");
                        // The list position is sent directly as the new status, so the order of
                        // statusStrings must stay aligned with updateUI's switch.
                        mStatus = position;
                        new CommonProtocol().updateStatus(ProjectOverviewActivity.this, mProjectId, mStatus);
                    }
                });
            }
        });

        // Hands the percentage label to the progress ring before its animation listener is set.
        mCircleProgress.setTextView(mTvProgress);

        mCircleProgress.setOnAnimationListener(new CircleProgress.OnAnimationListener() {
            @Override
            public String howToChangeText(float interpolatedTime, float progress_float, float maxprogress) {
                // The pattern "0" prints no decimals. For example, interpolatedTime 0.5 with
                // progress 80 gives "40%", and at 1.0 the label reads the full "80%".
                DecimalFormat decimalFormat = new DecimalFormat("0");
                return decimalFormat.format(interpolatedTime * progress_float) + "%";
            }

            @Override
            public void howTiChangeProgressColor(Paint progressPaint, float interpolatedTime, float progress_float, float maxprogress) {

                LinearGradientUtil linearGradientUtil = new LinearGradientUtil(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorGreen));
            }
        });
    }

    /**
     * Latest overview payload, replaced on every api 84 response and read only by updateUI.
     */
    private ProjectOverviewBean.DataBean mData;
    private int mStatus;
    /**
     * Total progress from the overview, passed to the ring in updateUI.
     */
    private int mTotalProgress;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1028 result with RESULT_OK marks this screen's own result as 1285 for its caller. It
        // then either closes the screen, when the child reports a deletion, or reloads the
        // overview.
        if (requestCode == 1028 && resultCode == RESULT_OK) {
            setResult(1285);
            // A null intent or a missing DELETE_MSG extra counts as no deletion and falls through
            // to the reload.
            if (data != null && data.getBooleanExtra("DELETE_MSG", false)) {
                finish();
                return;
            } else {
                initData();
            }
        }

        // The member and client branches below read extras, so they need a non-null intent.
        if (data == null) {
            return;
        }
        if (REQUEST_MEMBER == requestCode && RESULT_OK == resultCode) {
            // The editor must return the data under "projManagerInVo" and "projRoleMemberInVos".
            // These differ from the "manager" and "roleMember" keys used when it was opened.
            AddProjectInVo.ProjManagerInVoBean projManagerInVoBean = (AddProjectInVo.ProjManagerInVoBean) data.getSerializableExtra("projManagerInVo");
            List<AddProjectInVo.ProjRoleMemberInVosBean> serializableExtra = (List<AddProjectInVo.ProjRoleMemberInVosBean>) data.getSerializableExtra("projRoleMemberInVos");
            AddProjectInVo addProjectInVo = new AddProjectInVo();

            addProjectInVo.setProjManagerInVo(projManagerInVoBean);
            addProjectInVo.setProjRoleMemberInVos(serializableExtra);

            // The manager and role lists are wrapped in one AddProjectInVo so a single request
            // updates both.
            new CommonProtocol().updatePmAndRm(this, mProjectId, addProjectInVo);

        }
        if (REQUEST_CLIENT == requestCode && RESULT_OK == resultCode) {
            // Returned under "ClientMemberInVoBean", whereas the data was sent as "client".
            AddProjectInVo.ClientMemberInVoBean clientMemberInVoBean = (AddProjectInVo.ClientMemberInVoBean) data.getSerializableExtra("ClientMemberInVoBean");
            new CommonProtocol().updateClientInfo(this, mProjectId, clientMemberInVoBean);

        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared overview that the api 84 branch stored, so another screen does not
        // read this project's data after it closes.
        Global.removeData("projectData");
        super.onDestroy();
    }

    @Override
    public void onHttpSuccess(int api, Message msg) {
        // Each branch casts msg.obj to the payload type its code carries, so a code and its bean
        // type must stay paired.
        if (84 == api) {
            ProjectOverviewBean projectOverviewBean = (ProjectOverviewBean) msg.obj;
            mData = projectOverviewBean.getData();
            Object obj = mData;
            // Published globally, presumably for screens opened from here, and removed again in
            // onDestroy.
            Global.setData("projectData", obj);
            // Signals the caller with 1285 once fresh data has loaded, as after child results.
            setResult(1285);
            updateUI();
        }
        // An empty-bodied success for this code triggers a full reload, so the screen reflects the
        // change.
        if (97 == api) {
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            initData();
        }
        // Converts the output beans into the input bean types the member editor works with,
        // copying id, name and activation flag for each person.
        if (401409 == api) {
            PmAndRoleMembersOutVo pmAndRoleMembersOutVo = (PmAndRoleMembersOutVo) msg.obj;
            PmAndRoleMembersOutVo.DataBean data = pmAndRoleMembersOutVo.getData();
            Intent intent = new Intent(this, EditPrjMemberActivity.class);
            AddProjectInVo.ProjManagerInVoBean projManagerInVoBean = new AddProjectInVo.ProjManagerInVoBean();
            PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean pmMemberOutVo = data.getPmMemberOutVo();
            // The manager group gets the fixed label "项目经理" rather than a name from the payload.
            projManagerInVoBean.setName("项目经理");
            List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> roleMemberOutVos = new ArrayList<>();
            // The list is attached before it is filled. The loop adds entries to the same list
            // instance the bean already holds.
            projManagerInVoBean.setUcSimpleExtVos(roleMemberOutVos);
            for (PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean.UcSimpleExtVosBean pmSimpleExtVosBean : pmMemberOutVo.getUcSimpleExtVos()) {
                AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX ucSimpleExtVosBeanX = new AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX();
                roleMemberOutVos.add(ucSimpleExtVosBeanX);
                long id = pmSimpleExtVosBean.getId();
                String name = pmSimpleExtVosBean.getUcName();
                boolean activated = pmSimpleExtVosBean.isIsActivated();
                ucSimpleExtVosBeanX.setIsActivated(activated);
                ucSimpleExtVosBeanX.setId(id);
                ucSimpleExtVosBeanX.setUcName(name);
            }

            List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean> projRoleMemberOutVos = data.getProjRoleMemberOutVos();
            List<AddProjectInVo.ProjRoleMemberInVosBean> projRoleMemberInVosBeans = new ArrayList<>();
            // One input bean per role, each with its own nested copy of that role's members. An
            // empty role keeps an empty member list.
            for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean projRoleMemberOutVo : projRoleMemberOutVos) {
                AddProjectInVo.ProjRoleMemberInVosBean projRoleMemberInVosBean = new AddProjectInVo.ProjRoleMemberInVosBean();
                String name = projRoleMemberOutVo.getName();
                List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX> ucSimpleExtVosBeanx = projRoleMemberOutVo.getUcSimpleExtVos();
                projRoleMemberInVosBean.setName(name);
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> projUcSimpleExtVosBeanx = new ArrayList<>();
                projRoleMemberInVosBean.setUcSimpleExtVos(projUcSimpleExtVosBeanx);
                for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX ucSimpleExtVosBeanx1 : ucSimpleExtVosBeanx) {
                    AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX projUcSimpleExtVosBeanxx = new AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX();
                    projUcSimpleExtVosBeanxx.setIsActivated(ucSimpleExtVosBeanx1.isIsActivated());
                    projUcSimpleExtVosBeanxx.setId(ucSimpleExtVosBeanx1.getId());
                    projUcSimpleExtVosBeanxx.setUcName(ucSimpleExtVosBeanx1.getUcName());
                    projUcSimpleExtVosBeanx.add(projUcSimpleExtVosBeanxx);
                }
                projRoleMemberInVosBeans.add(projRoleMemberInVosBean);
            }


            intent.putExtra("manager", projManagerInVoBean);
            // Cast to Serializable so putExtra takes the whole list, which the created ArrayList
            // supports.
            intent.putExtra("roleMember", (Serializable) projRoleMemberInVosBeans);
            intent.putExtra("canEdit", mCanEdit);
            startActivityForResult(intent, REQUEST_MEMBER);
        }
        if (99 == api) {
            ProjClientMembersOutVo projClientMembersOutVo = (ProjClientMembersOutVo) msg.obj;
            ProjClientMembersOutVo.DataBean client = projClientMembersOutVo.getData();
            String name = client.getClientCompanyName();
            List<ProjClientMembersOutVo.DataBean.UcSimpleExtVosBean> clientuUcSimpleExtVosBeans = client.getUcSimpleExtVos();

            AddProjectInVo.ClientMemberInVoBean clientMemberInVoBean = new AddProjectInVo.ClientMemberInVoBean();
            clientMemberInVoBean.setName(name);
            List<AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean> ucSimpleExtVosBeans = new ArrayList<>();
            clientMemberInVoBean.setUcSimpleExtVos(ucSimpleExtVosBeans);
            // The role-contact list is sent empty; only the company name and the people are copied
            // from the payload.
            List<AddProjectInVo.ClientMemberInVoBean.ProjRoleLkmInVosBean> projRoleLkmInVosBeans = new ArrayList<>();
            clientMemberInVoBean.setProjRoleLkmInVos(projRoleLkmInVosBeans);
            for (ProjClientMembersOutVo.DataBean.UcSimpleExtVosBean ucSimpleExtVosBean : clientuUcSimpleExtVosBeans) {
                long id = ucSimpleExtVosBean.getId();
                String ucName = ucSimpleExtVosBean.getUcName();
                AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean ucSimpleExtVosBean1 = new AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean();
                ucSimpleExtVosBean1.setId(id);
                ucSimpleExtVosBean1.setIsActivated(ucSimpleExtVosBean.isIsActivated());
                ucSimpleExtVosBean1.setUcName(ucName);
                ucSimpleExtVosBeans.add(ucSimpleExtVosBean1);
            }
            Intent intent = new Intent(this, ClientMsgActivity.class);
            intent.putExtra("client", clientMemberInVoBean);
            intent.putExtra("canEdit", mCanEdit);
            startActivityForResult(intent, REQUEST_CLIENT);
        }
        // Both of these codes only report the server's description text as a toast.
        if (100 == api) {
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            showToast(emptyBean.getDesc());
        }
        if (101 == api) {
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            showToast(emptyBean.getDesc());
        }
        // Runs after every branch, including codes none of the branches match, so any success
        // closes the progress dialog.
        dismissProgressDialog();
    }

    private void updateUI() {
        // Editability and status are refreshed from each overview, so they follow server-side
        // changes after a reload.
        mCanEdit = mData.getCanEdit();
        String name = mData.getName();
        mTotalProgress = mData.getTotalProgress();
        mTvProjectName.setText(name);

        // Default accent colour, used for status 0 and for any status outside 0 to 3.
        String color = "#1D78BF";
        mStatus = mData.getStatus();
        // Each status sets the ring colour, the display text stored back into mData and the
        // visibility of the "more" action. Only status 3 (closed) hides that action.
        switch (mStatus) {
            case 0:
                mCircleProgress.setProgressColor(getResources().getColor(R.color.colorPrimary));
                mData.setStatusStr("进行中");
                mTvRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                mCircleProgress.setProgressColor(getResources().getColor(R.color.colorGreen));
                mData.setStatusStr("已完成");
                mTvRight.setVisibility(View.VISIBLE);
                color = "#29AB91";

                break;
            case 2:
                mCircleProgress.setProgressColor(getResources().getColor(R.color.colorRed));
                mData.setStatusStr("已暂停");
                mTvRight.setVisibility(View.VISIBLE);
                color = "#F05A4A";
                break;

            case 3:
                mCircleProgress.setProgressColor(getResources().getColor(R.color.colorGray_prj_close));
                mData.setStatusStr("关闭");
                mTvRight.setVisibility(View.GONE);

                color = "#B7B6B9";
                break;
            default:
                break;
        }

        // Applied after the switch, so lack of edit rights hides the "more" action even for
        // statuses that just showed it.
        if (mCanEdit == 0) {
            mIvEditStatus.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
        }

        String remainingDayNum = mData.getRemainingDayNum() + "";
        String status = mData.getStatusStr();
        // Example: status 1 with 12 days left renders "剩余 <big><font
        // color='#29AB91'>12</font></big> 天", showing the number enlarged and in green.
        mProjectRemainingTime.setText(Html.fromHtml("项目时间：剩余 <big><font color='" + color + "'>" + remainingDayNum + "</font></big> 天"));

        mProjectExecuteStatus.setText(Html.fromHtml("执行状态：<big><font color='" + color + "'>" + status + "</font></big>"));
        // The percentage label uses the same colour string, so it must stay a valid value for
        // Color.parseColor.
        mTvProgress.setTextColor(Color.parseColor(color));

        // Restarts the ring animation toward mTotalProgress; the listener in initListener produces
        // the label text.
        mCircleProgress.setProgressNum(mTotalProgress, 1500);

        // An empty record list hides the marquee; the factory still receives the list and flipping
        // still starts.
        if (!(mData.getOperationRecordOutVos().size() != 0)) {
            mMarqueeView.setVisibility(View.GONE);
        } else {
            mMarqueeView.setVisibility(View.VISIBLE);
        }
        mOverviewMarqueeFactory.setData(mData.getOperationRecordOutVos());
        mMarqueeView.startFlipping();
    }

    @Override
    public void onHttpError(int api, String errMsg) {
        // Closes the dialog opened before any request, then shows the error text.
        dismissProgressDialog();
        showErrorToast(errMsg);
    }

    /**
     * Forwards to the inherited showSelectionDialog, with the items first and the title second.
     */
    public void showSelecterDialog(Context context, String msg, String[] strings, AdapterView.OnItemClickListener onItemClick) {
        showSelectionDialog(strings, msg, onItemClick);

    }

    /**
     * Same forwarding as showSelecterDialog; it is kept separate for the close-project entry.
     */
    public void showCloseDialog(Context context, String msg, String[] strings, AdapterView.OnItemClickListener onItemClick) {
        showSelectionDialog(strings, msg, onItemClick);

    }
}
