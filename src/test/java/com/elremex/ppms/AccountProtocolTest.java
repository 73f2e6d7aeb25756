/*
 * Drives CommonProtocol's account calls against a fresh stub backend per test and checks which
 * callback each request reaches and what it carries. Each request goes through call, which hands
 * the protocol and a Rec to a lambda and then pumps the main looper until Rec records a result.
 * Passwords are sent as enc builds them. Calls that act for a logged-in user run only after
 * PPMSApplication.mUser has been set from login.
 */
package com.elremex.ppms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Message;

import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.IpBean;
import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.AESCipher;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.presenter.CommonPresenter;

import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ppmsserver.StubServer;

/** The account endpoints through CommonProtocol and BaseProtocol's envelope rules, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountProtocolTest {

    private StubServer server;

    /** Records the one callback a request gets. */
    static class Rec implements BaseView {
        /**
         * onHttpSuccess and onHttpError both set what, and onHttpSpecialCase sets only special, so
         * what stays null on a special case.
         */
        Integer what, special;
        Object obj;
        String error;

        @Override
        public void onHttpSuccess(int w, Message m) {
            what = w;
            obj = m.obj;
        }

        @Override
        public void onHttpError(int w, String e) {
            what = w;
            error = e;
        }

        @Override
        public void onHttpSpecialCase(int s, String m) {
            // Only the code is kept; the message is dropped, so tests can check special but not
            // its text.
            special = s;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The company-key test expects this stub URL back as IpBean data, not the address passed
        // to Const.setIp below.
        System.setProperty("ppms.server", server.baseUrl());
        Const.setIp("http://app.example:82/follow/");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ppms.server");
        // mUser is static, so clearing it keeps one test's logged-in user out of the next test.
        PPMSApplication.mUser = null;
    }

    private Rec call(BiConsumer<CommonProtocol, Rec> request) throws Exception {
        Rec rec = new Rec();
        // The presenter is built around rec, and rec is also passed as the view argument, so the
        // result lands in rec.
        request.accept(new CommonPresenter(rec).mProtocol, rec);
        // Up to 200 rounds of 25 ms, about five seconds. Each round runs the main looper so posted
        // callbacks are delivered. A success whose message has a null obj never ends the loop and
        // fails below.
        for (int i = 0; i < 200 && rec.obj == null && rec.error == null && rec.special == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails here rather than returning an empty Rec when no callback arrived in time.
        assertTrue("no callback", rec.obj != null || rec.error != null || rec.special != null);
        return rec;
    }

    /** As the screens do: AES with key md5(phone + salt), line breaks removed. */
    private static String enc(String phone, String salt, String pwd) {
        // The key is the bytes of md5(phone + salt). For example, phone 13800000001 with salt
        // .salt.example gives md5("13800000001.salt.example").
        return new AESCipher(Utils.md5(phone + salt).getBytes()).getEncryptedMessage(pwd).replaceAll("\n", "");
    }

    private UserBean login(String phone, String salt, String pwd) throws Exception {
        Rec r = call((p, v) -> p.getLogin(v, phone, enc(phone, salt, pwd)));
        assertNull(r.error);
        // A successful login reports what 1.
        assertEquals(1, (int) r.what);
        return (UserBean) r.obj;
    }

    @Test
    public void companyKeyAndLogin() throws Exception {
        Rec key = call((p, v) -> p.getCheckAndFindKey(v, "demo"));
        // The key check reports 124 whether the key is found or not; only obj or error tells the
        // two apart.
        assertEquals(124, (int) key.what);
        assertEquals(server.baseUrl(), ((IpBean) key.obj).getData());

        Rec badKey = call((p, v) -> p.getCheckAndFindKey(v, "nokey"));
        assertEquals(124, (int) badKey.what);
        assertEquals("公司key不存在，请检查后重新输入", badKey.error);

        Rec badPwd = call((p, v) -> p.getLogin(v, "13800000001", enc("13800000001", ".salt.example", "wrong1")));
        assertEquals("帐号或密码错误", badPwd.error);

        UserBean user = login("13800000001", ".salt.example", "abc123");
        assertEquals(0, user.getCode());
        assertEquals("登录成功", user.getDesc());
        UserBean.DataBean d = user.getData();
        assertEquals(1, d.getId());
        assertEquals("13800000001", d.getPhoneNum());
        assertEquals("1001", d.getCompanyId());
        assertEquals("0", d.getMainRole());
        assertEquals("张伟", d.getName());
        assertEquals("示例工程有限公司", d.getCompanyName());
        assertEquals("工程部", d.getDeptName());
        assertTrue(d.getToken().length() > 0);
    }

    @Test
    public void rejectedTokenIsSpecialCaseAndAutoLoginRenewsIt() throws Exception {
        Rec bogus = call((p, v) -> p.autoLogin(v, "Bearer not-issued"));
        // A token the backend never issued goes only to the special-case path with -2, not to
        // onHttpError.
        assertEquals(-2, (int) bogus.special);
        assertNull(bogus.error);

        // LoginActivity's key
        String token = login("13800000009", ".company.example", "abc999").getData().getToken();
        Rec auto = call((p, v) -> p.autoLogin(v, "Bearer " + token));
        UserBean renewed = (UserBean) auto.obj;
        assertEquals("9", renewed.getData().getMainRole());
        // Auto-login issues a new token. The next line shows that the old token is then rejected
        // with -2, like a bogus one.
        assertNotEquals(token, renewed.getData().getToken());
        assertEquals(-2, (int) call((p, v) -> p.autoLogin(v, "Bearer " + token)).special);
    }

    @Test
    public void registerResetAndChangePassword() throws Exception {
        assertEquals("该手机号已注册，请直接登录", call((p, v) -> p.getCheckPhone(v, "13800000001")).error);
        String phone = "13912345678";
        // An unregistered phone passes the check with what 3.
        assertEquals(3, (int) call((p, v) -> p.getCheckPhone(v, phone)).what);
        Rec reg = call((p, v) -> p.getReg(v, phone, enc(phone, ".company.example", "qwe123"), "王五", "ww@mail.example"));
        assertEquals("注册成功", ((UserBean) reg.obj).getDesc());
        // Registering the same phone a second time must fail.
        assertTrue(call((p, v) -> p.getReg(v, phone, enc(phone, ".company.example", "qwe123"), "王五", "ww@mail.example")).error != null);

        Rec reset = call((p, v) -> p.updatePwd(v, phone, enc(phone, ".vendor.example", "rst456")));
        assertEquals("密码修改成功", ((EmptyBean) reset.obj).getDesc());
        // Logging in with the .salt.example key after a reset sent under .vendor.example must
        // still succeed.
        PPMSApplication.mUser = login(phone, ".salt.example", "rst456");

        assertEquals("原密码错误", call((p, v) -> p.modifyPwd(v, enc(phone, ".vendor.example", "qwe123"), enc(phone, ".vendor.example", "xyz789"))).error);
        // A correct old password changes the password with what 31. The next line checks that the
        // reset password stops working.
        assertEquals(31, (int) call((p, v) -> p.modifyPwd(v, enc(phone, ".vendor.example", "rst456"), enc(phone, ".vendor.example", "xyz789"))).what);
        assertEquals("帐号或密码错误", call((p, v) -> p.getLogin(v, phone, enc(phone, ".salt.example", "rst456"))).error);
        long id = login(phone, ".salt.example", "xyz789").getData().getId();

        // The contact card is fetched as the seeded user of company 1001, for the newly registered
        // user's id.
        PPMSApplication.mUser = login("13800000001", ".salt.example", "abc123");
        UserBean card = (UserBean) call((p, v) -> p.getUserContactInfo(v, 1001, id)).obj;
        assertEquals("王五", card.getData().getName());
        assertEquals(phone, card.getData().getPhoneNum());
    }
}
