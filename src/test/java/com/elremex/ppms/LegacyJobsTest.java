/*
 * Robolectric UI tests for older project screens: the summary with feedback, the detail by role,
 * the stage flow and brief, the info, stage and role editors, work item members and order, the old
 * create form, the week report and the photo page. The tests read and change `server.legacy` and
 * `server.projects`, then check the screen or the stored data. Helpers start the activity another
 * one just launched, fill the newest input dialog, and stand in for the staff picker by posting a
 * MemberListEvent on the default EventBus after tapping the last member slot. Tips are dialogs, so
 * their text is read from the newest dialog.
 */
package com.elremex.ppms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.elremex.ppms.activitys.AddMemberActivity;
import com.elremex.ppms.activitys.CreatePrjActivity;
import com.elremex.ppms.activitys.EditPrjActivity;
import com.elremex.ppms.activitys.EditPrjInfoActivity;
import com.elremex.ppms.activitys.EmptyActivity;
import com.elremex.ppms.activitys.OneselfWeekReportActivity;
import com.elremex.ppms.activitys.PhotoShowActivity;
import com.elremex.ppms.activitys.PrjStageEditActivity;
import com.elremex.ppms.activitys.ProjectInfoDetailActivity;
import com.elremex.ppms.activitys.StageBriefActivity;
import com.elremex.ppms.activitys.WorkEditMemberActivity;
import com.elremex.ppms.activitys.WorkMemberActivity;
import com.elremex.ppms.activitys.WorkOrderEditActivity;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.MemberListEvent;
import com.elremex.ppms.dialog.EditWeekReprotDialog;
import com.elremex.ppms.view.footerView.MemberView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ppmsserver.ProjectsApi;

public class LegacyJobsTest extends AppTestBase {
    /** Starts the activity that a started last, with its intent. */
    static <T extends Activity> T next(Activity a, Class<T> cls) {
        Intent i = nextStarted(a);
        // Asserts the launched class before starting it, so a wrong screen fails here and not
        // later. The started activity gets a copy of the intent.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, new Intent(i));
    }

    /** Types into the newest text dialog (comment or name dialog) and presses its button. */
    static void type(String text, int button) {
        // The newest dialog must contain an edt_name field. The button id depends on the dialog:
        // btn_add for comments and briefs, btn_create for names.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_name)).setText(text);
        d.findViewById(button).performClick();
        idle();
    }

    /** Picks the members as the staff picker does after a tap on a member slot. */
    static void pickMembers(View slotOwner, int... ids) {
        // Tapping the last MemberView under slotOwner opens the picker for that slot. The EventBus
        // event then carries the chosen members back, just as the picker would.
        List<MemberView> slots = views(slotOwner, MemberView.class, new ArrayList<>());
        slots.get(slots.size() - 1).performClick();
        List<ContactBean.DataBean> picked = new ArrayList<>();
        for (int id : ids) {
            ContactBean.DataBean b = new ContactBean.DataBean();
            b.setId(id);
            // Id 1 gets the first fixture user's name, and any other id gets the second's. The
            // tests only pass ids 1 and 2.
            b.setName(id == 1 ? "张伟" : "李娜");
            picked.add(b);
        }
        MemberListEvent e = new MemberListEvent();
        e.setMembers(picked);
        EventBus.getDefault().post(e);
    }

    /** The newest tip's text (tips are dialogs). */
    static String toast() {
        // Idles first so a tip posted by the last action is already shown.
        idle();
        return dialogText();
    }

