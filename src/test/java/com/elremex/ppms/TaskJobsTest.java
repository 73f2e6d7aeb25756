/*
 * Runs the task screens against the test server. It covers the task tab of the main screen with
 * its paging, role switches and filter drawer; the add form with its chain of picker screens; and
 * the detail screen's view, edit, status and delete paths for different users. taskTab logs in,
 * selects the tab and stores main and tab in fields that the tests and detail use afterwards, so
 * it must run first. Started screens are fetched with started or open, and their results are
 * handed back with back or receiveResult, because Robolectric only records started intents.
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
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.activitys.AddTaskActivity;
import com.elremex.ppms.activitys.EditTaskActivity;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.activitys.ProjectListSelectActivity;
import com.elremex.ppms.activitys.TaskDamActivity;
import com.elremex.ppms.activitys.TaskParticipateShowActivity;
import com.elremex.ppms.activitys.TaskPartActivity;
import com.elremex.ppms.fragments.main.TaskFragment;
import com.elremex.ppms.view.CreatePrjMemberView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ppmsserver.TasksApi;

/** Tasks: the task tab with its filter drawer, creating, viewing, editing and deleting a task. */
public class TaskJobsTest extends AppTestBase {
    /**
     * Set by taskTab and read afterwards by detail and by the tests.
     */
    MainActivity main;
    TaskFragment tab;

