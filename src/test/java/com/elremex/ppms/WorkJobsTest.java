/*
 * Covers the work tab, the company document folders, downloads with their row states, the document
 * reader and the offline document list, all against the stub backend. Before each test, device()
 * points rootPath at a follow_file folder, registers okdownload's provider and reports free space
 * for that folder, so downloads land in root and can be read back. The helpers lay the window out
 * at a fixed size so list rows bind. They then find a shown TextView by its text and either click
 * its nearest clickable ancestor or read its whole row. Tests that hold server.state's lock keep a
 * download running while they tap, cancel or scroll.
 */
package com.elremex.ppms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.elremex.ppms.activitys.DocumentActivity;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.activitys.OfflineDocumentManagementActivity;
import com.elremex.ppms.activitys.ReadOfficeActivity;
import com.elremex.ppms.activitys.SettingActivity;
import com.elremex.ppms.common.base.Global;
import com.liulishuo.okdownload.OkDownloadProvider;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ppmsserver.WorkApi;

/** Work tab, company documents (browse, download, read) and offline documents, against the stub backend. */
public class WorkJobsTest extends AppTestBase {
    /**
     * SAFETY and SIGNS are the folder ids of the safety folder and its signs subfolder as the stub
     * seeds them. TXT and PNG name files in the safety folder.
     */
    static final String SAFETY = "d1a0c3e5f7094b2c8d6e1f3a5b7c9d01", SIGNS = "d4d3f6b8c0327e5f1a9b4c6d8e0f2a04";
    static final String TXT = "安全生产守则.txt", PNG = "施工现场布置图.png";
    File root;

