/*
 * Registers eight white-screen detection settings with ConfigRegistry, each with a type, a default
 * value and a description, all grouped under the one Horn key mrn_white_screen_config_android. The
 * static getters read the current value back from ConfigRegistry.instance and cast it to the type
 * it was registered with. Calling any static getter first initializes the class, and that creates
 * INSTANCE, whose constructor runs init. So every key is registered before the first read. All
 * registrations share a single ConfigItem, adjusted once for the optimize-Horn switch and the app
 * name.
 */
package com.meituan.android.mrn.config.horn;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * MRN白屏配置信息
 */
public final class HornWhiteScreenConfig {

    public static final String HORN_CONFIG_KEY = "mrn_white_screen_config_android";
    public static final int VERSION = 1;
    public static final HornWhiteScreenConfig INSTANCE;
    //白屏检测总开关
    public static final String ENABLE_KEY = "mrnWhiteScreen.enable";
    //是否使用drawingCache截图
    public static final String USE_DRAWING_CACHE_KEY = "mrnWhiteScreen.useDrawingCache";
    //检测超时时间,ms
    public static final String DETECTION_TIMEOUT_KEY = "mrnWhiteScreen.detectionTimeout";
    //bundle 黑名单列表
    public static final String BUNDLE_BLACK_LIST_KEY = "mrnWhiteScreen.bundleBlackList";
    //截图缩放比例
    public static final String SCREENSHOT_SCALE_KEY = "mrnWhiteScreen.screenshotScale";
    //pvBabel是否实时上报
    public static final String IS_PAGE_PV_BABEL_RT_KEY = "mrnWhiteScreen.isPagePVBabelRT";
    //是否上报非白屏数据
    public static final String IS_REPORT_NO_WHITE_SCREEN_KEY = "mrnWhiteScreen.isReportNoWhiteScreen";
    //是否上报取消检测埋点
    public static final String IS_REPORT_CANCEL_DATA_KEY = "mrnWhiteScreen.isReportCancelData";

    static {
        com.meituan.android.paladin.Paladin.record(-7542757842837251119L);
        // Creating this instance is what registers the keys, so it must run during class
        // initialization for the getters to find their entries.
        INSTANCE = new HornWhiteScreenConfig();
    }

    public HornWhiteScreenConfig() {
        init();
    }

    private void init() {
        // This one ConfigItem is passed to every register call below, so the enabled and scope
        // changes made to it apply to all eight keys.
        ConfigItem configItem = ConfigFactory.create();
        // When the common optimize-Horn switch is on, the shared item is marked disabled for every
        // white-screen key.
        if (MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            configItem.enabled = false;
        }

        String env = AppInfoProvider.getInstance().getAppName();
        // The constant is the receiver of equals, so a null app name simply fails the test and
        // leaves scope as the factory created it.
        if (HornConstants.TARGET_APP.equals(env)) {
            configItem.scope = "";
        }

        //白屏统计总开关
        register(ENABLE_KEY, Boolean.class, Boolean.FALSE, "白屏统计总开关", configItem);
        //页面启动多久检测(毫秒)
        register(DETECTION_TIMEOUT_KEY, Integer.class, 5000, "页面启动多久检测(毫秒)", configItem);
        //bundleName黑名单
        register(BUNDLE_BLACK_LIST_KEY, new TypeToken<List<String>>() {}.getType(), null, "bundleName黑名单", configItem);
        //是否使用drawingCache截图
        register(USE_DRAWING_CACHE_KEY, Boolean.class, Boolean.FALSE, "是否使用drawingCache截图", configItem);
        //截图缩放比例
        register(SCREENSHOT_SCALE_KEY, Float.class, 2f, "截图缩放比例", configItem);
        //页面PV是否实时上报
        register(IS_PAGE_PV_BABEL_RT_KEY, Boolean.class, Boolean.TRUE, "页面PV是否实时上报", configItem);
        //是否上报非白屏数据
        register(IS_REPORT_NO_WHITE_SCREEN_KEY, Boolean.class, Boolean.TRUE, "是否上报非白屏数据", configItem);
        //是否上报取消检测埋点
        register(IS_REPORT_CANCEL_DATA_KEY, Boolean.class, Boolean.FALSE, "是否上报取消检测埋点", configItem);
    }

    private void register(String key, Type type, Object defValue, String description, ConfigItem configItem) {
        // Adds the shared Horn key to each registration, so all white-screen settings come from
        // the same remote config document.
        ConfigRegistry.register(key, type, defValue, HORN_CONFIG_KEY, description, configItem);
    }

    /**
     * 白屏检测总开关
     *
     * @return boolean
     */
    public static boolean isEnabled() {
        // The Boolean cast is unboxed into the primitive result, so the value stored for this key
        // must be a Boolean, as registered in init.
        return (Boolean) ConfigRegistry.instance.getValue(ENABLE_KEY);
    }

    /**
     * 是否使用drawingCache截图
     *
     * @return boolean
     */
    public static boolean isUseDrawingCache() {
        return (Boolean) ConfigRegistry.instance.getValue(USE_DRAWING_CACHE_KEY);
    }

    /**
     * 页面启动多久检测
     *
     * @return int,ms
     */
    public static int getDetectionTimeout() {
        // The result is in milliseconds; the registered default is 5000.
        return (Integer) ConfigRegistry.instance.getValue(DETECTION_TIMEOUT_KEY);
    }

    /**
     * 当前bundleName是否属于黑名单
     *
     * @return boolean
     */
    public static boolean isBundleInBlackList(String bundleName) {
        // Unchecked cast to the List type registered through TypeToken; with a list of "a" and
        // "b", the name "a" gives true and "c" gives false.
        List<String> list = (List<String>) ConfigRegistry.instance.getValue(BUNDLE_BLACK_LIST_KEY);
        return list != null && list.contains(bundleName);
    }

    /**
     * 截图缩放比例
     *
     * @return float
     */
    public static float getScreenshotScale() {
        // The registered default is 2f, and the stored value must be a Float for this cast to
        // succeed.
        return (Float) ConfigRegistry.instance.getValue(SCREENSHOT_SCALE_KEY);
    }

    /**
     * 页面PV是否实时上报
     * true 是
     * false 否
     *
     * @return boolean
     */
    public static boolean isPagePVBabelRT() {
        return (Boolean) ConfigRegistry.instance.getValue(IS_PAGE_PV_BABEL_RT_KEY);
    }

    /**
     * 是否上报非白屏数据
     * true 上报
     * false 不上报
     *
     * @return boolean
     */
    public static boolean isReportNoWhiteScreen() {
        return (Boolean) ConfigRegistry.instance.getValue(IS_REPORT_NO_WHITE_SCREEN_KEY);
    }

    /**
     * 是否上报取消检测埋点
     * true 上报
     * false 不上报
     *
     * @return boolean
     */
    public static boolean isReportCancelData() {
        return (Boolean) ConfigRegistry.instance.getValue(IS_REPORT_CANCEL_DATA_KEY);
    }

    /**
     * Builds a ConfigItem with the same disabled flag and scope adjustments that init applies to
     * its shared item.
     */
    private ConfigItem createConfigBundle() {
        ConfigItem configItem = ConfigFactory.create();
        if (MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            configItem.enabled = false;
        }

        String env = AppInfoProvider.getInstance().getAppName();
        if (HornConstants.TARGET_APP.equals(env)) {
            configItem.scope = "";
        }
        return configItem;
    }

    /**
     * Returns the constant VERSION, which is 1.
     */
    public static int getVersion() {
        return VERSION;
    }
}
