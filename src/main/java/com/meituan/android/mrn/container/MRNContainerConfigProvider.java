/*
 * Holds the Horn-delivered container config for one bundle and answers page gray-release and
 * status-bar questions from it. The constructor builds the key as prefix, bundle, "android" and
 * app name joined by underscores, for example mrn_standard_container_config_foo_android_bar for
 * bundle foo and app bar. It then registers a callback for updates and parses the current value at
 * once. Every later update and every failed fetch goes back through processConfig. The lookups
 * read the parsed config field and fall back from the page name to the "ALL" entry.
 */
package com.meituan.android.mrn.container;

import android.support.annotation.Keep;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.msc.dev.aop.HornAop;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class MRNContainerConfigProvider {

    public static final String KEY_PREFIX = "mrn_standard_container_config_";
    public static final String ALL_KEY = "ALL";

    static {
        com.meituan.android.paladin.Paladin.record(3443358556765181466L);
    }

    /**
     * Times are parsed to whole seconds; the constructor pins the zone to Asia/Shanghai, so config
     * times mean that wall clock whatever the device zone is.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public MRNContainerConfig config = null;
    public String bundleName = null;
    public Gson gson = new Gson();

    public MRNContainerConfigProvider(String bundleName) {
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        this.bundleName = bundleName;
        String key = String.format("%s%s_%s_%s", KEY_PREFIX, this.bundleName, "android",
                AppInfoProvider.getInstance().getAppName());
        // The callback keeps only a weak reference, so this registration does not keep the
        // provider alive after its owner drops it.
        HornAop.registerCallback(key, new WeakProviderCallback(MRNContainerConfigProvider.this));
        // 首次获得配置
        processConfig(HornAop.getConfig(key));
    }

    @VisibleForTesting
    public final void processConfig(String data) {
        try {
            // Empty or null data clears the config, so every later lookup returns false or null.
            if (TextUtils.isEmpty(data)) {
                config = null;
                return;
            }
            // If parsing throws, the assignment never happens and the previous config stays in
            // place; only a log line is written.
            config = gson.fromJson(data, MRNContainerConfig.class);
        } catch (Throwable e) {
            com.facebook.common.logging.b.b(MRNContainerConfigProvider.class,
                    "process horn data error , bundleName=" + bundleName + ", exception=" + e.getMessage());
        }
    }

    /**
     * 递进获取并进行时间判断：key -> "ALL" -> false
     * 1. 有startTime, endTime，若当前系统时间在配置中startTime & endTime之间，则返回true
     * 2. 指定key未命中，则查找"ALL"的配置，重复1的逻辑
     * 3. 均未命中，返回false
     *
     * @return 该页面是否在灰度范围内
     */
    boolean isPageGray(String pageName) {
        if (config == null || config.pageGrayConfig == null) {
            return false;
        }

        // 指定key取值
        if (!TextUtils.isEmpty(pageName)) {
            // A page entry whose window has passed does not stop the search: control still falls
            // through to the "ALL" entry, unlike the status-bar lookup.
            if (matchTime(config.pageGrayConfig.get(pageName))) {
                return true;
            }
        }

        //对ALL生效
        return matchTime(config.pageGrayConfig.get(ALL_KEY));
    }

    @VisibleForTesting
    public final boolean matchTime(MRNPageGrayConfig grayConfig) {
        if (grayConfig == null) {
            return false;
        }

        try {
            // A missing or malformed time throws here or below and is caught, so the method
            // returns false rather than propagating.
            Date startDate = dateFormat.parse(grayConfig.startTime);
            if (startDate == null) {
                return false;
            }
            Date endDate = dateFormat.parse(grayConfig.endTime);
            if (endDate == null) {
                return false;
            }
            // A window whose end comes before its start never matches.
            if (startDate.getTime() > endDate.getTime()) {
                return false;
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Both bounds are inclusive: a current time equal to the start or to the end
            // millisecond counts as inside the window.
            if (currentTimeMillis < startDate.getTime() || currentTimeMillis > endDate.getTime()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            com.facebook.common.logging.b.b(MRNContainerConfigProvider.class,
                    "matchTime Error , bundleName=" + bundleName + ", exception=" + e.getMessage());
        }
        return false;
    }

    /**
     * 判断StatusBar是否显示为透明
     *
     * @return True , 该页面显示为透明，否则为False
     */
    private boolean isStatusBarTranslucent(String pageName) {
        if (config != null && config.statusBarConfig != null) {
            Map<String, MRNStatusBarConfig> statusBarConfigMap = config.statusBarConfig;
            MRNStatusBarConfig statusBarConfig = null;
            if (!TextUtils.isEmpty(pageName)) {
                // Falls back to "ALL" only when the page has no entry at all; a page entry with
                // isTranslucent false is returned as false.
                statusBarConfig = statusBarConfigMap.get(pageName);
            }
            if (statusBarConfig == null) {
                statusBarConfig = statusBarConfigMap.get(ALL_KEY);
            }
            return statusBarConfig != null && statusBarConfig.isTranslucent;
        }
        return false;
    }

    @Keep
    static class MRNContainerConfig {
        public Map<String, MRNPageGrayConfig> pageGrayConfig;
        public Map<String, MRNStatusBarConfig> statusBarConfig;

        public MRNContainerConfig() {
        }
    }

    @Keep
    static class MRNStatusBarConfig {
        public boolean isTranslucent;
        public String color;
        public int alpha;

        public MRNStatusBarConfig() {
        }
    }

    @Keep
    static class MRNPageGrayConfig {
        public String startTime;
        public String endTime;

        public MRNPageGrayConfig() {
        }
    }

    /**
     * 获取StatusBar显示为透明状态的具体配置
     *
     * @return null, 没有对应配置，或服务配置下发错误，否则为下发配置
     */
    MRNStatusBarConfig getStatusBarConfig(String pageName) {
        if (config != null && config.statusBarConfig != null) {
            Map<String, MRNStatusBarConfig> statusBarConfigMap = config.statusBarConfig;
            MRNStatusBarConfig statusBarConfig = null;
            if (!TextUtils.isEmpty(pageName)) {
                statusBarConfig = statusBarConfigMap.get(pageName);
            }
            if (statusBarConfig == null) {
                // Same page-then-"ALL" lookup as isStatusBarTranslucent, but it returns the whole
                // entry, including color and alpha.
                statusBarConfig = statusBarConfigMap.get(ALL_KEY);
            }
            return statusBarConfig;
        }
        return null;
    }

    private void release() {
    }

    private static final class WeakProviderCallback implements HornCallback {
        public WeakReference<MRNContainerConfigProvider> providerRef = null;

        public WeakProviderCallback(MRNContainerConfigProvider ref) {
            providerRef = new WeakReference<>(ref);
        }

        @Override
        public final void onChanged(boolean success, String content) {
            // A failed fetch passes null to refresh, and processConfig treats that as empty,
            // clearing the provider's config.
            if (!success) {
                refresh(null);
            } else {
                refresh(content);
            }
        }

        private void refresh(String data) {
            if (providerRef == null) {
                return;
            }
            MRNContainerConfigProvider ref = providerRef.get();
            // Once the provider has been garbage-collected, updates are silently ignored.
            if (ref == null) {
                return;
            }
            ref.processConfig(data);
        }
    }
}
