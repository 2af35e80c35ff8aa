package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Restaurant-side pages and messages opened by the older screens.
 */
public final class RestaurantNavigator {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RestaurantNavigator() {
    }

    /**
     * Shows title and message in a confirm dialog over an activity; from any other context only the
     * message is shown, as a toast.
     */
    public static void show(Context context, String title, String message) {
        if (context instanceof Activity) {
            DialogUtils.createConfirmDialog((Activity) context, title, message);
        } else if (context != null) {
            ToastUtils.showToast(context, message);
        }
    }

    /**
     * Opens url (the app's own scheme or http/https) through RouterHelper; source tags the web page.
     */
    public static void openUrl(Context context, String url, String source) {
        RouterHelper.openUrl(context, url, source);
    }

    /**
     * Opens uri like openUrl; useMrn opens web links in the MRN container instead of the web page.
     */
    public static void openUri(Context context, Uri uri, String source, boolean useMrn) {
        RouterHelper.openUrl(context, uri.toString(), source, useMrn);
    }

    private static WeakReference<Activity> boundPage;

    /**
     * Binds page as the page the restaurant module works over; the reference is weak, so a
     * finished page is not kept.
     */
    public static void bindPage(Activity page) {
        boundPage = new WeakReference<>(page);
    }

    /**
     * Goes on with the chosen poi: to the main page when all its licenses are signed, else to the
     * sign page; finish closes caller after the main page opens.
     */
    public static void switchPoi(PoiInfo info, Activity caller, boolean finish) {
        PageController.checkPromisedAndGoMain(info, caller, finish);
    }
}
