/*
 * Walks the company address book, colleague cards and external-contact screens as the seeded
 * ordinary user, and checks what they show, which intents they start, and what reaches the stub
 * backend. The helpers wait on list adapter counts, the search box, the tag picker and the newest
 * dialog, and they reuse the row and navigation helpers from TaskJobsTest. Each test logs in
 * before starting its first activity, and rows are read only after list has seen the expected
 * count.
 */
package com.elremex.ppms;

import static com.elremex.ppms.TaskJobsTest.back;
import static com.elremex.ppms.TaskJobsTest.find;
import static com.elremex.ppms.TaskJobsTest.open;
import static com.elremex.ppms.TaskJobsTest.rows;
import static com.elremex.ppms.TaskJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.activitys.AddLinkMenActivity;
import com.elremex.ppms.activitys.CompanyAddressBookActivity;
import com.elremex.ppms.activitys.ContactDetailsActivity;
import com.elremex.ppms.activitys.CustomerManagementActivity;
import com.elremex.ppms.activitys.LinkMenLabalActivity;
import com.elremex.ppms.activitys.LkmDetailsActivity;
import com.elremex.ppms.activitys.SearchLkmActivity;
import com.elremex.ppms.activitys.SearchMemberActivity;
import com.elremex.ppms.view.SettingItemView;

import org.junit.Test;

import ppmsserver.OrgApi;

/** The company address book, colleagues' cards and the external contacts (customers). */
public class ContactJobsTest extends AppTestBase {

