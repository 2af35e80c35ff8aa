/*
 * Names the string keys under which route parameters are stored and looked up, grouped into source
 * app info, navigation animation, update and version switching, on-device debugging, widget and
 * pre-creation settings. The class holds only compile-time constants and a static initializer, so
 * it carries no state and needs no call order beyond class loading.
 */
package com.meituan.msc.lib.interfaces.container;

import com.meituan.android.paladin.Paladin;

/**
 * Keeps unreferenced constants from raising warnings, since each field is only a key name.
 */
@SuppressWarnings("unused")
public final class RouteParams {
    static {
        Paladin.record(-5582595856902405771L);
    }

    /**
     * Each value is the literal key text, so changing a value changes the key that every user of
     * the constant reads or writes, while renaming the field changes nothing at runtime. Because
     * these are compile-time constants, callers compiled against an older value keep the old text
     * until they are rebuilt.
     */
    public static final String APP_ID = "appId";
    public static final String TARGET_PATH = "targetPath";
    public static final String SCENE = "scene";
    public static final String OPEN_SEQ = "openSeq";
    public static final String SRC_APP_ID = "srcAppId";
    public static final String IS_TAB_WIDGET = "isTabWidget";
    /**
     * The double-underscore prefix keeps these two keys distinct from any plain parameter named
     * clearRouteMapping or ignoreRouteMapping.
     */
    public static final String CLEAR_ROUTE_MAPPING = "__clearRouteMapping";
    public static final String IGNORE_ROUTE_MAPPING = "__ignoreRouteMapping";
    public static final String FALLBACK_URL = "fallbackUrl";
    public static final String SHARE_ENV = "shareEnv";

    public static final String PERSIST = "persist";

    /**
     * Reuse is controlled by three independent keys, and nothing here sets a precedence among
     * them.
     */
    public static final String REUSE_ACTIVITY = "reuseActivity";
    public static final String DISABLE_REUSE_ANY = "disableReuseAny";
    public static final String DISABLE_REUSE_ACTIVITY = "disableReuseActivity";

    public static final String ROUTE_TIME = "routeTime";
    public static final String MSC_INNER_ROUTE_ID = "mscInnerRouteId";
    public static final String DISABLE_PREFETCH = "disablePrefetch";

    public static final String PUSH_STYLE = "pushStyle";

    /**
     * Height comes through two separate keys, one absolute and one a percentage, and nothing here
     * ties the two together.
     */
    public static final String MSC_HALF_PAGE_HEIGHT = "mscHalfPageHeight";
    public static final String MSC_HALF_PAGE_HEIGHT_PERCENT = "mscHalfPageHeightPercent";
    public static final String MSC_HIDE_LOADING_VIEW = "mscHideLoadingView";

    // 小程序来源信息
    public static final String APP_NAME = "appName";
    public static final String APP_ICON = "appIcon";

    // 外部小程序跳转当前小程序的动画
    public static final String MSC_EXTERNAL_APP_NAVIGATE_ANIMATION = "mscExternalAppNavigateToExistMiniProgramAnimation";

    // 更新切包地址
    public static final String CHECK_UPDATE_URL = "checkUpdateUrl";

    public static final String APP_ENVIRONMENT = "appEnvironment";

    public static final String RELOAD = "reload";

    // 切换小程序指定版本
    public static final String MSC_VERSION = "mscVersion";

    // 真机调试相关参数
    public static final String DEBUG = "debug";
    public static final String DEBUG_PROXY_SERVER = "debugProxyServer";
    public static final String DEVTOOLS_SERVER = "devtoolsServer";
    public static final String RUN_MODE = "runMode";

    public static final String PUBLISH_ID = "publishId";

    // widget相关参数
    public static final String IS_WIDGET = "isWidget";
    public static final String WIDGET_PATH = "widgetPath";
    public static final String MSC_WIDGET_DATA = "mscWidgetData";
    public static final String MSC_WIDGET_LOADING = "mscWidgetLoading";
    public static final String WIDGET_BACKGROUND_COLOR = "widgetBackgroundColor";

    // 预创建
    public static final String PRE_CREATE = "preCreate";
    public static final String EXTRA_DATA = "extraData";
}
