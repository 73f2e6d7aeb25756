package com.elremex.ppms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.util.AESCipher;
import com.elremex.ppms.common.util.SpUtil;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.presenter.CommonPresenter;
import com.elremex.ppms.view.SettingItemView;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ppmsserver.StubServer;

/** Starts the stub backend for each test, points the app at it, and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded ordinary user and the role-9 user (stubs/server/ppmsserver/seed.json). */
    protected static final String PHONE = "13800000001", PWD = "abc123", PHONE9 = "13800000009", PWD9 = "abc999";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("ppms.server", server.baseUrl());
        Const.setIp("http://app.example:82/follow/");
    }

    @After
    public void stopServer() {
        WaitDialog.dismiss(); // static: one left showing would be dismissed in the next test's environment
        server.stop();
        System.clearProperty("ppms.server");
        PPMSApplication.mUser = null;
        // this test's screens are gone for the next one: no event reaches them, no frame of theirs runs
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Activity a : PPMSApplication.activityList) {
            View d = a.getWindow().peekDecorView();
            if (d != null && d.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(d);
        }
        PPMSApplication.activityList.clear();
    }

    private static boolean holds(BooleanSupplier cond) {
        try {
            return cond.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds (a cond that throws has not yet held); fails after about ten seconds. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 400 && !holds(cond); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, cond.getAsBoolean());
    }

    /** Logs in through the protocol as LoginActivity_New does, and keeps what it keeps. */
    protected UserBean login(String phone, String pwd) {
        String enc = new AESCipher(Utils.md5(phone + ".salt.example").getBytes()).getEncryptedMessage(pwd).replace("\n", "");
        AccountProtocolTest.Rec rec = new AccountProtocolTest.Rec();
        new CommonPresenter(rec).mProtocol.getLogin(rec, phone, enc);
        waitFor("login", () -> rec.obj != null || rec.error != null);
        UserBean user = (UserBean) rec.obj;
        PPMSApplication.mUser = user;
        SpUtil.put(RuntimeEnvironment.getApplication(), "HOST-IP", server.baseUrl());
        SpUtil.put(RuntimeEnvironment.getApplication(), "USER-PHONE", phone);
        SpUtil.put(RuntimeEnvironment.getApplication(), "USER-TOKEN", user.getData().getToken());
        Const.setIp(server.baseUrl());
        return user;
    }

    /** Starts an activity with the given intent (extras as its callers set them), resumed and visible. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity that this one started, or null. */
    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The next app screen a started, past the permission requests, or null. */
    protected static Intent nextScreen(Activity a) {
        Intent i = nextStarted(a);
        while (i != null && i.getComponent() == null) i = nextStarted(a);
        return i;
    }

    /** The extras the callers put (longs, ints and strings). */
    protected static Intent extras(Object... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Long) i.putExtra((String) kv[k], (long) (Long) v);
            else if (v instanceof Integer) i.putExtra((String) kv[k], (int) (Integer) v);
            else i.putExtra((String) kv[k], (String) v);
        }
        return i;
    }

    /** A tap, then the main looper runs (it releases bound views' tap guard); on a SettingItemView it lands on its inner layout, as a finger's would. */
    protected static void click(View v) {
        (v instanceof SettingItemView ? ((ViewGroup) v).getChildAt(0) : v).performClick();
        idle();
    }

    /** A tap on view id once the previous frame ran (ButterKnife's click debouncing waits for it). */
    protected static void click(Activity a, int id) {
        idle();
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks item i of the newest menu dialog. */
    protected static void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    /** Presses the positive button of the newest alert dialog. */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** All texts the activity shows, joined by "|". */
    protected static String screen(Activity a) {
        return texts(a.getWindow().getDecorView(), new StringBuilder());
    }

    /** The views of type cls under v, added to out. */
    protected static <T extends View> List<T> views(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, out);
        return out;
    }

    /** All texts of the newest dialog (tips, messages, menus), joined by "|". */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || d.getWindow() == null) return "";
        StringBuilder sb = new StringBuilder();
        texts(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** All texts under a view, joined by "|". */
    protected static String texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        return sb.toString();
    }
}
