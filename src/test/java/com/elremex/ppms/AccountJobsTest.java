/*
 * Runs account and settings flows end to end under Robolectric. Each test starts real activities,
 * types into their views and clicks, then checks toasts, dialog text, the next started screen and
 * the records in the server's state. start, click, idle, waitFor, dialogText, login and confirm
 * are inherited from AppTestBase. The static helpers here follow screen transitions, reach into
 * ViewPager fragment pages and read sent SMS codes from the log.
 */
package com.elremex.ppms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.NotificationMessage;
import cn.smssdk.SMSSDK;

import com.elremex.ppms.activitys.FollowFeedbackActivity;
import com.elremex.ppms.activitys.LoginActivity;
import com.elremex.ppms.activitys.LoginActivity_New;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.activitys.RegisterActivity;
import com.elremex.ppms.activitys.SettingChildActivity;
import com.elremex.ppms.activitys.SplashActivity;
import com.elremex.ppms.activitys.UpdatePwdActivity;
import com.elremex.ppms.activitys.UserMsgActivity;
import com.elremex.ppms.activitys.WebLoadingActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.util.SpUtil;
import com.elremex.ppms.fragments.main.UserFragment;
import com.elremex.ppms.fragments.register.RegisterFragment1;
import com.elremex.ppms.fragments.register.RegisterFragment2;
import com.elremex.ppms.fragments.register.RegisterFragment3;
import com.elremex.ppms.fragments.update_pwd.UpdatePwdFragment1;
import com.elremex.ppms.fragments.update_pwd.UpdatePwdFragment2;
import com.elremex.ppms.fragments.update_pwd.UpdatePwdFragment3;
import com.elremex.ppms.receiver.PPMSPushMessageReceiver;
import com.elremex.ppms.view.SettingItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ppmsserver.State;

