/*
 * Opens a KNB web page through the app router. Each openPage overload fills in one more default
 * and passes down, ending in the seven-argument form with no title, goToSelfIn false, hideNavBar
 * false, addLoginInfo true and exitType 0. That form packs its arguments under the key constants
 * below into a route to the environment's web path and launches it.
 */
package com.sankuai.wme.knb;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.environment.sdk.knb.KnbAppEnvironment;

public final class KnbNavigator {
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String HIDE_NAV_BAR_KEY = "hide_nav_bar";
    public static final String GO_TO_SELF_IN_KEY = "go_to_self_in";
    public static final String ADD_LOGIN_INFO_KEY = "add_login_info";
    /**
     * The exit type values are only stored under this key; this class gives them no meaning, and
     * every shorter overload sends 0, the value of EXIT_TYPE_0.
     */
    public static final String EXIT_TYPE_KEY = "exit_type";
    public static final int EXIT_TYPE_0 = 0;
    public static final int EXIT_TYPE_1 = 1;
    public static final int EXIT_TYPE_2 = 2;
    public static final String INNER_URL_KEY = "inner_url";


    public static final String TAG = "KnbUtils";

    public static void openPage(Context context, String url) {
        openPage(context, url, null);
    }

    public static void openPage(Context context, String url, String title) {
        openPage(context, url, title, false, false);
    }

    private static void openPage(Context context, String url, String title, boolean goToSelfIn) {
        openPage(context, url, title, goToSelfIn, false);
    }

    public static void openPage(Context context, String url, String title, boolean goToSelfIn, boolean hideNavBar) {
        openPage(context, url, title, goToSelfIn, hideNavBar, true);
    }

    private static void openPage(Context context, String url, String title, boolean goToSelfIn, boolean hideNavBar, boolean addLoginInfo) {
        openPage(context, url, title, goToSelfIn, hideNavBar, addLoginInfo, 0);
    }


    /**
     * 打开通用KNB页面
     *
     * @param context      上下文
     * @param url          页面URL
     * @param title        标题
     * @param goToSelfIn   KNB是否重新进入前台
     * @param hideNavBar   是否隐藏导航栏
     * @param addLoginInfo 是否走KNB鉴权
     * @param exitType     退出类型
     */
    private static void openPage(Context context, final String url, String title, boolean goToSelfIn, boolean hideNavBar, boolean addLoginInfo, int exitType) {
        // A null context or a null or empty URL makes the call a silent no-op, with no page
        // opened.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        RouteBuilder builder = com.sankuai.meituan.shell.aspect.MemoryGcHook.createRoute(PageContext.getInstance(), KnbAppEnvironment.getInstance().getWebPath());
        builder.putString(URL_KEY, url);
        // A null title is left out so the target sees no title key at all, while an empty title is
        // still sent.
        if (title != null) {
            builder.putString(TITLE_KEY, title);
        }
        builder.putBoolean(HIDE_NAV_BAR_KEY, hideNavBar)
                .putBoolean(GO_TO_SELF_IN_KEY, goToSelfIn)
                .putBoolean(ADD_LOGIN_INFO_KEY, addLoginInfo)
                .putInt(EXIT_TYPE_KEY, exitType);
        builder.launch(context);
    }
}
