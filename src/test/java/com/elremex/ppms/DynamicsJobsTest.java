/*
 * Robolectric UI tests for the project discussion list and detail, the main feed tab, the
 * create-post screen, the user's own posts and photo preview. Each test runs against the data
 * lists of the shared `server` fixture and checks both the screen text and what the server stored.
 * The helpers lay a RecyclerView out at a fixed size so its rows exist, find rows and comment
 * lines by their visible text, fake a pull-up drag for paging, and answer runtime permission
 * requests. Most tests log in first, seed or look up posts in the server lists, start activities,
 * and wait for each asynchronous result before asserting.
 */
package com.elremex.ppms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elremex.ppms.activitys.AddDiscussionActivity;
import com.elremex.ppms.activitys.CreateCircleActivity;
import com.elremex.ppms.activitys.DiscussDetailsActivity;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.activitys.MyDynamicActivity;
import com.elremex.ppms.activitys.ProjectDiscussActivity;
import com.elremex.ppms.activitys.SelectProjectTagActivity;
import com.elremex.ppms.fragments.main.MsgFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import ppmsserver.DynamicsApi;

/**
 * Native graphics gives the bitmaps in photo() real pixels, so the PNGs written there have
 * realistic sizes for the upload compression check.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicsJobsTest extends AppTestBase {

    /**
     * Measures at exactly 1080 wide and at most 40000 tall, then lays out at that size, so the
     * RecyclerView binds as many rows as fit. Without a layout pass an off-screen list reports no
     * children. It is called again on every lookup because adapter updates need a fresh pass
     * before new rows appear.
     */
    private static RecyclerView laid(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 40000);
        return rv;
    }

    /**
     * Waits until the list has at least one bound child, then gathers the text of every row. The
     * tests match fragments ending in '|', such as "讨论9|", against the result.
     */
    private static String rows(View root, int id) {
        waitFor("rows", () -> laid(root, id).getChildCount() > 0);
        return texts(laid(root, id), new StringBuilder());
    }

    /** The list row showing text (also in a drawer, which Robolectric never draws open). */
    private static View row(View root, int id, String text) {
        // Lays the list out again so that rows bound since the last call are searched too.
        RecyclerView rv = laid(root, id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches substrings without regard to case, so the first row
            // holding the text anywhere in its subtree is returned.
            rv.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return rv.getChildAt(i);
        }
        // The failure message carries every row's text, which shows what the list held instead.
        throw new AssertionError("no row " + text + " in " + texts(rv, new StringBuilder()));
    }

    /** Answers the permission requests the activity made: grant or deny them all. */
    private static void answerPermissions(Activity a, boolean grant) {
        // Drains every pending startActivityForResult. Intents without the platform's
        // permission-names extra are consumed and skipped, so later nextStarted calls do not see
        // them.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            String[] names = r.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (names == null) continue;
            // Granting on the application shadow as well makes later permission checks pass, not
            // just this one callback.
            if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            int[] results = new int[names.length];
            // Each entry is 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), one per requested
            // name.
            java.util.Arrays.fill(results, grant ? 0 : -1);
            shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }
    }

    /** The comment line showing text under a post row. */
    private static View comment(View row, String text) {
        // Looks only in the row's ll_reply container. For the first child whose text contains the
        // given text, it returns the cl_root_layout inside it, the view the tests click to reply
        // to or act on that comment.
        ViewGroup replies = row.findViewById(R.id.ll_reply);
        for (int i = 0; i < replies.getChildCount(); i++)
            if (texts(replies.getChildAt(i), new StringBuilder()).contains(text)) return replies.getChildAt(i).findViewById(R.id.cl_root_layout);
        throw new AssertionError("no comment " + text);
    }

    /** Drags the list up past the trigger: load more. */
    private static void pullUp(View root, int listId) {
        // Lays the list out first so the drag has content to act on.
        laid(root, listId);
        View p = root.findViewById(R.id.pull_refresh_layout);
        long t = SystemClock.uptimeMillis();
        // Down at y 1500, moves to 1400 and then 100, and releases at 100: a 1400 px upward drag
        // at x 500, with events 1 ms apart.
        int[] ys = {1500, 1400, 100, 100};
        for (int i = 0; i < ys.length; i++)
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 500, ys[i], 0));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Pre-increments the server's shared nextId, so a seeded post never reuses an existing id in
     * either list. The post is appended with a fixed creation time and returned so the test can
     * attach more data, such as images.
     */
    private DynamicsApi.Post add(List<DynamicsApi.Post> list, long uid, long pid, String text) {
        DynamicsApi.Post p = new DynamicsApi.Post();
        p.id = ++server.dynamics.data.nextId;
        p.userId = uid;
        p.projectId = pid;
        p.content = text;
        p.createTime = "2026-03-07 10:00:00";
        list.add(p);
        return p;
    }

    private DynamicsApi.Post post(List<DynamicsApi.Post> list, long id) {
        // A linear search that returns null when the id is absent. The tests use that null to
        // prove a post was deleted.
        for (DynamicsApi.Post p : list) if (p.id == id) return p;
        return null;
    }

    private DynamicsApi.Comment last(DynamicsApi.Post p) {
        // The newest comment is at the end of the list. This throws if the post has no comments.
        return p.comments.get(p.comments.size() - 1);
    }

    /** Tab 0 of the main screen, loaded. */
    private View feed(MainActivity a) {
        ((BottomNavigationView) a.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.navigation_action);
        // Looks for MsgFragment among the attached fragments after the tab switch. It waits for
        // the feed's rows before returning the fragment's root view.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MsgFragment) {
                rows(f.getView(), R.id.recy_view);
                return f.getView();
            }
        throw new AssertionError("no MsgFragment");
    }

    /** A PNG of w x h random pixels (big, as a camera photo) in the picker's folder. */
    private static String photo(String name, int w, int h) throws Exception {
        // Writes into the FollowPhoto folder under external storage, the folder the doc comment
        // names as the picker's.
        File dir = new File(Environment.getExternalStorageDirectory(), "FollowPhoto");
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Seed 1 makes every run draw the same pixels. Random opaque pixels barely compress as
        // PNG: a 700 x 500 image is 350,000 pixels, about 1.4 MB raw, which gives the app's own
        // compression something to shrink.
        Random r = new Random(1);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) b.setPixel(x, y, 0xFF000000 | r.nextInt());
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void browseDiscussionsPagingAndPostOne() {
        login(PHONE, PWD);
        // Nine newer discussions by user 2 in project 101 fill the first page. That page shows 讨论9
        // and an older fixture discussion, but not 引桥施工方案, which only arrives with page 2.
        for (int i = 1; i <= 9; i++) add(server.dynamics.data.discussions, 2, 101, "讨论" + i);
        ProjectDiscussActivity list = start(ProjectDiscussActivity.class, new Intent().putExtra("projectId", 101L));
        String shown = rows(root(list), R.id.recycler_pull_load_more);
        assertTrue(shown, shown.contains("讨论9|") && shown.contains("材料进场计划") && !shown.contains("引桥施工方案"));
        pullUp(root(list), R.id.recycler_pull_load_more);
        // Page 2 is checked by the full formatted row, including its display date and trailing
        // count.
        waitFor("page 2", () -> rows(root(list), R.id.recycler_pull_load_more).contains("下周一召开例会，讨论引桥施工方案|2026年03月02日 上午09:30|2|"));

        row(root(list), R.id.recycler_pull_load_more, "引桥施工方案").performClick();
        // The row click passes discussId as a String, not a number.
        assertEquals("21", nextStarted(list).getStringExtra("discussId"));

        list.findViewById(R.id.iv_right).performClick();
        AddDiscussionActivity add = start(AddDiscussionActivity.class, nextStarted(list));
        // Whitespace-only text is refused with a dialog and nothing is posted.
        type(add, R.id.edt_project_name, "   ");
        add.findViewById(R.id.tv_right).performClick();
        assertTrue(dialogText(), dialogText().contains("还没有内容哦"));
        type(add, R.id.edt_project_name, "周五前提交进度照片");
        add.findViewById(R.id.tv_right).performClick();
        // The activity finishes with RESULT_OK. The new discussion is appended last, with the
        // logged-in user's id 1 and the project 101 from the list's intent.
        waitFor("posted", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        DynamicsApi.Post p = server.dynamics.data.discussions.get(server.dynamics.data.discussions.size() - 1);
        assertEquals("周五前提交进度照片", p.content);
        assertEquals(101, p.projectId);
        assertEquals(1, p.userId);
    }

    @Test
    public void discussionCommentReplyAndDeleteOwn() {
        login(PHONE, PWD);
        DiscussDetailsActivity d = start(DiscussDetailsActivity.class, new Intent().putExtra("discussId", "21"));
        // Waits for an existing fixture comment, which shows the detail has loaded.
        waitFor("detail", () -> texts(root(d), new StringBuilder()).contains("好的，辛苦"));
        DynamicsApi.Post disc = post(server.dynamics.data.discussions, 21);

        // tv_comment opens a top-level comment input, so the stored replyId is 0.
        d.findViewById(R.id.tv_comment).performClick();
        type(d, R.id.circleEt, "会议室已订好");
        d.findViewById(R.id.sendIv).performClick();
        waitFor("comment shown", () -> texts(d.findViewById(R.id.ll_reply), new StringBuilder()).contains("|会议室已订好|"));
        assertEquals(0, last(disc).replyId);

        ViewGroup comments = d.findViewById(R.id.ll_reply);
        // Clicking another user's comment makes the next send a reply. replyId becomes that
        // comment's id, 22, and toUid becomes its author, 2.
        comments.getChildAt(0).performClick(); // 李娜's comment: reply to it
        type(d, R.id.circleEt, "九点开始");
        d.findViewById(R.id.sendIv).performClick();
        waitFor("reply shown", () -> texts(d.findViewById(R.id.ll_reply), new StringBuilder()).contains("回复李娜：九点开始"));
        assertEquals(22, last(disc).replyId);
        assertEquals(2, last(disc).toUid);

        // Clicking one's own comment opens a menu dialog instead, and item 0 deletes the comment.
        comments.getChildAt(1).performClick(); // my own "好的，辛苦": menu 删除
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor("comment gone", () -> !texts(root(d), new StringBuilder()).contains("好的，辛苦"));
        // Two fixture comments plus the two added, minus the deleted one, leave 3.
        assertEquals(3, disc.comments.size());

        // Deleting the discussion asks for confirmation, then finishes the screen and removes it
        // from the server.
        d.findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor("deleted", d::isFinishing);
        assertNull(post(server.dynamics.data.discussions, 21));
    }

    @Test
    public void feedPagesAndFiltersByProject() {
        login(PHONE, PWD);
        // As in the discussion test, nine newer posts push the fixture post 主桥第三跨 onto page 2.
        for (int i = 1; i <= 9; i++) add(server.dynamics.data.dynamics, 2, 101, "桥面铺装" + i);
        MainActivity a = start(MainActivity.class, null);
        View feed = feed(a);
        String shown = rows(feed, R.id.recy_view);
        assertTrue(shown, shown.contains("桥面铺装9|") && shown.contains("办公楼主体结构封顶") && !shown.contains("主桥第三跨"));
        pullUp(feed, R.id.recy_view);
        waitFor("page 2", () -> rows(feed, R.id.recy_view).contains("主桥第三跨顺利合龙"));

        // The title bar's back-up button opens the project drawer. row() still finds its rows even
        // though the drawer is never drawn open.
        a.findViewById(R.id.titlebar_tv_back_up).performClick();
        View drawer = a.findViewById(R.id.navigation);
        rows(drawer, R.id.recy_view_circle_project);
        row(drawer, R.id.recy_view_circle_project, "科技园办公楼").performClick();
        // Confirming the chosen project reloads the feed with that project's posts only. Reset
        // brings back all of them.
        a.findViewById(R.id.btn_confirm_circle).performClick();
        waitFor("filtered", () -> !rows(feed, R.id.recy_view).contains("桥面铺装"));
        assertTrue(rows(feed, R.id.recy_view).contains("办公楼主体结构封顶"));
        a.findViewById(R.id.btn_reset_circle).performClick();
        waitFor("all again", () -> rows(feed, R.id.recy_view).contains("桥面铺装9"));
    }

    @Test
    public void feedCommentReplyCopyAndDelete() {
        login(PHONE, PWD);
        MainActivity a = start(MainActivity.class, null);
        View feed = feed(a);
        // Post 1 is 主桥第三跨, which belongs to another user.
        DynamicsApi.Post bridge = post(server.dynamics.data.dynamics, 1);

        // In the feed the comment input lives in the fragment, so its text is set on the EditText
        // directly.
        row(feed, R.id.recy_view, "主桥第三跨").findViewById(R.id.iv_comment).performClick();
        ((EditText) feed.findViewById(R.id.circleEt)).setText("为大家点赞");
        feed.findViewById(R.id.sendIv).performClick();
        waitFor("comment", () -> rows(feed, R.id.recy_view).contains("张伟：为大家点赞"));
        assertEquals("为大家点赞", last(bridge).content);

        // Clicking another user's comment sets it as the reply target. The stored replyId, 12, is
        // that comment's id.
        comment(row(feed, R.id.recy_view, "主桥第三跨"), "谢谢领导").performClick();
        ((EditText) feed.findViewById(R.id.circleEt)).setText("应该的");
        feed.findViewById(R.id.sendIv).performClick();
        waitFor("reply", () -> rows(feed, R.id.recy_view).contains("张伟回复李娜：应该的"));
        assertEquals(12, last(bridge).replyId);

        comment(row(feed, R.id.recy_view, "主桥第三跨"), "大家辛苦了").performClick();
        // Clicking one's own comment opens a dialog with copy and delete actions. Copy puts the
        // comment text on the clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.copyTv).performClick();
        assertEquals("大家辛苦了", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // The comment is clicked again so that a dialog is open for the delete action.
        comment(row(feed, R.id.recy_view, "主桥第三跨"), "大家辛苦了").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv).performClick();
        waitFor("comment deleted", () -> !rows(feed, R.id.recy_view).contains("大家辛苦了"));
        assertEquals(3, bridge.comments.size());

        // The delete button is hidden on another user's post. On the user's own post 2 it works
        // after confirmation.
        assertEquals(View.GONE, row(feed, R.id.recy_view, "主桥第三跨").findViewById(R.id.tv_delete).getVisibility());
        row(feed, R.id.recy_view, "办公楼主体结构封顶").findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor("dynamic deleted", () -> !rows(feed, R.id.recy_view).contains("办公楼主体结构封顶"));
        assertNull(post(server.dynamics.data.dynamics, 2));
    }

    @Test
    public void postDynamicWithTagAndPhotosAndWithout() throws Exception {
        login(PHONE, PWD);
        // A large and a tiny photo are used, so the compression check has one file that must
        // shrink.
        String big = photo("big.png", 700, 500), small = photo("small.png", 40, 30);
        MainActivity main = start(MainActivity.class, null);
        View feed = feed(main);
        main.findViewById(R.id.iv_right).performClick();
        // The intent is kept so the create screen's result can later be delivered to the main
        // activity by hand.
        Intent toCreate = nextStarted(main);
        CreateCircleActivity c = start(CreateCircleActivity.class, toCreate);

        // tag: the picker lists the caller's projects from page 1
        c.findViewById(R.id.cl_tag).performClick();
        Intent toTags = nextStarted(c);
        SelectProjectTagActivity tags = start(SelectProjectTagActivity.class, toTags);
        row(root(tags), R.id.recycler_pull_load_more, "科技园办公楼").performClick();
        tags.findViewById(R.id.tv_right).performClick();
        // Each screen runs as its own activity here, so the tag picker's result is passed back to
        // the create screen manually.
        shadowOf(c).receiveResult(toTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("科技园办公楼", ((TextView) c.findViewById(R.id.tv_tag)).getText().toString());

        // photos through the picker, compressed, uploaded, then posted
        BGANinePhotoLayout photos = c.findViewById(R.id.snpl_moment_add_photos);
        // The last child of the photo layout is the add tile.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // A denied permission only shows a toast. The second tap, with the permission granted,
        // starts the picker.
        answerPermissions(c, false);
        assertEquals("您拒绝了「图片选择」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        answerPermissions(c, true);
        Intent toPicker = nextScreen(c);
        BGAPhotoPickerActivity picker = start(BGAPhotoPickerActivity.class, toPicker);
        // The picker's views have no ids to look up, so they are reached by position: child 2 of
        // its root is the photo grid, and child 0 is tapped to finish picking.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) pickerRoot.getChildAt(2);
        // Positions 0 and 1 select two photos from the picker folder.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        pickerRoot.getChildAt(0).performClick();
        shadowOf(c).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, photos.getItemCount());
        type(c, R.id.edt_content, "今日现场照片");
        c.findViewById(R.id.tv_right).performClick();
        waitFor("posted", c::isFinishing);
        // Handing the result back to the main activity makes the feed reload and show the new
        // post.
        shadowOf(main).receiveResult(toCreate, shadowOf(c).getResultCode(), null);
        waitFor("in the feed", () -> rows(feed, R.id.recy_view).contains("今日现场照片"));
        DynamicsApi.Post p = server.dynamics.data.dynamics.get(server.dynamics.data.dynamics.size() - 1);
        assertEquals("今日现场照片", p.content);
        // 102 is the project chosen through the tag picker.
        assertEquals(102, p.projectId);
        assertEquals(2, p.imgs.size());
        long sent = 0;
        // Sums the bytes the server received for both full images. The sum must be less than the
        // two original files, which proves the images were compressed before upload.
        for (DynamicsApi.Img i : p.imgs) sent += server.files.get(i.imgPath).length;
        assertTrue("compressed", sent < new File(big).length() + new File(small).length());
        assertNotNull(server.files.get(p.imgs.get(0).thnPath));

        // without photos; a failed post leaves 发表 working
        CreateCircleActivity c2 = start(CreateCircleActivity.class, null);
        // Delivers a tag result directly, with the projectId 102 and projectName extras the picker
        // returns, which skips the picker screen.
        shadowOf(c2).receiveResult(new Intent(c2, SelectProjectTagActivity.class), 1285, new Intent().putExtra("projectId", 102L).putExtra("projectName", "科技园办公楼"));
        type(c2, R.id.edt_content, "没有图片的动态");
        ppmsserver.ProjectsApi.Project office = server.projects.project(102);
        // Removing project 102 makes the server refuse the post. Restoring it and pressing 发表
        // again shows the failure left the button working.
        server.projects.data.projects.remove(office);
        c2.findViewById(R.id.tv_right).performClick();
        waitFor("refused", () -> dialogText().contains("不是该项目成员"));
        server.projects.data.projects.add(office);
        c2.findViewById(R.id.tv_right).performClick();
        waitFor("posted", c2::isFinishing);
        p = server.dynamics.data.dynamics.get(server.dynamics.data.dynamics.size() - 1);
        assertEquals("没有图片的动态", p.content);
        assertTrue(p.imgs.isEmpty());
    }

    @Test
    public void myDynamicsReplyAndDelete() {
        // Logs in as the second fixture user, whose list holds their own post 主桥第三跨 but not the
        // other user's post.
        login(PHONE9, PWD9);
        MyDynamicActivity my = start(MyDynamicActivity.class, null);
        String shown = rows(root(my), R.id.recy_view);
        assertTrue(shown, shown.contains("主桥第三跨") && !shown.contains("办公楼主体结构封顶"));
        DynamicsApi.Post bridge = post(server.dynamics.data.dynamics, 1);

        comment(row(root(my), R.id.recy_view, "主桥第三跨"), "大家辛苦了").performClick();
        type(my, R.id.circleEt, "明天继续");
        my.findViewById(R.id.sendIv).performClick();
        waitFor("reply", () -> rows(root(my), R.id.recy_view).contains("李娜回复张伟：明天继续"));
        // This time the reply targets user 1's comment, so toUid is 1.
        assertEquals(1, last(bridge).toUid);

        // As the author of post 1, this user sees its delete button.
        row(root(my), R.id.recy_view, "主桥第三跨").findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor("deleted", () -> post(server.dynamics.data.dynamics, 1) == null);
    }

    @Test
    public void previewPhotosAfterStoragePermission() throws Exception {
        login(PHONE, PWD);
        // The stored images are one byte each. Only their paths matter, because the test checks
        // the URL handed to the preview.
        server.files.put("files/a.png", new byte[]{1});
        server.files.put("files/a_thn.png", new byte[]{1});
        DynamicsApi.Post p = add(server.dynamics.data.dynamics, 1, 101, "带图的动态");
        DynamicsApi.Img img = new DynamicsApi.Img();
        img.imgPath = "files/a.png";
        img.thnPath = "files/a_thn.png";
        // The same image is added five times, so the post shows a grid of several photos.
        for (int i = 0; i < 5; i++) p.imgs.add(img); // five photos: the grid shows them too
        MainActivity a = start(MainActivity.class, null);
        // The main screen requests a permission at start-up. That request is denied first so it
        // does not mix with the preview's request.
        answerPermissions(a, false); // the main screen's own start-up request
        View photo = ((ViewGroup) row(feed(a), R.id.recy_view, "带图的动态").findViewById(R.id.npl_item_moment_photos)).getChildAt(0);
        assertTrue(photo.isShown());
        photo.performClick();
        answerPermissions(a, false);
        assertEquals("您拒绝了「图片预览」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
        photo.performClick();
        answerPermissions(a, true);
        Intent preview = nextStarted(a);
        while (preview != null && (preview.getComponent() == null || !preview.getComponent().getClassName().equals(BGAPhotoPreviewActivity.class.getName()))) preview = nextStarted(a);
        assertNotNull("preview not started", preview);
        // The preview receives full URLs: the server's base URL followed by the stored image path.
        assertEquals(server.baseUrl() + "files/a.png", preview.getStringArrayListExtra("photos").get(0));
    }

    @Test
    public void onlyAuthorsSeeDeleteAndAListErrorEndsTheWait() {
        // The second user did not write discussion 21, so its delete button stays hidden.
        login(PHONE9, PWD9);
        // 李娜 sees no delete on 张伟's discussion
        DiscussDetailsActivity d = start(DiscussDetailsActivity.class, new Intent().putExtra("discussId", "21"));
        waitFor("detail", () -> texts(root(d), new StringBuilder()).contains("引桥施工方案"));
        assertEquals(View.GONE, d.findViewById(R.id.tv_delete).getVisibility());

        // a list error closes the spinner
        ProjectDiscussActivity list = start(ProjectDiscussActivity.class, new Intent().putExtra("projectId", 999L));
        waitFor("spinner closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
