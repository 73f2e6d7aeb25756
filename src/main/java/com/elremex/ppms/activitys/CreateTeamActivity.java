/*
 * Builds a screen for creating a team: the user enters a team name, an area, a staff-size range
 * and their own role, then adds managers and members through a chain of dialogs. Adding a person
 * goes task choice → add mode → source, and a person can come from the system contact picker
 * followed by server calls, or from EventBus events. Each added person becomes a row in one of two
 * layouts and an entry in the matching id map, and the row's click menu keeps view and map in
 * step. The create button checks the counts and choices, then sends a TeamBean through
 * CommonProtocol, whose replies come back to onHttpSuccess and onHttpError by flag.
 */
package com.elremex.ppms.activitys;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddNewMemberEvent;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.MemberListEvent;
import com.elremex.ppms.bean.SimpleRegisterBean;
import com.elremex.ppms.bean.TeamBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import stfalcon.universalpickerdialog.UniversalPickerDialog;

/**
 * Works as the listener for UniversalPickerDialog; onPick sets staff size or role depending on the
 * tag it gets.
 */
public class CreateTeamActivity extends BaseActivity implements UniversalPickerDialog.OnPickListener {

    /**
     * Values for whoAdd, which decides whether the next added person goes to the manager list or
     * the member list.
     */
    public static final int MANAGER_ADD = 0;
    public static final int MEMBER_ADD = 1;
    /**
     * Both maps are keyed by the user id written as a decimal string, e.g. 1024 becomes "1024",
     * and hold the index of that person's role in task; they are sent unchanged in the TeamBean.
     */
    Map<String, Integer> managerIdList; //管理id
    Map<String, Integer> memberIdList; //成员id
    /**
     * Set by the two add buttons before the dialog chain starts, but read only when the person
     * arrives, which may be after a server reply or an event, so its value at that moment picks
     * the list.
     */
    int whoAdd; //0 加管理员 1， 加成员
    /**
     * Role label picked in showManagerDialog; it is given to the next person added, whether
     * manager or member.
     */
    private String managerTask;
    private String[] managerCilck = {"修改职务", "删除成员"};
    private String[] memberClick = {"删除成员"};
    /**
     * -1 means nothing chosen yet; the create button refuses to submit while either of these is
     * still -1.
     */
    private int mSelectStaffSize = -1;
    private int mSelectTask = -1;
    /**
     * titlebar
     */
    ImageView mIvLeft;
    TextView mTitlebarTvBackUp;
    TextView mTvTitleText;
    TextView mTvRight;
    ImageView mIvRight;
    LinearLayout mLlBottomLine;
    RelativeLayout mRlTitlebar;
    /**
     * 团队名称 团队地址
     */
    TextView mTvTeamName;
    ConstraintLayout mClTeamName;
    EditText mEdtTem;
    ImageView mIvArea;
    ConstraintLayout mClArea;
    TextView mTvAddress;
    /**
     * 人员规模 我的任务
     */
    TextView mTvStaffSize;
    ImageView mIvStaffSize;
    ConstraintLayout mClStaffSize;
    TextView mTvMyTask;
    ImageView mIvMyTask;
    ConstraintLayout mClMyTask;
    /**
     * 添加管理人员 && 添加成员
     */
    ConstraintLayout mClAddTeamManager;
    TextView mTv2;
    ImageView mIvAddTeamManager;
    LinearLayout mLlMangerList;
    ConstraintLayout mClAddTeamMember;
    ImageView mIvAddTeamMember;
    LinearLayout mLlMemberList;
    Button mBtnCreateTeam;
    ConstraintLayout mContainer;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_team;
    }

    private String mName;
    private String mPhone;
    private CommonProtocol mCommonProtocol;
    /**
     * The chosen index, not the text, is sent as the scale, e.g. picking "21-50" sends 2.
     */
    String[] staffSize = new String[]{"1-9", "10-20", "21-50", "51-100", "101-200", "201-500", "501-1000", "1001-2000", ">2000"};
    String[] task = new String[]{"普通员工", "科室主任", "领导"};
    /**
     * The order here must match the cases in showSelectAddMode: index 0 opens contacts, 1 manual
     * entry, 2 only shows a toast, 3 the company list.
     */
    String[] addressBookOfInput = new String[]{"从通讯录选择", "手动输入添加", "从外部联系人选择", "从本公司选择"};

    @Override
    public void initView() {
        setPageTitle("创建团队");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        //人员选择
        mClStaffSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog index is kept for submission, and the text is shown to the user.
                showSelecterDialog("人员规模", staffSize, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        mSelectStaffSize = i;
                        String item = staffSize[i];
                        mTvStaffSize.setText(item);
                    }
                });
            }
        });
        //地区选择
        mClArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDialog dialog = new BottomDialog(CreateTeamActivity.this);
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // When the picker gives no county, the city name is shown instead; this
                        // only changes the text, not what is submitted.
                        mTvAddress.setText(county == null ? city.name : county.name);
                    }
                });
                dialog.show();
            }
        });
        //任务选择
        mClMyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelecterDialog("职务", task, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        mSelectTask = i;
                        String item = task[i];
                        mTvMyTask.setText(item);
                    }
                });
            }
        });
        //添加管理人员
        mClAddTeamManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // whoAdd must be set before the dialog chain, since generateItem reads it later to
                // choose the list.
                whoAdd = MANAGER_ADD;
                showManagerDialog();
            }
        });
        //添加成员
        mClAddTeamMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whoAdd = MEMBER_ADD;
                showManagerDialog(); //与管理员相同
            }
        });

        mBtnCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so only one toast is shown
                // per tap.
                if (TextUtils.isEmpty(mEdtTem.getText())) {
                    showToast("团队名称不可为空");
                    return;
                }
                // Example: 3 managers and 1 member give 4 and fail here; 4 managers and 1 member
                // give 5 and pass.
                if (managerIdList.size() + memberIdList.size() < 5) {
                    showToast("总人数至少5个，方可创建团队");
                    return;
                }
                // Even with 5 people in total, this rejects fewer than 3 managers or an empty
                // member list, e.g. 5 managers and 0 members fail here.
                if (managerIdList.size() < 3 || memberIdList.size() == 0) {
                    showToast("至少请分配 3 名公司管理或成员");
                    return;
                }

                if (mSelectStaffSize == -1) {
                    showToast("请选择团队人员规模");
                    return;
                }
                if (mSelectTask == -1) {
                    showToast("请选择您的职务");
                    return;
                }

                TeamBean teamBean = new TeamBean();

                teamBean.setCompanyName(mEdtTem.getText().toString());
                // The region code is a fixed value; the area picked on screen is not read here.
                teamBean.setRegionCode("515000");
                // The role is sent as the index in string form, e.g. picking the second entry of
                // task sends "1".
                teamBean.setRole(mSelectTask + "");
                teamBean.setScale(mSelectStaffSize);

                teamBean.setAdminMemberMap(managerIdList);
                teamBean.setMemberMap(memberIdList);
                // The progress dialog stays up until onHttpSuccess or onHttpError dismisses it.
                showProgressDialog("提交中，请稍等……");
                mCommonProtocol.addCompany(CreateTeamActivity.this, teamBean);
            }
        });
    }

    /**
     * First step of adding a person: choose a role, then showSelectAddMode asks where the person
     * comes from.
     */
    private void showManagerDialog() {
        showSelecterDialog("请选择管理人员的职务", task, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String item = task[i];
                managerTask = item;
                showSelectAddMode();
            }
        });
    }

    /**
     * Request code 0 is the one onActivityResult checks to read the picked contact.
     */
    public void jumpSystemContacts() {
        Uri.parse("content://Contacts/people");
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    private void showSelectAddMode() {
        showSelecterDialog("请选择添加方式", addressBookOfInput, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cases follow the order of addressBookOfInput; any other index does nothing.
                switch (i) {
                    case 0:
                        //跳转到通讯录
                        if (ContextCompat.checkSelfPermission(CreateTeamActivity.this,
                                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 is matched in onRequestPermissionsResult, which opens
                            // the contact picker once permission is granted.
                            ActivityCompat.requestPermissions(CreateTeamActivity.this,
                                    new String[]{Manifest.permission.READ_CONTACTS}, 1);
                        } else {
                            jumpSystemContacts();
                        }
                        break;
                    case 1:
                        //手动输入添加
                        startActivity(new Intent(CreateTeamActivity.this, AddNewMemberActivity.class));
                        break;
                    case 2:
                        //从外部联系人选择
                        showToast("正在开发中");
                        break;
                    case 3:
                        //从本公司选择
                        Intent intent = new Intent(CreateTeamActivity.this, DeptsInCompanyActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, which Android sends when the request is interrupted, is
        // handled the same as a denial.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //跳转
                    jumpSystemContacts();
                } else {
                    showToast("获取联系人的权限申请失败");
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Passes through to the BaseActivity dialog with title and items in swapped order.
     */
    private void showSelecterDialog(String title, String[] itemName, AdapterView.OnItemClickListener listener) {
        showSelectionDialog(itemName, title, listener);
    }

    @Override
    public void initData() {
        // The id maps are created here; the create button, generateItem and the row menus all use
        // them.
        mCommonProtocol = new CommonProtocol();
        memberIdList = new HashMap<>();
        managerIdList = new HashMap<>();
    }

    @Override
    public void onHttpSuccess(int flag, Message message) {
        // With code 0 the returned person is added; with code 1001 a simpleRegister call is sent
        // with the name and phone saved from the contact pick; any other code adds nothing.
        if (flag == 49) {
            SimpleRegisterBean obj = (SimpleRegisterBean) message.obj;
            String name = obj.getData().getName();
            int id = obj.getData().getId();
            if (obj.getCode() == 0) {
                generateItem(name, id);
            } else if (obj.getCode() == 1001) {
                mCommonProtocol.simpleRegister(this, mName, mPhone);
            }
        }
        // Unlike flag 49, the reply code is not checked here before the person is added.
        if (flag == 50) {
            SimpleRegisterBean obj = (SimpleRegisterBean) message.obj;
            generateItem(obj.getData().getName(), obj.getData().getId());
        }
        if (flag == 61) {
            finish();
        }
        // Runs for every flag, so the progress dialog also closes after replies this method
        // ignores.
        dismissProgressDialog();
    }

    private void generateItem(String name, int id) {
        //验证itemid 是否已经添加过
        if (managerIdList.containsKey(id + "") || memberIdList.containsKey(id + "")) {
            showToast("该用户已在您的成员列表中了");
            return;
        }
        if (whoAdd == MANAGER_ADD) { //管理员
            mLlMangerList.addView(generateAndConfigItem(name, managerTask, id));
            // Turns the role label back into its index; e.g. the third entry of task is stored as
            // 2.
            for (int i = 0; i < task.length; i++) { //找出任务的id
                if (task[i].equals(managerTask)) {
                    managerIdList.put(id + "", i); //管理任务集合
                }
            }
        } else if (whoAdd == MEMBER_ADD) { //普通成员
            // Member rows use the same role label as manager rows, taken from the last choice in
            // showManagerDialog.
            mLlMemberList.addView(generateAndConfigItem(name, managerTask, id));
            for (int i = 0; i < task.length; i++) {
                if (task[i].equals(managerTask)) {
                    memberIdList.put(id + "", i); //成员任务集合
                }
            }
        }
    }

    @Override
    public void onHttpError(int flag, String errorMsg) {
        // An error with flag 49 leads to the same simpleRegister call as reply code 1001; other
        // errors only show the message.
        if (flag == 49) {
            mCommonProtocol.simpleRegister(this, mName, mPhone);
        } else {
            showErrorToast(errorMsg);
        }
        dismissProgressDialog();
    }

    @Override
    public void onPick(int[] indexes, int tag) {
        // Tag 0 sets the staff size and tag 1 sets the user's own role; only the first picked
        // index is used.
        if (tag == 0) {
            mSelectStaffSize = indexes[0];
            String item = staffSize[mSelectStaffSize];
            mTvStaffSize.setText(item);
        } else if (tag == 1) {
            mSelectTask = indexes[0];
            String item = task[mSelectTask];
            mTvMyTask.setText(item);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // data is null when the contact picker closes without a pick, and then nothing
            // happens.
            if (data == null) {
                return;
            }
            showProgressDialog("正在处理数据，请稍等……");
            Uri uri = data.getData();
            String[] contactsPhone = getPhoneContacts(uri);
            // A null array means the contact query gave no row; a null second entry means the
            // contact has no phone number.
            if (contactsPhone == null || contactsPhone[1] == null) {
                dismissProgressDialog();
                showToast("该联系人没有电话号码");
                return;
            }
            mName = contactsPhone[0];
            // Spaces are removed from the number, e.g. "123 456 789" becomes "123456789", and name
            // and phone are kept for a later simpleRegister call.
            mPhone = contactsPhone[1].replaceAll(" ", "");
            mCommonProtocol.simpleRegisterPrepare(this, mName, mPhone);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String[] getPhoneContacts(Uri uri) {
        // Index 0 holds the display name and index 1 the first phone number found. The method
        // returns null when the query gives no cursor or no row.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            Cursor phone = null;
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                //取得联系人名字
                int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                contact[0] = cursor.getString(nameIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone numbers are looked up by the contact's id; only the first returned row is
                // read, so a contact with several numbers gives one.
                phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                if (phone != null && phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            } finally {
                if (phone != null) {
                    phone.close();
                }
                cursor.close();
            }
        } else {
            return null;
        }
        return contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the two member-event handlers
        // active for the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(AddNewMemberEvent event) {//ID
        // Only the first member in the event's list is added, and it goes through the same
        // duplicate check and whoAdd choice as a contact pick.
        ContactBean.DataBean dataBean = event.getMembers().get(0);
        generateItem(dataBean.getName(), dataBean.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberListEvent event) {//ID
        ContactBean.DataBean dataBean = event.getMembers().get(0);
        generateItem(dataBean.getName(), dataBean.getId());
    }


    /**
     * 生成列表条目，点击可修改职务或删除
     *
     * @param name
     * @param task
     * @param id
     * @return
     */
    private View generateAndConfigItem(String name, String task, int id) {
        // Inflated without a parent, so the caller must add the returned view to a layout itself.
        View managerView = LayoutInflater.from(this).inflate(R.layout.recycler_item_manager, null, false);
        TextView tvManager = managerView.findViewById(R.id.tv_manager);
        TextView tvManagerName = managerView.findViewById(R.id.tv_manager_name);
        TextView tvManagerTask = managerView.findViewById(R.id.tv_manager_task);

        tvManagerName.setText(name);
        // The badge shows the last two characters of the name, e.g. "ABC" shows "BC", and a
        // one-character name is shown whole.
        String finalName = name.length() >= 2 ? name.substring(name.length() - 2, name.length()) : name;
        tvManager.setText(finalName);
        tvManagerTask.setText(task);
        // whoAdd at build time is captured in the click handler, so deleting the row later removes
        // it from the list it was added to, even if whoAdd has changed since.
        switch (whoAdd) {
            case MANAGER_ADD:
                //短按事件 //设置管理人员
                managerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelecterDialog(finalName, managerCilck, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                switch (i) { // 0 修改职务 1 删除成员
                                    case 0:
                                        // Changing the role updates the row text and the stored
                                        // index but leaves the list unchanged.
                                        managerModifyTask(tvManagerTask, id);
                                        break;
                                    case 1:
                                        removeManagerItem(managerView, id);
                                        break;
                                }
                            }
                        });
                    }
                });
                break;
            case MEMBER_ADD:
                managerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelecterDialog(finalName, managerCilck, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                switch (i) { // 0 修改职务 1 删除成员
                                    case 0:
                                        managerModifyTask(tvManagerTask, id);
                                        break;
                                    case 1:
                                        removeMemberItem(managerView, id);
                                        break;
                                }
                            }
                        });
                    }
                });
                break;
        }
        return managerView;
    }

    /**
     * 删除管理员
     *
     * @param managerView
     * @param id
     */
    private void removeManagerItem(View managerView, int id) {
        // Removing both the view and the map key keeps the create button's counts equal to the
        // rows on screen.
        mLlMangerList.removeView(managerView);
        managerIdList.remove(id + "");
    }

    /**
     * 删除成员
     *
     * @param managerView
     * @param id
     */
    private void removeMemberItem(View managerView, int id) {
        mLlMemberList.removeView(managerView);
        memberIdList.remove(id + "");
    }

    /**
     * 修改 task
     *
     * @param tvManagerTask
     */
    private void managerModifyTask(TextView tvManagerTask, int id) {
        showSelecterDialog("职务", task, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String item = task[i];
                tvManagerTask.setText(item);
                // Map.replace changes only an existing key, so only the map that holds this id is
                // updated and the other is left without a new entry.
                managerIdList.replace(id + "", i);
                memberIdList.replace(id + "", i);
            }
        });
    }

    /**
     * 添加普通员工
     *
     * @param name
     * @param id
     * @return
     */
    private View generateAndConfigItem(String name, int id) {
        // Builds a member row without a role label, whose menu offers only deletion, which removes
        // it from the member layout and memberIdList.
        View memberView = LayoutInflater.from(this).inflate(R.layout.recycler_item_member, null, false);
        TextView tvMember = memberView.findViewById(R.id.tv_member);
        TextView tvMemberName = memberView.findViewById(R.id.tv_member_name);
        tvMemberName.setText(name);
        String finalName = name.length() >= 2 ? name.substring(name.length() - 2, name.length()) : name;
        tvMember.setText(finalName);
        memberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelecterDialog(finalName, memberClick, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        switch (i) {
                            case 0:
                                removeMemberItem(memberView, id);
                                break;
                        }
                    }
                });
            }
        });
        return memberView;
    }
}
