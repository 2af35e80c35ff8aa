package com.sankuai.meituan.retail.common.util;

import android.content.Context;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;

/**
 * 用于导航(打开WebView)
 */
public final class KnbNavigator {

    public static final String KNB_UTILS_NAME  = "KnbUtils";

    // KnbNavigator put参数 KEY
    public static final String URL_KEY         = "url";
    public static final String TITLE_KEY       = "title";
    public static final String HIDE_NAV_BAR_KEY = "hide_nav_bar";
    public static final String GO_TO_SELF_IN_KEY = "go_to_self_in";
    public static final String EXIT_TYPE_KEY = "exit_type";
    public static final String ADD_LOGIN_INFO_KEY = "add_login_info";

    // open标识
    public static final int EXIT_TYPE_NORMAL = 0; //默认
    public static final int EXIT_TYPE_REFRESH = 1;
    public static final int EXIT_TYPE_CLOSE = 2;

    /**
     * 打开H5页面
     * @param context
     * @param url   地址
     */
    private static void openUrl(Context context, String url) {
        // A null title means no title extra is added.
        openUrl(context, url, null);
    }

    /**
     * 打开H5页面
     * @param context
     * @param url 地址
     * @param title 标题
     */
    public static void openUrl(Context context, String url, String title) {
        // The only public entry. It opens with goToSelfIn and hideActionBar false, login info
        // added and exit type 0.
        openUrl(context, url, title, false, false);
    }

    /**
     * 打开H5页面
     * @param context
     * @param url   地址
     * @param title 标题
     * @param goToSelfIn    是否进入本类
     */
    private static void openUrl(Context context, String url, String title,
                                boolean goToSelfIn) {
        openUrl(context, url, title, goToSelfIn, false);
    }

    /**
     * 打开H5页面
     * @param context
     * @param url   地址
     * @param title 标题
     * @param goToSelfIn    是否进入本类
     * @param hideActionBar 是否隐藏导航条
     */
    private static void openUrl(Context context, String url, String title,
                                boolean goToSelfIn, boolean hideActionBar) {
        openUrl(context, url, title, goToSelfIn, hideActionBar, true);
    }

    private static void openUrl(Context context, String url, String title,
                                boolean goToSelfIn, boolean hideActionBar, boolean addLoginInfo) {
        // 0 is the same value as EXIT_TYPE_NORMAL.
        openUrl(context, url, title, goToSelfIn, hideActionBar, addLoginInfo, 0);
    }

    /**
     * 打开H5页面
     * @param context
     * @param url   地址
     * @param title 标题
     * @param goToSelfIn    是否进入本类
     * @param hideActionBar 是否隐藏导航条
     * @param addLoginInfo 是否自动添加登录信息
     * @param exitType 退出方式(关闭类型), 可选：0, 1, 2 默认：0
     */
    private static void openUrl(Context context, String url, String title,
                                boolean goToSelfIn, boolean hideActionBar, boolean addLoginInfo, int exitType) {
        // A null context or an empty url returns silently without opening anything.
        if (context == null || TextStyleUtils.isEmptyOrNull(url)) {
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url);
        // A null title leaves the extra out entirely instead of sending an empty value.
        if (title != null) {
            builder.putString(TITLE_KEY, title);
        }
        builder.putBoolean(HIDE_NAV_BAR_KEY, hideActionBar)
                .putBoolean(GO_TO_SELF_IN_KEY, goToSelfIn);
        builder.putBoolean(ADD_LOGIN_INFO_KEY, addLoginInfo);
        // exitType is forwarded unchanged, so values outside 0 to 2 are not rejected here.
        builder.putInt(EXIT_TYPE_KEY, exitType);
        builder.launch(context);
    }
}