    /**
     * Waits for an adapter with exactly n items, so a list that is still empty, or that briefly
     * holds another count, keeps the wait going until the base class's roughly ten-second limit.
     */
    static RecyclerView list(Activity a, String what, int n) {
        RecyclerView rv = a.findViewById(R.id.recy_view);
        waitFor(what, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        rows(rv);
        return rv;
    }

    /** Types a keyword into a search screen and presses the keyboard's search key. */
    static void search(Activity a, String k) {
        // The field is focused, and the shadow is told it is the current focus, before typing, as
        // it would be when a user types there.
        EditText e = a.findViewById(R.id.edt_search);
        e.requestFocus();
        shadowOf(a).setCurrentFocus(e);
        e.setText(k);
        // Fires the search action as the keyboard's search key would, so the screen's
        // editor-action handling runs with the typed text.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps a tag in the tag picker. */
    static void tag(LinkMenLabalActivity p, String name) {
        // The tag rows are read through rows before find looks for the tag's text.
        rows(p.findViewById(R.id.recy_view));
        find(p.findViewById(R.id.recy_view), TextView.class, name).performClick();
    }

    /** The next intent a started, a dialer's included, once it is there. */
    static Intent next(Activity a) {
        // Peeking leaves the intent queued until it exists. nextStarted then takes it, including
        // componentless ones such as tel: intents that nextScreen would skip.
        waitFor("next intent", () -> shadowOf(a).peekNextStartedActivity() != null);
        return nextStarted(a);
    }

    static void field(Activity a, int id, String s) {
        ((SettingItemView) a.findViewById(id)).setEdtText(s);
    }

    /**
     * Returns the whole dialog text once it contains the message, so callers can wait on a toast
     * shown after a network reply.
     */
    String toast(String what) {
        waitFor(what, () -> dialogText().contains(what));
        return dialogText();
    }

    @Test
    public void browsesTheAddressBookAndCalls() {
        login(PHONE, PWD);
        CompanyAddressBookActivity book = start(CompanyAddressBookActivity.class, null);
        // Two departments; tapping the first opens the same activity again for that department.
        RecyclerView rv = list(book, "departments", 2);
        assertEquals("示例工程有限公司", text(book, R.id.tv_title_text));
        assertEquals("工程部|市场部|", rows(rv));
        rv.getChildAt(0).performClick();
        CompanyAddressBookActivity dept = open(book, CompanyAddressBookActivity.class);
        RecyclerView staff = list(dept, "staff", 2);
        assertEquals("工程部", text(dept, R.id.tv_title_text));
        assertEquals("张伟|张伟|王芳|王芳|", rows(staff));
        // The second staff row is the colleague whose card later shows 138****0101, so its call
        // icon dials the full number.
        staff.getChildAt(1).findViewById(R.id.iv_call_phone).performClick();
        assertEquals("tel:13800000101", next(dept).getData().toString());
        staff.getChildAt(1).performClick();
        // Tapping the row, rather than its call icon, starts the card screen with the colleague's
        // id as a long extra.
        assertEquals(101L, nextStarted(dept).getLongExtra("id", -1));
    }

    @Test
    public void searchesColleaguesAndShowsTheirCard() {
        login(PHONE, PWD);
        Intent i = new Intent();
        // The screen is started with the type extra its callers pass.
        i.putExtra("type", 202);
        SearchMemberActivity s = start(SearchMemberActivity.class, i);
        search(s, "13800000009"); // by phone
        assertEquals("李娜|李娜|", rows(list(s, "hit by phone", 1)));
        search(s, "王");
        RecyclerView rv = list(s, "hit by name", 1);
        assertEquals("王芳|王芳|", rows(rv));
        rv.getChildAt(0).performClick();
        ContactDetailsActivity card = open(s, ContactDetailsActivity.class);
        // The card first shows the phone masked; the toggle below reveals it and then masks it
        // again.
        waitFor("card", () -> text(card, R.id.tv_phone).equals("138****0101"));
        String shown = texts(card.getWindow().getDecorView(), new StringBuilder());
        for (String v : new String[]{"示例工程有限公司", "工程部", "结构工程师", "E007", "wangfang@demo.example", "wangfang@mail.example", "女"})
            assertTrue(v, shown.contains(v));
        click(card, R.id.tv_phone_state_change);
        assertEquals("13800000101|隐藏", text(card, R.id.tv_phone) + "|" + text(card, R.id.tv_phone_state_change));
        click(card, R.id.tv_phone_state_change);
        assertEquals("138****0101", text(card, R.id.tv_phone));
        search(s, "陈晨"); // works in another company only
        waitFor("no hit", () -> text(s, R.id.tv_error).equals("找不到关于 ' 陈晨 ' 的联系人"));
        Intent other = new Intent();
        other.putExtra("id", 102L);
        // Opening the card directly with id 102 makes the screen report that the contact is not in
        // this company's book.
        start(ContactDetailsActivity.class, other);
        toast("该联系人不在本公司通讯录中");
    }

    @Test
    public void filtersExternalContactsByTag() {
        login(PHONE, PWD);
        CustomerManagementActivity cm = start(CustomerManagementActivity.class, null);
        RecyclerView rv = list(cm, "contacts", 3);
        // The seeded user owns three external contacts; the count label and rows must agree.
        assertEquals("共3人", text(cm, R.id.tv_how_many_people));
        assertTrue(rows(rv), rows(rv).startsWith("王磊|王磊|远大地产|业主|重要|洽谈|"));
        click(cm, R.id.cl_filter);
        LinkMenLabalActivity pick = open(cm, LinkMenLabalActivity.class);
        tag(pick, "业主");
        click(pick, R.id.btn_fix);
        // Picking one type tag leaves two of the three contacts.
        waitFor("filtered", () -> rv.getAdapter().getItemCount() == 2);
        assertFalse(rows(rv).contains("赵敏"));
        rv.getChildAt(1).performClick(); // 陈刚, the second row shown
        assertEquals("L3", nextStarted(cm).getStringExtra("id"));
        click(cm, R.id.cl_filter);
        pick = open(cm, LinkMenLabalActivity.class);
        tag(pick, "核心"); // type 业主 stays picked: both must match
        click(pick, R.id.btn_fix);
        waitFor("filtered twice", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(rows(rv).startsWith("陈刚|"));
    }

    @Test
    public void searchesAndViewsExternalContacts() {
        login(PHONE, PWD);
        Intent i = new Intent();
        i.putExtra("type", 202);
        SearchLkmActivity s = start(SearchLkmActivity.class, i);
        search(s, "恒信"); // by company
        RecyclerView rv = list(s, "hit", 1);
        assertTrue(rows(rv).startsWith("赵敏|"));
        rv.getChildAt(0).performClick();
        assertEquals("L2", nextStarted(s).getStringExtra("id"));
        search(s, "周杰"); // another user's contact
        waitFor("no hit", () -> text(s, R.id.tv_error).equals("找不到关于 ' 周杰 ' 的联系人"));
        Intent d = new Intent();
        d.putExtra("id", "L1");
        LkmDetailsActivity detail = start(LkmDetailsActivity.class, d);
        waitFor("detail", () -> text(detail, R.id.tv_phone).equals("13900000001"));
        assertEquals("王磊|业主|重要|洽谈", text(detail, R.id.tv_user_name_title) + "|" + text(detail, R.id.tv_lk_type) + "|"
                + text(detail, R.id.tv_lk_level) + "|" + text(detail, R.id.tv_lk_status));
        click(detail, R.id.iv_call_phone);
        assertEquals("tel:13900000001", nextStarted(detail).getData().toString());
        d.putExtra("id", "L4");
        start(LkmDetailsActivity.class, d);
        toast("该外部联系人不存在或已被删除");
    }

    @Test
    public void addsAnExternalContact() {
        login(PHONE, PWD);
        CustomerManagementActivity cm = start(CustomerManagementActivity.class, null);
        list(cm, "contacts", 3);
        click(cm, R.id.tv_right);
        AddLinkMenActivity add = open(cm, AddLinkMenActivity.class);
        // Saving with no tag picked must stop at the tag message before any other field is
        // checked.
        click(add, R.id.tv_right);
        toast("请至少选择一个标签方可添加");
        // The tap goes to the label item's inner cl layout, which opens the tag picker.
        add.findViewById(R.id.siv_label).findViewById(R.id.cl).performClick();
        LinkMenLabalActivity pick = open(add, LinkMenLabalActivity.class);
        tag(pick, "供应商");
        tag(pick, "核心");
        click(pick, R.id.btn_fix);
        field(add, R.id.siv_name, "孙丽");
        click(add, R.id.tv_right);
        toast("手机号不能为空");
        field(add, R.id.siv_phone, "13900000002");
        field(add, R.id.siv_company, "恒信建材");
        field(add, R.id.siv_remark, "材料报价");
        click(add, R.id.tv_right);
        // The phone of an existing contact is rejected with a message that names it.
        toast("手机号为13900000002的外部联系人已存在");
        field(add, R.id.siv_phone, "13900000005");
        click(add, R.id.tv_right);
        // Finishing the screen is the sign that the save went through.
        waitFor("added", () -> add.isFinishing());
        OrgApi.Lkm l = server.org.data.lkms.get(server.org.data.lkms.size() - 1);
        // The new contact is the last one the stub stored. ownerId 1 is the id the seeded user
        // gets at login.
        assertEquals("孙丽|13900000005|恒信建材|材料报价|3|3|0|1", l.lkmName + "|" + l.lkmPhoneNum + "|" + l.lkmCompanyName + "|"
                + l.lkmRemark + "|" + l.lkmTagType + "|" + l.lkmTagLevel + "|" + l.lkmTagStatus + "|" + l.ownerId);
        // Robolectric does not hand the result back by itself, so it is delivered to the list
        // screen by hand, which then reloads to four contacts.
        shadowOf(cm).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitFor("reloaded", () -> text(cm, R.id.tv_how_many_people).equals("共4人"));
    }
}