    // The summary shows stages and the newest feedback; a feedback is sent and shown, replied
    // to and deleted; the project's delete asks for the administrator; 了解更多 and a stage open their
    // screens with the project's extras.
    @Test
    public void summaryAndFeedback() {
        login(PHONE, PWD);
        // Project 101 starts with one feedback.
        EmptyActivity a = start(EmptyActivity.class, extras("projectId", 101));
        waitFor("summary", () -> screen(a).contains("基坑排水需要加快"));
        assertTrue(screen(a).contains("前期准备|40%"));
        click(a.findViewById(R.id.tv_comment));
        type("桥墩模板已到场", R.id.btn_add);
        // Moves the main looper 600 ms ahead so delayed work after the dialog can run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("new feedback", () -> screen(a).contains("桥墩模板已到场"));
        // The new feedback joins the existing one, making 2.
        assertEquals(2, server.legacy.legacy(101).feedbacks.size());
        click(a.findViewById(R.id.tv_reply));
        type("收到，明天安装", R.id.btn_add);
        waitFor("reply", () -> screen(a).contains("|张伟|收到，明天安装|"));
        assertEquals(1, server.legacy.legacy(101).feedbacks.get(0).comments.size());
        // Deleting the new feedback brings the older one back as the newest.
        click(a.findViewById(R.id.tv_delete));
        waitFor("feedback deleted", () -> screen(a).contains("基坑排水需要加快"));
        assertEquals(1, server.legacy.legacy(101).feedbacks.size());
        // The project delete does not remove anything. It only shows a tip to contact the
        // administrator.
        click(a.findViewById(R.id.iv_delete));
        assertTrue(dialogText().contains("请联系管理员删除"));
        click(a.findViewById(R.id.tv_understand_more));
        assertEquals(101, nextStarted(a).getIntExtra("projectId", 0));
        // The second stage item opens StageBriefActivity with stageNum 2. canEdit is 1 because
        // this user may edit.
        click(((ViewGroup) a.findViewById(R.id.ll_stage_item)).getChildAt(1));
        Intent s = nextStarted(a);
        assertEquals(StageBriefActivity.class.getName(), s.getComponent().getClassName());
        assertEquals(2, s.getIntExtra("stageNum", 0));
        assertEquals(1, s.getIntExtra("canEdit", 0));
    }