/** Account and settings jobs, driven through their screens against the stub backend. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Runs after every test, so SMS event handlers registered during one test are not left
     * registered for the next.
     */
    @After
    public void dropSmsHandlers() {
        SMSSDK.unregisterAllEventHandler();
    }

    /** Starts the next app screen the activity opened (permission requests skipped), as the host would. */
    static Activity follow(Activity from) {
        Intent next = null;
        // Polls up to 50 idle rounds for a started intent. If none appears, next stays null and
        // the getComponent call below fails the test with a NullPointerException.
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = nextScreen(from);
        }
        try {
            // Loads the activity class named in the intent's component and passes the intent
            // along, so the returned screen has the right type and receives the extras.
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Fragment> View page(FragmentActivity a, Class<T> cls, int id) {
        // Searches only the first attached fragment of the given class, so an id used on several
        // pager pages, such as edt_phone, resolves to the intended page.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /**
     * setText fires the field's TextWatchers just as typing would, so listeners such as the code
     * boxes react.
     */
    static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    static String toast() {
        // String.valueOf turns a missing toast into the text "null", so an equality check fails
        // with a readable message instead of a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void confirmDialog() {
        // Idles after confirming, so whatever the confirm button starts has run before the next
        // assertion.
        confirm();
        idle();
    }

    /** SettingChildActivity of the given type, as SettingFragment opens it. */
    static SettingChildActivity child(int type) {
        return start(SettingChildActivity.class, new Intent().putExtra("SETTING-TYPE", type));
    }

    /** The code of the last SMS to the phone, as the SMS stand-in logs it, or null. */
    private static String smsCode(String phone) {
        String code = null;
        // Keeps the last matching log line, so a newer code for the same phone wins. The leading
        // space before the phone keeps a longer number that ends in it from matching, and the last
        // six characters are taken as the code.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("SMSSDK"))
            if (l.msg.contains(" " + phone + "]")) code = l.msg.substring(l.msg.length() - 6);
        return code;
    }

    @Test
    public void registerWithSmsCode() {
        LoginActivity_New login = start(LoginActivity_New.class, null);
        // Verifies the company key on the login screen before moving on to registration.
        StartJobsTest.verifyKey(login, "demo");
        click(login.findViewById(R.id.tv_register));
        RegisterActivity reg = (RegisterActivity) follow(login);
        type(page(reg, RegisterFragment1.class, R.id.edt_phone), PHONE);
        click(page(reg, RegisterFragment1.class, R.id.btn_get_code));
        // The preset account's phone is refused with an already-registered dialog, so a fresh
        // number is used next.
        waitFor("phone taken", () -> dialogText().contains("该手机号已注册，请直接登录"));
        String phone = "13900000005";
        type(page(reg, RegisterFragment1.class, R.id.edt_phone), phone);
        click(page(reg, RegisterFragment1.class, R.id.btn_get_code));
        waitFor("sms code", () -> smsCode(phone) != null);
        // Types a code that cannot equal the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(page(reg, RegisterFragment1.class, R.id.edt_msg_code), "000000".equals(smsCode(phone)) ? "111111" : "000000");
        click(page(reg, RegisterFragment1.class, R.id.btn_register));
        assertEquals("验证码错误", toast());
        type(page(reg, RegisterFragment1.class, R.id.edt_msg_code), smsCode(phone));
        click(page(reg, RegisterFragment1.class, R.id.btn_register));
        // Re-reading the logged code passes the check, and the pager moves to the password page at
        // index 1.
        assertEquals(1, reg.mVp.getCurrentItem());
        type(page(reg, RegisterFragment2.class, R.id.edt_pwd), "new123");
        type(page(reg, RegisterFragment2.class, R.id.edt_check_pwd), "new124");
        click(page(reg, RegisterFragment2.class, R.id.btn_next_step));
        // The mismatched confirmation is rejected with a toast before the matching one is typed.
        assertEquals("两个密码不一致，请检查后重新输入", toast());
        type(page(reg, RegisterFragment2.class, R.id.edt_check_pwd), "new123");
        click(page(reg, RegisterFragment2.class, R.id.btn_next_step));
        assertEquals(2, reg.mVp.getCurrentItem());
        type(page(reg, RegisterFragment3.class, R.id.edt_name), "王芳");
        type(page(reg, RegisterFragment3.class, R.id.edt_email), "wangfang@mail.example");
        click(page(reg, RegisterFragment3.class, R.id.btn_register_over));
        // isFinishing turns true once the last step closes registration. The stored user is then
        // checked, and a real login with the new password is made.
        waitFor("registered", reg::isFinishing);
        State.User u = server.state.userByPhone(phone);
        // Joining the fields with | lets one assertion show every mismatch at once.
        assertEquals("王芳|new123|wangfang@mail.example", u.name + "|" + u.pwd + "|" + u.email);
        assertEquals("王芳", login(phone, "new123").getData().getName());
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity_New login = start(LoginActivity_New.class, null);
        StartJobsTest.verifyKey(login, "demo");
        click(login.findViewById(R.id.tv_get_login_help));
        UpdatePwdActivity up = (UpdatePwdActivity) follow(login);
        type(page(up, UpdatePwdFragment1.class, R.id.edt_phone), PHONE);
        click(page(up, UpdatePwdFragment1.class, R.id.btn_register));
        // The first step moves straight to the code page, and the sent code is then read from the
        // log.
        assertEquals(1, up.mVp.getCurrentItem());
        assertEquals("+86 " + PHONE, ((TextView) page(up, UpdatePwdFragment2.class, R.id.tv_phone)).getText().toString());
        ViewGroup boxes = (ViewGroup) page(up, UpdatePwdFragment2.class, R.id.v_code);
        String code = smsCode(PHONE);
        // Fills the six code boxes one digit at a time, and each fill fires that box's watcher.
        // The last digit completes the code, and after idle the pager is on page 2.
        for (int i = 0; i < 6; i++) type(boxes.getChildAt(i), code.substring(i, i + 1));
        idle();
        assertEquals(2, up.mVp.getCurrentItem());
        type(page(up, UpdatePwdFragment3.class, R.id.edt_phone), "xyz789");
        click(page(up, UpdatePwdFragment3.class, R.id.btn_register));
        waitFor("reset", () -> dialogText().contains("密码修改成功！"));
        confirmDialog();
        assertTrue(up.isFinishing());
        assertEquals("xyz789", server.state.userByPhone(PHONE).pwd);
        // Checks both the stored password and an actual login with it.
        assertEquals(PHONE, login(PHONE, "xyz789").getData().getPhoneNum());
    }

    @Test
    public void meTabPages() {
        login(PHONE, PWD);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.navigation_user));
        // The profile name and company come from the preset user logged in above.
        assertEquals("张伟|示例工程有限公司", ((TextView) page(main, UserFragment.class, R.id.tv_from_name)).getText() + "|"
                + ((TextView) page(main, UserFragment.class, R.id.tv_company_name)).getText());
        click(main.findViewById(R.id.cl_account));
        Activity account = follow(main);
        // The regex requires the security-page heading to appear before the phone number in the
        // collected screen text.
        assertTrue(texts(account.getWindow().getDecorView(), new StringBuilder()).matches(".*帐号与安全.*" + PHONE + ".*"));
        click(account.findViewById(R.id.siv_phone));
        assertTrue(screen(follow(account)).contains("你的手机号：" + PHONE));
        click(account.findViewById(R.id.siv_more_set));
        assertTrue(screen(follow(account)).contains("更多安全设置"));
        click(main.findViewById(R.id.cl_help));
        Activity help = follow(main);
        assertTrue(texts(help.getWindow().getDecorView(), new StringBuilder()).contains("帮助中心"));
        click(help.findViewById(R.id.siv_call_manager));
        // This entry shows its details in a dialog instead of starting a screen.
        assertTrue(dialogText().contains("admin@mail.example"));
        click(main.findViewById(R.id.cl_setting));
        Activity settings = follow(main);
        click(settings.findViewById(R.id.siv_about));
        assertTrue(screen(follow(settings)).contains("Follow Pro 2.2.3.3"));
    }

    @Test
    public void changePassword() {
        login(PHONE, PWD);
        SettingChildActivity a = child(5);
        SettingItemView old = a.findViewById(R.id.siv_old_pwd), neu = a.findViewById(R.id.siv_new_pwd), check = a.findViewById(R.id.siv_check_pwd);
        old.setEdtText("abc000");
        neu.setEdtText("abc456");
        check.setEdtText("abc457");
        click(a.mTvRight);
        // The mismatch is reported at once by toast, while the wrong-old-password result arrives
        // later as a dialog and so is awaited.
        assertEquals("输入新密码与确认密码不同，请重新输入", toast());
        check.setEdtText("abc456");
        click(a.mTvRight);
        waitFor("wrong old password", () -> dialogText().contains("原密码错误"));
        old.setEdtText(PWD);
        click(a.mTvRight);
        waitFor("changed", () -> dialogText().contains("修改成功！"));
        // The server's record has already changed before the success dialog is confirmed, and
        // confirming closes the screen.
        assertEquals("abc456", server.state.userByPhone(PHONE).pwd);
        confirmDialog();
        assertTrue(a.isFinishing());
    }

    @Test
    public void clearCache() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.bin"))) {
            // A known 3 * 1024 * 1024 byte file, which the page is expected to show as "3.00MB".
            out.write(new byte[3 * 1024 * 1024]);
        }
        login(PHONE, PWD);
        SettingChildActivity a = child(18);
        TextView size = a.findViewById(R.id.tv_can_clean_cache);
        assertEquals("3.00MB", size.getText().toString());
        click(a.findViewById(R.id.btn_clean));
        // Lets two seconds of main-looper time pass, then checks the size label, the done dialog
        // and the emptied cache directory.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0MB", size.getText().toString());
        assertTrue(dialogText().contains("清理完成"));
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);
    }

    @Test
    public void logOutKeepsCompanyKey() {
        LoginActivity_New login = start(LoginActivity_New.class, null);
        StartJobsTest.verifyKey(login, "demo");
        login(PHONE, PWD);
        Activity settings = start(com.elremex.ppms.activitys.SettingActivity.class, new Intent().putExtra("SETTING-TYPE", 3));
        click(settings.findViewById(R.id.cl_log_out));
        ListView items = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // Log-out is offered in a list dialog, and clicking its first item performs it.
        shadowOf(items).performItemClick(0);
        assertEquals(SplashActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Log-out clears the stored token and removes the push alias.
        assertEquals("", SpUtil.get(settings, "USER-TOKEN", ""));
        assertNull(settings.getSharedPreferences("jpush", 0).getString("alias", null));
        // With no user left, a fresh splash leads to the login screen.
        assertEquals(Collections.singletonList(LoginActivity_New.class.getName()), StartJobsTest.screensStarted(start(SplashActivity.class, null), 2));
        LoginActivity_New again = start(LoginActivity_New.class, null);
        // The company key verified before log-out is still shown as verified.
        assertEquals("公司key（已通过验证-demo）", ((TextView) again.findViewById(R.id.tv_key)).getText().toString());
    }

    @Test
    public void rejectedTokenForcesRelogin() {
        com.elremex.ppms.bean.UserBean here = login(PHONE, PWD);
        login(PHONE, PWD); // signed in elsewhere: the first token is dropped
        // Restores the first, now rejected, login as the current user, so the next requests carry
        // the stale token.
        PPMSApplication.mUser = here;
        // an activity's request
        UserMsgActivity card = start(UserMsgActivity.class, new Intent().putExtra("userId", 2L).putExtra("companyCode", 1001));
        waitFor("forced logout dialog", () -> dialogText().contains("帐号可能在别处登陆"));
        confirmDialog();
        // Confirming the forced-logout dialog leads to the splash screen and clears the stored
        // token.
        assertEquals(SplashActivity.class.getName(), nextScreen(card).getComponent().getClassName());
        assertEquals("", SpUtil.get(card, "USER-TOKEN", ""));
        // a fragment's request (change password)
        SettingChildActivity a = child(5);
        ((SettingItemView) a.findViewById(R.id.siv_old_pwd)).setEdtText(PWD);
        ((SettingItemView) a.findViewById(R.id.siv_new_pwd)).setEdtText("abc456");
        ((SettingItemView) a.findViewById(R.id.siv_check_pwd)).setEdtText("abc456");
        click(a.mTvRight);
        waitFor("forced logout dialog", () -> dialogText().contains("帐号可能在别处登陆"));
        confirmDialog();
        assertEquals(SplashActivity.class.getName(), nextScreen(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The password is unchanged because the request with the rejected token was refused.
        assertEquals(PWD, server.state.userByPhone(PHONE).pwd);
    }

    @Test
    public void sendFeedback() {
        login(PHONE, PWD);
        Activity help = start(com.elremex.ppms.activitys.SettingActivity.class, new Intent().putExtra("SETTING-TYPE", 2));
        click(help.findViewById(R.id.siv_feedback));
        FollowFeedbackActivity fb = (FollowFeedbackActivity) follow(help);
        TextView submit = fb.findViewById(R.id.tv_right);
        click(submit);
        // Validation runs in order, text length first and then a problem type, so each missing
        // piece is reported on its own.
        assertTrue(dialogText().contains("请输入不少于10个字的意见描述"));
        type(fb.findViewById(R.id.edt_content), "项目列表加载太慢，希望能改进一下");
        click(submit);
        assertTrue(dialogText().contains("请选择您想反馈的问题点"));
        click(fb.findViewById(R.id.rb_2));
        type(fb.findViewById(R.id.edt_engineering_num), "13800000001");
        click(submit);
        waitFor("feedback sent", () -> dialogText().contains("您反馈的意见或问题我们已经收到"));
        assertEquals(1, server.advices.size());
        // The stored advice carries type 2 from rb_2, the typed text, the contact number and the
        // current user's id.
        assertEquals("{\"type\":2,\"content\":\"项目列表加载太慢，希望能改进一下\",\"contact\":\"13800000001\",\"userId\":1}",
                server.advices.get(0).toString());
        confirmDialog();
        assertTrue(fb.isFinishing());
    }

    @Test
    public void readUserAgreement() {
        LoginActivity_New login = start(LoginActivity_New.class, null);
        click(login.findViewById(R.id.tv_user_protocol));
        WebLoadingActivity web = (WebLoadingActivity) follow(login);
        com.tencent.smtt.sdk.WebView view = web.findViewById(R.id.web_view);
        // The agreement opens from the login screen without a signed-in user.
        assertEquals("https://www.company-site.example/followpro/secrety.html", view.getUrl());
        assertEquals("Follow pro", ((TextView) web.findViewById(R.id.tv_title_text)).getText().toString());
    }

    @Test
    public void colleagueCard() {
        login(PHONE, PWD);
        UserMsgActivity card = start(UserMsgActivity.class, new Intent().putExtra("userId", 2L).putExtra("companyCode", 1001));
        TextView name = card.findViewById(R.id.textView5);
        // The card's name arrives asynchronously, so the test waits for any text before comparing.
        waitFor("card", () -> name.getText().length() > 0);
        assertEquals("李娜|李娜|（企业信息）示例工程有限公司", name.getText() + "|" + ((TextView) card.findViewById(R.id.tv_member)).getText()
                + "|" + ((TextView) card.findViewById(R.id.tv_company_name)).getText());
    }

    @Test
    public void pushNotificationOpensApp() {
        LoginActivity_New login = start(LoginActivity_New.class, null);
        StartJobsTest.verifyKey(login, "demo");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_read_protocol)).setChecked(true);
        type(login.findViewById(R.id.edt_user_name), PHONE9);
        type(login.findViewById(R.id.edt_user_pwd), PWD9);
        click(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);
        android.content.SharedPreferences push = login.getSharedPreferences("jpush", 0);
        // Logging in stores a push alias and a tag set, and both are checked together as one
        // string.
        assertEquals("2|[1001]", push.getString("alias", "") + "|" + push.getStringSet("tags", null));
        // with screens open, opening a notification starts nothing new
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drains every start recorded so far, so a null next start proves the
        // notification opened nothing.
        new PPMSPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), new NotificationMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // with none open, it launches the app
        PPMSApplication.exit();
        new PPMSPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), new NotificationMessage());
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a non-activity context
        // such as this receiver.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void legacyLoginAndUpdateCheck() {
        login(PHONE, PWD);
        StartJobsTest.screensStarted(start(SplashActivity.class, null), 2); // auto-login keeps the phone and a password mask
        LoginActivity legacy = start(LoginActivity.class, null);
        // The legacy screen prefills the phone but leaves the password field empty, hence the
        // trailing |.
        assertEquals(PHONE + "|", ((EditText) legacy.findViewById(R.id.edt_user_name)).getText() + "|"
                + ((EditText) legacy.findViewById(R.id.edt_user_pwd)).getText());
        // Calls the permission callback directly with a denial, so the failure dialog appears
        // without a real permission prompt.
        legacy.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(dialogText().contains("获取权限失败"));
        type(legacy.findViewById(R.id.edt_user_pwd), PWD);
        click(legacy.findViewById(R.id.btn_login));
        waitFor("legacy login", legacy::isFinishing);
        // The main screen has to be the one started after the legacy login.
        assertEquals(MainActivity.class.getName(), StartJobsTest.screensStarted(legacy, 1).get(0));
        // A non-empty token shows that the legacy path also stored a signed-in user.
        assertFalse(PPMSApplication.getUser_2().getData().getToken().isEmpty());
    }
}
