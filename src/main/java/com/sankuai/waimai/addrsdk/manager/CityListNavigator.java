/*
 * Opens a city-list page in whichever host app is running, by sending a view intent to a URL read
 * from string resources. A singleton instance is created lazily, and each helper compares the
 * calling activity's package name with one of five fixed package constants. openCityList tries
 * those checks in a set order, falls back to the Meituan URL and package, and discards any
 * failure. Every method first asks PatchProxy whether a replacement is registered and, if so,
 * returns what that replacement gives.
 */
package com.sankuai.waimai.addrsdk.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CityListNavigator {


    public static final String TAKEOUT_PACKAGE = "com.sankuai.meituan.takeoutnew";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLASHBUY_PACKAGE = "com.sankuai.meituan.flashbuy";
    public static final String MEITUAN_PACKAGE = "com.sankuai.meituan";
    public static final String WAIMAI_BUSINESS_PACKAGE = "com.sankuai.meituan.meituanwaimaibusiness";
    public static final String DIANPING_PACKAGE = "com.dianping.v1";
    /**
     * Starts null (set again in the static block) and is assigned only by getInstance.
     */
    public static CityListNavigator INSTANCE;

    /**
     * Holds the ActivityBinder last given to setConfig; it starts null and getConfig returns it
     * unchanged.
     */
    public ActivityBinder config = null;

    static {
        Paladin.record(-4636943764706802979L);
        INSTANCE = null;
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two racing threads from each creating one.
     */
    private static CityListNavigator getInstance() {
        // When PatchProxy reports a replacement for this method, the call goes there and its
        // result is returned in place of the body below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "687c69d5c4ba3bbf9eec18595790cbf1", 4611686018427387904L)) {
            return (CityListNavigator) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "687c69d5c4ba3bbf9eec18595790cbf1");
        }
        if (null == INSTANCE) {
            synchronized (CityListNavigator.class) {
                if (null == INSTANCE) {
                    INSTANCE = new CityListNavigator();
                }
            }
        }
        return INSTANCE;
    }

    private void setConfig(ActivityBinder config) {
        this.config = config;
    }

    private ActivityBinder getConfig() {
        return config;
    }


    // Opens the city list page of the host app, chosen by the activity's package name.
    private void openCityList(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "7740392849cca90bc24fe1ea1b3f56ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "7740392849cca90bc24fe1ea1b3f56ed");
            return;
        }
        // A null activity returns at once, before any package lookup could throw.
        if (activity == null) return;
        // The try covers the resource lookups and the launch, so a missing resource or an
        // ActivityNotFoundException from an app without a handler ends silently with no page
        // shown.
        try {
            String rnUrl = null;
            String packageName = null;
            // Checks run in order takeout, flash-buy, Dianping, merchant app, then default; only
            // the first matching package is used.
            if (isTakeoutApp(activity)) {
                rnUrl = activity.getString(R.string.wm_city_list_rn_url);
                packageName = TAKEOUT_PACKAGE;
            } else if (isFlashBuyApp(activity)) {
                rnUrl = activity.getString(R.string.sg_city_list_rn_url);
                packageName = FLASHBUY_PACKAGE;

            } else if (isDianpingApp(activity)) {
                // Dianping reads the same URL resource as the default branch but sends the intent
                // to its own package.
                rnUrl = activity.getString(R.string.mt_city_list_rn_url);
                packageName = DIANPING_PACKAGE;

            } else if (isWaimaiBusinessApp(activity)) {
                rnUrl = activity.getString(R.string.mt_biz_city_list_rn_url);
                packageName = WAIMAI_BUSINESS_PACKAGE;

            } else {
                // Any package not matched above, including unknown ones, gets the Meituan URL and
                // package.
                rnUrl = activity.getString(R.string.mt_city_list_rn_url);
                packageName = MEITUAN_PACKAGE;

            }

            Uri uri = Uri.parse(rnUrl);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage(packageName);
            intent.setData(uri);
            // Request code 1001 is what the calling activity's onActivityResult receives when the
            // page returns a result.
            activity.startActivityForResult(intent, 1001);
        } catch (Throwable ignored) {

        }

    }

    private boolean isWaimaiApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "844d039aa94bfa4b8cf41e8d77d3cab1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "844d039aa94bfa4b8cf41e8d77d3cab1");
        }
        // Reads a key from the AddressManager singleton, not from any activity, and returns true
        // only for "waimai_app" or "mt_waimai_app"; a null key returns false.
        String str = AddressManager.getInstance().CONTROLLERS_BY_KEY;
        return ("waimai_app".equals(str) || "mt_waimai_app".equals(str));
    }

    private boolean isTakeoutApp(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "ff45165d7a3bccde675716be1a8361da", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "ff45165d7a3bccde675716be1a8361da");
        }
        // Exact, case-sensitive match: "com.sankuai.meituan.takeoutnew" matches, while a package
        // with any extra suffix does not.
        return TAKEOUT_PACKAGE.equals(activity.getPackageName());
    }

    private boolean isFlashBuyApp(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b3fceafc941a1014582a482bef61109c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b3fceafc941a1014582a482bef61109c");
        }
        return FLASHBUY_PACKAGE.equals(activity.getPackageName());
    }

    private boolean isMeituanApp(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "e323a31192d7b6f18d8b730cf1077fea", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "e323a31192d7b6f18d8b730cf1077fea");
        }
        // Exact match on "com.sankuai.meituan" only; a longer package such as the takeout one does
        // not match here.
        return MEITUAN_PACKAGE.equals(activity.getPackageName());
    }

    private boolean isWaimaiBusinessApp(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "7eca828650f1c7d86f60df0b6ddb1aab", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "7eca828650f1c7d86f60df0b6ddb1aab");
        }
        return WAIMAI_BUSINESS_PACKAGE.equals(activity.getPackageName());
    }
    private boolean isDianpingApp(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c0c92c10f1d364188a5b3aa52671bec2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c0c92c10f1d364188a5b3aa52671bec2");
        }
        return DIANPING_PACKAGE.equals(activity.getPackageName());
    }

}
