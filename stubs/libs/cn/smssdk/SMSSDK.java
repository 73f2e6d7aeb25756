// Plain stand-in for the Mob SMS SDK (no SMS service here), written from this app's calls: issues a 6-digit code per phone, logs it (tag SMSSDK) where the SMS would be read, checks it on submit.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1, RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2, EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static synchronized void getVerificationCode(String country, String phone) {
        if (phone == null || !phone.matches("\\d+")) {
            report(EVENT_GET_VERIFICATION_CODE, 603, "请填写正确的手机号码");
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        String sms = "[SMS to +" + country + " " + phone + "] 您的验证码是 " + code;
        Log.i("SMSSDK", sms);
        System.out.println(sms);
        report(EVENT_GET_VERIFICATION_CODE, 0, null);
    }

    public static synchronized void submitVerificationCode(String country, String phone, String code) {
        String issued = codes.get(phone);
        if (issued == null) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, 466, "请先获取验证码");
        } else if (!issued.equals(code)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, 468, "验证码错误");
        } else {
            codes.remove(phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, 0, null);
        }
    }

    /** Tells every handler on the main thread; status 0 is success. */
    private static void report(final int event, int status, String description) {
        final int result = status == 0 ? RESULT_COMPLETE : RESULT_ERROR;
        final Object data = status == 0 ? null
                : new Throwable("{\"status\":" + status + ",\"description\":\"" + description + "\"}");
        for (final EventHandler h : new ArrayList<>(handlers)) {
            // Handlers run on the main thread here, while the Mob SDK calls afterEvent off the UI
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> h.afterEvent(event, result, data));
        }
    }
}
