/*
 * Robolectric tests that drive the app's project screens against the stub backend held in
 * `server`, then check both the screens and the data the backend received. The static helpers act
 * as the user: they type into dialogs, pick dates, drag lists and tap text. `follow` finds the
 * intent a screen started and starts the target activity with a copy of it. The test then works on
 * that screen, and `back` hands its result to the starter. The original intent is kept in a
 * one-element array so `back` can deliver the result against the exact intent that was launched.
 */
package com.elremex.ppms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.activitys.ClientMsgActivity;
import com.elremex.ppms.activitys.CreateMemberActivity;
import com.elremex.ppms.activitys.EditPrjMemberActivity;
import com.elremex.ppms.activitys.EditProjectNameActivity;
import com.elremex.ppms.activitys.HomeTypeManagerActivity;
import com.elremex.ppms.activitys.ListTypeActivity;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.activitys.MoreMsgActivity;
import com.elremex.ppms.activitys.MoreSettingActivity;
import com.elremex.ppms.activitys.New_CreateNewProjectActivity;
import com.elremex.ppms.activitys.ProjectActivity;
import com.elremex.ppms.activitys.ProjectCategoryActivity;
import com.elremex.ppms.activitys.ProjectDetailsActivity;
import com.elremex.ppms.activitys.ProjectOverviewActivity;
import com.elremex.ppms.activitys.ProjectTypeSelectActivity;
import com.elremex.ppms.adapter.MoreMsgAdapter;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.view.CreatePrjMemberListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ppmsserver.ProjectsApi;