    /** Logs in, opens the task tab of the main screen and waits for the first page. */
    RecyclerView taskTab(String phone, String pwd) {
        login(phone, pwd);
        main = start(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.navigation_task);
        // Picks the task fragment out of the fragments the main screen has added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TaskFragment) tab = (TaskFragment) f;
        RecyclerView rv = tab.getView().findViewById(R.id.recy_view);
        // Waits for the first page to arrive from the server.
        waitFor("task list", () -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The texts of all rows, laid out at full length. */
    static String rows(RecyclerView rv) {
        // The list is laid out exactly 30000 px tall so that every row of a page gets a view. Row
        // texts come out joined by |, as the expected strings show.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return texts(rv, new StringBuilder());
    }

    /** The first view of type cls under root that shows text. */
    static <T extends View> T find(View root, Class<T> cls, String text) {
        // The search is depth-first, and a matching parent returns before its children, so the
        // outermost match wins. An empty text matches the first view of that class.
        if (cls.isInstance(root) && texts(root, new StringBuilder()).contains(text)) return cls.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), cls, text);
            if (v != null) return v;
        }
        return null;
    }

    /** Pulls the list of a refresh layout up (dy < 0: load more) as a finger would. */
    static void pull(View layout, float dy) {
        // Sends a down at y 1500, three moves of dy each, and an up at the last point: with dy
        // -200 the finger ends at 900. A negative dy drags upward, which loads more.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        for (int i = 1; i <= 3; i++) layout.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 500, 1500 + dy * i, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 500, 1500 + dy * 3, 0));
    }

    static String menu() {
        // Returns the items of the latest alert dialog, formatted as [a, b, c].
        return java.util.Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    /** Starts the activity of class cls that from has started, with its intent. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent i = started(from);
        // Fails unless the next started screen belongs to cls.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    /** Hands what the finished child set as its result back to its caller. */
    static void back(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
        // Uses the child's own intent as the request its result answers.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen a starts, once the reply that starts it arrived. */
    static Intent started(Activity a) {
        Intent[] i = {null};
        // The array lets the lambda keep an intent once it is found, so a later poll does not
        // consume a second one.
        waitFor("next screen", () -> i[0] != null || (i[0] = nextScreen(a)) != null);
        return i[0];
    }

    static void toast(String what) {
        // Keeps checking until the dialog text contains what.
        waitFor(what, () -> dialogText().contains(what));
    }

    @Test
    public void listsTasksByRoleAndPages() {
        RecyclerView rv = taskTab(PHONE, PWD);
        // The first page holds 10 rows. Loading more adds one row, making 11.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(rows(rv).startsWith("桥面防水施工|未开始|滨江大桥施工 / 钢箱梁吊装|2027-03-10 截止|张伟|"));
        pull(tab.mPullRefreshLayout, -200);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 11);
        assertTrue(rows(rv).endsWith("桥墩基础浇筑|进行中|滨江大桥施工|2026-12-10 截止|张伟|"));
        // cl_join switches the list to tasks the user takes part in, and cl_control to tasks the
        // user controls; each reloads the list.
        tab.getView().findViewById(R.id.cl_join).performClick();
        waitFor("joined", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("安全交底会议|进行中|滨江大桥施工|2026-12-30 截止|李娜|", rows(rv));
        tab.getView().findViewById(R.id.cl_control).performClick();
        waitFor("controlled", () -> rows(rv).contains("引桥钢筋验收"));
        assertFalse(rows(rv).contains("管网竣工资料"));
    }

    @Test
    public void filtersByProjectAndStatus() {
        RecyclerView rv = taskTab(PHONE, PWD);
        rows(rv);
        pull(tab.mPullRefreshLayout, -200); // after a load-more the filtered list starts again at page 1
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 11);
        View drawer = main.findViewById(R.id.navigation_right);
        RecyclerView projects = drawer.findViewById(R.id.recy_view);
        tab.getView().findViewById(R.id.tv_screen).performClick();
        ((DrawerLayout) main.findViewById(R.id.dl)).openDrawer(Gravity.RIGHT, false); // no frames run to slide it in
        waitFor("drawer projects", () -> rows(projects).contains("科技园办公楼"));
        assertEquals("滨江大桥施工|科技园办公楼|", rows(projects));
        // Chooses the second project, then the status tv_over, then confirms, which leaves that
        // project's two finished tasks.
        projects.getChildAt(1).performClick();
        click(main, R.id.tv_over);
        click(main, R.id.btn_confirm);
        waitFor("filtered", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("基坑监测报告|已完成|科技园办公楼|2026-07-01 截止|张伟|结构图纸会审|已完成|科技园办公楼|2026-04-15 截止|张伟|", rows(rv));
        // the filtered project is deleted meanwhile: the reload fails and the refresh header stops
        server.projects.data.projects.remove(server.projects.project(102));
        tab.getView().findViewById(R.id.cl_control).performClick();
        toast("筛选的项目不存在或无权查看");
        // Searching with "" finds the first header view, which must be hidden after the failed
        // reload.
        assertFalse(find(tab.mPullRefreshLayout, SimpleHeaderView.class, "").isShown());
        tab.getView().findViewById(R.id.tv_screen).performClick();
        // Reset and confirm bring back the unfiltered first page of 10 rows.
        click(main, R.id.btn_Reset);
        click(main, R.id.btn_confirm);
        waitFor("unfiltered", () -> rv.getAdapter().getItemCount() == 10 && rows(rv).contains("引桥钢筋验收"));
    }

    @Test
    public void changesStatusFromTheList() {
        RecyclerView rv = taskTab(PHONE, PWD);
        rows(rv);
        // The transparent layer over a row opens a status menu with three states.
        rv.getChildAt(0).findViewById(R.id.ll_transparent_layer).performClick();
        assertEquals("[未开始, 进行中, 已完成]", menu());
        // The third state saves status 2 on task 13, then asks whether to update the linked leaf
        // subitem.
        pick(2);
        waitFor("status saved", () -> server.tasks.task(13).status == 2);
        toast("该任务已关联末端子项，是否同步更新子项进度？");
        confirm();
        // Confirming starts the leaf's list screen in task mode: project 101, subitem 1005, isTask
        // 1.
        Intent sync = started(main);
        assertEquals("SubitemListSubitemActivity 101 1005 1", sync.getComponent().getShortClassName().replace(".activitys.", "") + " "
                + sync.getLongExtra("projectId", 0) + " " + sync.getStringExtra("subitemId") + " " + sync.getIntExtra("isTask", 0));
        waitFor("list reloaded", () -> rows(rv).startsWith("桥面防水施工|已完成|"));
    }

    @Test
    public void createsATask() {
        RecyclerView rv = taskTab(PHONE, PWD);
        click(main, R.id.iv_right);
        AddTaskActivity add = open(main, AddTaskActivity.class);
        type(add, R.id.edt_prj_name, "桥面铺装");
        type(add, R.id.edt_brief, "沥青面层");
        click(add, R.id.cl_task_in_project);
        ProjectListSelectActivity pls = open(add, ProjectListSelectActivity.class);
        RecyclerView prj = pls.findViewById(R.id.recycler_pull_load_more);
        waitFor("projects", () -> rows(prj).contains("滨江大桥施工"));
        // tv_down opens the project's subitems instead of choosing the project itself.
        prj.getChildAt(0).findViewById(R.id.tv_down).performClick();
        ProjectListSelectActivity sub = open(pls, ProjectListSelectActivity.class);
        RecyclerView sbm = sub.findViewById(R.id.recycler_pull_load_more);
        waitFor("subitems", () -> rows(sbm).contains("竣工验收"));
        assertEquals("基础施工|子项|主桥施工|子项|竣工验收|", rows(sbm));
        View subLayout = sub.findViewById(R.id.pull_refresh_layout);
        pull(subLayout, -200);
        // A load-more pull sets the layout's private loading flag. Once it clears, the list still
        // holds the same three rows.
        assertTrue(ReflectionHelpers.getField(subLayout, "loading"));
        waitFor("loaded", () -> !(boolean) ReflectionHelpers.getField(subLayout, "loading"));
        assertEquals("基础施工|子项|主桥施工|子项|竣工验收|", rows(sbm));
        // Choosing the third row sends the result back two levels: from sub to pls, then from pls
        // to add.
        sbm.getChildAt(2).performClick();
        back(pls, sub);
        back(add, pls);
        // The form shows the chosen subitem's name and start date.
        assertEquals("竣工验收|2027-04-01", text(add, R.id.tv_task_in_project_show) + "|" + text(add, R.id.tv_prj_start_time));
        click(add, R.id.cl_damocleser);
        TaskDamActivity dam = open(add, TaskDamActivity.class);
        find(dam.getWindow().getDecorView(), CreatePrjMemberView.class, "张伟").performClick();
        back(add, dam);
        click(add, R.id.cl_participants);
        TaskParticipateShowActivity show = open(add, TaskParticipateShowActivity.class);
        TaskPartActivity part = open(show, TaskPartActivity.class);
        // The chosen executor is not offered as a participant.
        assertNull(find(part.getWindow().getDecorView(), CreatePrjMemberView.class, "张伟"));
        find(part.getWindow().getDecorView(), CreatePrjMemberView.class, "李娜").performClick();
        click(part, R.id.tv_right);
        back(show, part);
        // Back finishes the summary screen, which back(add, show) requires.
        show.onBackPressed();
        back(add, show);
        click(add, R.id.tv_right);
        waitFor("created", add::isFinishing);
        // The newest task is last in the server list: executor 1, the one picked participant [2],
        // and status 0.
        TasksApi.Task t = server.tasks.data.tasks.get(server.tasks.data.tasks.size() - 1);
        assertEquals("桥面铺装|沥青面层|101|1006|1|[2]|2027-04-01|2027-06-30|0", t.name + "|" + t.brief + "|" + t.projectId + "|"
                + t.subitemId + "|" + t.executorId + "|" + t.memberIds + "|" + t.startDate + "|" + t.endDate + "|" + t.status);
        // Handing the add screen's result to main reloads the tab with the new task first.
        back(main, add);
        waitFor("list shows it", () -> rows(rv).startsWith("桥面铺装|未开始|滨江大桥施工 / 竣工验收|2027-06-30 截止|张伟|"));
    }

    @Test
    public void createChecksItsFieldsAndPermission() {
        login(PHONE, PWD);
        AddTaskActivity add = start(AddTaskActivity.class, null);
        // Each pair holds the typed title and the message expected on save, in the order the
        // checks run: empty, too long, too short, then no project chosen.
        String[][] titles = {{"", "任务标题不可为空"}, {"滨江大桥主桥桥面铺装工程施工任务书", "任务标题长度不能超过16"}, {"铺", "任务标题长度不能低于2"},
                {"桥面铺装", "请选择任务所属项目/子项"}};
        for (String[] c : titles) {
            type(add, R.id.edt_prj_name, c[0]);
            click(add, R.id.tv_right);
            toast(c[1]);
        }
        // These results are passed with receiveResult instead of running the project and executor
        // picker screens.
        Intent prj = new Intent().putExtra("projectId", 101L).putExtra("name", "滨江大桥施工")
                .putExtra("startDate", "2026-01-05").putExtra("endDate", "2027-06-30");
        Intent exe = new Intent().putExtra("userId", 1L).putExtra("name", "张伟");
        click(add, R.id.cl_task_in_project);
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, prj);
        click(add, R.id.tv_right);
        toast("请选择任务执行人");
        click(add, R.id.cl_damocleser);
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, exe);
        // another project clears the executor: participants need one again
        click(add, R.id.cl_task_in_project);
        // Changing the project asks for confirmation first.
        confirm();
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, prj);
        click(add, R.id.cl_participants);
        toast("请先选择任务执行人");
        // No participant screen was started.
        assertNull(nextStarted(add));
        click(add, R.id.tv_right);
        toast("请选择任务执行人");
        click(add, R.id.cl_damocleser);
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, exe);
        click(add, R.id.cl_project_start_time);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 6 means July. The start 2027-07-01 then falls
        // after the project's end of 2027-06-30.
        d.updateDate(2027, 6, 1);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(add, R.id.tv_right);
        toast("开始日期不可晚于结束日期");
        // None of the refused saves reached the server, which still holds 13 tasks.
        assertEquals(13, server.tasks.data.tasks.size());
        // a role-9 user may not create tasks
        taskTab(PHONE9, PWD9);
        click(main, R.id.iv_right);
        toast("暂无创建任务权限");
        // Without permission nothing is started.
        assertNull(nextScreen(main));
    }

    EditTaskActivity detail(RecyclerView rv, String name) {
        // Lays out the list and clicks every row whose text begins with name followed by |. open
        // then requires that the next started screen is the detail screen.
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i), new StringBuilder()).startsWith(name + "|")) rv.getChildAt(i).performClick();
        EditTaskActivity e = open(main, EditTaskActivity.class);
        // Waits until the detail screen shows this task's title.
        waitFor("detail", () -> text(e, R.id.tv_prj_name).equals(name));
        return e;
    }

    @Test
    public void viewsAndEditsATask() {
        RecyclerView rv = taskTab(PHONE, PWD);
        tab.getView().findViewById(R.id.cl_join).performClick();
        waitFor("joined", () -> rv.getAdapter().getItemCount() == 1);
        EditTaskActivity e = detail(rv, "安全交底会议");
        assertEquals("更多|滨江大桥施工|李娜|张伟|进行中|2026-12-15|2026-12-30|全体施工人员参加",
                String.join("|", text(e, R.id.tv_right), text(e, R.id.tv_task_in_project_show), text(e, R.id.tv_damocleser_show),
                        text(e, R.id.tv_participants_round), text(e, R.id.tv_task_type_show), text(e, R.id.tv_prj_start_time),
                        text(e, R.id.tv_prj_over_time), text(e, R.id.edt_brief)));
        click(e, R.id.tv_right);
        // The first menu entry switches to editing. Saving changes only the title; members,
        // executor and brief stay as they were.
        pick(0);
        type(e, R.id.edt_prj_name, "安全技术交底会议");
        click(e, R.id.tv_right);
        waitFor("saved", () -> "安全技术交底会议".equals(server.tasks.task(6).name));
        waitFor("view mode", () -> text(e, R.id.tv_prj_name).equals("安全技术交底会议"));
        assertEquals("[1]|2|全体施工人员参加", server.tasks.task(6).memberIds + "|" + server.tasks.task(6).executorId + "|" + server.tasks.task(6).brief);
    }

    @Test
    public void editChecksTheTitleLength() {
        RecyclerView rv = taskTab(PHONE, PWD);
        EditTaskActivity e = detail(rv, "主梁吊装方案");
        click(e, R.id.tv_right);
        pick(0);
        type(e, R.id.edt_prj_name, "主梁吊装专项施工方案编制与审批流程及现场安全技术交底与监测记录汇总");
        click(e, R.id.tv_right);
        // The overlong title is refused, the shorter one is saved, and the empty brief stays
        // empty.
        toast("任务标题长度不能超过16");
        type(e, R.id.edt_prj_name, "主梁吊装专项施工方案编制与审批流程");
        click(e, R.id.tv_right);
        waitFor("saved", () -> "主梁吊装专项施工方案编制与审批流程".equals(server.tasks.task(2).name));
        assertEquals("", server.tasks.task(2).brief);
    }

    @Test
    public void executorChangesOnlyTheStatusAndParticipantOnlyViews() {
        RecyclerView rv = taskTab(PHONE9, PWD9);
        EditTaskActivity e = detail(rv, "引桥钢筋验收");
        // The PHONE9 user executes this task, so the right label reads 编辑 and its second entry
        // sets status 1.
        assertEquals("编辑", text(e, R.id.tv_right));
        click(e, R.id.tv_right);
        pick(1);
        waitFor("status saved", () -> server.tasks.task(3).status == 1);
        waitFor("reloaded", () -> text(e, R.id.tv_task_type_show).equals("进行中"));
        // 李娜 only joins 桥墩基础浇筑: no status box, no edit label
        tab.getView().findViewById(R.id.cl_join).performClick();
        waitFor("joined", () -> rows(rv).contains("桥墩基础浇筑"));
        // The latest dialog is kept first, so an unchanged latest dialog after the tap proves no
        // status menu opened.
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        rv.getChildAt(0).findViewById(R.id.ll_transparent_layer).performClick();
        assertEquals(status, ShadowAlertDialog.getLatestAlertDialog());
        // The detail screen of a task the user only takes part in shows an empty right label.
        assertEquals("", text(detail(rv, "桥墩基础浇筑"), R.id.tv_right));
    }

    @Test
    public void deletesATask() {
        RecyclerView rv = taskTab(PHONE, PWD);
        EditTaskActivity e = detail(rv, "主梁吊装方案");
        click(e, R.id.tv_right);
        // The second menu entry deletes after confirmation. Handing the result to main then
        // reloads the list without the task.
        pick(1);
        confirm();
        waitFor("deleted", e::isFinishing);
        assertNull(server.tasks.task(2));
        back(main, e);
        waitFor("list reloaded", () -> !rows(rv).contains("主梁吊装方案") && rows(rv).contains("桥墩基础浇筑"));
    }
}
