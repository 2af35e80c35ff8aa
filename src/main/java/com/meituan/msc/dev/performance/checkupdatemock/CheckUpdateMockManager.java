/*
 * Keeps a per-app table of mock check-update URLs, stored through DevToolsStorage, and while
 * mocking is on, returns app meta info fetched from that URL in place of the normal value.
 * setEnabled registers a CheckUpdateInterceptor with Retrofit at most once and clears the
 * PackageMetaInfo cache. getMetaInfo then either hands back the caller's meta info or downloads
 * and parses the mock response. The config map is loaded lazily on first access and written back
 * after each change. Each real add or remove re-pushes that app's publish id. Intents carrying an
 * appId and checkUpdateUrl can register a config, once per intent.
 */
package com.meituan.msc.dev.performance.checkupdatemock;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.core.PublishIdManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.MSCAppIdPublishId;
import com.meituan.msc.common.support.java.util.Objects;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.aop.NetworkMockHooks;
import com.meituan.msc.dev.utils.DevToolsStorage;
import com.meituan.msc.extern.NetworkCallFactoryManager;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CheckUpdateMockManager {
    public static final String TAG = "CheckUpdateMockManager";
    /**
     * Extra put on an intent after applyIntentMock has handled it, so the same intent is not
     * applied a second time.
     */
    public static final String INTENT_PROCESSED_KEY = "msc_check_update_mock_intent_processed";

    static {
        Paladin.record(5941152998025848562L);
    }

    public static CheckUpdateMockManager getInstance() {
        return INSTANCE;
    }

    public static final CheckUpdateMockManager INSTANCE = new CheckUpdateMockManager();

    public static final String STORE_KEY_MOCK_APP_CONFIG = "STORE_KEY_MOCK_APP_CONFIG";
    /**
     * Map from appId to its mock config; stays null until the first read through getAppConfigs
     * loads it.
     */
    public Map<String, CheckUpdateMockAppConfig> appConfigs;
    public boolean enabled = false;
    /**
     * Stops a second interceptor from being added; nothing resets it, so turning mocking off only
     * clears the enabled flag and leaves the interceptor registered.
     */
    public boolean interceptorAdded = false;

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * The PackageMetaInfo cache is cleared on every enable, including repeated ones, so meta info
     * cached before mocking was switched on is not reused.
     */
    public void setEnabled(Context context, boolean enabled) {
        this.enabled = enabled;
        if (enabled && !interceptorAdded) {
            Retrofit.addInterceptors(Collections.singletonList(new CheckUpdateInterceptor(this)));
            interceptorAdded = true;
        }
        if (enabled) {
            PackageMetaInfo.getInstance().clearCache();
        }
    }

    public void clearAppConfigs() {
        getAppConfigs().clear();
        saveAppConfigs();
    }

    /**
     * Loads the map on first use; loadAppConfigs passes an empty HashMap as the default value.
     */
    @NonNull
    private Map<String, CheckUpdateMockAppConfig> getAppConfigs() {
        if (appConfigs == null) {
            loadAppConfigs();
        }
        return appConfigs;
    }

    private void loadAppConfigs() {
        appConfigs = DevToolsStorage.getVersioned(STORE_KEY_MOCK_APP_CONFIG,
                new TypeToken<Map<String, CheckUpdateMockAppConfig>>() {
                }.getType(), new HashMap<>());
    }

    private void saveAppConfigs() {
        DevToolsStorage.putVersioned(STORE_KEY_MOCK_APP_CONFIG, getAppConfigs());
    }

    /**
     * Apps without a mock config get normalMetaInfo back unchanged. For mocked apps the normal
     * value is ignored and the result of fetchMetaInfo is returned, which can be null.
     */
    public MSCAppMetaInfo getMetaInfo(String appId, MSCAppMetaInfo normalMetaInfo) throws IOException {
        CheckUpdateMockAppConfig mockAppConfig = getAppConfigs().get(appId);
        if (mockAppConfig == null) {
            return normalMetaInfo;
        }
        return fetchMetaInfo(mockAppConfig.checkUpdateUrl);
    }

    /**
     * Sends a request to the URL through the selected call factory, routed via NetworkMockHooks,
     * and reads the body as a string. It parses the body with Gson into MSCMetaInfo and returns
     * the first entry of its app list; a null parse result or a null or empty list yields null.
     */
    private MSCAppMetaInfo fetchMetaInfo(String checkUpdateUrl) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(checkUpdateUrl);
        // 添加对MSC的模拟网络层拦截处理
        String responseBody = NetworkMockHooks.interceptRequest(
                NetworkCallFactoryManager.selectCallFactory(false).get(builder.build())).body().string();
        MSCMetaInfo mscMetaInfo;
        // The raw body goes into the exception message so the response that failed to parse can be
        // seen.
        try {
            mscMetaInfo = ConversionUtil.getGson().fromJson(responseBody, MSCMetaInfo.class);
        } catch (Throwable e) {
            // 确保如果有问题报为IOException，因为这个方法一般被定义在throws IOException的地方
            throw new IOException("Fail to parse response to MSCMetaInfo with the response:\n" + responseBody, e);
        }
        if (mscMetaInfo != null) {
            List<MSCAppMetaInfo> mscApps = mscMetaInfo.getMscApps();
            if (mscApps != null && !mscApps.isEmpty()) {
                return mscApps.get(0);
            }
        }
        return null;
    }

    /**
     * A read-only view of the key set: it reflects later additions and removals, but callers
     * cannot change the map through it.
     */
    public Set<String> getMockAppIds() {
        return Collections.unmodifiableSet(getAppConfigs().keySet());
    }

    /**
     * Ignored when mocking is off or either argument is empty. A config equal to the stored one is
     * not rewritten, so saving and the publish-id push happen only on a real change.
     */
    public void addAppConfig(String appId, String checkUpdateUrl) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(checkUpdateUrl)) {
            return;
        }
        CheckUpdateMockAppConfig newConfig = new CheckUpdateMockAppConfig(appId, checkUpdateUrl);
        CheckUpdateMockAppConfig oldConfig = getAppConfigs().get(appId);
        if (Objects.equals(newConfig, oldConfig)) {
            return;
        }
        getAppConfigs().put(appId, newConfig);
        saveAppConfigs();
        pushPublishId(appId);
    }

    /**
     * Only a removal that actually found an entry saves the map and pushes the publish id;
     * disabled mocking or an empty appId does nothing.
     */
    public void removeAppConfig(String appId) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        CheckUpdateMockAppConfig removed = getAppConfigs().remove(appId);
        if (removed != null) {
            saveAppConfigs();
            pushPublishId(appId);
        }
    }

    /**
     * Re-sends the app's current publish id to PublishIdManager as a one-element list; nothing is
     * sent when no publish id is known for the app.
     */
    private static void pushPublishId(String mscAppId) {
        MSCAppIdPublishId publishId = PublishIdManager.getInstance().getPublishId(mscAppId);
        if (publishId != null) {
            PublishIdManager.getInstance().updatePublishIds(Collections.singletonList(publishId));
        }
    }

    /**
     * The intent is marked as processed even when it lacks a usable appId or URL, so later calls
     * with it do nothing. When mocking is off, the intent is left unmarked and can still be
     * applied after enabling.
     */
    public void applyIntentMock(Intent intent) {
        if (!enabled) {
            return;
        }
        if (intent.hasExtra(INTENT_PROCESSED_KEY)) {
            return;
        }
        String appId = IntentUtils.getStringExtra(intent, "appId");
        String checkUpdateUrl = IntentUtils.getStringExtra(intent, "checkUpdateUrl");
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(checkUpdateUrl)) {
            addAppConfig(appId, checkUpdateUrl);
        }
        intent.putExtra(INTENT_PROCESSED_KEY, true);
    }

}