public class ProjectJobsTest extends AppTestBase {
    /** Types into the newest input dialog (or none) and presses its OK button. */
    static void ok(String input) {
        // Takes the most recently created AlertDialog. When input is given, that dialog must hold
        // an EditText with id android.R.id.edit, otherwise the cast or lookup fails the test.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (input != null) ((EditText) d.findViewById(android.R.id.edit)).setText(input);
        // Pressing the positive button runs the dialog's listener, and idle() then lets whatever
        // the click posted run before the test goes on.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    static void back(Activity from, Activity to, Intent started) {
        // Robolectric finds the request code by matching the intent among the starter's launches,
        // so `started` must be the very intent `to` launched, not a copy.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Waits until a has started cls (skipping other starts, such as permission requests); its intent. */
    static Intent started(Activity a, Class<?> cls) {
        // A one-element array, because the lambda can only capture effectively final locals but
        // must store the match.
        Intent[] hit = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            // Drains the started intents one by one until a match is found. Non-matching starts
            // are consumed and dropped, and an intent without a component (an implicit one such as
            // a permission request) never matches. Starts left after the match stay queued for
            // later calls.
            for (Intent i; hit[0] == null && (i = nextStarted(a)) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) hit[0] = i;
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Starts the screen that a started, with the intent a used. */
    static <T extends Activity> T follow(Activity a, Class<T> cls, Intent[] started) {
        started[0] = started(a, cls);
        // The screen is started with a copy, while the original stays in started[0] for a later
        // `back`, which needs the launched intent itself.
        return start(cls, new Intent(started[0]));
    }

    /**
     * m is a calendar month from 1 to 12, and the picker's month is 0-based. So setDate(2030, 5,
     * 1) passes month index 4, which is May.
     */
    static void setDate(int y, int m, int d) {
        DatePickerDialog p = null;
        // The loop keeps overwriting p, so the last DatePickerDialog in the shown list wins.
        for (android.app.Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof DatePickerDialog) p = (DatePickerDialog) x;
        p.updateDate(y, m - 1, d);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A finger drawn from y0 to y1 over v. */
    static void drag(View v, int y0, int y1) {
        // Sends a DOWN, 20 evenly spaced MOVEs and an UP at x=50, over 220 ms of event time. For
        // y0=900 and y1=100, step 10 lands at 900 + (-800)*10/20 = 500.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 20; i++) v.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, 50, y0 + (y1 - y0) * i / 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, 50, y1, 0));
    }

    static void tap(View v) {
        // Dispatches a lone ACTION_UP at (1,1) with no DOWN before it. It reaches code that reacts
        // to raw touch events, which performClick would bypass.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, including styled text. The
        // first shown TextView with an exact match wins, and the AssertionError fails the test
        // with the missing text.
        for (TextView t : views(root, TextView.class, new ArrayList<>())) if (text.contentEquals(t.getText()) && t.isShown()) return t;
        throw new AssertionError("no view shows " + text);
    }

    /** The View whose subtree shows text and that takes clicks. */
    static View clickable(View root, String text) {
        View v = withText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    static void tapText(Activity a, String text) {
        // Searching from the decor view covers the whole window, including the title bar.
        clickable(a.getWindow().getDecorView(), text).performClick();
    }

    MainActivity home(String phone, String pwd) {
        // Logs in first, so MainActivity starts as that user. It then waits until a project name
        // from the stub data appears, which proves the lists loaded.
        login(phone, pwd);
        MainActivity m = start(MainActivity.class, null);
        waitFor("home lists", () -> screen(m).contains("滨江大桥施工"));
        return m;
    }

    // Jobs 1, 2: the home tab's categories, tiles and latest projects load at start without error;
    // each tab switches the page and its title bar.
    @Test
    public void homeAndTabs() {
        MainActivity m = home(PHONE, PWD);
        waitFor("categories", () -> screen(m).contains("园林绿化"));
        // A project of another category must not show on the home tab.
        assertFalse(screen(m).contains("科技园开发"));
        // An empty dialogText means no error dialog appeared while loading.
        assertEquals("", dialogText());
        // After loading, the default type id is the first category's, "1".
        assertEquals("1", Const.getDefultTypeId());
        BottomNavigationView nav = m.findViewById(R.id.navigation_view);
        ViewPager pager = m.findViewById(R.id.vp_home);
        // Selecting the user tab moves the pager to page 4 and hides the title's right icon.
        nav.setSelectedItemId(R.id.navigation_user);
        assertEquals(4, pager.getCurrentItem());
        assertEquals("我的", ((TextView) m.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals(View.GONE, m.findViewById(R.id.iv_right).getVisibility());
        nav.setSelectedItemId(R.id.navigation_action);
        assertEquals("筛选", ((TextView) m.findViewById(R.id.titlebar_tv_back_up)).getText().toString());
        // The follow tab is page 2 and shows both the right icon and the search field.
        nav.setSelectedItemId(R.id.navigation_follow);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, m.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.edt_search).getVisibility());
    }

    // Role 9: three lists by relation (outsourced to me = I am in the client, joined, managed incl.
    // a closed one), no categories and no "+".
    @Test
    public void homeOfRole9() {
        MainActivity m = home(PHONE9, PWD9);
        waitFor("three lists", () -> screen(m).contains("科技园办公楼") && screen(m).contains("市政道路改造"));
        assertFalse(screen(m).contains("园林绿化"));
        // texts joins each list's shown texts with "|". Each prefix is the list header, then "更多",
        // then the first project.
        String joined = texts(m.findViewById(R.id.cl_recycler_view_project_msg_2), new StringBuilder());
        String managed = texts(m.findViewById(R.id.cl_recycler_view_project_msg_3), new StringBuilder());
        assertTrue(joined + managed, joined.startsWith("我参与的项目|更多|滨江大桥施工|") && managed.startsWith("我负责的项目|更多|市政道路改造|"));
        // Both views report the same screen position, so there is a single "更多" over that list.
        int[] more = new int[2], other = new int[2]; // one 更多 over the outsourced list
        m.findViewById(R.id.tv_more).getLocationOnScreen(more);
        m.findViewById(R.id.tv_more_prj_msg).getLocationOnScreen(other);
        assertEquals(other[0] + "," + other[1], more[0] + "," + more[1]);
        assertEquals(View.GONE, m.findViewById(R.id.iv_right).getVisibility());
    }

    // My projects by relation, tab by tab, with paging.
    @Test
    public void projectsByRelation() {
        // Adds 11 projects as deep copies of project 101, made by a Gson round trip so later edits
        // don't touch 101. They get ids 200 to 210, distinct names and update times from
        // 2020-01-10 to 2020-01-20.
        for (int i = 0; i < 11; i++) {
            ProjectsApi.Project p = server.projects.project(101);
            ProjectsApi.Project q = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(p), ProjectsApi.Project.class);
            q.id = 200 + i;
            q.projectName = "分期工程" + i;
            q.updateTime = "2020-01-" + (10 + i);
            server.projects.data.projects.add(q);
        }
        MainActivity m = home(PHONE, PWD);
        tapText(m, "我发起的项目");
        Intent[] s = new Intent[1];
        ProjectActivity pa = follow(m, ProjectActivity.class, s);
        List<RecyclerView> lists = views(pa.findViewById(R.id.vp_project), RecyclerView.class, new ArrayList<>());
        // The first page holds 10 items.
        waitFor("master page 1", () -> lists.get(0).getAdapter().getItemCount() == 10);
        assertTrue(screen(pa).contains("我发起的|我参与的|我外委的"));
        lists.get(0).scrollToPosition(9);
        // Lets the scroll settle for 100 ms of looper time before dragging, so the list sits at
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // A drag up on the list's parent from y=900 to y=100 is the pull that loads the next page.
        drag((View) lists.get(0).getParent(), 900, 100);
        // 13 items after the second page means that page added 3.
        waitFor("page 2", () -> lists.get(0).getAdapter().getItemCount() == 13);
        ((ViewPager) pa.findViewById(R.id.vp_project)).setCurrentItem(1);
        // On the joined tab, the list's parent is hidden when there is nothing to show.
        waitFor("joined: none", () -> ((View) lists.get(1).getParent()).getVisibility() == View.GONE);
    }

    // A home category lists its projects; "更多" lists every type (typeNum "1000").
    @Test
    public void projectsOfOneCategory() {
        MainActivity m = home(PHONE, PWD);
        waitFor("categories", () -> screen(m).contains("桥梁工程|"));
        tapText(m, "房屋建筑");
        Intent[] s = new Intent[1];
        ListTypeActivity l = follow(m, ListTypeActivity.class, s);
        waitFor("type 2", () -> screen(l).contains("科技园办公楼"));
        assertFalse(screen(l).contains("滨江大桥施工"));
        // "更多" opens the same list screen for all types.
        m.findViewById(R.id.tv_more_prj_msg).performClick();
        ListTypeActivity all = follow(m, ListTypeActivity.class, s);
        waitFor("all", () -> screen(all).contains("科技园办公楼") && screen(all).contains("滨江大桥施工"));
        tapText(all, "滨江大桥施工");
        // Tapping a project starts the overview with that project's id. The default of 0 would
        // make the check fail if the extra were missing.
        assertEquals(101, started(all, ProjectOverviewActivity.class).getLongExtra("projectId", 0));
    }

    // Create a project from "+", with name, type, dates, members and brief; the home list
    // shows it when the screen closes.
    @Test
    public void createProject() {
        MainActivity m = home(PHONE, PWD);
        // The "+" flow needs the default type loaded.
        waitFor("types", () -> Const.getDefultTypeId() != null);
        click(m, R.id.iv_right);
        Intent[] s = new Intent[1];
        New_CreateNewProjectActivity c = follow(m, New_CreateNewProjectActivity.class, s);
        click(c, R.id.cl_project_name);
        EditProjectNameActivity n = follow(c, EditProjectNameActivity.class, s);
        ((EditText) n.findViewById(R.id.edt_project_name)).setText("  城西污水厂  ");
        click(n, R.id.tv_right);
        back(n, c, s[0]);
        click(c, R.id.cl_project_type);
        ProjectTypeSelectActivity t = follow(c, ProjectTypeSelectActivity.class, s);
        waitFor("types", () -> screen(t).contains("水利工程"));
        tapText(t, "水利工程");
        back(t, c, s[0]);
        click(c, R.id.cl_project_category);
        ProjectCategoryActivity pc = follow(c, ProjectCategoryActivity.class, s);
        waitFor("majors", () -> screen(pc).contains("土建工程"));
        tapText(pc, "土建工程");
        tapText(pc, "道路工程模板");
        back(pc, c, s[0]);
        assertTrue(screen(c).contains("道路工程模板"));
        // Next year keeps both dates in the future.
        int y = Calendar.getInstance().get(Calendar.YEAR) + 1;
        tap(c.findViewById(R.id.cl_project_start_time));
        // After the start-date tap, the first picker sets the start date and the second the end
        // date. Compare the stored startDate and endDate below.
        setDate(y, 3, 5);
        setDate(y, 9, 30);
        defaultMembers(c);
        click(c, R.id.cl_more_setting);
        MoreSettingActivity ms = follow(c, MoreSettingActivity.class, s);
        ((EditText) ms.findViewById(R.id.edt_engineering_num)).setText("GC-7");
        click(ms, R.id.cl_engineering_scale);
        // The option at index 3 is stored as engScale 3.
        pick(3);
        click(ms, R.id.titlebar_tv_back_up);
        back(ms, c, s[0]);
        ((EditText) c.findViewById(R.id.edt_brief)).setText("污水处理厂扩建");
        click(c, R.id.btn_submit);
        waitFor("created", () -> c.isFinishing());
        // The new project is the last one added to the stub's list.
        ProjectsApi.Project p = server.projects.data.projects.get(server.projects.data.projects.size() - 1);
        assertEquals("城西污水厂", p.projectName);
        // "4" is the id of the type picked on the type screen.
        assertEquals("4", p.typeId);
        assertEquals(y + "-03-05", p.startDate);
        assertEquals(y + "-09-30", p.endDate);
        assertEquals(1, p.managerId);
        assertEquals("污水处理厂扩建", p.brief);
        assertEquals("10/2", p.majorId + "/" + p.tmplId);
        assertEquals("GC-7/3", p.engNum + "/" + p.engScale);
        // Creating the project also creates subitems under parent "0".
        assertFalse(server.subitems.children(p.id, "0").isEmpty());
        // The home list shows the new project once the create screen has finished.
        waitFor("home list refreshed", () -> screen(m).contains("城西污水厂"));
    }

    // The create screen's checks, in its order, and the server's refusal of a type it does not know.
    @Test
    public void createProjectValidation() {
        login(PHONE, PWD);
        // A type id the backend does not know. Every check on the screen passes, and only the
        // server refuses.
        Const.setDefultType("99", "旧分类");
        New_CreateNewProjectActivity c = start(New_CreateNewProjectActivity.class, null);
        TextView name = c.findViewById(R.id.edt_prj_name);
        click(c, R.id.btn_submit);
        assertTrue(dialogText().contains("请输入项目名称"));
        name.setText("a");
        click(c, R.id.btn_submit);
        assertTrue(dialogText().contains("项目名称长度不能低于2"));
        name.setText("二期道路");
        ((EditText) c.findViewById(R.id.edt_brief)).setText(new String(new char[201]).replace('\0', '字'));
        click(c, R.id.btn_submit);
        assertTrue(dialogText().contains("项目简介不能超过200个字"));
        ((EditText) c.findViewById(R.id.edt_brief)).setText("");
        click(c, R.id.btn_submit);
        assertTrue(dialogText().contains("请选择开始日期"));
        tap(c.findViewById(R.id.cl_project_start_time));
        // The same date twice makes start equal end, and that is refused as a start not earlier
        // than the end.
        setDate(2030, 5, 1);
        setDate(2030, 5, 1);
        click(c, R.id.btn_submit);
        assertTrue(dialogText().contains("开始日期不可晚于结束日期"));
        tap(c.findViewById(R.id.cl_project_over_time));
        setDate(2030, 6, 1);
        click(c, R.id.btn_submit);
        // With valid dates, the next check is for members.
        assertTrue(dialogText().contains("项目角色和成员不能为空"));
        defaultMembers(c);
        // The count before submitting shows that the refusal added nothing.
        int before = server.projects.data.projects.size();
        click(c, R.id.btn_submit);
        waitFor("refused", () -> dialogText().contains("请选择项目类型"));
        assertEquals(before, server.projects.data.projects.size());
        assertFalse(c.isFinishing());
    }

    /** The member screen's defaults: me as manager; saving drops the empty roles after a confirm. */
    static void defaultMembers(Activity c) {
        // Opens the member screen, saves its defaults, confirms the dialog that saving shows, and
        // returns the result to the create screen.
        Intent[] s = new Intent[1];
        click(c, R.id.cl_project_member);
        CreateMemberActivity cm = follow(c, CreateMemberActivity.class, s);
        click(cm, R.id.btn_save);
        ok(null);
        back(cm, c, s[0]);
    }

    ProjectOverviewActivity overview(long id) {
        Intent i = new Intent();
        i.putExtra("projectId", id);
        // The id goes in as a long extra. The wait ends when the status label shows.
        ProjectOverviewActivity o = start(ProjectOverviewActivity.class, i);
        waitFor("overview", () -> screen(o).contains("执行状态"));
        return o;
    }

    // The overview and its operation records.
    @Test
    public void overviewAndRecords() {
        login(PHONE, PWD);
        ProjectOverviewActivity o = overview(101);
        assertTrue(screen(o).contains("滨江大桥施工"));
        assertTrue(screen(o).contains("进行中"));
        Intent i = new Intent();
        i.putExtra("projectId", 101L);
        MoreMsgActivity r = start(MoreMsgActivity.class, i);
        waitFor("records", () -> screen(r).contains("张伟 创建了项目"));
        RecyclerView rv = r.findViewById(R.id.recycler_pull_load_more);
        // Holds the position the listener reports, for the same capture reason as in `started`.
        int[] tapped = {-1};
        ((MoreMsgAdapter) rv.getAdapter()).setOnClickListener((position, v, type) -> tapped[0] = position);
        // Tapping the second row must report position 1.
        rv.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
    }

    // Change the execution status, then close the project; each change is recorded.
    @Test
    public void statusAndClose() {
        login(PHONE, PWD);
        ProjectOverviewActivity o = overview(101);
        click(o, R.id.iv_edit_status);
        // The status option at index 2 is stored as status 2 and shown as paused.
        pick(2);
        waitFor("paused", () -> screen(o).contains("已暂停"));
        assertEquals(2, server.projects.project(101).status);
        click(o, R.id.tv_right);
        // The first item of the title-bar menu asks to close, and ok confirms it. The project then
        // has status 3 and no menu.
        pick(0);
        ok(null);
        waitFor("closed", () -> screen(o).contains("关闭"));
        assertEquals(3, server.projects.project(101).status);
        assertEquals(View.GONE, o.findViewById(R.id.tv_right).getVisibility());
        // The newest record comes first.
        assertTrue(server.projects.project(101).records.get(0).title.contains("关闭了项目"));
    }

    ProjectDetailsActivity details(long id) {
        Intent i = new Intent();
        i.putExtra("projectId", id);
        // canEdit 1 opens the screen in a mode where changes are allowed. The wait ends when a
        // department name shows.
        i.putExtra("canEdit", 1);
        ProjectDetailsActivity d = start(ProjectDetailsActivity.class, i);
        waitFor("details", () -> screen(d).contains("工程部") || screen(d).contains("市场部"));
        return d;
    }

    // Edit the details (abbreviation, department, name, scale, stage, dates) and save.
    @Test
    public void editDetails() {
        login(PHONE, PWD);
        ProjectDetailsActivity d = details(101);
        click(d, R.id.tv_right);
        // The first item of the title-bar menu makes the fields editable. The same tv_right later
        // saves.
        pick(0);
        ((EditText) d.findViewById(R.id.edt_project_simple_name)).setText("大桥");
        Intent[] s = new Intent[1];
        click(d, R.id.cl_project_name);
        EditProjectNameActivity n = follow(d, EditProjectNameActivity.class, s);
        // The name screen opens filled with the current name.
        assertEquals("滨江大桥施工", ((EditText) n.findViewById(R.id.edt_project_name)).getText().toString());
        ((EditText) n.findViewById(R.id.edt_project_name)).setText("滨江大桥二期");
        click(n, R.id.tv_right);
        back(n, d, s[0]);
        click(d, R.id.cl_project_dept);
        Intent dept = new Intent();
        dept.putExtra("deptId", "2");
        dept.putExtra("deptName", "市场部");
        // Plays the department picker. nextStarted gives the intent the click launched, and the
        // result carries deptId and deptName.
        shadowOf(d).receiveResult(nextStarted(d), Activity.RESULT_OK, dept);
        click(d, R.id.cl_engineering_scale);
        pick(2);
        click(d, R.id.cl_engineering_stage);
        // The option at index 5 asks for a custom stage name. A blank name is refused, and a
        // second try with a real name is accepted.
        pick(5);
        ok("  ");
        assertTrue(dialogText().contains("自定义阶段名称不可为空"));
        click(d, R.id.cl_engineering_stage);
        pick(5);
        ok("桥面铺装");
        click(d, R.id.cl_project_over_time);
        setDate(2027, 8, 31);
        click(d, R.id.tv_right);
        // Waits on the abbreviation, then checks every other field that was sent.
        waitFor("saved", () -> "大桥".equals(server.projects.project(101).abbr));
        ProjectsApi.Project p = server.projects.project(101);
        assertEquals("滨江大桥二期", p.projectName);
        assertEquals("2", p.deptId);
        assertEquals(2, p.engScale);
        assertEquals("桥面铺装", p.engStage);
        assertEquals("2027-08-31", p.endDate);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }

    // The details' checks: brief, numbers and dates refused before sending.
    @Test
    public void detailsValidation() {
        login(PHONE, PWD);
        ProjectDetailsActivity d = details(101);
        click(d, R.id.tv_right);
        pick(0);
        EditText brief = d.findViewById(R.id.edt_brief), num = d.findViewById(R.id.edt_engineering_num);
        brief.setText(new String(new char[201]).replace('\0', '字'));
        click(d, R.id.tv_right);
        assertTrue(dialogText().contains("项目简介不能超过200个字"));
        brief.setText("短");
        // 17 digits, one over the limit of 16.
        num.setText("12345678901234567");
        click(d, R.id.tv_right);
        assertTrue(dialogText().contains("工程编号长度不可大于16"));
        num.setText("");
        click(d, R.id.cl_project_start_time);
        // A start date later than the project's current end date.
        setDate(2028, 1, 1);
        click(d, R.id.tv_right);
        assertTrue(dialogText().contains("开始日期不可晚于结束日期"));
        // The brief on the server is unchanged, because nothing was sent.
        assertEquals("主桥与引桥施工", server.projects.project(101).brief);
    }

    // Delete a project from its details; the overview then closes.
    @Test
    public void deleteProject() {
        login(PHONE, PWD);
        ProjectDetailsActivity d = details(102);
        click(d, R.id.tv_right);
        // Menu item 1 deletes after a confirm. The result tells the caller, through DELETE_MSG,
        // that the project is gone.
        pick(1);
        ok(null);
        waitFor("deleted", d::isFinishing);
        assertNull(server.projects.project(102));
        assertTrue(shadowOf(d).getResultIntent().getBooleanExtra("DELETE_MSG", false));
    }

    // Members and roles from the overview: add a role with a member, rename a role,
    // remove a member; saved when the member screen returns.
    @Test
    public void editMembersAndRoles() {
        login(PHONE, PWD);
        ProjectOverviewActivity o = overview(101);
        click(o, R.id.cl_member_list);
        Intent[] s = new Intent[1];
        EditPrjMemberActivity e = follow(o, EditPrjMemberActivity.class, s);
        assertTrue(screen(e).contains("李娜"));
        // tv_right enters edit mode, and ok names the new role.
        click(e, R.id.tv_right);
        click(e, R.id.cl_add_role);
        ok("监理");
        // Role rows in screen order: index 1 is an existing role, and index 2 is the one just
        // added.
        List<CreatePrjMemberListView> roles = views(e.findViewById(R.id.ll_role_list), CreatePrjMemberListView.class, new ArrayList<>());
        pickMembers(e, roles.get(2), 2);
        // Role 1 gets ids 2 and 1, and one of them is then removed through delete mode.
        pickMembers(e, roles.get(1), 2, 1);
        roles.get(1).findViewById(R.id.iv_edit_role_name).performClick();
        ok("设计总监");
        click(e, R.id.cl_delete_member);
        // Selects that role's member by shown name. Deleting it with a confirm leaves only id 1.
        clickable(roles.get(1), "李娜").performClick();
        click(e, R.id.btn_delete);
        ok(null);
        click(e, R.id.tv_right);
        click(e, R.id.tv_right);
        back(e, o, s[0]);
        // The screen's result is handed back, and the wait ends when the server holds 3 roles.
        waitFor("saved", () -> server.projects.project(101).roles.size() == 3);
        ProjectsApi.Project p = server.projects.project(101);
        assertEquals("设计总监", p.roles.get(1).name);
        assertEquals(1, p.roles.get(1).users.size());
        assertEquals(1, p.roles.get(1).users.get(0).id);
        assertEquals("监理", p.roles.get(2).name);
        assertEquals(2, p.roles.get(2).users.get(0).id);
    }

    /** Adds colleagues to a role as the department picker returns them. */
    static void pickMembers(Activity a, CreatePrjMemberListView role, long... ids) {
        role.findViewById(R.id.cl_add_member).performClick();
        List<Object> picked = new ArrayList<>();
        for (long id : ids) {
            // Builds the beans the picker would return: id 1 gets one name and any other id the
            // other. Each is marked activated.
            DeptsAndStaffBean.DataBean.UcSimpleOutVosBean u = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();
            u.setId(id);
            u.setUcName(id == 1 ? "张伟" : "李娜");
            u.setActivated(true);
            picked.add(u);
        }
        Intent r = new Intent();
        // ArrayList is Serializable, so the whole list travels as one extra.
        r.putExtra("members", (Serializable) picked);
        // Waits for the picker screen's start, then answers it with RESULT_OK and the members.
        shadowOf(a).receiveResult(started(a, com.elremex.ppms.activitys.New_DeptInCompanyActivity.class), Activity.RESULT_OK, r);
    }

    // The client from the overview: the first tap on 编辑 enters edit mode; rename the unit and save.
    @Test
    public void editClient() {
        login(PHONE, PWD);
        ProjectOverviewActivity o = overview(102);
        click(o, R.id.cl_client_msg);
        Intent[] s = new Intent[1];
        ClientMsgActivity c = follow(o, ClientMsgActivity.class, s);
        EditText unit = c.findViewById(R.id.edt_client_unit);
        assertEquals("科技园开发公司", unit.getText().toString());
        assertTrue(screen(c).contains("李娜"));
        click(c, R.id.tv_right);
        // In edit mode the button reads "完成" and the bottom bar shows.
        assertEquals("完成", ((TextView) c.findViewById(R.id.tv_right)).getText().toString());
        assertEquals(View.VISIBLE, c.findViewById(R.id.cl_bottom_view).getVisibility());
        click(c, R.id.tv_right);
        unit.setText("科技园投资集团");
        click(c, R.id.btn_submit);
        back(c, o, s[0]);
        waitFor("saved", () -> "科技园投资集团".equals(server.projects.project(102).client.name));
        // The client's members survive the rename.
        assertEquals(2, server.projects.project(102).client.users.get(0).id);
    }

    // The home categories' order and choice, from settings; home follows them.
    @Test
    public void homeCategories() {
        MainActivity m = home(PHONE, PWD);
        waitFor("categories", () -> screen(m).contains("园林绿化"));
        HomeTypeManagerActivity h = start(HomeTypeManagerActivity.class, null);
        assertFalse(h.isFinishing());
        View root = h.getWindow().getDecorView();
        assertTrue(screen(h).contains("市政工程"));
        View row = withText(root, "园林绿化");
        while (row.findViewById(R.id.acb_check) == null) row = (View) row.getParent();
        row.findViewById(R.id.acb_check).performClick();
        // Saving the choice updates the already running home screen, with no restart.
        click(h, R.id.tv_right);
        waitFor("home without it", () -> !screen(m).contains("园林绿化"));
        assertTrue(screen(m).contains("水利工程"));
    }

    // Rules: who may edit. A member who does not manage (and a role-9 manager) sees no edit
    // controls, and a closed project is hidden from its other members.
    @Test
    public void editRightsFollowTheCaller() {
        login(PHONE9, PWD9);
        ProjectOverviewActivity o = overview(101);
        assertEquals(View.GONE, o.findViewById(R.id.iv_edit_status).getVisibility());
        assertEquals(View.GONE, o.findViewById(R.id.tv_right).getVisibility());
        // A closed project stays visible to this caller, but without the status control.
        ProjectOverviewActivity closed = overview(103);
        assertEquals(View.GONE, closed.findViewById(R.id.iv_edit_status).getVisibility());
        login(PHONE, PWD);
        Intent i = new Intent();
        i.putExtra("projectId", 103L);
        ProjectOverviewActivity hidden = start(ProjectOverviewActivity.class, i);
        // Another member opening the closed project gets the refusal dialog.
        waitFor("refused", () -> dialogText().contains("项目不存在或无权查看"));
    }
}
