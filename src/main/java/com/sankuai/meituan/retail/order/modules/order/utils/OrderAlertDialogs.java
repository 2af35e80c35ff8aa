/*
 * Shows order alerts driven by push messages. showAlertDialog and showAlertDialogSimple keep at
 * most one open-hours alert on screen at a time. They share static state: a shown dialog sets
 * isAlertShowing and alertActivity, and its dismiss listener clears the flag. isAlertActivityGone
 * lets a new alert through once the activity holding the old one has finished.
 * showFlutterCustomAlert sends a broadcast instead of showing a dialog, and createConfirmDialog
 * shows a dialog without touching the shared state.
 */
package com.sankuai.meituan.retail.order.modules.order.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.BroadcastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class OrderAlertDialogs {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean isAlertDisabled;
    // 防止同时弹出多个提示框
    public static boolean isAlertShowing;
    /**
     * Held weakly so this static field does not keep the activity alive. It is read only through
     * isAlertActivityGone.
     */
    private static WeakReference<Activity> alertActivity;

    static {
        Paladin.record(4822084251055190944L);
        isAlertDisabled = false;
        isAlertShowing = false;
    }

    /**
     * Shows at most one alert at a time. While isAlertShowing is true and the alert's activity is
     * still alive, the call is ignored, not queued. pushMessage must be non-null because its title
     * and message are read. str labels the button that only dismisses, and str2 labels the one
     * that opens the open-hours page.
     */
    public static void showAlertDialog(Activity activity, PushMessage pushMessage, String str, String str2) {
        if (activity == null) {
            return;
        }
        if (!isAlertShowing || isAlertActivityGone()) {
            // Both buttons dismiss the dialog. The second button also routes to the open-hours
            // page first.
            AlertDialog showDialog = DialogUtils.showDialog(activity, 12000, pushMessage.title, pushMessage.message, str, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }, str2, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // The route opens from the same activity that shows the dialog, and only then
                    // is the dialog dismissed.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").open(activity);
                    dialogInterface.dismiss();
                }
            });
            // Set only when a dialog was shown, and cleared by the dismiss listener below. A
            // dialog whose activity is gone goes without a dismiss, so the flag is then ignored.
            if (showDialog != null) {
                isAlertShowing = true;
                alertActivity = new WeakReference<>(activity);
                showDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        OrderAlertDialogs.isAlertShowing = false;
                    }
                });
            }
        }
    }

    /**
     * alertActivity is null before the first dialog, and its referent can be cleared once the
     * activity is collected. In both cases null is passed to ApiCompatUtil.isActivityFinished.
     */
    private static boolean isAlertActivityGone() {
        return ApiCompatUtil.isActivityFinished(alertActivity == null ? null : alertActivity.get());
    }

    /**
     * Uses the same guard and shared state as showAlertDialog. Its single labelled button, str,
     * opens the open-hours page. The second label is empty and has no listener.
     */
    public static void showAlertDialogSimple(Activity activity, PushMessage pushMessage, String str) {
        if (activity == null) {
            return;
        }
        if (!isAlertShowing || isAlertActivityGone()) {
            AlertDialog showDialog = DialogUtils.showDialog(activity, 12000, pushMessage.title, pushMessage.message, str, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").open(activity);
                    dialogInterface.dismiss();
                }
            }, "", null);
            if (showDialog != null) {
                isAlertShowing = true;
                alertActivity = new WeakReference<>(activity);
                showDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        OrderAlertDialogs.isAlertShowing = false;
                    }
                });
            }
        }
    }

    /**
     * Acts only when activity is non-null, not finishing, and some activity is in the foreground.
     * It then broadcasts jSONObject as push_info, with source status_change, on
     * waimai_e_flutter/custom_alert. It neither checks nor sets isAlertShowing.
     */
    public static void showFlutterCustomAlert(Activity activity, PushMessage pushMessage, JSONObject jSONObject) {
        if (activity != null && !activity.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("source", "status_change");
            hashMap.put("push_info", jSONObject);
            BroadcastUtil.sendMapBroadcast("waimai_e_flutter/custom_alert", hashMap);
            return;
        }
    }

    /**
     * Shows the dialog at once and returns it. i fills the argument slot where the other methods
     * pass 12000. Only the first button gets a label, neither button has a listener, and the
     * one-alert guard is not used.
     */
    public static WmAlertDialog createConfirmDialog(Activity activity, int i, String str, String str2) {
        return DialogUtils.showDialog(activity, i, str, str2, "\u786e\u8ba4", null, "", null);
    }
}
