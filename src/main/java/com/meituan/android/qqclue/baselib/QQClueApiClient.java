/*
 * Builds one shared Retrofit client and sends GET and POST requests through it, with a common set
 * of user, device, app and location parameters merged under the caller's own parameters. The base
 * URL is chosen once, in the constructor, from the static test flag and host. setTestEnvironment
 * therefore has to run before the first getInstance call, because later changes never reach the
 * existing instance. getCommonParams builds a new map on each call, so values such as the token
 * and city id are read fresh for every request.
 */
package com.meituan.android.qqclue.baselib;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.singleton.AppHolder;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.android.singleton.CityLocationServiceSingleton;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.passport.UserCenter;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;

public class QQClueApiClient {

    public Retrofit retrofit;
    public Context appContext;

    public static volatile QQClueApiClient instance;
    public static boolean useTestEnv = false;
    public static String testHost;


    public static void setTestEnvironment(boolean isTest, String host) {
        useTestEnv = isTest;
        testHost = host;
    }

    private static boolean isTestEnv() {
        return useTestEnv;
    }

    // Test builds use plain HTTP; a blank custom host falls back to the default test host.
    private String getBaseUrl() {
        String host = QQClueApiClient.testHost;
        return (isTestEnv() ? (host == null || TextUtils.isEmpty(host.trim()) ? ("http://" + getTestHost()) : "http://" + host.trim() + getTestHost().substring(getTestHost().indexOf('/'))) : getProductionUrl());
    }


    private QQClueApiClient(Context context) {
        // The application context is kept, not the caller's context, because this singleton
        // outlives any single screen.
        this.appContext = context.getApplicationContext();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The trailing slash makes relative request paths resolve under the /aggroup/ path.
        // Without it they would replace that last path segment.
        retrofit = builder.baseUrl(getBaseUrl() + "/")
                .callFactory(CallFactorySingleton.getDefaultCallFactory())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * Double-checked locking on a volatile field creates at most one instance. The context
     * argument only matters on the first call, and later calls ignore it.
     */
    public static QQClueApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (QQClueApiClient.class){
                if (instance == null) {
                    instance = new QQClueApiClient(context);
                }
            }
        }
        return instance;
    }


    public Call<ResponseBody> post(String url, Map<String, String> map) {
        Map<String, String> newMap = getCommonParams();
        // Caller entries are added after the common ones, so a caller key such as "ci" overrides
        // the common value. A null map sends only the common parameters.
        if (map != null)
            newMap.putAll(map);
        QQRetrofitService service = retrofit.create(QQRetrofitService.class);
        return service.post((url), (newMap));
    }

    public Call<ResponseBody> get(String url, Map<String, String> map) {
        Map<String, String> newMap = getCommonParams();
        if (map != null)
            newMap.putAll(map);
        QQRetrofitService service = retrofit.create(QQRetrofitService.class);
        return service.get((url), (newMap));
    }

    public final Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(UserCenter.getInstance(appContext).getUserId()));
        params.put("token", (UserCenter.getInstance(appContext).getToken()));
        params.put("aircraftType", Build.MANUFACTURER);
        params.put("deviceModel", Build.MODEL);
        params.put("deviceBrand", Build.BRAND);
        params.put("apiLevel", String.valueOf(Build.VERSION.SDK_INT));
        params.put("appname", AppHolder.getApplication().getPackageName());
        params.put("osversion", Build.VERSION.RELEASE);
        params.put("utm_source", SystemInfo.brandName);
        params.put("utm_medium", "android");
        params.put("utm_term", String.valueOf(SystemInfo.buildNumber));
        params.put("version_name", SystemInfo.versionName);
        // "ci" is -1 when the location service singleton is not available.
        params.put("ci", String.valueOf(CityLocationServiceSingleton.getInstance() != null ? CityLocationServiceSingleton.getInstance().getCityId() : -1));
        params.put("uuid", ClueUtils.getUuid());
        DeviceUtil.LEVEL level = DeviceUtil.getDeviceLevel(appContext);
        // "UN_KNOW" is sent when no device level can be determined.
        params.put("deviceLevel", level != null ? level.name() : "UN_KNOW");
        return params;
    }


    private String getProductionUrl() {
        return "https://clue.example/aggroup";
    }

    private String getTestHost() {
        return "clue-test.example/aggroup";
    }

}
