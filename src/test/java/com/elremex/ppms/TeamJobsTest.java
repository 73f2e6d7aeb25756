/*
 * Drives the team screens under Robolectric against the stub backend held in server. Each test
 * logs in, starts an activity with the extras the host would pass, and taps through lists, pop-up
 * menus, pickers and dialogs. It then checks what the screen shows, or reads the server's state
 * and org records. The static helpers team, menu and region build start intents and work the
 * pop-up menu and the region picker. The instance helpers toast and card wait on dialog text and
 * read a staff card. Expected rows, codes and counts hold only for the server's seeded companies,
 * departments, users and contacts.
 */
package com.elremex.ppms;

import static com.elremex.ppms.ContactJobsTest.field;
import static com.elremex.ppms.ContactJobsTest.list;
import static com.elremex.ppms.TaskJobsTest.back;
import static com.elremex.ppms.TaskJobsTest.open;
import static com.elremex.ppms.TaskJobsTest.rows;
import static com.elremex.ppms.TaskJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elremex.ppms.activitys.AddCompanyStaffActivity;
import com.elremex.ppms.activitys.AddLinkMenActivity;
import com.elremex.ppms.activitys.AddNewMemberActivity;
import com.elremex.ppms.activitys.AddNewUserActivity;
import com.elremex.ppms.activitys.CompanyContactActivity;
import com.elremex.ppms.activitys.ContactActivity;
import com.elremex.ppms.activitys.CreateTeamActivity;
import com.elremex.ppms.activitys.DeptSettingActivity;
import com.elremex.ppms.activitys.DeptsInCompanyActivity;
import com.elremex.ppms.activitys.FindLinkMenActivity;
import com.elremex.ppms.activitys.LinkMenInfoActivity;
import com.elremex.ppms.activitys.ManagementCompanyActivity;
import com.elremex.ppms.activitys.OtherCompaniesActivity;
import com.elremex.ppms.activitys.OtherTeamActivity;
import com.elremex.ppms.activitys.SplashActivity;
import com.elremex.ppms.activitys.StaffsInDeptActivity;
import com.elremex.ppms.activitys.UpdateTeamActivity;
import com.elremex.ppms.activitys.UserMsgActivity;
import com.elremex.ppms.view.SettingItemView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ppmsserver.OrgApi;
import ppmsserver.State;

/** Teams, their departments and staff, and the external contacts as the team screens show them (started as the host would). */
public class TeamJobsTest extends AppTestBase {

    /**
     * Builds the start intent for the team screens from companyCode, companyName and type. The
     * walk through the user's own team passes 0 and a null name. The other tests pass 1001 or 1002
     * with their names.
     */
    static Intent team(int code, String name, int type) {
        Intent i = new Intent();
        i.putExtra("companyCode", code);
        i.putExtra("companyName", name);
        i.putExtra("type", type);
        return i;
    }

