/*
 * Exercises the project subitem tree from end to end against the test server: browsing it level by
 * level, adding subitems by hand or from a template, editing, deleting and reordering them, and
 * using the template editors. Each check covers both what the screens show and what
 * server.subitems and server.projects store. Each test logs in, starts a screen with extras that
 * name a project and a subitem id, and follows the intents that screen starts with nextStarted.
 * Child results are handed back with receiveResult, because Robolectric only records started
 * activities. laid forces a fixed-size layout so that lists create row views, and rows, tap and
 * open all build on it.
 */
package com.elremex.ppms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.activitys.AddSubitemActivity;
import com.elremex.ppms.activitys.EditSubitemNameActivity;
import com.elremex.ppms.activitys.ProjectCategoryActivity;
import com.elremex.ppms.activitys.ProjectOverviewActivity;
import com.elremex.ppms.activitys.ProjectTempManageActivity;
import com.elremex.ppms.activitys.StencilListActivity;
import com.elremex.ppms.activitys.StencilOrderEditActivity;
import com.elremex.ppms.activitys.StencilSettingActivity;
import com.elremex.ppms.activitys.StencilStageBriefActivity;
import com.elremex.ppms.activitys.StencilStageEditActivity;
import com.elremex.ppms.activitys.SubitemAcitivity;
import com.elremex.ppms.activitys.SubitemDetailActivity;
import com.elremex.ppms.activitys.SubitemListActivity;
import com.elremex.ppms.activitys.SubitemListSubitemActivity;
import com.elremex.ppms.activitys.SubitemModifyOrderActivity;
import com.elremex.ppms.activitys.TempModelActivity;
import com.elremex.ppms.activitys.TmplEndActivity;
import com.elremex.ppms.common.base.Global;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ppmsserver.SubitemsApi;

public class SubitemJobsTest extends AppTestBase {

