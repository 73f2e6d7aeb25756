package com.elremex.ppms.common.protocol;

import com.elremex.ppms.common.base.Const;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the IHttpService for the base URL in Const.getIp(), again whenever that URL changes.
 * The Java system property ppms.server (e.g. http://127.0.0.1:8080/follow/), when set, stands in
 * for the fixed hosts the app names.
 */
public class RetrofitManager {

    private static final List<String> FIXED_HOSTS = Arrays.asList("app.example", "server.company-api.example", "api.example");
    private static RetrofitManager sInstance;

    private IHttpService mService;
    private String mBaseUrl;

    public static synchronized RetrofitManager getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitManager();
        }
        return sInstance;
    }

    public synchronized IHttpService getService() {
        String baseUrl = baseUrl(Const.getIp());
        if (mService == null || !baseUrl.equals(mBaseUrl)) {
            final String built = baseUrl;
            // A protocol keeps the service it was made with: its calls follow a later Const.setIp.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                String url = chain.request().url().toString(), now = baseUrl(Const.getIp());
                return chain.proceed(url.startsWith(built) && !now.equals(built)
                        ? chain.request().newBuilder().url(now + url.substring(built.length())).build() : chain.request());
            }).build();
            mService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IHttpService.class);
            mBaseUrl = baseUrl;
        }
        return mService;
    }

    private static String baseUrl(String ip) {
        if (ip == null || ip.isEmpty()) {
            ip = IHttpService.HOST_URL;
        }
        String server = System.getProperty("ppms.server");
        if (server != null && !server.isEmpty() && FIXED_HOSTS.contains(HttpUrl.get(ip).host())) {
            return server;
        }
        return ip;
    }
}
