package com.meituan.fd.xiaodai.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.meituan.fd.xiaodai.adapter.BasicAdapter;
import com.meituan.fd.xiaodai.adapter.IKNB;
import com.meituan.fd.xiaodai.adapter.ThemeConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds what the host app hands the loan SDK: the adapter set by XDComponent.init (theme, network,
 * analysis, web container) and the application context set by BaseActivity.
 * The environment is one host URL (currentEnv): the API base, the H5 host, the cookie URL and the
 * entry page all derive from it. The hosts themselves are not in the sources, so baseHosts starts
 * empty and currentEnv empty until ConfigActivity or the host sets one.
 * Requests go through the adapter's IService.
 */
public class AppThemeManager {

    private static volatile AppThemeManager sInstance;

    private BasicAdapter adapter;
    private Context appContext;
    private final List<String> baseHosts = new ArrayList<>();
    private String currentEnv = "";

    public static AppThemeManager getInstance() {
        if (sInstance == null) {
            synchronized (AppThemeManager.class) {
                if (sInstance == null) {
                    sInstance = new AppThemeManager();
                }
            }
        }
        return sInstance;
    }

    public void setAdapter(BasicAdapter adapter) {
        this.adapter = adapter;
    }

    public BasicAdapter getAdapter() {
        return adapter;
    }

    /**
     * The host's title-bar theme; an all-zero theme until an adapter is set.
     */
    public ThemeConfig getThemeConfig() {
        return adapter == null ? new ThemeConfig() : adapter.getThemeConfig();
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * The environment hosts ConfigActivity offers.
     */
    public List<String> getBaseHosts() {
        return baseHosts;
    }

    public String getCurrentEnv() {
        return currentEnv;
    }

    public void setCurrentEnv(String env) {
        this.currentEnv = env == null ? "" : env;
    }

    /**
     * Base of every API request; requests are rewritten to it by XDComponent's interceptor.
     */
    public String getBaseUrl() {
        return currentEnv;
    }

    public String getH5Host() {
        return currentEnv;
    }

    public String getCookieUrl() {
        return currentEnv;
    }

    /**
     * The page MerchantActivity opens when its intent names none.
     */
    public String getDefaultUrl() {
        return currentEnv;
    }

    /**
     * The unified entry page (app_index) of the current environment.
     */
    public String getEntranceUrl() {
        return currentEnv;
    }

    /**
     * The login token LoginActivity saved for the signed-in user; null before a login.
     */
    public String getFdToken() {
        if (appContext == null) {
            return null;
        }
        return appContext.getSharedPreferences("XIAODAI_USER_INFO_PRE", Context.MODE_PRIVATE)
                .getString("USER_INFO_LOGIN_TOKEN_KEY", null);
    }

    public IKNB getKnb() {
        return adapter == null ? null : adapter.getIknb();
    }

    /**
     * With no class the URL is downloaded as a stream; otherwise the params are posted and the
     * reply's data parsed into clazz.
     */
    @SuppressWarnings("unchecked")
    public <T> void request(FragmentActivity activity, Class<T> clazz, String url, Map<String, String> params, NetCallback<T> callback) {
        if (adapter == null) {
            return;
        }
        if (clazz == null) {
            adapter.getiService().commonFileDownloadReq(activity, InputStream.class, url, params, (NetCallback<InputStream>) callback);
        } else {
            adapter.getiService().commonPostReq(activity, clazz, url, params, callback);
        }
    }

    public <T> void requestPost(FragmentActivity activity, Class<T> clazz, String url, Map<String, String> params, NetCallback<T> callback) {
        if (adapter != null) {
            adapter.getiService().commonPostReq(activity, clazz, url, params, callback);
        }
    }

    public <T> void requestUpload(FragmentActivity activity, Class<T> clazz, String url, String uploadFile, NetCallback<T> callback) {
        if (adapter != null) {
            adapter.getiService().commonFileUploadReq(activity, clazz, url, uploadFile, callback);
        }
    }

    public <T> void sendRequest(FragmentActivity activity, Class<T> clazz, String url, Map<String, String> params, NetCallback<T> callback) {
        requestPost(activity, clazz, url, params, callback);
    }

    /**
     * The test-environment login; sent like any other post.
     */
    public <T> void sendTestRequest(FragmentActivity activity, Class<T> clazz, String url, Map<String, String> params, NetCallback<T> callback) {
        requestPost(activity, clazz, url, params, callback);
    }

    /**
     * Reports one request's result and timing to the host's analysis adapter.
     */
    public void reportRequest(long time, String nm, int used, int opc, int success, int n, int elapsed, int min, String model, String extra) {
        if (adapter != null) {
            adapter.getiAnalysis().pv4(time, nm, used, opc, success, n, elapsed, min, model, extra);
        }
    }
}