    /** Taps an entry of the "…" pop-up menu of a screen. */
    static void menu(Activity a, int item) {
        // The pop-up is looked up afterwards as the application's latest PopupWindow, so the item
        // must be tapped right after this click, before any other pop-up opens.
        click(a, R.id.iv_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** Picks one level after another in the region picker. */
    static void region(String... names) {
        // Each name selects one level. The dialog is fetched again for every name, so each pick
        // works on whatever dialog is latest after the previous pick. A name with no match clicks
        // nothing.
        for (String n : names) {
            Dialog d = ShadowDialog.getLatestDialog();
            ListView lv = TaskJobsTest.find(d.getWindow().getDecorView(), ListView.class, "");
            // Compares the adapter item itself with the name, so the items must be strings equal
            // to the shown names. The position is passed as both position and id.
            for (int i = 0; i < lv.getAdapter().getCount(); i++)
                if (n.equals(lv.getAdapter().getItem(i))) lv.performItemClick(null, i, i);
        }
    }

    /**
     * Waits until the shown dialog text contains what and returns the whole text. Callers can then
     * assert on a message that arrives after an asynchronous reply.
     */
    String toast(String what) {
        waitFor(what, () -> dialogText().contains(what));
        return dialogText();
    }

    /**
     * Reads a user's staff card in a company from the org API. The quit and delete checks read
     * null as the user no longer being staff there.
     */
    OrgApi.Staff card(int code, long id) {
        return server.org.staff(code, id);
    }

    @Test
    public void walksTheOrgChartToACard() {
        login(PHONE, PWD);
        DeptsInCompanyActivity depts = start(DeptsInCompanyActivity.class, team(0, null, 2));
        RecyclerView rv = list(depts, "departments", 2);
        assertEquals("工程部|市场部|", rows(rv));
        rv.getChildAt(0).findViewById(R.id.cl_content).performClick();
        StaffsInDeptActivity staff = open(depts, StaffsInDeptActivity.class);
        RecyclerView srv = list(staff, "staff", 2);
        assertTrue(rows(srv), rows(srv).contains("王芳"));
        // The second staff row is opened. The card checks below expect it to be the engineering
        // member found in the list above.
        srv.getChildAt(1).performClick();
        UserMsgActivity card = open(staff, UserMsgActivity.class);
        waitFor("card", () -> text(card, R.id.textView5).equals("王芳"));
        assertEquals("（企业信息）示例工程有限公司", text(card, R.id.tv_company_name));
        assertEquals("王芳|工程部|13800000101", text(card, R.id.tv_from_name) + "|" + text(card, R.id.tv_from_dept) + "|" + text(card, R.id.tv_from_phone));
        OtherCompaniesActivity ext = start(OtherCompaniesActivity.class, null);
        assertEquals("远大地产集团|恒信建材有限公司|", rows(list(ext, "external companies", 2)));
    }

    /** Adds a person by hand: title, "手动输入添加", name and phone. */
    void addByHand(CreateTeamActivity ct, int row, int title, String name, String phone) {
        click(ct, row);
        pick(title);
        pick(1);
        AddNewMemberActivity add = open(ct, AddNewMemberActivity.class);
        type(add, R.id.edt_name, name);
        type(add, R.id.edt_phone, phone);
        click(add, R.id.tv_right);
        waitFor("member added", add::isFinishing);
    }

    @Test
    public void createsATeam() {
        login(PHONE, PWD);
        CreateTeamActivity ct = start(CreateTeamActivity.class, null);
        addByHand(ct, R.id.cl_add_team_manager, 2, "王芳", "13800000101");
        addByHand(ct, R.id.cl_add_team_manager, 1, "李娜", "13800000009");
        addByHand(ct, R.id.cl_add_team_manager, 0, "孙强", "13700000001"); // not registered: simpleReg
        addByHand(ct, R.id.cl_add_team_member, 0, "何敏", "13700000002");
        click(ct, R.id.btn_create_team);
        toast("团队名称不可为空");
        type(ct, R.id.edt_tem, "滨江项目联合体");
        click(ct, R.id.btn_create_team);
        toast("总人数至少5个，方可创建团队");
        addByHand(ct, R.id.cl_add_team_member, 0, "陈晨", "13800000102");
        ((ViewGroup) ct.findViewById(R.id.ll_manger_list)).getChildAt(2).performClick(); // 孙强: 修改职务 → 领导
        pick(0);
        pick(2);
        // Staff size position 2 is checked at the end as the team's scale of 2. The task and
        // region pickers are filled so that the form can be submitted.
        click(ct, R.id.cl_staff_size);
        pick(2);
        click(ct, R.id.cl_my_task);
        pick(2);
        click(ct, R.id.cl_area);
        region("广东省", "深圳市", "福田区");
        assertEquals("福田区", text(ct, R.id.tv_address));
        click(ct, R.id.btn_create_team);
        waitFor("created", ct::isFinishing);
        // The new company is taken as the last entry of server.state.companies, so this relies on
        // creation appending to that list.
        State.Company c = server.state.companies.get(server.state.companies.size() - 1);
        assertEquals("滨江项目联合体", c.companyName);
        State.User sun = server.state.userByPhone("13700000001");
        // The re-titled unregistered person gets role 2 with company admin, and a plain member
        // (user 102) gets role 0 without it. The check below expects user 1 to have role 2 and
        // admin, with six staff in all: the five people added plus user 1.
        assertEquals("2|true", card(c.companyCode, sun.id).role + "|" + card(c.companyCode, sun.id).companyAdmin);
        assertEquals("0|false", card(c.companyCode, 102).role + "|" + card(c.companyCode, 102).companyAdmin);
        assertEquals("2|true|6", card(c.companyCode, 1).role + "|" + card(c.companyCode, 1).companyAdmin + "|" + server.org.staffOf(c.companyCode).size());
        assertEquals(2, server.teams.team(c.companyCode).scale);
    }

    @Test
    public void managesAnotherTeamsSettings() {
        login(PHONE, PWD);
        OtherTeamActivity ot = start(OtherTeamActivity.class, null);
        RecyclerView rv = ot.findViewById(R.id.rv);
        waitFor("other teams", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(rows(rv).contains("协作设计院"));
        rv.getChildAt(0).findViewById(R.id.tv_setting).performClick();
        ManagementCompanyActivity mc = open(ot, ManagementCompanyActivity.class);
        click(mc, R.id.cl_company_contact);
        CompanyContactActivity cc = open(mc, CompanyContactActivity.class);
        click(cc, R.id.cl_employees_dept_manager);
        assertEquals(4, nextStarted(cc).getIntExtra("type", 0));
        click(mc, R.id.cl_more_setting);
        UpdateTeamActivity up = open(mc, UpdateTeamActivity.class);
        waitFor("settings", () -> text(up, R.id.edt_tem).equals("协作设计院"));
        assertEquals("科室主任", text(up, R.id.tv_my_task));
        type(up, R.id.edt_tem, "协作设计研究院");
        click(up, R.id.tv_right);
        waitFor("saved", up::isFinishing);
        // Only the name was changed, so the role, scale and region code asserted here are what the
        // save left in place.
        assertEquals("协作设计研究院|1|1|440300", server.state.company(1002).companyName + "|" + card(1002, 1).role + "|"
                + server.teams.team(1002).scale + "|" + server.teams.team(1002).regionCode);
    }

    @Test
    public void setsTheMainTeamAndQuitsOne() {
        login(PHONE, PWD);
        DeptsInCompanyActivity other = start(DeptsInCompanyActivity.class, team(1002, "协作设计院", 3));
        // Waits for the three departments to load, so the menu acts on a loaded screen.
        list(other, "departments", 3);
        menu(other, R.id.tv_set_main_team);
        confirm();
        assertEquals(SplashActivity.class.getName(), TaskJobsTest.started(other).getComponent().getClassName());
        assertEquals(1002, server.state.user(1).companyCode);
        DeptsInCompanyActivity main = start(DeptsInCompanyActivity.class, team(1002, "协作设计院", 3));
        menu(main, R.id.tv_quit_team);
        confirm();
        toast("不能退出主要团队");
        DeptsInCompanyActivity old = start(DeptsInCompanyActivity.class, team(1001, "示例工程有限公司", 3));
        menu(old, R.id.tv_quit_team);
        confirm();
        assertEquals(SplashActivity.class.getName(), TaskJobsTest.started(old).getComponent().getClassName());
        assertNull(card(1001, 1));
    }

    @Test
    public void addsADepartmentAndManagesItsStaff() {
        login(PHONE, PWD);
        DeptsInCompanyActivity depts = start(DeptsInCompanyActivity.class, team(1002, "协作设计院", 4));
        RecyclerView rv = list(depts, "departments", 3);
        click(depts, R.id.btn_add_dept);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_create).performClick();
        toast("部门名称不能为空");
        ((android.widget.EditText) d.findViewById(R.id.edt_name)).setText("施工图组");
        d.findViewById(R.id.btn_create).performClick();
        // The three seeded departments plus the new one make four rows.
        waitFor("department added", () -> rv.getAdapter().getItemCount() == 4);
        rv.getChildAt(0).findViewById(R.id.cl_content).performClick();
        StaffsInDeptActivity staff = open(depts, StaffsInDeptActivity.class);
        RecyclerView srv = list(staff, "staff", 1);
        menu(staff, R.id.tv_set_main_team); // 添加员工
        pick(0);
        AddCompanyStaffActivity add = open(staff, AddCompanyStaffActivity.class);
        field(add, R.id.siv_name, "刘洋");
        field(add, R.id.siv_phone, "13700000009");
        field(add, R.id.siv_career, "建筑师");
        add.findViewById(R.id.siv_task).findViewById(R.id.cl).performClick();
        // Task position 2 shows up as role 2 on the new staff card below.
        pick(2);
        click(add, R.id.tv_right);
        waitFor("staff added", add::isFinishing);
        State.User liu = server.state.userByPhone("13700000009");
        // The new card carries deptCode 11 from the department list it was added from, the entered
        // career as ucPos, and the picked task as role.
        assertEquals("11|建筑师|2", card(1002, liu.id).deptCode + "|" + card(1002, liu.id).ucPos + "|" + card(1002, liu.id).role);
        // edit: the row's edit icon, as StaffsInDept passes it
        srv.getChildAt(0).findViewById(R.id.iv_edit_staff).performClick();
        AddCompanyStaffActivity edit = open(staff, AddCompanyStaffActivity.class);
        // The department-manager row becomes visible once the role has loaded. The fields are read
        // only after that, so they hold loaded values.
        waitFor("role loaded", () -> edit.findViewById(R.id.siv_is_dept_manager).getVisibility() == View.VISIBLE);
        assertEquals("陈晨|13800000102", ((SettingItemView) edit.findViewById(R.id.siv_name)).getEdtText() + "|" + ((SettingItemView) edit.findViewById(R.id.siv_phone)).getEdtText());
        field(edit, R.id.siv_career, "总工程师");
        click(edit, R.id.tv_right);
        waitFor("staff saved", edit::isFinishing);
        assertEquals("总工程师|11|2", card(1002, 102).ucPos + "|" + card(1002, 102).deptCode + "|" + card(1002, 102).role);
        // Starts the staff screen directly, with type 4, the user id cast to an int extra, and the
        // company code, as the delete step needs.
        Intent del = new Intent();
        del.putExtra("type", 4);
        del.putExtra("userId", (int) liu.id);
        del.putExtra("companyCode", 1002);
        AddCompanyStaffActivity gone = start(AddCompanyStaffActivity.class, del);
        waitFor("loaded", () -> !dialogText().contains("正在加载"));
        click(gone, R.id.cl_delete_staff);
        confirm();
        waitFor("staff deleted", () -> card(1002, liu.id) == null);
        waitFor("closed", gone::isFinishing);
        start(AddCompanyStaffActivity.class, del); // he is gone: the load fails and the wait ends
        toast("该用户不存在");
        // No shown dialog may still carry the loading text. This proves that the failed load ended
        // the loading state and did not leave the dialog up behind the error.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(w -> w.isShowing() && texts(w.getWindow().getDecorView(), new StringBuilder()).contains("正在加载")));
    }

    @Test
    public void setsUpAndDeletesADepartment() {
        login(PHONE, PWD);
        Intent i = team(1002, "协作设计院", 4);
        i.putExtra("deptCode", 11);
        DeptSettingActivity ds = start(DeptSettingActivity.class, i);
        waitFor("name", () -> "设计一所".equals(((SettingItemView) ds.findViewById(R.id.siv_dept_name)).getEdtText()));
        ds.findViewById(R.id.siv_dept_manager).findViewById(R.id.cl).performClick();
        ContactActivity pickStaff = open(ds, ContactActivity.class);
        RecyclerView rv = pickStaff.findViewById(R.id.recycler_pull_load_more);
        rows(rv);
        rv.getChildAt(0).performClick();
        click(pickStaff, R.id.tv_right);
        back(ds, pickStaff);
        field(ds, R.id.siv_dept_name, "设计一所（建筑）");
        click(ds, R.id.tv_right);
        waitFor("saved", ds::isFinishing);
        // depts.get(0) is department 11 in the seed, so the rename is read from the first entry.
        assertEquals("设计一所（建筑）|true", server.state.company(1002).depts.get(0).deptName + "|" + card(1002, 102).deptAdmin);
        // The same intent is reused with only deptCode changed.
        i.putExtra("deptCode", 13);
        DeptSettingActivity empty = start(DeptSettingActivity.class, i);
        click(empty, R.id.cl_delete_staff);
        confirm();
        waitFor("deleted", empty::isFinishing);
        assertEquals(2, server.state.company(1002).depts.size());
    }

    @Test
    public void findsUpdatesAndDeletesAnExternalContact() {
        login(PHONE, PWD);
        FindLinkMenActivity find = start(FindLinkMenActivity.class, null);
        RecyclerView rv = list(find, "contacts", 3);
        rv.getChildAt(1).performClick();
        LinkMenInfoActivity info = open(find, LinkMenInfoActivity.class);
        waitFor("info", () -> text(info, R.id.tv_from_phone).equals("13900000002"));
        menu(info, R.id.tv_set_main_team); // 更新外部联系人信息
        AddLinkMenActivity up = open(info, AddLinkMenActivity.class);
        field(up, R.id.siv_email, "zhaomin@hengxin.example");
        field(up, R.id.siv_career, "区域经理");
        click(up, R.id.tv_right);
        waitFor("updated", up::isFinishing);
        // lkms.get(1) is the record behind the second row. The expected string shows that the tag
        // type, level and status stay as stored.
        OrgApi.Lkm l = server.org.data.lkms.get(1);
        assertEquals("赵敏|13900000002|恒信建材|区域经理|zhaomin@hengxin.example|3|1|4", l.lkmName + "|" + l.lkmPhoneNum + "|"
                + l.lkmCompanyName + "|" + l.lkmPos + "|" + l.lkmEmail + "|" + l.lkmTagType + "|" + l.lkmTagLevel + "|" + l.lkmTagStatus);
        back(info, up);
        waitFor("reloaded", () -> text(info, R.id.tv_from_email).equals("zhaomin@hengxin.example"));
        menu(info, R.id.tv_quit_team); // 删除此外部联系人
        confirm();
        waitFor("deleted", info::isFinishing);
        // The delete leaves three records in the server's contact data.
        assertEquals(3, server.org.data.lkms.size());
    }

    @Test
    public void addMenuOpensItsScreens() {
        login(PHONE, PWD);
        AddNewUserActivity menu = start(AddNewUserActivity.class, null);
        click(menu, R.id.cl_create_new_group);
        assertEquals(CreateTeamActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        click(menu, R.id.cl_add_external_contact);
        assertEquals(AddLinkMenActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        AddNewMemberActivity add = start(AddNewMemberActivity.class, null);
        click(add, R.id.tv_right);
        toast("姓名和联系电话不可为空");
    }
}
