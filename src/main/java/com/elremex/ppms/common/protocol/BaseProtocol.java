/*
 * Sends Retrofit calls asynchronously and reports their outcome through HttpCallback. The
 * constructor takes the shared service from RetrofitManager. Callers build a Call from getService
 * and pass it to execute with a request type that tags each callback and a class for Gson to map
 * the reply onto. A reply with code 0 is delivered as success, code -2 goes to the special-case
 * route, and any other code or parse failure goes to the error route.
 */
package com.elremex.ppms.common.protocol;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseProtocol {
    private IHttpService httpService;

    public BaseProtocol() {
        httpService = RetrofitManager.getInstance().getService();
    }

    //获取Service
    public IHttpService getService() {
        return httpService;
    }

    /**
     * Returns at once, and the result arrives later in onResponse or onFailure. Each callback use
     * is guarded, so a null callback silently drops the outcome.
     */
    public <T> void execute(Call<JsonObject> call, final HttpCallback callback, final int reqType, final Class<T> clazz, final int what) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response without a body, such as a non-2xx reply, ends here and is reported
                // through onHttpError.
                if(response.body()==null){
                    if (callback != null)
                        callback.onHttpError(reqType, response.message());
                    return;
                }
                String json = response.body().toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A body without an integer "code" throws here and is reported as an error by
                    // the catch block.
                    int code = jsonObject.getInt("code");
                    int success = -2;
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The whole reply, not only a data field, is mapped onto clazz, so clazz
                        // describes the full reply object.
                        Object data = gson.fromJson(json, clazz);

                        if (callback != null) {
                            Message message = new Message();
                            message.obj = data;
                            message.what = what;
                            callback.onHttpSuccess(reqType, message);
                        }
                    } else {
                        // This is read before the -2 check, so a non-zero reply lacking "desc"
                        // becomes an error even when its code is -2.
                        String desc = jsonObject.getString("desc");
                        if (callback != null&&code==success) {
                            callback.onHttpSpecialCase(success,"");;
                        } else {
                            if("用户不存在".equals(desc)){
                            }
                            if (callback != null) {
                                callback.onHttpError(reqType, desc);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null)
                        callback.onHttpError(reqType, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                if (callback != null) {
                    if (e instanceof SocketTimeoutException) {
                        callback.onHttpSpecialCase(404, "请求超时，请检查您的网络信号是否稳定，并稍后再试");
                    }
                    if (e instanceof ConnectException) {
                        callback.onHttpSpecialCase(505, "无法连接网络，请检查您手机网路功能是否已经打开，并稍后再试");
                    }
                    callback.onHttpError(reqType, e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public interface HttpCallback {
        void onHttpSuccess(int reqType, Message message);

        void onHttpError(int reqType, String errorMsg);

        void onHttpSpecialCase(int status, String message);
    }

    public <T> void execute(Call<JsonObject> call, final HttpCallback callback, final int reqType, final Class<T> clazz) {
        execute(call, callback, reqType, clazz, 0);
    }

}