    // The rules the summary rests on: a role-9 member neither edits nor deletes; a feedback needs text.
    @Test
    public void summaryRules() {
        // Logs in as the role-9 member, for whom the edit and delete icons are hidden.
        login(PHONE9, PWD9);
        EmptyActivity a = start(EmptyActivity.class, extras("projectId", 101));
        waitFor("summary", () -> screen(a).contains("前期准备"));
        assertEquals(View.GONE, a.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_delete).getVisibility());
        click(a.findViewById(R.id.tv_comment));
        // Blank text is refused with a tip, and the feedback count stays at 1.
        type("  ", R.id.btn_add);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("error", () -> toast().contains("反馈内容不能为空"));
        assertEquals(1, server.legacy.legacy(101).feedbacks.size());
    }

    // The detail lists the owner, the fixed groups and a custom role with their people.
    @Test
    public void detailByRole() {
        // A custom role with member 2 is added before the screen loads. The detail must list it
        // after the fixed groups.
        ProjectsApi.Role r = new ProjectsApi.Role();
        r.name = "安全主管";
        ProjectsApi.Member m = new ProjectsApi.Member();
        m.id = 2;
        m.ucName = "李娜";
        r.users.add(m);
        server.projects.project(101).roles.add(r);
        login(PHONE, PWD);
        ProjectInfoDetailActivity a = start(ProjectInfoDetailActivity.class, extras("projectId", 101));
        waitFor("detail", () -> screen(a).contains("主桥与引桥施工"));
        assertTrue(screen(a).contains("当前阶段|前期准备|客户单位|滨江市交通局|"));
        // The fixed groups come in this order. 商务经理 has no one yet, so the custom role's name
        // follows it directly.
        assertTrue(screen(a).contains("项目负责人|张伟|项目经理|张伟|项目设总|李娜|商务经理|安全主管|李娜|"));
    }

    // A stage's flow with its group; a subitem not yet begun offers its members; the brief is edited.
    @Test
    public void stageFlowAndBrief() {
        login(PHONE, PWD);
        StageBriefActivity a = start(StageBriefActivity.class, extras("projectId", 101, "stageNum", 1, "canEdit", 1,
                "stageName", "前期准备", "projectName", "滨江大桥施工"));
        waitFor("flow", () -> screen(a).contains("混凝土浇筑"));
        assertTrue(screen(a).contains("场地勘察|土建|基坑开挖|混凝土浇筑|"));
        assertTrue(screen(a).contains("完成勘察与基坑施工"));
        // Clicks the TextView whose whole text is the subitem's name, which is not yet begun.
        for (android.widget.TextView t : views(a.getWindow().getDecorView(), android.widget.TextView.class, new ArrayList<>()))
            if ("混凝土浇筑".contentEquals(t.getText())) click(t);
        // The choice dialog appears asynchronously, so the test waits for one holding
        // tv_select_group.
        waitFor("choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_group) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_group));
        Intent w = nextStarted(a);
        while (w != null && !WorkMemberActivity.class.getName().equals(w.getComponent().getClassName())) w = nextStarted(a);
        // 混凝土浇筑 is the third subitem of stage 1, so subNum is 3.
        assertEquals(3, w.getIntExtra("subNum", 0));
        assertEquals("混凝土浇筑", w.getStringExtra("workName"));
        click(a.findViewById(R.id.iv_edit_brief));
        type("先做排水再开挖", R.id.btn_add);
        waitFor("brief saved", () -> "先做排水再开挖".equals(server.legacy.legacy(101).stages.get(0).brief));
    }

    // The edit hub opens the info editor, which shows the type and reminder and saves client and end date.
    @Test
    public void editProjectInfo() {
        login(PHONE, PWD);
        EditPrjInfoActivity hub = start(EditPrjInfoActivity.class, extras("projectId", 101));
        click(hub.findViewById(R.id.cl_prj_info));
        EditPrjActivity e = next(hub, EditPrjActivity.class);
        waitFor("info", () -> "滨江市交通局".equals(((EditText) e.findViewById(R.id.edt_father_name)).getText().toString()));
        assertEquals("电网工程", ((EditText) e.findViewById(R.id.edt_prj_sort)).getText().toString());
        assertTrue(((Switch) e.findViewById(R.id.sw_updata)).isChecked());
        ((EditText) e.findViewById(R.id.edt_father_name)).setText("滨江市城投集团");
        ((EditText) e.findViewById(R.id.edt_prj_over_time)).setText("2027-9-30");
        click(e.findViewById(R.id.tv_right));
        waitFor("saved", e::isFinishing);
        ProjectsApi.Project p = server.projects.project(101);
        assertEquals("滨江市城投集团|2027-09-30", p.client.name + "|" + p.endDate);
        // The reminder switch starts on. Saving keeps a remindDays value of 7.
        assertEquals(7, server.legacy.legacy(101).remindDays);
    }

    // Stages are renamed, added and saved in the new order.
    @Test
    public void editStages() {
        login(PHONE, PWD);
        EditPrjInfoActivity hub = start(EditPrjInfoActivity.class, extras("projectId", 101));
        click(hub.findViewById(R.id.cl_prj_stage));
        PrjStageEditActivity e = next(hub, PrjStageEditActivity.class);
        RecyclerView list = e.findViewById(R.id.recy_view);
        waitFor("stages", () -> screen(e).contains("主体施工"));
        // The first tv_right press switches the screen into edit mode, and the second saves.
        click(e.findViewById(R.id.tv_right));
        click(e.findViewById(R.id.cl_add));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // Measuring with unspecified specs and laying out again binds the newly added row, so its
        // EditText can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<EditText> rows = views(list, EditText.class, new ArrayList<>());
        // The third EditText belongs to the added row. It is saved as stage 3.
        rows.get(2).setText("竣工验收");
        click(e.findViewById(R.id.tv_right));
        waitFor("saved", () -> server.legacy.legacy(101).stages.size() == 3);
        assertEquals("竣工验收", server.legacy.legacy(101).stages.get(2).name);
        assertEquals(3, server.legacy.legacy(101).stages.get(2).stageNum);
    }

    // The role editor loads the groups, takes a custom role and members, and saves them.
    @Test
    public void editRoles() {
        login(PHONE, PWD);
        EditPrjInfoActivity hub = start(EditPrjInfoActivity.class, extras("projectId", 101));
        click(hub.findViewById(R.id.cl_prj_member));
        AddMemberActivity e = next(hub, AddMemberActivity.class);
        waitFor("roles", () -> screen(e).contains("李娜"));
        // Saving is refused while any role group has no member.
        click(e.findViewById(R.id.tv_right));
        assertTrue(toast().contains("每组角色请至少配置一名成员"));
        pickMembers(e.findViewById(R.id.mlv_business_manager), 1);
        click(e.findViewById(R.id.tv_crj_member_list));
        type("安全主管", R.id.btn_create);
        click(e.findViewById(R.id.tv_crj_member_list));
        type("质量主管", R.id.btn_create);
        ViewGroup ll = e.findViewById(R.id.ll);
        // The second-to-last custom role (安全主管) is deleted. Its neighbour 质量主管 takes user 2 and is
        // saved after the three fixed groups.
        click(ll.getChildAt(ll.getChildCount() - 2).findViewById(R.id.iv_delete_user));
        pickMembers(ll.getChildAt(ll.getChildCount() - 1), 2);
        click(e.findViewById(R.id.tv_right));
        waitFor("saved", e::isFinishing);
        List<ProjectsApi.Role> roles = server.projects.project(101).roles;
        // Index 2 holds the fixed 商务经理 group and index 3 the remaining custom role.
        assertEquals("商务经理|张伟", roles.get(2).name + "|" + roles.get(2).users.get(0).ucName);
        assertEquals("质量主管|李娜", roles.get(3).name + "|" + roles.get(3).users.get(0).ucName);
    }

    // A work item's members are shown, edited and shown again.
    @Test
    public void workMembers() {
        login(PHONE, PWD);
        WorkMemberActivity a = start(WorkMemberActivity.class, extras("projectId", 101, "stageNum", 1, "subNum", 3,
                "workName", "混凝土浇筑", "canEdit", 1));
        // The not-set view shows that this work item has no members yet.
        waitFor("none yet", () -> a.findViewById(R.id.cl_not_set_member).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.iv_right));
        WorkEditMemberActivity e = next(a, WorkEditMemberActivity.class);
        pickMembers(e.findViewById(R.id.wmlv), 2);
        click(e.findViewById(R.id.tv_right));
        waitFor("saved", e::isFinishing);
        waitFor("reloaded", () -> screen(a).contains("联系方式：13800000009"));
        // subNum 3 is stored at index 2 of stage 1's works.
        assertEquals(java.util.Collections.singletonList(2L), server.legacy.legacy(101).stages.get(0).works.get(2).userIds);
    }

    // A new work item is added to the stage and saved; a new group left empty is refused.
    @Test
    public void orderWorkItems() {
        login(PHONE, PWD);
        WorkOrderEditActivity a = start(WorkOrderEditActivity.class, extras("projectId", 101, "stageNum", 2));
        waitFor("items", () -> screen(a).contains("桥面铺装"));
        // tv_right enters edit mode. The tv_select_child choice adds a work item, which is named
        // through the dialog.
        click(a.findViewById(R.id.tv_right));
        click(a.findViewById(R.id.cl_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_child));
        type("护栏安装", R.id.btn_create);
        click(a.findViewById(R.id.tv_right));
        waitFor("saved", () -> server.legacy.legacy(101).stages.get(1).works.size() == 3);
        assertEquals("护栏安装", server.legacy.legacy(101).stages.get(1).works.get(2).name);
        // After saving, the screen reloads and its button reads 编辑 again, so edit mode must be
        // entered anew.
        waitFor("reloaded", () -> "编辑".contentEquals(((android.widget.TextView) a.findViewById(R.id.tv_right)).getText()));
        click(a.findViewById(R.id.tv_right));
        click(a.findViewById(R.id.cl_add));
        // tv_select_group adds a new group, but a group without work items is refused, and the
        // stage's groupNames stay unchanged.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_group));
        type("附属工程", R.id.btn_create);
        click(a.findViewById(R.id.tv_right));
        waitFor("refused", () -> toast().contains("分组不允许为空"));
        assertEquals("", server.legacy.legacy(101).stages.get(1).groupNames);
    }

    // The old form needs the members, is refused a too short name (the wait closes), then creates
    // the project of the type picked with that type's template stages and the roles picked; the end date
    // is optional, and the summary shows none.
    @Test
    public void createWithOldForm() {
        login(PHONE, PWD);
        CreatePrjActivity a = start(CreatePrjActivity.class, null);
        ((EditText) a.findViewById(R.id.edt_prj_name)).setText("城东变电站");
        Spinner sort = a.findViewById(R.id.edt_prj_sort), work = a.findViewById(R.id.sp_prj_work_select);
        // Selecting a type loads its templates asynchronously. The loop toggles between positions
        // 0 and 1 until position 1 is selected and the template spinner has items.
        waitFor("templates of 电网工程", () -> {
            if (sort.getSelectedItemPosition() == 1 && work.getCount() > 0) return true;
            sort.setSelection(sort.getSelectedItemPosition() == 1 ? 0 : 1);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return false;
        });
        ((Switch) a.findViewById(R.id.sw_prj_stage)).setChecked(true);
        ((EditText) a.findViewById(R.id.edt_prj_start_time)).setText("2026-4-1");
        // Submitting without members is refused with a tip and nothing is created.
        click(a.findViewById(R.id.submit));
        assertTrue(toast().contains("请点击编辑按钮对成员进行编辑"));
        click(a.findViewById(R.id.tv_edit));
        AddMemberActivity m = next(a, AddMemberActivity.class);
        pickMembers(m.findViewById(R.id.mlv_prj_boss), 1);
        pickMembers(m.findViewById(R.id.mlv_father_father), 2);
        pickMembers(m.findViewById(R.id.mlv_business_manager), 1);
        click(m.findViewById(R.id.tv_right));
        ((EditText) a.findViewById(R.id.edt_prj_name)).setText("站");
        click(a.findViewById(R.id.submit));
        waitFor("refused", () -> toast().contains("项目名称限制长度为2到32"));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && texts(d.getWindow().getDecorView(), new StringBuilder()).contains("正在创建中"));
        ((EditText) a.findViewById(R.id.edt_prj_name)).setText("城东变电站");
        click(a.findViewById(R.id.submit));
        waitFor("created", a::isFinishing);
        ProjectsApi.Project p = server.projects.data.projects.get(server.projects.data.projects.size() - 1);
        // The start date is stored zero-padded. The end date was never typed, so it is stored as
        // null.
        assertEquals("城东变电站|2|2026-04-01|null", p.projectName + "|" + p.typeId + "|" + p.startDate + "|" + p.endDate);
        EmptyActivity e = start(EmptyActivity.class, extras("projectId", (int) p.id));
        waitFor("summary", () -> screen(e).contains("城东变电站"));
        // The summary of the new project must not print that missing end date as the word null.
        assertFalse(screen(e).contains("null"));
        // The new project's first stage comes from the template chosen for the picked type.
        assertEquals("土建施工", server.legacy.legacy(p.id).stages.get(0).name);
        assertEquals("项目设总|李娜", p.roles.get(1).name + "|" + p.roles.get(1).users.get(0).ucName);
    }

    // The week report shows its week; a day card opens the editor on that day.
    @Test
    public void weekReport() {
        // No login is needed, because this screen shows fixed week data.
        OneselfWeekReportActivity a = start(OneselfWeekReportActivity.class, null);
        assertTrue(screen(a).contains("2019年|第12周|"));
        ViewPager cards = a.findViewById(R.id.viewPager);
        // The third card opens the editor dialog on page 2.
        views(cards, android.support.v7.widget.CardView.class, new ArrayList<>()).get(2).performClick();
        EditWeekReprotDialog d = (EditWeekReprotDialog) ShadowDialog.getLatestDialog();
        idle();
        assertEquals(2, d.mViewPager.getCurrentItem());
        assertTrue(texts(d.mViewPager, new StringBuilder()).contains("完成Follow后端"));
    }

    // A photo page closes on a tap.
    @Test
    public void photoCloses() {
        PhotoShowActivity a = start(PhotoShowActivity.class, extras("picPath", "x.jpg"));
        // A tap anywhere on the root closes the photo page.
        click(a.findViewById(R.id.root_layout));
        assertTrue(a.isFinishing());
    }
}
