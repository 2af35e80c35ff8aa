/*
 * Singleton that, while switched on, posts debug events with device and app details to a remote
 * endpoint and returns the raw response. Enabling lasts a limited time: setEnabled stamps
 * enabledAt, and isEnabled clears the flag once four hours have passed since that stamp. After
 * that, log returns null without any network call. log picks one of two base URLs from the app id,
 * builds a JSON body and runs the call synchronously. Most methods first offer their work to
 * PatchProxy and return the patch's result when one applies.
 */
package com.sankuai.titans;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import org.json.JSONObject;

/**
 * Titans 调试控制器
 */

public final class Debugger {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values meant for log's level argument; log sends the int as given without checking its
     * range.
     */
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;

    static {
        com.meituan.android.paladin.b.a("b0eec1f8f12bedb14ef6b61ee77c8a9a");
    }

    /**
     * The holder defers creating INSTANCE until the first getInstance call, and JVM class
     * initialisation makes that creation happen once across threads.
     */
    private final static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Debugger INSTANCE = new Debugger();
    }

    /**
     * 网络请求中心接口
     */
    public interface HttpAPI {
        /**
         * 日志请求
         *
         * @param url    接口地址
         * @param params 参数
         * @return LogResponse
         */
        @POST
        Call<LogResponse> postLog(@Url String url, @Body JSONObject params);
    }

    /**
     * Marker with no members on log's level parameter; it places no check on the value.
     */
    public @interface Level {

    }

    /**
     * 调试输出到后台的日志类别
     */
    public final class LogResponse {
        final class LogData {
            @Expose
            public String message;
            @Expose
            public long timestamp;

            private LogData() {
            }
        }

        @Expose
        public LogData data;

        private LogResponse() {
        }
    }

    private boolean enabled;
    /**
     * Starts at 0, so until setEnabled(true) runs, the elapsed time in isEnabled always exceeds
     * four hours and the flag reads false.
     */
    private long enabledAt;
    private String baseUrl;
    private String gatewayUrl;

    public static Debugger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Debugger() {
        Object[] args = new Object[0];
        // 热修复补丁存在时转交给补丁实现
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f32470337fc56ebf6de81a27745f13a0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f32470337fc56ebf6de81a27745f13a0");
            return;
        }
        enabled = false;
        enabledAt = 0;
        baseUrl = "https://api.example/api/";
        gatewayUrl = "https://portal.example/knb/gateway/";
    }

    private boolean setEnabled(boolean enabled) {
        // The boolean travels to the patch as a byte, 1 for true and 0 for false.
        Object[] args = {Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a9b5a88123c5933f18212914efe410cc",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a9b5a88123c5933f18212914efe410cc");
        }
        this.enabled = enabled;
        // Only enabling stamps the time; disabling leaves enabledAt as it was.
        if (this.enabled) {
            enabledAt = System.currentTimeMillis();
        }
        return true;
    }

    // 四个小时过去后，自动无效化
    public final boolean isEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "474f55305feb21c37ff6b6c3573ce1dd",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "474f55305feb21c37ff6b6c3573ce1dd");
        }
        // The limit is 14,400,000 ms. For example, if enabled at T, a call at T+14,400,000 clears
        // the flag, and it stays false until setEnabled(true) runs again.
        if (System.currentTimeMillis() - enabledAt >= 1000 * 60 * 60 * 4) {
            enabled = false;
        }
        return enabled;
    }

    private long getEnabledAt() {
        return enabledAt;
    }

    /**
     * Moves the start of the four-hour window without touching the flag itself.
     */
    private void setEnabledAt(long at) {
        Object[] args = {Long.valueOf(at)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9dc3b5b861078c8e914bba86b42b4c63",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9dc3b5b861078c8e914bba86b42b4c63");
            return;
        }
        this.enabledAt = at;
    }

    public final Response log(@Level int level, String event, JSONObject payload) {
        Object[] args = {Integer.valueOf(level), event, payload};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "aa44861cefb207754ab5cea646c69a7c",
                4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "aa44861cefb207754ab5cea646c69a7c");
        }
        // Disabled or expired means no request is built and the caller gets null.
        if (!isEnabled()) {
            return null;
        }

        AppInfo appInfo = AppInfo.getInstance();
        String deviceId = appInfo.getDeviceId();
        String appId = appInfo.getAppId();
        String appVersion = appInfo.getAppVersion();

        try {
            // App ids ending in "0" go to gatewayUrl and all others to baseUrl, so "10" uses the
            // gateway and "11" the base URL. A null appId throws here and is caught below.
            Retrofit retrofit = RetrofitProvider.getRetrofit(appId.endsWith("0") ? gatewayUrl : baseUrl);
            JSONObject postParams = new JSONObject();
            postParams.put("deviceId", deviceId);
            postParams.put("level", level);
            postParams.put("event", event);
            postParams.put("appId", appId);
            postParams.put("appVersion", appVersion);
            postParams.put("payload", payload);

            // The relative path "debug/log" is resolved against the chosen base URL, and execute
            // blocks the calling thread until the exchange finishes.
            Call<LogResponse> call = retrofit.create(HttpAPI.class).postLog("debug/log", postParams);
            return call.execute();
        } catch (Throwable e) {
            // Any failure, from JSON building to the network call, is logged and turned into a
            // null return.
            Log.e("Network Error", e.getMessage());
        }
        return null;
    }

}
