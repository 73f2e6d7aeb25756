/*
 * Drives the app's start-up screens under Robolectric against the test server held by the base
 * class. It covers the splash screen's choice between the login and main screens, company-key
 * verification, the login form's checks and automatic login from a saved key and token.
 * screensStarted advances the main looper in small steps and collects every screen the activity
 * asks to start, so each test asserts on the exact list of launches and not only the first. Values
 * saved through SpUtil, such as HOST-IP and USER-TOKEN, carry state from one activity start to the
 * next within a test.
 */
package com.elremex.ppms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.activitys.LoginActivity_New;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.activitys.SplashActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.util.SpUtil;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start, from the launcher through the login screen to the main screen. */
public class StartJobsTest extends AppTestBase {

    /** The app screens the activity starts while the device's clock runs on for the given seconds. */
    static List<String> screensStarted(Activity a, int seconds) {
        // The loop runs ten 100 ms steps per second: seconds 2 gives 20 steps and 2 s of looper
        // time, while seconds 0 runs nothing and returns an empty list.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < seconds * 10; i++) {
            // Runs main-thread work that is due as the clock passes, such as a delayed jump away
            // from the splash screen.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives work on other threads time to post its results before
                // the next step. The interrupt flag is set again instead of being lost.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Drains every intent started so far, so a screen started twice appears twice and
            // fails the singletonList assertions.
            for (Intent n; (n = nextScreen(a)) != null; ) out.add(n.getComponent().getClassName());
        }
        return out;
    }

    /** Types the company key and presses 验证; returns the key label and the dialog after the server's answer. */
    static String verifyKey(LoginActivity_New login, String key) {
        // The returned string joins the key label and the dialog text with one space, which the
        // regex patterns in verifyCompanyKey rely on.
        type(login, R.id.edt_key, key);
        login.findViewById(R.id.btn_key_submit).performClick();
        // Waits for either the accepted answer or the unknown-key answer, so the helper serves
        // both outcomes.
        waitFor("key answer", () -> dialogText().contains("验证通过") || dialogText().contains("不存在"));
        return ((TextView) login.findViewById(R.id.tv_key)).getText() + " " + dialogText();
    }

    @Test
    public void freshStartShowsLoginScreen() {
        SplashActivity splash = start(SplashActivity.class, null);
        // With no saved key or token, the splash screen must start exactly one login screen within
        // two seconds and finish itself.
        assertEquals(Collections.singletonList(LoginActivity_New.class.getName()), screensStarted(splash, 2));
        assertTrue(splash.isFinishing());
        // The login screen is started on its own because the intent above was only recorded.
        LoginActivity_New login = start(LoginActivity_New.class, null);
        assertEquals("公司key（未通过验证）", ((TextView) login.findViewById(R.id.tv_key)).getText().toString());
        // Pressing login before any key has been verified only shows a dialog.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(dialogText().contains("请先验证公司key，通过验证后再进行其他操作"));
    }

    @Test
    public void verifyCompanyKey() {
        LoginActivity_New login = start(LoginActivity_New.class, null);
        // An empty key is refused at once, with no wait for a server answer.
        login.findViewById(R.id.btn_key_submit).performClick();
        assertTrue(dialogText().contains("公司key不能为空"));
        assertTrue(verifyKey(login, "nokey").matches("公司key（未通过验证） .*公司key不存在，请检查后重新输入.*"));
        // A refused key saves no server address; the empty default means no value was saved.
        assertEquals("", SpUtil.get(login, "HOST-IP", ""));
        assertTrue(verifyKey(login, "demo").matches("公司key（已通过验证-demo） .*demo验证通过!.*"));
        // An accepted key saves the test server's base URL as HOST-IP, the value
        // failedAutoLoginOpensOneLoginScreen later overwrites to make calls fail.
        assertEquals(server.baseUrl(), SpUtil.get(login, "HOST-IP", ""));
        // a later start remembers the key
        LoginActivity_New again = start(LoginActivity_New.class, null);
        // A fresh login screen fills the key field from the saved key.
        assertEquals("demo", ((EditText) again.findViewById(R.id.edt_key)).getText().toString());
    }

    @Test
    public void logInReachesMainScreen() {
        LoginActivity_New login = start(LoginActivity_New.class, null);
        verifyKey(login, "demo");
        login.findViewById(R.id.btn_login).performClick();
        // The checks run in this order: the agreement box, then empty credentials, then the
        // server's verdict on the password.
        assertTrue(dialogText().contains("请勾选已阅读并同意用户协议与隐私协议"));
        ((CheckBox) login.findViewById(R.id.cb_read_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(dialogText().contains("帐号或密码不能为空"));
        type(login, R.id.edt_user_name, PHONE);
        type(login, R.id.edt_user_pwd, "abc124");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login refused", () -> dialogText().contains("帐号或密码错误"));
        type(login, R.id.edt_user_pwd, PWD);
        login.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the login screen, and within one second exactly one main
        // screen must have been started.
        waitFor("login", () -> login.isFinishing());
        assertEquals(Collections.singletonList(MainActivity.class.getName()), screensStarted(login, 1));
        // The jpush preferences must hold the alias "1" after this login.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getString("alias", ""));

        MainActivity main = start(MainActivity.class, null);
        // The main screen has five bottom tabs, with navigation_follow selected and the pager on
        // item 2, the third page.
        assertEquals(5, main.mNavigation.getMenu().size());
        assertEquals(R.id.navigation_follow, main.mNavigation.getSelectedItemId());
        assertEquals(2, main.mVpHome.getCurrentItem());
    }

    @Test
    public void savedKeyAndTokenLogInByThemselves() {
        // Logs in through the base class, which saves the key and token. Clearing the in-memory
        // user afterwards forces the splash screen to rebuild it from the saved values.
        String token = login(PHONE, PWD).getData().getToken();
        PPMSApplication.mUser = null;
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(Collections.singletonList(MainActivity.class.getName()), screensStarted(splash, 3));
        assertEquals("张伟", PPMSApplication.getUser_2().getData().getName());
        // Automatic login returns a new token, which replaces the saved one.
        assertNotEquals(token, SpUtil.get(splash, "USER-TOKEN", ""));
    }

    @Test
    public void failedAutoLoginOpensOneLoginScreen() throws Exception {
        // a token the server no longer knows (-2), then a server that is gone (connect error)
        SpUtil.put(RuntimeEnvironment.getApplication(), "HOST-IP", server.baseUrl());
        SpUtil.put(RuntimeEnvironment.getApplication(), "USER-TOKEN", "stale");
        // The server refuses the stale token, so the splash screen must fall back to exactly one
        // login screen within 3 s.
        assertEquals(Collections.singletonList(LoginActivity_New.class.getName()), screensStarted(start(SplashActivity.class, null), 3));
        // Binding port 0 takes a free local port. Closing it at once leaves a port with nothing
        // listening, so the next start gets a connection error.
        ServerSocket gone = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        gone.close();
        SpUtil.put(RuntimeEnvironment.getApplication(), "HOST-IP", "http://127.0.0.1:" + gone.getLocalPort() + "/follow/");
        // A connection failure must also lead to a single login screen.
        assertEquals(Collections.singletonList(LoginActivity_New.class.getName()), screensStarted(start(SplashActivity.class, null), 3));
    }
}