    /** As SplashActivity sets the download folder; the device's part: okdownload's provider and free space. */
    @Before
    public void device() {
        // Created here because several tests copy files into the root before any screen runs.
        root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "follow_file");
        root.mkdirs();
        Global.setData("rootPath", root.getAbsolutePath());
        // Without the provider, okdownload has no context set up to run downloads in a test.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Reports 1000 blocks, all free and available, for root.
        // downloadStatesCancelWaitErrorAndNoSpace resets this to produce the no-space error.
        ShadowStatFs.registerStats(root, 1000, 1000, 1000);
    }

    /**
     * Measures and lays out the whole window at 1080 by 4000 pixels before reading its texts,
     * because RecyclerView only creates and binds rows during layout. The tall height lets more
     * rows bind at once.
     */
    private static String shown(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        return texts(d, new StringBuilder());
    }

    /** Taps the row or tile that shows this text. */
    private static void tap(Activity a, String text) {
        // Lays the window out first so the wanted row exists and isShown is true for it.
        shown(a);
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the first ancestor, starting from the TextView itself, that has a
        // click listener, such as the row or tile around the text.
        v.performClick();
    }

    private static View find(View v, String text) {
        // Depth-first search that returns the first shown TextView whose text equals the given
        // text exactly.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The row of the file named text: its name, size and status ("" until the list shows it). */
    private static String row(Activity a, String text) {
        shown(a);
        View v = find(a.getWindow().getDecorView(), text);
        // Returns an empty string while the row is not bound yet, so waitFor can poll on it.
        if (v == null) return "";
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The climb stops at the RecyclerView's direct child, so the result covers the whole row,
        // for example name|size|status|.
        return texts(v, new StringBuilder());
    }

    /** Picks a menu item, checking its text. */
    private static void pick(int item, String text) {
        // Asserts the item's text before clicking, so a reordered menu fails on the text check and
        // never clicks the wrong action.
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(text, menu.getItems()[item].toString());
        menu.clickOnItem(item);
    }

    /**
     * Starts a folder screen the way the app does, with the folder id and its display name as
     * extras.
     */
    private static DocumentActivity folder(String id, String name) {
        Intent i = new Intent();
        i.putExtra("id", id);
        i.putExtra("name", name);
        return start(DocumentActivity.class, i);
    }

    @Test
    public void workTabShowsStandardsFoldersAndOpensThem() {
        login(PHONE, PWD);
        MainActivity m = start(MainActivity.class, null);
        ((BottomNavigationView) m.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.navigation_work);
        waitFor("standards group", () -> shown(m).contains("规范|安全规范|质量规范|技术标准|"));
        tap(m, "安全规范");
        Intent i = nextStarted(m);
        assertEquals(DocumentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(SAFETY, i.getStringExtra("id"));
        tap(m, "一周工作计划");
        assertEquals("新功能即将登场，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void role9SeesNoStandardsNorAddressBook() {
        login(PHONE9, PWD9);
        MainActivity m = start(MainActivity.class, null);
        ((BottomNavigationView) m.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.navigation_work);
        waitFor("work tab", () -> shown(m).contains("公司通讯录"));
        assertFalse(shown(m).contains("|安全规范|"));
        tap(m, "公司通讯录");
        assertEquals("暂无权限访问", ShadowToast.getTextOfLatestToast());
        // the server keeps the documents from role 9 too
        folder(SAFETY, "安全规范");
        waitFor("refusal", () -> dialogText().contains("暂无权限访问"));
    }

    @Test
    public void browseAndDownloadFile() throws Exception {
        login(PHONE, PWD);
        DocumentActivity d = folder(SAFETY, "安全规范");
        // The subfolder row and the TXT row with its size of 130 bytes must be shown before the
        // rows are used.
        waitFor("rows", () -> shown(d).contains("安全标识|" + TXT + "|文件大小(130B)|"));
        assertTrue(row(d, TXT).endsWith("|未下载|"));
        tap(d, "安全标识");
        Intent sub = nextStarted(d);
        assertEquals(SIGNS, sub.getStringExtra("id"));
        assertEquals("安全标识", sub.getStringExtra("name"));
        tap(d, TXT);
        waitFor("download", () -> row(d, TXT).contains("已下载"));
        // The downloaded file must be byte-equal to the stub's document with that id.
        assertArrayEquals(server.work.doc("f6a1b2c3d4e5f60718293a4b5c6d7e81").bytes, Files.readAllBytes(new File(root, TXT).toPath()));
        tap(d, TXT);
        // Once the file is downloaded, a second tap opens the reader with FilePath set to root, a
        // slash and the file name.
        assertEquals(root + "/" + TXT, nextStarted(d).getStringExtra("FilePath"));
    }

    @Test
    public void aDownloadScrolledAwayEndsInItsOwnRow() {
        login(PHONE, PWD);
        WorkApi.Doc txt = server.work.doc("f6a1b2c3d4e5f60718293a4b5c6d7e81");
        // Adds 30 copies, numbered 10 to 39, to the same folder, so that the list outgrows the
        // 4000-pixel window used by shown.
        for (int n = 10; n < 40; n++) { // a folder longer than the screen
            WorkApi.Doc c = new WorkApi.Doc();
            c.fsName = "copy" + n;
            c.realName = "副本" + n + ".txt";
            c.folderId = txt.folderId;
            c.bytes = txt.bytes;
            server.work.data.files.add(c);
        }
        DocumentActivity d = folder(SAFETY, "安全规范");
        RecyclerView rv = d.findViewById(R.id.recy_view);
        waitFor("rows", () -> texts(rv, new StringBuilder()).contains(TXT));
        synchronized (server.state) { // holds the server's reply: the download stays running
            for (int k = 0; k < rv.getChildCount(); k++)
                if (texts(rv.getChildAt(k), new StringBuilder()).startsWith(TXT)) rv.getChildAt(k).performClick();
            // Sixty scrolls of 100 pixels move the TXT row far enough to have its view recycled.
            for (int k = 0; k < 60; k++) rv.scrollBy(0, 100);
            for (int k = 0; k < 60; k++) rv.scrollBy(0, -100); // back: the row is bound anew
            String top = texts(rv, new StringBuilder());
            assertTrue(top, top.contains(TXT) && top.contains("|下载中|"));
            for (int k = 0; k < 60; k++) rv.scrollBy(0, 100); // to the end: rows are reused further down
        }
        // Waits until the whole file is on disk and the activity's private isDownloading flag is
        // false.
        waitFor("downloaded", () -> new File(root, TXT).length() == txt.bytes.length && !(boolean) ReflectionHelpers.getField(d, "isDownloading"));
        String bottom = texts(rv, new StringBuilder());
        // The bottom rows show neither downloaded nor downloading, so the finished download
        // updated only its own row, and the TXT row shows downloaded.
        assertTrue(bottom, bottom.contains("副本39.txt") && !bottom.contains("已下载") && !bottom.contains("下载中"));
        assertTrue(row(d, TXT).endsWith("|已下载|"));
    }

    @Test
    public void downloadStatesCancelWaitErrorAndNoSpace() throws Exception {
        login(PHONE, PWD);
        DocumentActivity d = folder(SAFETY, "安全规范");
        waitFor("rows", () -> shown(d).contains(PNG));
        synchronized (server.state) { // holds the server's reply: the download stays running
            tap(d, TXT);
            tap(d, PNG);
            assertTrue(row(d, PNG).contains("等待下载"));
            tap(d, PNG);
            pick(0, "取消下载");
            assertTrue(row(d, PNG).contains("未下载"));
            tap(d, TXT);
            pick(0, "取消下载");
        }
        waitFor("cancelled", () -> row(d, TXT).endsWith("(130B)|未下载|"));
        assertFalse(new File(root, TXT).exists());
        assertFalse(new File(root, PNG).exists());

        // Removing the document from the stub makes the next download of TXT fail with the error
        // dialog while its row stays not downloaded.
        server.work.data.files.remove(server.work.doc("f6a1b2c3d4e5f60718293a4b5c6d7e81"));
        tap(d, TXT);
        waitFor("error", () -> dialogText().contains("下载过程出现错误："));
        assertTrue(row(d, TXT).contains("未下载"));

        // Clears the free space registered for root, so the next download fails with the storage
        // allocation message and writes nothing.
        ShadowStatFs.reset();
        tap(d, PNG);
        waitFor("no space", () -> dialogText().contains("空间分配错误，请检查您手机内部存储是否有足够空间后再次进行下载"));
        assertFalse(new File(root, PNG).exists());
    }

    @Test
    public void readImageTextAndDeleteFile() throws Exception {
        login(PHONE, PWD);
        for (String[] f : new String[][]{{"site_layout.png", PNG}, {"safety_rules.txt", TXT}})
            Files.copy(new File("stubs/server/ppmsserver/docs/" + f[0]).toPath(), new File(root, f[1]).toPath());
        DocumentActivity d = folder(SAFETY, "安全规范");
        waitFor("rows", () -> row(d, PNG).contains("已下载"));
        tap(d, PNG);
        Intent read = nextStarted(d);
        ReadOfficeActivity r = start(ReadOfficeActivity.class, read);
        PhotoView photo = (PhotoView) ((ViewGroup) r.findViewById(R.id.ll_root)).getChildAt(0);
        waitFor("image", () -> photo.getDrawable() instanceof BitmapDrawable);
        android.graphics.Bitmap b = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // A width-to-height ratio of 1.5 within 0.01 shows the decoded bitmap is the fixture
        // picture.
        assertEquals(1.5, b.getWidth() / (double) b.getHeight(), 0.01); // the 24x16 picture

        r.findViewById(R.id.iv_right).performClick();
        pick(1, "删除文件");
        assertTrue(dialogText().contains("是否确认删除该本地文件"));
        confirm();
        assertFalse(new File(root, PNG).exists());
        assertTrue(r.isFinishing());
        // 808 is the result the reader sets after deleting. Delivering it to the folder screen
        // makes the PNG row show not downloaded again.
        assertEquals(808, shadowOf(r).getResultCode());
        shadowOf(d).receiveResult(read, 808, null);
        waitFor("reloaded", () -> row(d, PNG).contains("未下载"));

        tap(d, TXT);
        ReadOfficeActivity t = start(ReadOfficeActivity.class, nextStarted(d));
        // The text file opens in the reader, which shows its lines as text.
        assertTrue(shown(t).contains("1. 进入施工现场必须佩戴安全帽。"));
    }

    @Test
    public void offlineDocumentsListOpenAndClear() throws Exception {
        Files.copy(new File("stubs/server/ppmsserver/docs/safety_rules.txt").toPath(), new File(root, TXT).toPath());
        Files.copy(new File("stubs/server/ppmsserver/docs/site_layout.png").toPath(), new File(root, PNG).toPath());
        Intent set = new Intent();
        // SETTING-TYPE 3 makes the settings screen offer the siv_new_msg row that starts the
        // offline document list.
        set.putExtra("SETTING-TYPE", 3);
        SettingActivity s = start(SettingActivity.class, set);
        s.findViewById(R.id.siv_new_msg).performClick();
        Intent i = nextStarted(s);
        OfflineDocumentManagementActivity o = start(OfflineDocumentManagementActivity.class, i);
        assertTrue(row(o, TXT).contains("已下载"));
        tap(o, PNG);
        Intent read = nextStarted(o);
        assertEquals(root + "/" + PNG, read.getStringExtra("FilePath"));
        new File(root, PNG).delete(); // as the reader's delete does before returning 808
        shadowOf(o).receiveResult(read, 808, null);
        // After the 808 result, the list no longer shows the deleted file.
        assertFalse(shown(o).contains(PNG));

        tap(o, "更多");
        pick(0, "清空本地文件");
        confirm();
        // Clearing after confirmation empties root, and the list then shows its empty text.
        assertEquals(0, root.list().length);
        assertTrue(shown(o).contains("暂无文件"));
    }

    @Test
    public void folderRulesEmptyAndMissing() throws Exception {
        login(PHONE, PWD);
        DocumentActivity empty = folder("d3c2e5a7b9216d4e0f8a3b5c7d9e1f03", "技术标准");
        waitFor("empty view", () -> empty.findViewById(R.id.cl_empty_list).getVisibility() == View.VISIBLE);
        folder("nope", "旧目录");
        waitFor("error", () -> dialogText().contains("该目录不存在或已被删除"));
        // a downloaded gif opens in the reader like the other images
        Files.write(new File(root, "禁止标志.gif").toPath(), server.work.doc("f8c3d4e5f607182930415c6d7e8f90a3").bytes);
        DocumentActivity signs = folder(SIGNS, "安全标识");
        waitFor("rows", () -> row(signs, "禁止标志.gif").contains("已下载"));
        tap(signs, "禁止标志.gif");
        assertEquals(ReadOfficeActivity.class.getName(), nextStarted(signs).getComponent().getClassName());
        // a type the reader can't render offers another app
        Files.write(new File(root, "质量管理手册.pdf").toPath(), server.work.doc("f9d4e5f60718293041526d7e8f90a1b4").bytes);
        DocumentActivity q = folder("d2b1d4f6a8105c3d9e7f2a4b6c8d0e02", "质量规范");
        waitFor("rows", () -> row(q, "质量管理手册.pdf").contains("已下载"));
        tap(q, "质量管理手册.pdf");
        assertTrue(dialogText().contains("暂不支持pdf文件格式的打开,是否需要使用外部应用打开文件？"));
        // Nothing is started before the question is confirmed.
        assertEquals(null, nextStarted(q));
        // 确定 hands the file to tbssdk, which offers the apps that open it through the declared provider
        confirm();
        // Runs the work queued by the confirmation before the shown dialog text is read for the
        // app chooser's choices.
        idle();
        assertTrue(dialogText().contains("总是|仅此一次|"));
    }
}
