/*
 * Preloads the KNB WebView during startup, gated by a Horn config. execute only subscribes to the
 * wmb_knb_prewarm key. Each onChanged callback re-reads the parsed config and requires both the
 * global enable flag and the switch for the device level from isEnabledForDeviceLevel before
 * calling preloadWebView. The static webViewPreloaded flag is shared by all callbacks and
 * instances, so later config changes do not prewarm again once a prewarm has succeeded.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;
import android.support.annotation.NonNull;

import com.meituan.android.aurora.AuroraTask;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.knb.core.runtime.WebViewManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.wme.common.HornConfigManager;
import com.sankuai.wme.utils.AppLogger;

/**
 * KNB 预热任务
 * 支持根据设备档位和 Horn 下发控制是否预加载 KNB WebView
 *
 * <p>设备档位定义：</p>
 * <ul>
 *     <li>-1 - 未知档位，使用 enableUnKnow 开关</li>
 *     <li>0 - 低端机，使用 enableLow 开关</li>
 *     <li>1 - 中端机，使用 enableMiddle 开关</li>
 *     <li>2 - 高端机，使用 enableHigh 开关</li>
 * </ul>
 */
public final class KnbPrewarmTask extends AuroraTask {

    public static final String TAG = "KnbPrewarmTask";
    public static final String KNB_PREWARM_CONFIG_KEY = "wmb_knb_prewarm";

    /** 已预加载标志 */
    public static volatile boolean webViewPreloaded = false;

    static {
        Paladin.record(-1634345498674626516L);
    }

    public KnbPrewarmTask(String task) {
        super(task);
    }

    @Override
    public void execute(final Application app) {
        AppLogger.logInfo(TAG, "KnbPrewarmTask execute start");

        // 监听 Horn 配置变化
        HornConfigManager.getInstance().subscribeHornConfig(KNB_PREWARM_CONFIG_KEY, null,
                KnbPrewarmConfig.class, new HornCallback() {
                    @Override
                    public void onChanged(boolean success, String key) {
                        // Reads the currently stored config instead of using the callback's
                        // success flag. A null result means no config, which skips preloading.
                        KnbPrewarmConfig config = HornConfigManager.getInstance()
                                .getHornConfig(KNB_PREWARM_CONFIG_KEY, KnbPrewarmConfig.class);

                        // 检查全局开关和设备档位开关
                        if (config != null && config.enable && isEnabledForDeviceLevel(config)) {
                            AppLogger.logInfo(TAG, "KnbPrewarmTask preloading WebView");
                            preloadWebView(app);
                        } else {
                            AppLogger.logInfo(TAG, "KnbPrewarmTask skipped, config not enabled");
                        }
                    }
                });
    }

    /**
     * 根据设备档位检查对应的开关
     */
    private boolean isEnabledForDeviceLevel(@NonNull KnbPrewarmConfig config) {
        int phoneLevel = PhoneLevelHelper.getInstance().getPhoneLevel();
        AppLogger.logInfo(TAG, "Device phone level: " + phoneLevel);

        boolean enabled;
        String levelName;
        // Level 1 reads enableMiddle. Both -1 and any level outside -1..2 (for example 5) fall
        // back to enableUnKnow; the two cases differ only in the logged name.
        switch (phoneLevel) {
            case 2:
                enabled = config.enableHigh;
                levelName = "enableHigh";
                break;
            case 1:
                enabled = config.enableMiddle;
                levelName = "enableMiddle";
                break;
            case 0:
                enabled = config.enableLow;
                levelName = "enableLow";
                break;
            case -1:
                enabled = config.enableUnKnow;
                levelName = "enableUnKnow";
                break;
            default:
                enabled = config.enableUnKnow;
                levelName = "enableUnKnow (default for unknown level)";
                break;
        }

        AppLogger.logInfo(TAG, "Using switch: " + levelName + " = " + enabled);
        return enabled;
    }

    /**
     * 预加载 KNB WebView
     *
     * @param application Application 实例
     */
    private void preloadWebView(@NonNull Application application) {
        if (webViewPreloaded) {
            AppLogger.logInfo(TAG, "KnbWebView already preloaded, skipping");
            return;
        }

        // Any Exception from prewarm is logged and swallowed so the startup task does not fail,
        // and the preloaded flag stays false.
        try {
            // 预加载 KNB WebView
            WebViewManager.getInstance().prewarm(application);
            webViewPreloaded = true;
            AppLogger.logInfo(TAG, "KnbWebViewManager preloadWebView success");
        } catch (Exception e) {
            AppLogger.logError(TAG, "KnbWebViewManager preloadWebView failed", e);
        }
    }
}
