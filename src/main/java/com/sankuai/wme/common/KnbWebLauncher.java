/*
 * Opens a URL in the app's web page by building a route to "/web" and launching it from the
 * caller's Context. The public entry points form a chain of overloads, each fixing a default for
 * one more option and delegating onward. openUrl adds a null title. openUrlWithTitle and
 * openUrlWithOptions set goToSelfIn (false, or the caller's value) and hideNavBar false.
 * openUrlWithNavBar turns addLoginInfo on, and openUrlWithLoginInfo fixes the exit type at 0, so
 * only openUrlWithExitType builds the route. Each option ends up as an extra under one of the key
 * constants.
 */
package com.sankuai.wme.common;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouteBuilder;

public final class KnbWebLauncher {
    public static final String TAG = "KnbUtils";
    /**
     * URL_KEY through ADD_LOGIN_INFO_KEY name the extras openUrlWithExitType puts on the route.
     */
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String HIDE_NAV_BAR_KEY = "hide_nav_bar";
    public static final String EXIT_TYPE_KEY = "exit_type";
    public static final String GO_TO_SELF_IN_KEY = "go_to_self_in";
    public static final String ADD_LOGIN_INFO_KEY = "add_login_info";
    public static final String INNER_URL_KEY = "inner_url";
    /**
     * Values for EXIT_TYPE_KEY. The delegation chain only ever sends EXIT_TYPE_NORMAL, since
     * openUrlWithLoginInfo passes the literal 0.
     */
    public static final int EXIT_TYPE_NORMAL = 0;
    public static final int EXIT_TYPE_FINISH = 1;
    public static final int EXIT_TYPE_RELOAD = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(412333334003612412L);
    }

    /**
     * Has no PatchProxy guard of its own; the first redirect check it reaches is the one in
     * openUrlWithTitle.
     */
    public static void openUrl(final Context context, final String url) {
        openUrlWithTitle(context, url, null);
    }

    public static void openUrlWithTitle(Context context, String url, String title) {
        Object[] objArr = {context, url, title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a redirect for this method, the arguments go to
        // PatchProxy.accessDispatch and the delegation below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "273caeea9db8383c4d76b71c3a793a6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "273caeea9db8383c4d76b71c3a793a6e");
        } else {
            openUrlWithNavBar(context, url, title, false, false);
        }
    }

    public static void openUrlWithOptions(Context context, String url, String title,
                                          boolean goToSelfIn) {
        // Booleans are boxed as Byte 1 or 0 in the argument array handed to PatchProxy.
        Object[] objArr = {context, url, title, new Byte(goToSelfIn ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6d14f4551ff9e887918bd15de2e20077", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6d14f4551ff9e887918bd15de2e20077");
        } else {
            openUrlWithNavBar(context, url, title, goToSelfIn, false);
        }
    }

    public static void openUrlWithNavBar(Context context, String url, String title,
                                         boolean goToSelfIn, boolean hideNavBar) {
        Object[] objArr = {context, url, title, new Byte(goToSelfIn ? (byte) 1 : (byte) 0), new Byte(hideNavBar ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f2948b8b65c8cd817d6d011a65fc2bf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f2948b8b65c8cd817d6d011a65fc2bf6");
        } else {
            // Login info is always requested on this path. openUrlWithLoginInfo is private, so no
            // public caller can turn it off.
            openUrlWithLoginInfo(context, url, title, goToSelfIn, hideNavBar, true);
        }
    }

    private static void openUrlWithLoginInfo(Context context, String url, String title,
                                             boolean goToSelfIn, boolean hideNavBar,
                                             boolean addLoginInfo) {
        Object[] objArr = {context, url, title, new Byte(goToSelfIn ? (byte) 1 : (byte) 0), new Byte(hideNavBar ? (byte) 1 : (byte) 0), new Byte(addLoginInfo ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "074538e5f890a428e1cdf68c2f7782ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "074538e5f890a428e1cdf68c2f7782ea");
        } else {
            // 0 is EXIT_TYPE_NORMAL.
            openUrlWithExitType(context, url, title, goToSelfIn, hideNavBar, addLoginInfo, 0);
        }
    }

    private static void openUrlWithExitType(Context context, String url, String title,
                                            boolean goToSelfIn, boolean hideNavBar,
                                            boolean addLoginInfo, int exitType) {
        Object[] objArr = {context, url, title, new Byte(goToSelfIn ? (byte) 1 : (byte) 0), new Byte(hideNavBar ? (byte) 1 : (byte) 0), new Byte(addLoginInfo ? (byte) 1 : (byte) 0), new Integer(exitType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9417056db3343a53639d2a297168dae3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9417056db3343a53639d2a297168dae3");
        } else if (context == null || TextUtils.isEmpty(url)) {
        } else {
            // Reached only with a non-null context and a non-empty url. A null context or a null
            // or empty url makes the call a silent no-op, with nothing launched or logged.
            RouteBuilder build = MemoryGcHook.createRoute(PageContext.getInstance(), "/web");
            build.putString(URL_KEY, url);
            // A null title is left out rather than stored, so calls through openUrl produce a
            // route with no title extra at all.
            if (title != null) {
                build.putString(TITLE_KEY, title);
            }
            // The booleans and the exit type are always put, so the route carries their defaults
            // even when the caller gave none.
            build.putBoolean(HIDE_NAV_BAR_KEY, hideNavBar).putBoolean(GO_TO_SELF_IN_KEY, goToSelfIn).putBoolean(ADD_LOGIN_INFO_KEY, addLoginInfo).putInt(EXIT_TYPE_KEY, exitType);
            // The route is launched from the caller's context, not from the PageContext it was
            // created with.
            build.launch(context);
        }
    }
}
