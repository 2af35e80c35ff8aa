/*
 * Shows the app's dialogs and dialog-like pages on behalf of an activity, mostly by building a
 * WmAlertDialog, an ActionDialog or a dialog from the base UI DialogUtils and showing it at once.
 * The two push-message dialogs share the dialogShowing flag and the dialogActivity reference, so a
 * push that arrives while one of them is showing is dropped, not queued. Other entries open a
 * route instead of a dialog, or post a broadcast for another layer to draw the alert. Most methods
 * first offer the call to PatchProxy and stop when it handles it; many check that the activity is
 * non-null, and some also that it is not finishing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.ActionDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.BroadcastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean enabled;
    /**
     * One flag is shared by both push-dialog methods, so only one push dialog can be open at a
     * time. It is set when a dialog is shown and cleared by that dialog's dismiss listener; it is
     * ignored once the dialog's activity is gone, since the dialog then goes without a dismiss.
     */
    public static boolean dialogShowing;
    /**
     * Weak so the static field does not keep the activity alive; set together with dialogShowing
     * and read only by isDialogActivityGone.
     */
    private static WeakReference<Activity> dialogActivity;

    static {
        Paladin.record(6642690837546220896L);
        enabled = false;
        dialogShowing = false;
    }

    /**
     * msg must be non-null, since its title and message are read without a check. The left button
     * only dismisses; the right one opens the open-hours route from this activity and then
     * dismisses.
     */
    public static void showPushDialog(final Activity activity, PushMessage msg, String leftBtn, String rightBtn) {
        Object[] objArr = {activity, msg, leftBtn, rightBtn};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static methods pass null as the PatchProxy target; when isSupport reports a redirect,
        // accessDispatch runs instead of the body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "66b2638a5b0df289d2658347ddfcdfac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "66b2638a5b0df289d2658347ddfcdfac");
        } else if (activity != null) {
            // When this gate is closed nothing is shown and nothing is kept, so that push is lost.
            if (!dialogShowing || isDialogActivityGone()) {
                AlertDialog showDialog = com.sankuai.wme.baseui.dialog.DialogUtils.showDialog(activity, 12000, msg.title, msg.message, leftBtn, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, rightBtn, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Starts the route from the activity captured when the dialog was built,
                        // then dismisses, which clears the flag through the dismiss listener.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").start(activity);
                        dialog.dismiss();
                    }
                });
                // The flag is set only when showDialog returned a dialog, so its dismiss
                // listener can clear it.
                if (showDialog != null) {
                    dialogShowing = true;
                    // Remembers which activity owns the dialog, so a later push can tell whether
                    // that owner is gone.
                    dialogActivity = new WeakReference<>(activity);
                    showDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onDismiss(DialogInterface dialog) {
                            DialogUtils.dialogShowing = false;
                        }
                    });
                }
            }
        }
    }

    /**
     * When no push dialog was ever recorded, or its activity has been collected, null is handed to
     * ApiCompatUtil.isActivityFinished, which then decides the result.
     */
    private static boolean isDialogActivityGone() {
        return ApiCompatUtil.isActivityFinished(dialogActivity == null ? null : dialogActivity.get());
    }

    /**
     * Same gate and bookkeeping as showPushDialog, with one button that opens the open-hours
     * route; because the flag is shared, a dialog from either method blocks both.
     */
    public static void showPushDialogWithOpenHours(final Activity activity, PushMessage msg, String btnName) {
        Object[] objArr = {activity, msg, btnName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0001d0c407d7bfe8cb67c7369919f8ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0001d0c407d7bfe8cb67c7369919f8ad");
        } else if (activity != null) {
            if (!dialogShowing || isDialogActivityGone()) {
                AlertDialog showDialog = com.sankuai.wme.baseui.dialog.DialogUtils.showDialog(activity, 12000, msg.title, msg.message, btnName, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").start(activity);
                        dialog.dismiss();
                    }
                }, "", null);
                // Only a dialog actually returned is flagged; a null result leaves the gate open
                // for the next push.
                if (showDialog != null) {
                    dialogShowing = true;
                    dialogActivity = new WeakReference<>(activity);
                    showDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onDismiss(DialogInterface dialog) {
                            DialogUtils.dialogShowing = false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens a page through the router instead of building a dialog, with no PatchProxy check;
     * type, title, content and the right button label travel as route parameters.
     */
    public static void showNoticeDialog(Activity activity, String title, String content) {
        if (activity != null && !activity.isFinishing()) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=business/notice_dialog&mtf_opaque=false").putParam("type", "restaurantRest").putParam("title", title).putParam("content", content).putParam("rightButton", "确认").start(activity);
        }
    }

    /**
     * Draws nothing itself: once the activity is live and ActivityStackTracker reports a
     * foreground activity, it broadcasts a map with source set to status_change and the push data,
     * for whatever listens on the custom_alert channel to show.
     */
    public static void showCustomAlert(Activity activity, PushMessage msg, JSONObject data) {
        Object[] objArr = {activity, msg, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3fe17a16bb5ca37bc85cdf2d2bfdb0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b3fe17a16bb5ca37bc85cdf2d2bfdb0f");
        } else if (activity != null && !activity.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("source", "status_change");
            hashMap.put("push_info", data);
            BroadcastUtil.sendMapBroadcast("waimai_e_flutter/custom_alert", hashMap);
        }
    }

    /**
     * The caller's ok listener sits on the negative button, labeled 确认, and the positive button
     * gets no listener. There is no null or finishing check on context before show().
     */
    public static void showRefundDialog(Context context, String message, DialogInterface.OnClickListener ok) {
        Object[] objArr = {context, message, ok};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f0af07923586fddcfd5173f6ca882282", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f0af07923586fddcfd5173f6ca882282");
            return;
        }
        new WmAlertDialog.Builder(context).setTitle("退款处理时长缩短").setCancelable(true).setMessage(message).setNegativeButton("确认", ok).setPositiveButton("取消", null).create().show();
    }

    /**
     * Returns null when the activity is null or finishing, otherwise the dialog already shown, so
     * a caller must handle both.
     */
    private static WmAlertDialog showNetworkErrorDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setMessageRes(R.string.network_error_toast);
        builder.setNegativeButton("知道了", null);
        WmAlertDialog create = builder.create();
        create.show();
        return create;
    }

    /**
     * icon is an image URL placed in params.imageUrl. The dialog is shown before it is returned,
     * so the caller gets it already visible; onDismiss is handed to the builder's
     * setDismissListener.
     */
    private static Dialog createTitledDialog(Activity activity, String icon, String title, String message, String button, View.OnClickListener listener, View.OnClickListener onDismiss) {
        Object[] objArr = {activity, icon, title, message, button, listener, onDismiss};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf8f523240937376b133816419e651aa", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf8f523240937376b133816419e651aa");
        }
        ActionDialog.DialogBuilder dialogBuilder = new ActionDialog.DialogBuilder(activity);
        dialogBuilder.params.imageUrl = icon;
        ActionDialog showDialog = dialogBuilder.setTitle(title).setMessage(message).setButton(button, listener).setDismissListener(onDismiss).build();
        showDialog.show();
        return showDialog;
    }

    /**
     * Same as createTitledDialog except that icon is a resource id set on params.iconRes rather
     * than a URL.
     */
    private static Dialog createResourceTitledDialog(Activity activity, int icon, String title, String message, String button, View.OnClickListener listener, View.OnClickListener onDismiss) {
        Object[] objArr = {activity, Integer.valueOf(icon), title, message, button, listener, onDismiss};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "47b5c1769cf6b6e80f927fbb83adbd10", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "47b5c1769cf6b6e80f927fbb83adbd10");
        }
        ActionDialog.DialogBuilder dialogBuilder = new ActionDialog.DialogBuilder(activity);
        dialogBuilder.params.iconRes = icon;
        ActionDialog showDialog = dialogBuilder.setTitle(title).setMessage(message).setButton(button, listener).setDismissListener(onDismiss).build();
        showDialog.show();
        return showDialog;
    }

    /**
     * No title or message: the text comes from setCustomMessage with the given color, size and
     * click listener, while action handles clicks on the image.
     */
    private static Dialog createCustomDialog(Activity activity, String icon, String button, int textColor, int size, View.OnClickListener action, View.OnClickListener listener, View.OnClickListener onDismiss) {
        Object[] objArr = {activity, icon, button, Integer.valueOf(textColor), Integer.valueOf(size), action, listener, onDismiss};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3a934ad071958493542e9d4718485d40", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3a934ad071958493542e9d4718485d40");
        }
        ActionDialog.DialogBuilder dialogBuilder = new ActionDialog.DialogBuilder(activity);
        dialogBuilder.params.imageUrl = icon;
        dialogBuilder.params.iconClickListener = action;
        ActionDialog showDialog = dialogBuilder.setCustomMessage(button, textColor, size, listener).setDismissListener(onDismiss).build();
        showDialog.show();
        return showDialog;
    }

    /**
     * cancel goes on the negative button and ok on the positive one.
     */
    private static void showConfirmDialog(Activity activity, String title, String message, DialogInterface.OnClickListener cancel, DialogInterface.OnClickListener ok, String btCancel, String btOk) {
        Object[] objArr = {activity, title, message, cancel, ok, btCancel, btOk};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a4db234a2065445e4fdcd7e841e5726e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a4db234a2065445e4fdcd7e841e5726e");
        } else if (activity != null && !activity.isFinishing()) {
            new WmAlertDialog.Builder(activity).setTitle(title).setCancelable(true).setMessage(message).setNegativeButton(btCancel, cancel).setPositiveButton(btOk, ok).create().show();
        }
    }

    private static void showDiningOutPromiseDialog(Activity activity, DialogInterface.OnClickListener cancel, DialogInterface.OnClickListener ok, String btCancel, String btOk) {
        Object[] objArr = {activity, cancel, ok, btCancel, btOk};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c64e14865fba6522b2803d3cdeb4a4e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c64e14865fba6522b2803d3cdeb4a4e8");
        } else if (activity != null && !activity.isFinishing()) {
            // The dialog body is this inflated layout rather than a text message.
            View inflate = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.dialog_dinningout_promise), null, false);
            new WmAlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.set_promise_diningout_time)).setCancelable(true).setCustomView(inflate).setNegativeButton(btCancel, cancel).setPositiveButton(btOk, ok).create().show();
        }
    }

    /**
     * The button labeled from string_im_fun_positive is the negative one and opens the IM settings
     * route; the one labeled from string_im_fun_negative has no listener.
     */
    public static void showImFunctionDialog(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7cba30e4d4ebd1ce01f36be0c09fb3d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7cba30e4d4ebd1ce01f36be0c09fb3d8");
        } else if (activity != null && !activity.isFinishing()) {
            WmAlertDialog create = new WmAlertDialog.Builder(activity).setTitle(activity.getString(R.string.string_im_fun_title)).setMessage(activity.getString(R.string.string_im_fun_message)).setPositiveButton(activity.getString(R.string.string_im_fun_negative), null).setNegativeButton(activity.getString(R.string.string_im_fun_positive), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/im/setting/IMSettingActivity").start(activity);
                }
            }).create();
            create.show();
            // -2 is DialogInterface.BUTTON_NEGATIVE
            Button button = create.getButton(-2);
            // Recoloring happens after show(); a null button keeps its default color.
            if (button != null) {
                button.setTextColor(activity.getResources().getColor(R.color.gray_36394D));
            }
        }
    }

    /**
     * setCancelable(false) stops back presses and outside touches from cancelling it, leaving the
     * known button, whose listener may be null. There is no finishing check, so the activity must
     * still be able to show a window.
     */
    private static void showKnownDialog(@NonNull Activity activity, @StringRes int title, @StringRes int message, DialogInterface.OnClickListener listener) {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setTitleRes(title);
        builder.setMessageRes(message);
        builder.setNegativeButtonRes(R.string.known, listener);
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Shows the dialog through showTextDialog rather than only building it, with a single 确认
     * button that has no listener and an empty second label; a PatchProxy redirect returns its own
     * result instead.
     */
    public static WmAlertDialog createConfirmDialog(Activity activity, String title, String message) {
        Object[] objArr = {activity, title, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "545e71806e2f6cd16ff64517382d74d4", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "545e71806e2f6cd16ff64517382d74d4");
        }
        return com.sankuai.wme.baseui.dialog.DialogUtils.showTextDialog(activity, title, message, "确认", null, "", null);
    }

    /**
     * Same as createConfirmDialog but through showDialog, with type passed through untouched.
     */
    public static WmAlertDialog createConfirmDialogWithResId(Activity activity, int type, String title, String message) {
        Object[] objArr = {activity, Integer.valueOf(type), title, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a6968bb9eb82bcb678c246608db09cd2", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a6968bb9eb82bcb678c246608db09cd2");
        }
        return com.sankuai.wme.baseui.dialog.DialogUtils.showDialog(activity, type, title, message, "确认", null, "", null);
    }
}
