/*
 * Lets the user assign contacts to project roles: three fixed roles (project manager, customer
 * manager, development manager) plus up to three named custom roles added at runtime. Each role is
 * shown by a MemberListView. Tapping a role's add button records that role in addObj and opens the
 * department picker, and later MemberListEvent posts append the chosen contacts to that role.
 * Custom role views sit in three slot fields, and the delete icon of each carries its slot number
 * as a tag, so slots can be compacted when one is deleted. On finish, the member lists are packed
 * in a fixed order into a MemberRoleEvent, which is either posted back when there is no project id
 * or submitted to the server for an existing project.
 */
package com.elremex.ppms.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.MemberListEvent;
import com.elremex.ppms.bean.MemberRoleEvent;
import com.elremex.ppms.bean.PrjRoleBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.dialog.AddMemberDialog;
import com.elremex.ppms.view.MemberListView;
import com.elremex.ppms.view.SettingItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class AddMemberActivity extends BaseActivity {
    /**
     * 项目经理
     */
    @BindView(R.id.mlv_prj_boss)
    MemberListView mMlvPrjBoss;
    /**
     * 客户经理
     */
    @BindView(R.id.mlv_father_father)
    MemberListView mMlvFatherFather;
    /**
     * 开发经理
     */
    @BindView(R.id.mlv_business_manager)
    MemberListView mMlvBusinessManager;

    @BindView(R.id.tv_crj_memberlist)
    TextView mTvCrjMemberList;

    @BindView(R.id.iv_titlebar_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_titlebar_right)
    ImageView mIvRight;
    @BindView(R.id.tv_titlebar_text)
    TextView mTvTitleText;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_titlebar_back)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.siv_create_prj_tip)
    SettingItemView mSivCreatePrjTim;
    /**
     * 下一个自定义角色的序号
     */
    int customizeRole = 1;
    /**
     * Role that the next MemberListEvent fills, as one of the role constants below. Every add
     * button sets it just before opening the picker, and nothing resets it afterward, so any later
     * event also goes to the same role.
     */
    int addObj = 0;
    /**
     * 项目经理
     */
    int PROJECT_BOSS = 0;
    /**
     * 客户经理
     */
    int DADDYS_DAD = 1;
    /**
     * 开发经理
     */
    int BUSINESS_MANAGER = 2;
    /**
     * 自定义角色1
     */
    int CUSTOMIZE_ROLE_1 = 3;
    /**
     * 自定义角色2
     */
    int CUSTOMIZE_ROLE_2 = 4;
    /**
     * 自定义角色3
     */
    int CUSTOMIZE_ROLE_3 = 5;
    /**
     * Slot fields for custom roles. They are filled in order 1, 2, 3, and deletion shifts later
     * views down, so the non-null slots always form a prefix and customizeRole stays one more than
     * their count.
     */
    private MemberListView customizeRoleView1;
    private MemberListView customizeRoleView2;

    private MemberListView customizeRoleView3;
    private MemberListView.onAddListener mOnAddListener;
    private MemberRoleEvent mEvent;
    private MemberRoleEvent mMemberRoleEvent;
    /**
     * Holds -1 when the intent carries no projectId, which is the setup-before-creation case. Any
     * other value makes initData load existing roles and makes the finish button submit changes to
     * the server.
     */
    private int mProjectId;

    @Override
    public void initView() {
        setPageTitle("项目人员");

        // The back text and the right-hand finish text are hidden by default in the title bar
        // layout and only shown on this screen.
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
    }

    /**
     * Each fixed role's add listener stores its own constant in addObj before opening the picker,
     * so onMemberEvent knows which list to fill.
     */
    @Override
    public void initListener() {
        mMlvPrjBoss.setOnAddListener(new MemberListView.onAddListener() {
            @Override
            public void onAddClick(View view) {
                addObj = PROJECT_BOSS;
                startContactActivity(mMlvPrjBoss.getDataBeans());

            }
        });
        mMlvFatherFather.setOnAddListener(new MemberListView.onAddListener() {
            @Override
            public void onAddClick(View view) {
                addObj = DADDYS_DAD;
                startContactActivity(mMlvFatherFather.getDataBeans());

            }
        });
        mMlvBusinessManager.setOnAddListener(new MemberListView.onAddListener() {
            @Override
            public void onAddClick(View view) {
                addObj = BUSINESS_MANAGER;
                startContactActivity(mMlvBusinessManager.getDataBeans());
            }
        });

        mTvCrjMemberList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens with an empty initial text. The callback returns without
                // dismissing when the name is empty or all three slots are full, so the dialog
                // stays open for another try.
                AddMemberDialog addMemberDialog = new AddMemberDialog(AddMemberActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                    @Override
                    public void onClick(Dialog dialog, String prjName) {
                        if (TextUtils.isEmpty(prjName)) {
                            showToast("请输入角色名称");
                            return;
                        }
                        // customizeRole is the next free slot number, so a value of 4 means slots
                        // 1 to 3 are all taken.
                        if (customizeRole > 3) {
                            showToast("最多只可添加三种自定义角色");
                            return;
                        }
                        MemberListView memberListView = new MemberListView(AddMemberActivity.this);
                        TextView tv = (TextView) memberListView.findViewById(R.id.tv);
                        ImageView iv = (ImageView) memberListView.findViewById(R.id.iv_delete_user);
                        iv.setVisibility(View.VISIBLE);
                        // Each new view gets a delete handler that compacts the custom slots when
                        // that view is removed.
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The slot is read from the icon's tag at click time rather than
                                // captured, because deleting an earlier slot renumbers the later
                                // views. Example with three custom roles, deleting slot 1: view2
                                // moves to slot 1 with tag 1, view3 moves to slot 2 with tag 2,
                                // slot 3 is cleared, and customizeRole drops from 4 to 3.
                                int tag = (int) v.getTag();
                                switch (tag) {
                                    case 1:
                                        mLl.removeView(customizeRoleView1);
                                        if (customizeRoleView2 != null) {
                                            /**
                                             * 将下一个绑到自定义1
                                             */
                                            customizeRoleView1 = customizeRoleView2;
                                            View viewById = customizeRoleView1.findViewById(R.id.iv_delete_user);
                                            viewById.setTag(1);

                                        } else {
                                            customizeRoleView1 = null;
                                        }
                                        if (customizeRoleView3 != null) {
                                            /**
                                             * 将下一个绑到自定义2
                                             */
                                            customizeRoleView2 = customizeRoleView3;
                                            View viewById = customizeRoleView2.findViewById(R.id.iv_delete_user);
                                            viewById.setTag(2);

                                        } else {
                                            customizeRoleView2 = null;
                                        }
                                        customizeRoleView3 = null;
                                        break;
                                    case 2:
                                        // Deleting slot 2 leaves slot 1 alone and only pulls slot
                                        // 3 down into it.
                                        mLl.removeView(customizeRoleView2);
                                        if (customizeRoleView3 != null) {
                                            /**
                                             * 将下一个绑到自定义2
                                             */
                                            customizeRoleView2 = customizeRoleView3;
                                            View viewById = customizeRoleView2.findViewById(R.id.iv_delete_user);
                                            viewById.setTag(2);

                                        } else {
                                            customizeRoleView2 = null;
                                        }
                                        customizeRoleView3 = null;
                                        break;
                                    case 3:
                                        // The last slot has nothing after it, so it is simply
                                        // removed and cleared.
                                        mLl.removeView(customizeRoleView3);
                                        customizeRoleView3 = null;
                                        break;

                                }
                                // Keeps customizeRole equal to the count of custom roles plus one,
                                // so the next role created lands in the first empty slot.
                                customizeRole--;
                            }
                        });
                        tv.setText(prjName);
                        // Appended to the end of mLl, so the on-screen order matches the slot
                        // order.
                        mLl.addView(memberListView);
                        switch (customizeRole) {
                            case 1:
                                customizeRoleView1 = memberListView;
                                // The slot 1 listener reads the field at click time, so after
                                // compaction it follows whichever view now holds slot 1.
                                customizeRoleView1.setOnAddListener(new MemberListView.onAddListener() {
                                    @Override
                                    public void onAddClick(View view) {
                                        addObj = CUSTOMIZE_ROLE_1;
                                        startContactActivity(customizeRoleView1.getDataBeans());
                                    }
                                });
                                break;
                            case 2:
                                customizeRoleView2 = memberListView;
                                customizeRoleView2.setOnAddListener(new MemberListView.onAddListener() {
                                    @Override
                                    public void onAddClick(View view) {
                                        // The role is derived from the icon tag rather than fixed,
                                        // because this view may later shift down a slot. With tag
                                        // 2 this gives 3 + 2 - 1 = 4, which is CUSTOMIZE_ROLE_2.
                                        // After slot 1 is deleted the tag becomes 1, which gives
                                        // CUSTOMIZE_ROLE_1 and matches the field the view now
                                        // occupies.
                                        addObj = CUSTOMIZE_ROLE_1 + (int) iv.getTag() - 1;
                                        startContactActivity(memberListView.getDataBeans());
                                    }
                                });
                                break;
                            case 3:
                                customizeRoleView3 = memberListView;
                                customizeRoleView3.setOnAddListener(new MemberListView.onAddListener() {
                                    @Override
                                    public void onAddClick(View view) {
                                        // Same tag-based derivation as slot 2: tag 3 gives 5,
                                        // which is CUSTOMIZE_ROLE_3. Once the view shifts down, it
                                        // gives the lower slot's constant.
                                        addObj = CUSTOMIZE_ROLE_1 + (int) iv.getTag() - 1;
                                        startContactActivity(memberListView.getDataBeans());
                                    }
                                });
                                break;

                        }
                        // The tag is set after the switch to the slot just used, before
                        // customizeRole moves on to the next one.
                        iv.setTag(customizeRole);

                        customizeRole++;
                        dialog.dismiss();

                    }
                });
                addMemberDialog.show();


            }

        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh event is built on every tap, so a tap that fails validation leaves no
                // partly filled lists behind for the next tap.
                mMemberRoleEvent = new MemberRoleEvent();
                /**
                 * 初始化自定义的数据
                 */
                mMemberRoleEvent.setMemberRoleNames(new ArrayList<String>());
                mMemberRoleEvent.setRoleMembersList(new ArrayList<>());
                // The lists are created before validation runs. Every role present, fixed or
                // custom, must have at least one member, and the first empty one stops the submit
                // with a toast.
                mMemberRoleEvent.setLists(new ArrayList<>());
                /*项目经理的成员为空的时候*/
                //项目经理
                if (mMlvPrjBoss.getDataBeans().size() == 0) {
                    showToast("每组角色请至少配置一名成员");
                    return;
                }
                //客户经理
                if (mMlvFatherFather.getDataBeans().size() == 0) {
                    showToast("每组角色请至少配置一名成员");
                    return;
                }
                //开发经理
                if (mMlvBusinessManager.getDataBeans().size() == 0) {
                    showToast("每组角色请至少配置一名成员");
                    return;
                }
                //自定义1
                if (customizeRoleView1 != null && customizeRoleView1.getDataBeans().size() == 0) {
                    showToast("每组角色请至少配置一名成员");
                    return;
                }
                //自定义2
                if (customizeRoleView2 != null && customizeRoleView2.getDataBeans().size() == 0) {
                    showToast("每组角色请至少配置一名成员");
                    return;
                }
                //自定义3
                if (customizeRoleView3 != null && customizeRoleView3.getDataBeans().size() == 0) {
                    showToast("每组角色请至少配置一名成员");
                    return;
                }
                // Each role gets its own new pair of lists. The call order fixes the list
                // positions: 0 project manager, 1 customer manager, 2 development manager, then
                // custom slots 1 to 3. initRoleMemberList reads them back in this same order.
                List<Integer> memberList;
                List<PrjRoleBean.DataBean.RoleMembersListBean> roleMembersListBeans;
                //项目经理
                memberList = new ArrayList<>();
                roleMembersListBeans = new ArrayList<>();
                initDataForEvent(memberList, roleMembersListBeans, mMlvPrjBoss);

                //客户经理
                 memberList = new ArrayList<>();
                 roleMembersListBeans = new ArrayList<>();
                initDataForEvent(memberList, roleMembersListBeans, mMlvFatherFather);

                //开发经理
                memberList = new ArrayList<>();
               roleMembersListBeans = new ArrayList<>();
                initDataForEvent(memberList, roleMembersListBeans, mMlvBusinessManager);
                //自定义
                String name;
                // Only custom roles contribute names, so the names list is offset from the member
                // lists: name index 0 pairs with member list index 3.
                if (customizeRoleView1 != null) {
                    name = customizeRoleView1.getMemberListName();
                    mMemberRoleEvent.getMemberRoleNames().add(name);
                    List<ContactBean.DataBean> dataBeans1 = customizeRoleView1.getDataBeans();
                    memberList = new ArrayList<>();
                    roleMembersListBeans = new ArrayList<>();
                    initDataForEvent(memberList, roleMembersListBeans, customizeRoleView1);
                }

                if (customizeRoleView2 != null) {
                    name = customizeRoleView2.getMemberListName();
                    mMemberRoleEvent.getMemberRoleNames().add(name);
                    List<ContactBean.DataBean> dataBeans2 = customizeRoleView2.getDataBeans();
                    memberList = new ArrayList<>();
                    roleMembersListBeans = new ArrayList<>();
                    initDataForEvent(memberList, roleMembersListBeans, customizeRoleView2);
                }

                if (customizeRoleView3 != null) {
                    name = customizeRoleView3.getMemberListName();
                    mMemberRoleEvent.getMemberRoleNames().add(name);
                    List<ContactBean.DataBean> dataBeans3 = customizeRoleView3.getDataBeans();
                    memberList = new ArrayList<>();
                    roleMembersListBeans = new ArrayList<>();
                    initDataForEvent(memberList, roleMembersListBeans, customizeRoleView3);
                }
                //创建项目成员默认选择
                boolean check = mSivCreatePrjTim.isCheck();

                // With a project id, the names and id lists go to the server and the screen waits
                // for request code 21. Without one, the check flag is carried in the event and the
                // screen closes at once.
                if (mProjectId != -1) {
                    showProgressDialog("提交中，请稍等……");
                    List<String> list = mMemberRoleEvent.getMemberRoleNames();
                    List<List<Integer>> list1 = mMemberRoleEvent.getRoleMembersList();
                    new CommonProtocol().modifyProjectRole(AddMemberActivity.this, mProjectId, check, list, list1);
                } else {
                    mMemberRoleEvent.setCraetePrjlist(check);
                    // The event carries the id/name lists in getLists. A screen opened with this
                    // event in the intent uses those lists to rebuild the same roles.
                    EventBus.getDefault().post(mMemberRoleEvent);
                    finish();
                }

            }
        });
    }

    /**
     * Copies one view's contacts into two parallel lists: ids for the server, and id/name beans
     * for display. It then appends both lists to mMemberRoleEvent, so it only works after the
     * finish handler has created that event and its lists. A view with no members still appends
     * two empty lists, which keeps the positions aligned.
     */
    private void initDataForEvent(List<Integer> memberList, List<PrjRoleBean.DataBean.RoleMembersListBean> roleMembersListBeans, MemberListView view) {
        List<ContactBean.DataBean> dataBeans = view.getDataBeans();
        for (int i = 0; i < dataBeans.size(); i++) {
            ContactBean.DataBean item = dataBeans.get(i);
            memberList.add(item.getId());
            PrjRoleBean.DataBean.RoleMembersListBean roleMembersListBean = new PrjRoleBean.DataBean.RoleMembersListBean();
            roleMembersListBean.setId(item.getId());
            roleMembersListBean.setName(item.getName());
            roleMembersListBeans.add(roleMembersListBean);
        }
        // Both appends happen once per call, so getLists and getRoleMembersList always have the
        // same length and order.
        mMemberRoleEvent.getLists().add(roleMembersListBeans);
        mMemberRoleEvent.getRoleMembersList().add(memberList);
    }
    /**
     * Opens the department picker with type 0. Picked members are not read back through an
     * activity result; they arrive through onMemberEvent, which relies on the addObj value the
     * caller set just before.
     */
    private void startContactActivity(List<ContactBean.DataBean> dataBeans) {
        Intent intent = new Intent(AddMemberActivity.this, DeptsInCompanyActivity.class);
        intent.putExtra("type",0);
        startActivity(intent);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_prj_member;
    }

    /**
     * The views can be filled from two sources: the server when a projectId is given, and a
     * MemberRoleEvent passed in the intent. When both are present, both run.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        mProjectId = intent.getIntExtra("projectId", -1);
        if (mProjectId != -1) {
            showProgressDialog("请稍候……");
            CommonProtocol commonProtocol = new CommonProtocol();
            // The call's reply comes later, through onHttpSuccess, which hides this progress
            // dialog.
            commonProtocol.getEditRole(this, PPMSApplication.token(), mProjectId);
        }
        // Names are applied before member lists because initRoleMemberList writes positions 3 to 5
        // into the custom slot fields, and only initMemberName creates those views.
        mEvent = (MemberRoleEvent) intent.getSerializableExtra("event");
        if (mEvent != null) {
            initMemberName(mEvent.getMemberRoleNames());
            initRoleMemberList(mEvent.getLists());

        }

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        // Code 20 carries a PrjRoleBean with the project's existing roles. As in initData, the
        // names go first so that the custom slots exist before members are added.
        if (requestCode == 20) {
            PrjRoleBean.DataBean data = ((PrjRoleBean) msg.obj).getData();
            initMemberName(data.getMemberRoleNames());
            initRoleMemberList(data.getRoleMembersList());
            dismissProgressDialog();
        }
        // Code 21 reports the result of a submit. The server's description is shown, and an
        // UpdataEvent with msg 1 is posted for subscribers before the screen closes.
        if (requestCode == 21) {
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            showToast(emptyBean.getDesc());
            dismissProgressDialog();
            UpdataEvent updataEvent = new UpdataEvent();
            updataEvent.setMsg(1);
            EventBus.getDefault().post(updataEvent);

            finish();
        }
    }

    /**
     * The position in the outer list selects the view: 0 to 2 are the fixed roles and 3 to 5 are
     * custom slots 1 to 3. Positions above 5 match no case and are skipped.
     */
    private void initRoleMemberList(List<List<PrjRoleBean.DataBean.RoleMembersListBean>> list) {
        for (int i = 0; i < list.size(); i++) {
            List<PrjRoleBean.DataBean.RoleMembersListBean> item = list.get(i);
            switch (i) {
                case 0:
                    addMembers(mMlvPrjBoss, item);
                    break;
                case 1:
                    addMembers(mMlvFatherFather, item);
                    break;
                case 2:
                    addMembers(mMlvBusinessManager, item);
                    break;
                case 3:
                    addMembers(customizeRoleView1, item);
                    break;
                case 4:
                    addMembers(customizeRoleView2, item);
                    break;
                case 5:
                    addMembers(customizeRoleView3, item);
                    break;
            }
        }
    }

    /**
     * Builds custom role views from saved names the same way the dialog callback does, with each
     * name taking the next slot given by customizeRole. Example with two names: slots 1 and 2 are
     * filled, their tags are set to 1 and 2, and customizeRole ends at 3.
     */
    private void initMemberName(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            MemberListView memberListView = new MemberListView(this);
            TextView tv = (TextView) memberListView.findViewById(R.id.tv);
            ImageView iv = (ImageView) memberListView.findViewById(R.id.iv_delete_user);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same slot compaction as the dialog's delete handler: later views shift down
                    // one slot and take the lower slot number as their tag.
                    int tag = (int) v.getTag();
                    switch (tag) {
                        case 1:
                            mLl.removeView(customizeRoleView1);
                            if (customizeRoleView2 != null) {
                                /**
                                 * 将下一个绑到自定义1
                                 */
                                customizeRoleView1 = customizeRoleView2;
                                View viewById = customizeRoleView1.findViewById(R.id.iv_delete_user);
                                viewById.setTag(1);

                            } else {
                                customizeRoleView1 = null;
                            }
                            if (customizeRoleView3 != null) {
                                /**
                                 * 将下一个绑到自定义2
                                 */
                                customizeRoleView2 = customizeRoleView3;
                                View viewById = customizeRoleView2.findViewById(R.id.iv_delete_user);
                                viewById.setTag(2);

                            } else {
                                customizeRoleView2 = null;
                            }
                            customizeRoleView3 = null;
                            break;
                        case 2:
                            mLl.removeView(customizeRoleView2);
                            if (customizeRoleView3 != null) {
                                /**
                                 * 将下一个绑到自定义2
                                 */
                                customizeRoleView2 = customizeRoleView3;
                                View viewById = customizeRoleView2.findViewById(R.id.iv_delete_user);
                                viewById.setTag(2);

                            } else {
                                customizeRoleView2 = null;
                            }
                            customizeRoleView3 = null;
                            break;
                        case 3:
                            mLl.removeView(customizeRoleView3);
                            customizeRoleView3 = null;
                            break;

                    }
                    customizeRole--;
                }
            });
            tv.setText(name);
            mLl.addView(memberListView);
            switch (customizeRole) {
                case 1:
                    customizeRoleView1 = memberListView;
                    customizeRoleView1.setOnAddListener(new MemberListView.onAddListener() {
                        @Override
                        public void onAddClick(View view) {
                            addObj = CUSTOMIZE_ROLE_1;
                            startContactActivity(customizeRoleView1.getDataBeans());
                        }
                    });
                    break;
                case 2:
                    customizeRoleView2 = memberListView;
                    customizeRoleView2.setOnAddListener(new MemberListView.onAddListener() {
                        @Override
                        public void onAddClick(View view) {
                            // The role comes from the icon tag, so the listener stays correct
                            // after the view shifts to a lower slot.
                            addObj = CUSTOMIZE_ROLE_1 + (int) iv.getTag() - 1;
                            startContactActivity(memberListView.getDataBeans());
                        }
                    });
                    break;
                case 3:
                    customizeRoleView3 = memberListView;
                    customizeRoleView3.setOnAddListener(new MemberListView.onAddListener() {
                        @Override
                        public void onAddClick(View view) {
                            addObj = CUSTOMIZE_ROLE_1 + (int) iv.getTag() - 1;
                            startContactActivity(memberListView.getDataBeans());
                        }
                    });
                    break;

            }
            // The tag has to match the slot field chosen above, because both the delete handler
            // and the add listeners read it.
            iv.setTag(customizeRole);

            customizeRole++;

        }
    }

    /**
     * Turns stored role members back into contact beans that carry only id and name, then adds
     * each one to the given view in list order.
     */
    private void addMembers(MemberListView memberListView, List<PrjRoleBean.DataBean.RoleMembersListBean> item) {
        for (int j = 0; j < item.size(); j++) {
            PrjRoleBean.DataBean.RoleMembersListBean roleMembersListBean = item.get(j);
            ContactBean.DataBean dataBean = new ContactBean.DataBean();
            dataBean.setName(roleMembersListBean.getName());
            dataBean.setId(roleMembersListBean.getId());
            memberListView.addMember(dataBean);
        }
    }

    /**
     * Any failure only hides the progress dialog. The screen stays open with its current state, so
     * the user can try again.
     */
    @Override
    public void onHttpError(int requestCode, String error) {
        dismissProgressDialog();
    }

    /**
     * Delivered on the main thread, so the views can be changed directly. Every member in the
     * event goes to the single role named by addObj; the checks cannot overlap because the role
     * constants are all different.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberListEvent event) {
        for (int i = 0; i < event.getMembers().size(); i++) {
            ContactBean.DataBean dataBean = event.getMembers().get(i);
            if (addObj == PROJECT_BOSS) {
                mMlvPrjBoss.addMember(dataBean);
            }
            if (addObj == DADDYS_DAD) {
                mMlvFatherFather.addMember(dataBean);
            }
            if (addObj == BUSINESS_MANAGER) {
                mMlvBusinessManager.addMember(dataBean);
            }
            if (addObj == CUSTOMIZE_ROLE_1) {
                customizeRoleView1.addMember(dataBean);
            }
            if (addObj == CUSTOMIZE_ROLE_2) {
                customizeRoleView2.addMember(dataBean);
            }
            if (addObj == CUSTOMIZE_ROLE_3) {
                customizeRoleView3.addMember(dataBean);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation until destruction, so picks posted while the picker screen is
        // in front still reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
