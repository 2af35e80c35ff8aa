/*
 * Opens a preview of the current poi's menu and logs setting sub-page clicks. It prefers an
 * installed app that handles the menu deep link and otherwise falls back to an in-app web page.
 * openRestaurantMenuPreview reads the poi id and name from UserCenter2 and calls
 * reportSettingSubPageClick only on the web fallback path.
 */
package com.sankuai.meituan.waimaib.account.restaurant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.horn.HornCommonConfigUtil;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class RestaurantSettingHelper {
    /**
     * Same value as the literal tag used in openRestaurantMenuPreview's catch block.
     */
    public static final String LOG_TAG = "SettingHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8239825684786353195L);
    }

    public static void openRestaurantMenuPreview(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "37bc02aca97d0c385e2d9d9c658fe84b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "37bc02aca97d0c385e2d9d9c658fe84b");
            return;
        }
        String poiId = UserCenter2.getPoiId();
        String poiName = UserCenter2.getPoiName();
        // Without a poi id there is nothing to preview; retail pois switch to the supermarket menu
        // path in the deep link.
        if (TextUtils.isEmpty(poiId)) {
            return;
        }
        String str = "deliveryapp://shop.example/menu?restaurant_id=" + poiId;
        if (PoiLicenseHelper.isRetailPoi()) {
            str = "deliveryapp://shop.example/supermarket/menu?restaurant_id=" + poiId;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the Context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If any activity resolves the deep link, it is started and the method returns,
            // skipping both the click report and the web page; an empty result falls through to
            // the web fallback.
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                context.startActivity(intent);
                return;
            }
        } catch (Exception e) {
            // A failure while resolving or starting is logged and reported; debug builds rethrow
            // it, and other builds continue to the web fallback.
            AppLogger.logExceptionTagged("SettingHelper", e);
            MonitorManager2.getInstance().reportException(e, "SettingHelper");
            if (AppEnv.isDebugMode()) {
                throw e;
            }
        }
        reportSettingSubPageClick(context.getString(R.string.poi_preview));
        // With the Horn switch myRestaurant on, the H5 menu page host depends on the environment
        // (the test host under beta, production otherwise) with shopId filled in. With the switch
        // off, an older mobile restaurant page is opened; poiName is passed to openPage in both
        // cases.
        if (HornCommonConfigUtil.isMeEnabled("myRestaurant")) {
            KnbNavigator.openPage(context, HostHelper.isBetaEnv() ? String.format("https://h5-test.shop.example/takeout/mindex/menu?shopId=%s&utm_source=61201&channel=app_b_public", poiId) : String.format("https://h5.shop.example/takeout/mindex/menu?shopId=%s&utm_source=61201&channel=app_b_public", poiId), poiName);
        } else {
            KnbNavigator.openPage(context, "http://m.shop.example/restaurant/" + poiId, poiName);
        }
    }

    /**
     * Saves a click_setting_sub_page event through SeedManager's seed store, carrying the given
     * label as its value.
     */
    public static void reportSettingSubPageClick(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9915d7f4365bd482218f19866e0bddc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9915d7f4365bd482218f19866e0bddc8");
        } else {
            SeedManager.getInstance().seedStore.savePmLog("30009981", "click_setting_sub_page", "click", str);
        }
    }
}
