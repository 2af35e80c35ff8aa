/*
 * Static helpers that open restaurant screens. openSignPage routes to the in-app web page with a
 * given URL. openRestaurantMenu first tries an app that handles the menu deep link for the current
 * store. It falls back to a titled web page when no handler is found or the lookup throws in a
 * release build.
 */
package com.sankuai.meituan.retail.modules.restaurant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantInfo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

public final class RestaurantNavigator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8289386013383803985L);
    }

    /**
     * 跳转到签约页面
     *
     * @param activity 来源activity
     * @param signUrl_ 签约地址
     */
    public static void openSignPage(Activity activity, @NonNull String signUrl_) {
        // The route is built before the URL check but launched only when a URL is present.
        RouteBuilder routeBuilder =
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
        if (!TextUtils.isEmpty(signUrl_)) {
            routeBuilder.putString("url", signUrl_);
            routeBuilder.putInt("exit_type", 0);
            routeBuilder.launch(activity);

        } else {
            // 仅开发测试可见，正式包不需
            if (AppEnv.isDebugMode()) {
                ToastUtils2.showToast(AppEnv.getApplication(), "signUrl is null");
            }
        }
    }

    public static void openRestaurantMenu(Context context) {
        // The store id and name come from the shared RestaurantInfo; the name becomes the fallback
        // page's title.
        String poiId = RestaurantInfo.getPoiId();
        String title = RestaurantInfo.getPoiName();

        if (TextUtils.isEmpty(poiId)) {
            return;
        }

        String uriStr = "shopapp://app.shop.example/supermarket/menu?restaurant_id=" + poiId;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriStr));
        // NEW_TASK is needed because context may be any Context, and starting an activity from a
        // non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            PackageManager packageManager = context.getPackageManager();
            // Launching only when some activity resolves the intent avoids
            // ActivityNotFoundException. An empty or null list falls through to the web page.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                context.startActivity(intent);
                return;
            }
        } catch (Exception e) {
            // Debug builds rethrow so failures surface. Release builds log the error and continue
            // to the web fallback.
            if (AppEnv.isDebugMode()) {
                throw e;
            } else {
                AppLogger.logThrowableWithTag(e);
            }
        }

        String menuUrlTemplate = "http://m.shop.example/restaurant/";
        String menuUrl = menuUrlTemplate + poiId;
        RetailRouter.openWebPageWithTitle(context, menuUrl, title);
    }

}
