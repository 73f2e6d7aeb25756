/*
 * Shows the details of one project. initData reads a project id from the launching intent and,
 * when one is present, starts a detail request through CommonProtocol and shows a progress dialog.
 * onHttpSuccess handles the reply tagged 22: it fills the header text views, then builds one
 * inflated view_member_detail row per person in the matching member container. Role lists 0 to 2
 * fill three fixed containers, and lists 3 to 5 fill optional rows shown only when memberRoles has
 * enough entries. onHttpError shows the error and closes the dialog; the view fields are assigned
 * by ProjectInfoDetailActivity_ViewBinding.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ProjectDetailInfoBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.ExcelOperate;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfoDetailActivity extends BaseActivity {
    TextView mTitlebarTvBackUp;
    RelativeLayout mRlTitlebar;
    TextView mTvProjectName;
    TextView mTvProjectDate;
    TextView mTvProjectStage;
    TextView mTvFatherName;
    TextView mTvPrjMember;
    /**
     * Container that receives the single owner-name row built in onHttpSuccess.
     */
    LinearLayout mLlPrjManager;
    LinearLayout mLlFatherList;
    LinearLayout mLlMangerList;
    LinearLayout mLlBossList;
    TextView mTvPrjBrief;
    TextView mTvTitleText;
    ImageView mIvLeft;
    ImageView mIvRight;
    TextView mTvRight;
    Guideline mGuideline;
    TextView mTvPrjInfo;
    LinearLayout mLlLine1;
    TextView mTv1;
    LinearLayout mLlLine2;
    TextView mTv2;
    LinearLayout mLlLine3;
    TextView mTv3;
    LinearLayout mLlLine4;
    TextView mTv4;
    LinearLayout mLlLine5;
    LinearLayout mLlLine6;
    TextView mTv5;
    LinearLayout mLlLine7;
    TextView mTv6;
    LinearLayout mLlLine8;
    TextView mTv7;
    LinearLayout mLlLine9;
    TextView mTv8;
    /**
     * Container for the members of roleMembersList index 3, shown only when at least one member
     * role exists; mLlDiy2 and mLlDiy3 take indices 4 and 5 the same way.
     */
    LinearLayout mLlDiy1;
    LinearLayout mLlLine10;
    TextView mTv9;
    LinearLayout mLlDiy2;
    LinearLayout mLlLine11;
    TextView mTv10;
    LinearLayout mLlDiy3;
    LinearLayout mLlLine12;
    LinearLayout mLlLine20;
    TextView mTvBrief;
    LinearLayout mLlLine30;
    LinearLayout mLlLine40;
    TextView mTvPrjManager;

    @Override
    public void initListener() {

    }


    /**
     * Stays -1 when the intent carries no "projectId" extra, and no request is sent in that case.
     */
    private int mProjectId;

    @Override
    public void initView() {
        setPageTitle("项目详情");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The -1 default separates "no id passed" from a real id, so any real id must not be -1.
        mProjectId = getIntent().getIntExtra("projectId", -1);
        if (mProjectId != -1) {
            // The token and id go with this activity into the request; onHttpSuccess expects the
            // reply as a ProjectDetailInfoBean under tag 22.
            new CommonProtocol().getInfoDetail(this, PPMSApplication.token(), mProjectId);
            // The dialog is closed either by the tag-22 branch of onHttpSuccess or by onHttpError.
            showProgressDialog("请稍等");
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_info_detail;
    }

    @Override
    public void onHttpSuccess(int tag, Message message) {
        // Only tag 22 is handled; any other tag leaves the views and the dialog untouched.
        if (tag == 22) {
            dismissProgressDialog();

            // The cast depends on message.obj holding a ProjectDetailInfoBean for this tag.
            ProjectDetailInfoBean projectDetailInfoBean = (ProjectDetailInfoBean) message.obj;
            final ProjectDetailInfoBean.DataBean data = projectDetailInfoBean.getData();

            mTvProjectName.setText(data.getName());
            // A null start date shows as empty text; otherwise only the text before the first
            // space is kept, so "A B" shows "A" and a value with no space is shown whole.
            mTvProjectDate.setText(data.getStartDate() == null ? "" : data.getStartDate().split(" ")[0]);
            mTvProjectStage.setText(data.getCurrentStageName());
            mTvFatherName.setText(data.getClientCompanyName());

            final String prjMgrName = data.getOwnerName();
            // The row is inflated with no parent and attached by addView, so it takes the
            // container's default layout params.
            final View viewMng = LayoutInflater.from(this).inflate(R.layout.view_member_detail, null, false);
            mLlPrjManager.addView(viewMng);
            final TextView tvManager = (TextView) viewMng.findViewById(R.id.tv_member);
            // Only the last two characters are shown: "ABCD" becomes "CD", and a name of length 0
            // or 1 is shown as is; the member loops below use the same rule.
            tvManager.setText(prjMgrName.length() >= 2 ? prjMgrName.substring(prjMgrName.length() - 2, prjMgrName.length()) : prjMgrName);

            // When there is a first member role, its name labels mTv8, its members come from
            // roleMembersList index 3, and the label, the row and the mLlLine10 divider are made
            // visible. roleMembersList then needs at least four entries.
            if (data.getMemberRoles().size() > 0) {
                mTv8.setVisibility(View.VISIBLE);
                mLlDiy1.setVisibility(View.VISIBLE);
                mLlLine10.setVisibility(View.VISIBLE);
                mTv8.setText(data.getMemberRoles().get(0).getName());
                List<ProjectDetailInfoBean.DataBean.RoleMembersListBean> roleMembersListBeans = data.getRoleMembersList().get(3);
                for (ProjectDetailInfoBean.DataBean.RoleMembersListBean listBean : roleMembersListBeans) {
                    View viewMember1 = LayoutInflater.from(this).inflate(R.layout.view_member_detail, null, false);
                    mLlDiy1.addView(viewMember1);
                    TextView viewById = (TextView) viewMember1.findViewById(R.id.tv_member);
                    String name = listBean.getName();
                    if (name.length() >= 2) {
                        name = name.substring(name.length() - 2, name.length());
                    }

                    viewById.setText(name);
                }
            }
            // A second member role maps to index 4 and to mTv9, mLlDiy2 and mLlLine11, so a list
            // of two roles needs at least five role lists.
            if (data.getMemberRoles().size() > 1) {
                mTv9.setVisibility(View.VISIBLE);
                mLlDiy2.setVisibility(View.VISIBLE);
                mLlLine11.setVisibility(View.VISIBLE);
                mTv9.setText(data.getMemberRoles().get(1).getName());
                List<ProjectDetailInfoBean.DataBean.RoleMembersListBean> roleMembersListBeans = data.getRoleMembersList().get(4);
                for (ProjectDetailInfoBean.DataBean.RoleMembersListBean listBean : roleMembersListBeans) {
                    View viewMember1 = LayoutInflater.from(this).inflate(R.layout.view_member_detail, null, false);
                    mLlDiy2.addView(viewMember1);
                    TextView viewById = (TextView) viewMember1.findViewById(R.id.tv_member);
                    String name = listBean.getName();
                    if (name.length() >= 2) {
                        name = name.substring(name.length() - 2, name.length());
                    }

                    viewById.setText(name);
                }
            }
            // A third member role maps to index 5 and to mTv10, mLlDiy3 and mLlLine12. Any roles
            // beyond three are not displayed.
            if (data.getMemberRoles().size() > 2) {
                mTv10.setVisibility(View.VISIBLE);
                mLlDiy3.setVisibility(View.VISIBLE);
                mLlLine12.setVisibility(View.VISIBLE);
                mTv10.setText(data.getMemberRoles().get(2).getName());
                List<ProjectDetailInfoBean.DataBean.RoleMembersListBean> roleMembersListBeans = data.getRoleMembersList().get(5);
                for (ProjectDetailInfoBean.DataBean.RoleMembersListBean listBean : roleMembersListBeans) {
                    View viewMember1 = LayoutInflater.from(this).inflate(R.layout.view_member_detail, null, false);
                    mLlDiy3.addView(viewMember1);
                    TextView viewById = (TextView) viewMember1.findViewById(R.id.tv_member);
                    String name = listBean.getName();
                    if (name.length() >= 2) {
                        name = name.substring(name.length() - 2, name.length());
                    }

                    viewById.setText(name);
                }
            }


            // Indices 0, 1 and 2 are always read and go to mLlFatherList, mLlMangerList and
            // mLlBossList in that order. Rows are appended without clearing any container first,
            // so every handled reply adds to what is already shown.
            for (int i = 0; i < 3; i++) {
                List<ProjectDetailInfoBean.DataBean.RoleMembersListBean> roleMembersListBeans = data.getRoleMembersList().get(i);
                switch (i) {
                    case 0:
                        for (ProjectDetailInfoBean.DataBean.RoleMembersListBean listBean : roleMembersListBeans) {
                            View viewMember = LayoutInflater.from(this).inflate(R.layout.view_member_detail, null, false);
                            mLlFatherList.addView(viewMember);
                            String name = listBean.getName();
                            TextView viewById = (TextView) viewMember.findViewById(R.id.tv_member);

                            if (name.length() >= 2) {
                                name = name.substring(name.length() - 2, name.length());
                            }

                            viewById.setText(name);
                        }
                        break;
                    case 1:
                        for (ProjectDetailInfoBean.DataBean.RoleMembersListBean listBean : roleMembersListBeans) {
                            View viewMember = LayoutInflater.from(this).inflate(R.layout.view_member_detail, null, false);
                            mLlMangerList.addView(viewMember);
                            String name = listBean.getName();
                            TextView viewById = (TextView) viewMember.findViewById(R.id.tv_member);
                            if (name.length() >= 2) {
                                name = name.substring(name.length() - 2, name.length());
                            }
                            viewById.setText(name);
                        }
                        break;
                    case 2:
                        for (ProjectDetailInfoBean.DataBean.RoleMembersListBean listBean : roleMembersListBeans) {
                            View viewMember = LayoutInflater.from(this).inflate(R.layout.view_member_detail, null, false);
                            mLlBossList.addView(viewMember);
                            String name = listBean.getName();
                            TextView viewById = (TextView) viewMember.findViewById(R.id.tv_member);
                            if (name.length() >= 2) {
                                name = name.substring(name.length() - 2, name.length());
                            }
                            viewById.setText(name);
                        }
                        break;
                }
            }
            // The brief is set last, after all member rows have been added.
            mTvBrief.setText(data.getBrief());

        }

    }

    @Override
    public void onHttpError(int tag, String error) {
        // Runs for every failed tag, so the dialog shown in initData is closed even when no tag-22
        // reply arrives.
        showErrorToast(error);
        dismissProgressDialog();
    }


    /**
     * Wraps the single bean in a one-element list because addRow takes a list. It then chains
     * sheet creation, a 12-column header and that row on one ExcelOperate instance.
     */
    private void creetExecl(ProjectDetailInfoBean.DataBean data) {
        ArrayList<ProjectDetailInfoBean.DataBean> projectDetailInfoBeen = new ArrayList<>();
        projectDetailInfoBeen.add(data);

        new ExcelOperate().createSheet("sheet")
                .createHeader(new String[]{"序号", "项目名称", "项目经理", "专业", "负责人", "进度百分比", "进度情况", "项目执行情况", "存在问题", "协调解决措施", "时间要求", "执行负责人"})
                .addRow(projectDetailInfoBeen);


    }
}