    /**
     * Measures and lays out the list at 1080 px wide and up to 4000 px tall. Without a layout pass
     * a RecyclerView here has no child views, so getChildCount and getChildAt would find nothing.
     * It runs again on every call, so rows that arrived since the last call get bound.
     */
    private static RecyclerView laid(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Texts of a list once it has rows. */
    private static String rows(Activity a, int id) {
        // Keeps laying out until at least one row exists, then reads the row texts through the
        // base class's texts.
        waitFor("rows", () -> laid(a, id).getChildCount() > 0);
        return texts(laid(a, id), new StringBuilder());
    }

    /** Taps row i (on the child view the holder listens to, or the row). */
    private static void tap(Activity a, int rvId, int i, int childId) {
        // With childId 0 the whole row is clicked. Otherwise the click goes to that child view,
        // for holders that listen there instead of on the row.
        View row = laid(a, rvId).getChildAt(i);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /**
     * Lists the names of the server-side children of parent in project pid, in the server's own
     * order, which the order assertions rely on.
     */
    private List<String> names(long pid, String parent) {
        List<String> out = new ArrayList<>();
        for (SubitemsApi.Subitem x : server.subitems.children(pid, parent)) out.add(x.name);
        return out;
    }

    /** Started, once the view id shows. */
    private static <T extends Activity> T open(Class<T> cls, Intent i, int shownId) {
        // A started screen may not have its data yet. Waiting until shownId is visible means later
        // lookups see the loaded screen.
        T a = start(cls, i);
        waitFor("loaded", () -> a.findViewById(shownId).isShown());
        return a;
    }

    @Test
    public void browseTreeLevelByLevelAndFromTaskTab() {
        login(PHONE, PWD);
        // Subitem id "0" opens the top level of project 101.
        SubitemListActivity top = start(SubitemListActivity.class, extras("projectId", 101L, "subitemId", "0"));
        String shown = rows(top, R.id.rv);
        // The joined text is passed as the failure message, so a failed check shows what the list
        // held.
        assertTrue(shown, shown.indexOf("基础施工") < shown.indexOf("主桥施工") && shown.contains("45%") && shown.contains("竣工验收|"));
        tap(top, R.id.rv, 0, 0);
        Intent next = nextStarted(top);
        // Tapping row 0 starts the next level with that row's id, 1001.
        assertEquals("1001", next.getStringExtra("subitemId"));
        SubitemListSubitemActivity level = start(SubitemListSubitemActivity.class, next);
        shown = rows(level, R.id.rv);
        assertTrue(shown, shown.contains("桩基施工") && shown.contains("30/60根") && shown.contains("承台浇筑"));
        tap(level, R.id.rv, 0, 0);
        SubitemListSubitemActivity leaf = start(SubitemListSubitemActivity.class, nextStarted(level));
        // Row 0 of level 1001 is a leaf, so the same activity opens its detail form, with done 30
        // and unit 根 filled in once the data has loaded.
        waitFor("leaf", () -> "30".equals(((EditText) leaf.findViewById(R.id.edt_done)).getText().toString()));
        assertEquals("根", ((EditText) leaf.findViewById(R.id.edt_unit)).getText().toString());

        // the task tab opens with isTask 1: no 更多 there, nor one level down
        SubitemListSubitemActivity task = start(SubitemListSubitemActivity.class, extras("projectId", 101L, "subitemId", "1004", "isTask", 1));
        rows(task, R.id.rv);
        assertEquals(View.GONE, task.findViewById(R.id.tv_right).getVisibility());
        tap(task, R.id.rv, 0, 0);
        SubitemListSubitemActivity down = start(SubitemListSubitemActivity.class, nextStarted(task));
        // The check is repeated one level down because isTask has to be passed on to the child
        // screen.
        assertEquals(View.GONE, down.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void addSubitemFromTheOverview() {
        login(PHONE, PWD);
        ProjectOverviewActivity ov = start(ProjectOverviewActivity.class, extras("projectId", 102L));
        // The overview puts the project data into Global under projectData; the list is opened
        // only after it is there.
        waitFor("overview", () -> Global.getData("projectData") != null);
        click(ov, R.id.cl_child_list);
        // Project 102 has no subitems yet, so the list opens on its empty-state view.
        SubitemListActivity list = open(SubitemListActivity.class, nextStarted(ov), R.id.cl_empty_list);
        click(list, R.id.btn_add_child);
        // The first entry of the add menu leads to AddSubitemActivity; the second entry, used in
        // the template test, leads to the template picker.
        pick(0);
        AddSubitemActivity add = start(AddSubitemActivity.class, nextStarted(list));
        // The start date is filled in before anything is typed, and the stored end date 2026-12-31
        // below is not typed either.
        assertEquals("2026-03-01", ((TextView) add.findViewById(R.id.tv_prj_start_time)).getText().toString());
        click(add, R.id.cl_project_name);
        Intent req = nextStarted(add);
        EditSubitemNameActivity name = start(EditSubitemNameActivity.class, req);
        ((EditText) name.findViewById(R.id.edt_project_name)).setText("  结构封顶 ");
        click(name, R.id.tv_right);
        // Hands the name screen's result to add, because the started activity is not connected to
        // its caller.
        shadowOf(add).receiveResult(req, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        click(add, R.id.cl_subitem_importance);
        // The third importance entry is stored as importance 3.
        pick(2);
        ((EditText) add.findViewById(R.id.edt_brief)).setText("主体结构封顶");
        // The second button of the progress-type switch is chosen before a total is entered in
        // edt_total.
        click(add.findViewById(R.id.fst_subitem_progress_type).findViewById(R.id.tv_btn2));
        type(add, R.id.edt_total, "1.5");
        click(add, R.id.btn_save);
        // A total of 1.5 is refused; the whole number 20 then saves.
        waitFor("refused", () -> dialogText().contains("总数和已完成数必须为整数"));
        type(add, R.id.edt_total, "20");
        click(add, R.id.btn_save);
        waitFor("saved", add::isFinishing);
        SubitemsApi.Subitem x = server.subitems.children(102, "0").get(0);
        assertEquals("结构封顶|主体结构封顶|3|2026-03-01|2026-12-31", x.name + "|" + x.brief + "|" + x.importance + "|" + x.startDate + "|" + x.endDate);
        assertEquals(20, x.total);
        // The finished add screen returns result code 1285 to its caller.
        assertEquals(1285, shadowOf(add).getResultCode());
    }

    @Test
    public void addFromTemplateThenReplaceAllFromTemplate() {
        login(PHONE, PWD);
        SubitemListActivity list = open(SubitemListActivity.class, extras("projectId", 102L, "subitemId", "0"), R.id.cl_empty_list);
        click(list, R.id.btn_add_child);
        pick(1);
        ProjectCategoryActivity cat = start(ProjectCategoryActivity.class, nextStarted(list));
        rows(cat, R.id.recy_project_stencil);
        // Saving straight after the rows load uses the picker's default selection. The three roots
        // and the two children of the first root checked below are what that template adds.
        click(cat, R.id.tv_right);
        waitFor("added", cat::isFinishing);
        assertEquals("[地基与基础, 主体结构, 竣工验收]", names(102, "0").toString());
        assertEquals("[土方开挖, 基础浇筑]", names(102, server.subitems.children(102, "0").get(0).id).toString());

        SubitemListActivity full = start(SubitemListActivity.class, extras("projectId", 101L, "subitemId", "0"));
        rows(full, R.id.rv);
        click(full, R.id.tv_right);
        pick(2);
        // The third entry of the right menu asks for confirmation, then opens the picker with TYPE
        // 0, which replaces the whole tree.
        confirm();
        Intent i = nextStarted(full);
        assertEquals(0, i.getIntExtra("TYPE", -1));
        ProjectCategoryActivity replace = start(ProjectCategoryActivity.class, i);
        rows(replace, R.id.recy_project_type);
        // Picks the second project type, then that type's first template.
        tap(replace, R.id.recy_project_type, 1, 0);
        tap(replace, R.id.recy_project_stencil, 0, 0);
        click(replace, R.id.tv_right);
        waitFor("replaced", replace::isFinishing);
        assertEquals("[项目启动, 项目实施, 项目验收]", names(101, "0").toString());
        // After the replace, the old node 1002 no longer exists on the server.
        assertNull(server.subitems.find(101, "1002"));
    }

    @Test
    public void updateLeafProgressAndImportanceRollsUp() {
        login(PHONE, PWD);
        // Opens leaf 1002, which sits under 1001 in project 101.
        SubitemListSubitemActivity leaf = open(SubitemListSubitemActivity.class, extras("projectId", 101L, "subitemId", "1002", "parentId", "1001"), R.id.cl_subitem_detail);
        ((EditText) leaf.findViewById(R.id.edt_done)).setText("60");
        click(leaf, R.id.cl_subitem_importance);
        // The fifth importance entry is stored as importance 5.
        pick(4);
        click(leaf, R.id.btn_save);
        // Saving first shows a summary of the changes, which must be confirmed before the save
        // happens.
        String msg = dialogText();
        assertTrue(msg, msg.contains("重要性从“重要”改为“特别重要”") && msg.contains("60/60根"));
        confirm();
        waitFor("saved", leaf::isFinishing);
        SubitemsApi.Subitem x = server.subitems.find(101, "1002");
        assertEquals(60, x.done);
        assertEquals(5, x.importance);
        // parent = mean of 100% and 40%; the project = mean of 70%, 0%, 0%
        assertEquals(70, server.subitems.percent(server.subitems.find(101, "1001")));
        assertEquals(23, server.projects.project(101).totalProgress);
        SubitemListSubitemActivity parent = start(SubitemListSubitemActivity.class, extras("projectId", 101L, "subitemId", "1001"));
        // The parent's list shows the leaf row with its new count.
        assertTrue(rows(parent, R.id.rv).contains("60/60根|"));
    }

    @Test
    public void viewAndEditSubitemDetail() {
        login(PHONE, PWD);
        // cmd "end" opens the detail of leaf 1003. The first entry of the right menu then switches
        // to editing.
        SubitemDetailActivity d = start(SubitemDetailActivity.class, extras("projectId", 101L, "subitemId", "1003", "parentId", "1001", "cmd", "end"));
        waitFor("detail", () -> "承台浇筑".equals(((TextView) d.findViewById(R.id.tv_subitem_name_edit)).getText().toString()));
        click(d, R.id.tv_right);
        pick(0);
        click(d, R.id.cl_project_name);
        Intent req = nextStarted(d);
        EditSubitemNameActivity name = start(EditSubitemNameActivity.class, req);
        EditText edt = name.findViewById(R.id.edt_project_name);
        assertEquals("承台浇筑", edt.getText().toString());
        edt.setText("承台施工");
        click(name, R.id.tv_right);
        shadowOf(d).receiveResult(req, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        ((EditText) d.findViewById(R.id.edt_brief)).setText("分两段浇筑");
        click(d, R.id.tv_right);
        // After the save, tv_right shows 更多 again, the label it has when only viewing.
        waitFor("saved", () -> "更多".equals(((TextView) d.findViewById(R.id.tv_right)).getText().toString()));
        SubitemsApi.Subitem x = server.subitems.find(101, "1003");
        assertEquals("承台施工|分两段浇筑", x.name + "|" + x.brief);
    }

    @Test
    public void deleteSubitemWithItsChildren() {
        login(PHONE, PWD);
        // cmd "mid" opens inner node 1001, whose progress reads 45%.
        SubitemDetailActivity d = start(SubitemDetailActivity.class, extras("projectId", 101L, "subitemId", "1001", "parentId", "0", "cmd", "mid"));
        waitFor("detail", () -> "基础施工".equals(((TextView) d.findViewById(R.id.tv_subitem_name_edit)).getText().toString()));
        assertEquals("45%", ((TextView) d.findViewById(R.id.tv_subitem_progress)).getText().toString());
        click(d, R.id.tv_right);
        // The second menu entry deletes after confirmation, and the screen finishes with result
        // code 808.
        pick(1);
        confirm();
        waitFor("deleted", d::isFinishing);
        assertEquals(808, shadowOf(d).getResultCode());
        assertEquals("[主桥施工, 竣工验收]", names(101, "0").toString());
        assertNull(server.subitems.find(101, "1002"));
        assertNull(server.subitems.find(101, "1003"));
        // The two roots left are both at 0%, so the project total drops to 0.
        assertEquals(0, server.projects.project(101).totalProgress);
    }

    @Test
    public void reorderALevelKeepsTheOrder() throws Exception {
        login(PHONE, PWD);
        SubitemModifyOrderActivity o = start(SubitemModifyOrderActivity.class, extras("projectId", 101L, "subitemId", "0"));
        rows(o, R.id.recy_view);
        RecyclerView rv = laid(o, R.id.recy_view);
        // ItemTouchHelper attaches itself to a list as an item decoration, so it is found by
        // scanning the decorations.
        ItemTouchHelper helper = null;
        for (int i = 0; i < rv.getItemDecorationCount(); i++)
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) rv.getItemDecorationAt(i);
        // The private mCallback is read by reflection so that onMove can be called as a finished
        // drag, moving row 2 to position 0.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ((ItemTouchHelper.Callback) f.get(helper)).onMove(rv, rv.findViewHolderForAdapterPosition(2), rv.findViewHolderForAdapterPosition(0));
        // Saving sends the new order, and both the server and a fresh list show the moved node
        // first.
        click(o, R.id.tv_right);
        waitFor("saved", o::isFinishing);
        assertEquals("[竣工验收, 基础施工, 主桥施工]", names(101, "0").toString());
        SubitemListActivity list = start(SubitemListActivity.class, extras("projectId", 101L, "subitemId", "0"));
        String shown = rows(list, R.id.rv);
        assertTrue(shown, shown.indexOf("竣工验收") < shown.indexOf("基础施工"));
    }

    @Test
    public void browseTemplatesReadOnly() {
        login(PHONE, PWD);
        ProjectTempManageActivity m = start(ProjectTempManageActivity.class, null);
        assertTrue(rows(m, R.id.recy_project_stencil).contains("房屋建筑模板"));
        tap(m, R.id.recy_project_stencil, 0, 0);
        // Tapping a template fetches its tree before the next screen starts, so the test waits for
        // the started intent.
        waitFor("tree", () -> shadowOf(m).peekNextStartedActivity() != null);
        TempModelActivity roots = start(TempModelActivity.class, nextStarted(m));
        String shown = rows(roots, R.id.recycler_pull_load_more);
        assertTrue(shown, shown.indexOf("地基与基础") < shown.indexOf("主体结构") && shown.indexOf("主体结构") < shown.indexOf("竣工验收"));
        // Top-level template rows show no unit suffix.
        assertTrue(shown, !shown.contains("（单位："));
        tap(roots, R.id.recycler_pull_load_more, 0, 0);
        TempModelActivity kids = start(TempModelActivity.class, nextStarted(roots));
        assertTrue(rows(kids, R.id.recycler_pull_load_more).contains("土方开挖"));
        tap(kids, R.id.recycler_pull_load_more, 0, 0);
        TmplEndActivity end = start(TmplEndActivity.class, nextStarted(kids));
        // A template leaf shows the proportion label, its unit as a hint and its importance.
        assertEquals("占比", ((TextView) end.findViewById(R.id.tv_subitem_progress_val)).getText().toString());
        assertEquals("立方米", ((EditText) end.findViewById(R.id.edt_unit)).getHint().toString());
        assertEquals("中等", ((TextView) end.findViewById(R.id.tv_subitem_importance)).getText().toString());
    }

    @Test
    public void templateManagerEditsAStageAndSaves() {
        login(PHONE, PWD);
        StencilSettingActivity set = start(StencilSettingActivity.class, null);
        // The rows may not be laid out on the first try, so the tap is repeated inside the wait
        // until it starts a screen.
        waitFor("templates", () -> {
            tap(set, R.id.recy_view, 0, 0);
            return shadowOf(set).peekNextStartedActivity() != null;
        });
        StencilListActivity tl = start(StencilListActivity.class, nextStarted(set));
        tap(tl, R.id.recy_view, 0, R.id.cl_root_layout);
        StencilStageEditActivity stages = start(StencilStageEditActivity.class, nextStarted(tl));
        assertTrue(rows(stages, R.id.recy_view).contains("设备安装"));
        // Row 1 is the second stage; the click goes to cl_content, where the holder listens.
        tap(stages, R.id.recy_view, 1, R.id.cl_content);
        StencilStageBriefActivity brief = start(StencilStageBriefActivity.class, nextStarted(stages));
        assertTrue(brief.findViewById(R.id.iv_right).isShown());
        click(brief, R.id.iv_right);
        StencilOrderEditActivity order = start(StencilOrderEditActivity.class, nextStarted(brief));
        assertTrue(rows(order, R.id.recy_view).contains("设备进场"));
        click(order, R.id.tv_right);
        tap(order, R.id.recy_view, 0, R.id.cl_content);
        SubitemAcitivity work = start(SubitemAcitivity.class, nextStarted(order));
        // Ten presses of tv_reduce on the first work, then tv_right, bring back the order screen
        // with tv_percent reading 10%.
        for (int i = 0; i < 10; i++) click(work, R.id.tv_reduce);
        click(work, R.id.tv_right);
        assertEquals("10%", ((TextView) order.findViewById(R.id.tv_percent)).getText().toString());
        click(order, R.id.tv_right);
        // Saving in that state is refused with a dialog.
        assertTrue(dialogText(), dialogText().contains("百分比占比不为0"));
        click(order, R.id.tv_right);
        tap(order, R.id.recy_view, 1, R.id.cl_content);
        SubitemAcitivity other = start(SubitemAcitivity.class, nextStarted(order));
        // Ten presses of tv_add on the second work make the save succeed. The stored proportions
        // are 40 and 60, which add up to 100.
        for (int i = 0; i < 10; i++) click(other, R.id.tv_add);
        click(other, R.id.tv_right);
        click(order, R.id.tv_right);
        waitFor("saved", order::isFinishing);
        // The edited stage is stage 1 of the first template in the server's legacyTmpls.
        SubitemsApi.Stage st = server.subitems.data.legacyTmpls.get(0).stages.get(1);
        assertEquals(2, st.works.size());
        assertEquals("设备进场40系统调试60", st.works.get(0).name + st.works.get(0).proportion + st.works.get(1).name + st.works.get(1).proportion);
    }

    @Test
    public void nonManagerCannotChangeTheTree() {
        // The PHONE9 user is not project 101's manager: 更多 is hidden, adding only shows a dialog,
        // and the leaf's save area is gone.
        login(PHONE9, PWD9);
        ProjectOverviewActivity ov = start(ProjectOverviewActivity.class, extras("projectId", 101L));
        waitFor("overview", () -> Global.getData("projectData") != null);
        click(ov, R.id.cl_child_list);
        SubitemListActivity list = start(SubitemListActivity.class, nextStarted(ov));
        rows(list, R.id.rv);
        assertEquals(View.GONE, list.findViewById(R.id.tv_right).getVisibility());
        click(list, R.id.btn_add_child);
        assertTrue(dialogText(), dialogText().contains("您还不是项目经理"));
        SubitemListSubitemActivity leaf = open(SubitemListSubitemActivity.class, extras("projectId", 101L, "subitemId", "1006", "parentId", "0"), R.id.cl_subitem_detail);
        // The save button's parent container is what gets hidden, so its visibility is the one
        // checked.
        assertEquals(View.GONE, ((View) leaf.findViewById(R.id.btn_save).getParent()).getVisibility());
    }
}
