/*
 * Handles a forced-refresh signal by comparing an incoming version with the one saved under
 * PRIVACY_PHONE_DEGRADE_KEY. When the incoming version is newer, it shows a confirm-only dialog
 * with saved tip text on the current activity's UI thread. It then saves the version in one of two
 * ways: from an order operation's success callback, or at once along with an order database
 * update. Saving the version is what stops the same version from being handled twice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.sp.SpManager;

public final class OrderRefreshHelper {
    /**
     * Storage key for the last handled degrade version; when the key is missing it reads as 0, so
     * any positive version counts as newer the first time.
     */
    public static final String PRIVACY_PHONE_DEGRADE_KEY = "privacy_phone_degrade";
    public static final int TYPE_FORCE_REFRESH = 2;
    public static final int TYPE_NONE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7695142479912525795L);
    }

    public static void handleForceRefresh(final String s, final Context context, final int type, final long degradeVersion) {
        // When PatchProxy reports a redirect for this method, the call is dispatched through it
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{s, context, new Integer(type), new Long(degradeVersion)}, null, changeQuickRedirect, true, "55187f653b0f78a3a780ecee37721668", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s, context, new Integer(type), new Long(degradeVersion)}, null, changeQuickRedirect, true, "55187f653b0f78a3a780ecee37721668");
            return;
        }
        // Only type 2 with a strictly newer version gets past this check: with 3 stored,
        // degradeVersion 5 passes, but once 5 is saved a repeat call with 5 fails because 5 > 5 is
        // false.
        if (type != 0 && type == 2 && degradeVersion > SpManager.clearObservers().getLong(PRIVACY_PHONE_DEGRADE_KEY, 0L)) {
            // An empty tip means no dialog is shown later, but the version handling below still
            // runs.
            final String string = SpManager.clearObservers().getString("key_force_refresh_order_tips", "");
            // When this is null, only the dialog is skipped; the refresh below still runs.
            final Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (currentActivityIfIncluded != null && !currentActivityIfIncluded.isFinishing()) {
                // Dialog work is posted to the activity's UI thread, where view work must happen.
                currentActivityIfIncluded.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        // Checked again because the activity can start finishing between posting
                        // and running.
                        if (currentActivityIfIncluded != null && !currentActivityIfIncluded.isFinishing() && !TextUtils.isEmpty(string)) {
                            // Wrapping the activity in Theme_RooDesign gives the dialog that theme
                            // whatever the activity's own theme is.
                            final DialogBuilder.AlertDialogBuilder alertDialogBuilder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(currentActivityIfIncluded, R.style.Theme_RooDesign));
                            alertDialogBuilder.setTitle(currentActivityIfIncluded.getResources().getString(R.string.dialog_privacy_phone_error));
                            alertDialogBuilder.setMessage(string);
                            alertDialogBuilder.setPositiveButton(currentActivityIfIncluded.getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(final DialogInterface dialogInterface, final int which) {
                                    if (dialogInterface != null) {
                                        dialogInterface.dismiss();
                                    }
                                }
                            });
                            alertDialogBuilder.show();
                        }
                    }
                });
            }
            // This flag picks when the version is recorded: after an order operation delivers
            // data, or immediately along with a local database update.
            if (SpManager.clearObservers().getBoolean("privacy_degrade_reload_all", false)) {
                final OrderRequest request = OrderRequest.builder().build();
                final OrderOperations.ResultCallback callback = new OrderOperations.ResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDataLoaded(final SyncOrderSummary syncOrderSummary) {
                        // The version is saved only when data arrives, while onComplete and
                        // onError leave it alone, so after a failure the same version triggers
                        // everything again, dialog included, on the next call.
                        SpManager.clearObservers().putLong(OrderRefreshHelper.PRIVACY_PHONE_DEGRADE_KEY, degradeVersion);
                    }

                    @Override
                    public final void onComplete() {
                    }

                    @Override
                    public final void onError(@NonNull final Throwable t) {
                    }
                };
                // Same redirect check, this time keyed on OrderRequest's redirect field with the
                // request as target; when it applies, the dispatch replaces the operation call.
                if (PatchProxy.isSupport(new Object[]{context, s, callback}, request, OrderRequest.changeQuickRedirect, false, "73913fa0c9407b4775a79f7eb09c124b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, s, callback}, request, OrderRequest.changeQuickRedirect, false, "73913fa0c9407b4775a79f7eb09c124b");
                } else {
                    OrderApi.getOrder().getOrderOperations().printOrderWithCallback(context, s, request, callback);
                }
            }
            else {
                // On this path the version is stored right away, with no callback to wait for, and
                // then OrderDbUtils updates the stored orders.
                SpManager.clearObservers().putLong(OrderRefreshHelper.PRIVACY_PHONE_DEGRADE_KEY, degradeVersion);
                OrderDbUtils.updatePrivacyPhoneDegrade();
            }
        }
    }
}
