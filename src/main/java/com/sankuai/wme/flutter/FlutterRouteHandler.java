/*
 * Routes itakeawaybiz links whose path begins with /mtf or /flutter to a Flutter page.
 * handleInternal may first swap the URL through a JSON map kept in preferences. It then drops a
 * repeat tap on the same link within 500 ms, rewrites flutter?pageRoute links to the mtf?mtf_page
 * form, and picks an opaque or transparent page target. Intent extras are merged into both the URL
 * query and the route bundle. Requests that carry a request code may instead be pushed into the
 * Flutter container already on screen, and the static click time and last URL give every instance
 * one shared debounce state.
 */
package com.sankuai.wme.flutter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.mtflutter.mt_flutter_route.container.ContainerManager;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterPageContainer;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtnetwork.MtNetworkPlugin;
import com.sankuai.mtnetwork.NetworkManager;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.UrlUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.errorcode.ErrorCodeConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class FlutterRouteHandler extends UriHandler {

    //tag
    public static final String TAG = "FlutterHandler";

    /**
     * Time in ms of the last isFastClick call, shared by all instances.
     */
    public static long lastClickTime = 0;

    public static final int FAST_CLICK_INTERVAL_MS = 500;

    /**
     * Last mapped flutter URL handled; isLastFlutterUrl compares with equals, so any difference in
     * the query counts as a different link.
     */
    public static String lastFlutterUrl = "";

    public static final String TRACE_START = "startTrace";

    public static final int CODE_EMPTY_URL = 400;

    public static final int CODE_FAST_CLICK = 401;

    public static final int CODE_FORBIDDEN = 403;

    /**
     * Each call overwrites lastClickTime, so the gap is measured from the previous call whether or
     * not that tap was blocked; taps at 1000 and 1300 ms give 300 < 500 and count as fast, while a
     * third at 1900 gives 600 and does not.
     */
    private static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = (time - lastClickTime < FAST_CLICK_INTERVAL_MS);
        lastClickTime = time;
        return isFast;
    }

    private void setLastFlutterUrl(String url) {
        lastFlutterUrl = url;
    }

    private boolean isLastFlutterUrl(String url) {
        return lastFlutterUrl.equals(url);
    }

    private boolean hasNoFastClick(String url) {
        boolean hasNoFastClick = false;
        // Only the exact value "1" turns the debounce off; "true" or a missing parameter leaves it
        // on.
        String noFastClickStr = Uri.parse(url).getQueryParameter("no_fast_click");
        if (noFastClickStr != null && noFastClickStr.equals("1")) {
            hasNoFastClick = true;
        }
        return hasNoFastClick;
    }

    @Override
    public final boolean shouldHandle(@NonNull UriRequest request) {
        String url = request.toString();
        return url != null && (isAppLink(url, "/mtf") || isAppLink(url, "/flutter"));
    }

    /**
     * Whether url is an itakeawaybiz link whose path starts with path. The app writes these links
     * with many hosts for the same page, so the host is not compared.
     */
    private static boolean isAppLink(String url, String path) {
        int pathStart = url.indexOf('/', "itakeawaybiz://".length());
        return url.startsWith("itakeawaybiz://") && pathStart >= 0 && url.startsWith(path, pathStart);
    }

    @Override
    public final void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        String originUrl = request.toString();
        if (TextUtils.isEmpty(originUrl)) {
            callback.onComplete(CODE_EMPTY_URL);
            return;
        }
        AppLogger.info(TAG, "url: " + originUrl);

        String mappedUrl = null;
        final String config = SpManager.getInstance().getString("flutter_global_config", null);
        if (!TextUtils.isEmpty(config)) {
            try {
                // The config is a JSON object from original URL to replacement URL; a missing key
                // gives null and a non-string value fails the cast inside the try, and both fall
                // back to the original URL below.
                mappedUrl = (String) new Gson().fromJson(config, Map.class).get(originUrl);
            } catch (Exception e) {
                AppLogger.error(TAG, e);
            }
        }
        if(TextUtils.isEmpty(mappedUrl)) {
            mappedUrl = originUrl;//判空，否则调用mappedUrl.startWith会抛NPE
        }

        Set<String> queryKeys = new HashSet<>();
        try {
            Uri uri = Uri.parse(mappedUrl);
            // If parsing fails the set stays empty, and then no bundle key is skipped as already
            // being in the query.
            queryKeys = uri.getQueryParameterNames();
        } catch (Exception e) {
            AppLogger.error(TAG, e);
        }

        // The mapped URL stays the target only for links that are not mtf or flutter routes;
        // inside the branch below it is replaced by a page path.
        String target = mappedUrl;
        // 仅对 mtf / flutter 路由做防连点处理
        if (   isAppLink(mappedUrl, "/mtf")
            || isAppLink(mappedUrl, "/flutter")  )
        {

            // a. fastdouble click -- 不足N毫秒再次点击，认为是fast double click
            if (isFastClick()) {
                // b. consecutive click -- 且和上次相同。

                if (isLastFlutterUrl(mappedUrl)) {
                    // c. NO_FAST_CLICK! 如果有no fast click，则尝试打开；

                    // d. 如果没有则，不做处理/返回fast double click。
                    if (!hasNoFastClick(mappedUrl)) { // 这里是 如果 有no fast click 就正常处理，没有则错误处理。
                        // 返回快速点击错误码
                        callback.onComplete(CODE_FAST_CLICK);
                        // A tap is dropped only when it is fast, repeats the same URL and lacks
                        // no_fast_click=1; lastClickTime was already updated, so a run of taps
                        // each under 500 ms apart keeps being dropped.
                        return;
                    }
                }

            }

            // z 更新 url
            setLastFlutterUrl(mappedUrl);

            // The network call factory is installed on the first flutter route that finds none
            // set.
            if (NetworkManager.getInstance().rawCallFactory == null) {
                MtNetworkPlugin.setCallFactory(RetrofitFactory.getOk3NvCallFactory());
            }

            // Read again on every route, so a config change applies from the next navigation.
            NetworkManager.getInstance().processLoadEnabled = ErrorCodeConfig.isProcessLoadEnabled();

            // The mapped URL is the one passed on, rewritten if it is a flutter?pageRoute link.
            originUrl = mappedUrl;
            // 将 flutter?pageRoute 形式的路由转换为 mtf?mtf_page
            if (isAppLink(mappedUrl, "/flutter?")) {
                // From here on, originUrl is what gets extended and passed on. For example,
                // "...flutter?pageRoute=home" becomes "...mtf?mtf_page=home".
                originUrl = originUrl.replace("flutter?pageRoute", "mtf?mtf_page");
            }
            // Default path of the opaque Flutter page.
            target = "/account/flutter/page";
            // 透明界面的逻辑
            if (isTransparent(request, originUrl)) {
                // isTransparent reads the request's own Uri, not the rewritten URL passed in.
                target = "/flutter/page/transparent";

                //如果为启动灰色态时启动dialog，直接拦截处理
                if (!ActivityStackTracker.hasForegroundActivity()) {
                    // On this path no page is started and the request completes as forbidden.
                    AppLogger.debug(TAG, "Prevent the flutter dialog in background , originUrl: " + originUrl);
                    callback.onComplete(CODE_FORBIDDEN);
                    return;
                }
            }
        }

        // 遍历 bundle 参数，拼接到 originUrl 上（mtf_data 及 url 中已有的参数除外）
        Bundle bundle = request.getField(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null);
        if (bundle != null) {
            Map<String, String> params = new HashMap<>();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // mtf_data is left out of the URL because it travels in the bundle as a
                // serializable value; keys already in the query are not added twice, and null
                // values become empty strings.
                if ("mtf_data".equals(key) || (queryKeys != null && queryKeys.contains(key))) {
                    continue;
                }
                params.put(key, bundle.get(key) != null ? bundle.get(key).toString() : "");
            }

            AppLogger.debug(TAG, "originUrl: " + originUrl);
            originUrl = UrlUtils2.appendParams(originUrl, params);
            AppLogger.debug(TAG, "originUrl After Encode: " + originUrl);
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), target);
        if (bundle != null) {
            // The whole bundle is copied, mtf_data included, and mtf_data is then stored a second
            // time under "data".
            builder.bundle.putAll(bundle);
            if (bundle.containsKey("mtf_data")) {
                //flutter取数据的key
                builder.bundle.putSerializable("data", bundle.getSerializable("mtf_data"));
            }
        }

        // Added after the extras, so the start time is the last parameter in the URL the page
        // receives.
        originUrl = originUrl + "&mtf_ffp_start=" + System.currentTimeMillis();
        builder.putExtra("flutterUrl", originUrl);//传递给目标页面用
        if (request.f_3 != null && request.f_3.size() > 0) {
            builder.addParams(request.f_3);
        }
        // ## 为了startActivityForResult;
        int requestCode = request.getIntField("com.sankuai.waimai.router.activity.request_code", -1);
        // -1 is the default when the request has no request code, meaning no result is expected.
        if (requestCode != -1) {
            builder.bundle.putInt("requestCode", requestCode);
        }

        // 需要返回结果且存在 Flutter 容器时，直接在容器内 push 路由
        FlutterPageContainer fpc = null;
        // Only requests that expect a result are pushed into the top Flutter container: the current
        // page when it is in the activity shown, not one left under a native screen (the main
        // screen's order tab under the product list). Otherwise the builder targets request.d_3.
        if (requestCode != -1) {
            // 获取 FlutterPageContainer 实例。
            fpc = ContainerManager.getCurrentPage(RouteManager.getInstance().containerManager);
            // A container whose component is not the current activity is dropped, so the route
            // falls back to a new page.
            if (fpc != null && fpc.getAppComponent() != RouteManager.getInstance().getCurrentActivity()) {
                fpc = null;
            }
        }

        if (fpc == null) {
            // With no usable container, the builder is given the request's activity and the route
            // opens as its own page.
            builder.setActivity(request.d_3);
        } else {
            fpc.pushPagelessRoute(PageConfig.fromRouteUri(requestCode,
                    originUrl, builder.bundle.getSerializable("data")));
        }
        // Success is reported on both the container and the new-page path.
        callback.onComplete(com.sankuai.waimai.router.core.f.CODE_SUCCESS);
    }

    // mtf_opaque=false 时为透明页面
    private boolean isTransparent(UriRequest request, String mappedUrl) {
        boolean isTransparent = false;
        Uri uri = request.e;
        if (uri != null && uri.getQueryParameter("mtf_opaque") != null) {
            // Boolean.valueOf returns true only for "true" in any case, so mtf_opaque=false, =0 or
            // =no all make the page transparent; without the parameter it stays opaque.
            isTransparent = !Boolean.valueOf(uri.getQueryParameter("mtf_opaque"));
        }

        return isTransparent;
    }

    /**
     * Flutter的运行环境拦截
     */
    private static boolean hasNativeCrashFlag() {
        // In the dev environment the stored crash flag is ignored.
        if (AppEnv.isEnvDev()) {
            return false;
        }

        return SpManager.getInstance().getBoolean("flutterNativeCrashFlag", false);
    }

    private static boolean isArmv7Compatible() {
        if (AppEnv.isEnvDev()) {
            return true;
        }

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Before Lollipop only the primary ABI is checked, and arm64-v8a also counts;
                // later versions scan the 32-bit ABI list for armeabi-v7a only.
                return Build.CPU_ABI.equals("armeabi-v7a") || Build.CPU_ABI.equals("arm64-v8a");
            }

            String[] abis = Build.SUPPORTED_32_BIT_ABIS;
            for (String abi : abis) {
                if (abi.equals("armeabi-v7a")) {
                    return true;
                }
            }
        } catch (final Throwable throwable) {
            // Any throwable is logged and the method then returns false.
            AppLogger.info("isARMv7Compatible throwable", throwable.toString());
        }

        return false;
    }
}
