/*
 * Shows a dialog listing an order's logistics status history. showOrderHistory puts up a progress
 * dialog and picks one of two history presenters from the order's logistics: a cancelled code with
 * scene 1 goes to the run-errands presenter, anything else to the general one. It attaches that
 * presenter through PresenterManager with the order's view_id, and on a result it builds an
 * OrderHistoryDialog with the matching constructor and shows it. Each constructor builds a content
 * view, wires its close button to the shared dialog field and wraps the view in a transparent
 * dialog; show() then sizes the window.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.LogisticsHistoryPresenter;
import com.sankuai.meituan.retail.card.compensate.RetailOrderStatusHistory;
import com.sankuai.meituan.retail.card.compensate.RetailRunErrandsHistory;
import com.sankuai.meituan.retail.card.compensate.RunErrandsHistoryPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

/**
 * 物流状态变更记录弹出框
 */
public final class OrderHistoryDialog {
    /**
     * When PatchProxy.isSupport reports a patch, a guarded method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only at the end of a constructor's normal body, then read by show() and by the
     * close-button listener, neither of which checks it for null.
     */
    public Dialog dialog;

    static {
        Paladin.record(-819842550380552212L);
    }

    public OrderHistoryDialog(Activity activity, RetailOrderStatusHistory history, Order order) {
        if (PatchProxy.isSupport(new Object[]{activity, history, order}, this, changeQuickRedirect, false, "dfe5af7db4c9718253e4d4fa45b1172d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, history, order}, this, changeQuickRedirect, false, "dfe5af7db4c9718253e4d4fa45b1172d");
        } else {
            // Inflates with a null root, so no parent layout params apply. The root of
            // retail_order_state_list must be a RetailOrderStatusListView, or the cast throws.
            RetailOrderStatusListView orderStatusListView = (RetailOrderStatusListView) LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_order_state_list), null, false);
            orderStatusListView.setOrderStatusHistory(history, order);
            // The listener reads the dialog field, which is assigned a few lines later; this works
            // because a click can only happen once the dialog is shown. The layout must contain
            // btn_close, or findViewById returns null here.
            orderStatusListView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog = OrderDialogUtils.createTransparentDialog(activity, orderStatusListView);
        }
    }

    public OrderHistoryDialog(Activity activity, RetailRunErrandsHistory retailRunErrandsHistory, Order order) {
        if (PatchProxy.isSupport(new Object[]{activity, retailRunErrandsHistory, order}, this, changeQuickRedirect, false, "16d7aa7fadf96e68cc0b6139fa0a171c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, retailRunErrandsHistory, order}, this, changeQuickRedirect, false, "16d7aa7fadf96e68cc0b6139fa0a171c");
        } else {
            // Unlike the other constructor, builds the run-errands view directly instead of
            // inflating it, and that view must also contain btn_close.
            RetailRunErrandsHistoryListView historyView = new RetailRunErrandsHistoryListView(activity);
            historyView.setOrderStatusHistory(retailRunErrandsHistory, order);
            historyView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog = OrderDialogUtils.createTransparentDialog(activity, historyView);
        }
    }

    /**
     * A null order returns at once, before any loading dialog appears. The activity must be a
     * FragmentActivity, because both callbacks cast it.
     */
    public static void showOrderHistory(final Activity activity, final String baseUrl, final Order order) {
        if (PatchProxy.isSupport(new Object[]{activity, baseUrl, order}, null, changeQuickRedirect, true, "50eff4c791712ad4d52cf5f08cea08a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, baseUrl, order}, null, changeQuickRedirect, true, "50eff4c791712ad4d52cf5f08cea08a9");
        } else if (order == null) {
            return;
        } else {
            // showProgressDialog may return null, so every later use of loadingDialog checks it
            // first.
            final Dialog loadingDialog = OrderDialogUtils.showProgressDialog(activity, activity.getString(R.string.loading_data));
            if (loadingDialog != null) {
                // Cancelling the loading dialog only passes baseUrl to ObjectIdentity.setBaseUrl.
                // This listener does not detach the presenter, so a later result can still open
                // the history dialog.
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        ObjectIdentity.setBaseUrl(baseUrl);
                    }
                });
            }
            // 跑腿类型订单
            OrderLogistics logistics = order.orderLogistics;
            // Only a logistics record with a cancelled code and useLogisticsScene equal to 1 takes
            // the run-errands path. For example, a cancelled code with scene 0, or a null
            // orderLogistics, falls to the general history branch.
            if (logistics != null && LogisticsStatusHelper.isCancelledCode(logistics.code) && logistics.useLogisticsScene == 1) {
                // The request key is the order's view_id. The LifecycleCallback ties result
                // delivery to the activity.
                PresenterManager.getInstance().attach(new RunErrandsHistoryPresenter(baseUrl), new LongRequest(order.view_id), new LifecycleCallback((FragmentActivity) activity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void handleResult(@NonNull Object data) {
                        RunErrandsHistoryPresenter.RunErrandsResult result = (RunErrandsHistoryPresenter.RunErrandsResult) data;
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "44b67130098d4c10bee43e8da383fe1d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "44b67130098d4c10bee43e8da383fe1d");
                        } else {
                            // The loading dialog is removed before the history dialog is built, so
                            // the two are never on screen together.
                            dismissLoadingDialog();
                            RetailRunErrandsHistory retailRunErrandsHistory = result.errands;
                            AppLogger.logDebug("orderStatusHistory:" + retailRunErrandsHistory);
                            // Skips showing when the activity is finishing, since Android can
                            // reject adding a dialog window to a finishing activity.
                            if (!activity.isFinishing()) {
                                OrderHistoryDialog orderHistoryDialog = new OrderHistoryDialog(activity, retailRunErrandsHistory, order);
                                orderHistoryDialog.show();
                            }
                        }
                    }

                    @Override
                    public final void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "908795866403c247f55332c3982869f5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "908795866403c247f55332c3982869f5");
                        } else {
                            dismissLoadingDialog();
                        }
                    }

                    private void dismissLoadingDialog() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c155e4a80d26f7eea270a91b2941b00", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c155e4a80d26f7eea270a91b2941b00");
                        } else if (loadingDialog != null && loadingDialog.isShowing()) {
                            // A dismiss failure is rethrown only in debug mode; in other builds it
                            // is swallowed so the callback finishes.
                            try {
                                loadingDialog.dismiss();
                            } catch (Exception e) {
                                if (AppEnv.isDebugMode()) {
                                    throw e;
                                }
                            }
                        }
                    }
                });

            } else {
                // Same flow as the run-errands branch, but with LogisticsHistoryPresenter and its
                // StatusHistoryResult, and with no patch guards inside the callback.
                PresenterManager.getInstance().attach(new LogisticsHistoryPresenter(baseUrl), new LongRequest(order.view_id), new LifecycleCallback((FragmentActivity) activity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void handleResult(@NonNull Object data) {
                        LogisticsHistoryPresenter.StatusHistoryResult result = (LogisticsHistoryPresenter.StatusHistoryResult) data;
                        dismissLoadingDialog();
                        RetailOrderStatusHistory retailOrderStatusHistory = result.history;
                        AppLogger.logDebug("orderStatusHistory:" + retailOrderStatusHistory);
                        if (!activity.isFinishing()) {
                            OrderHistoryDialog orderHistoryDialog = new OrderHistoryDialog(activity, retailOrderStatusHistory, order);
                            orderHistoryDialog.show();
                        }
                    }

                    @Override
                    public final void handleComplete() {
                        dismissLoadingDialog();
                    }

                    private void dismissLoadingDialog() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            try {
                                loadingDialog.dismiss();
                            } catch (Exception e) {
                                if (AppEnv.isDebugMode()) {
                                    throw e;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the dialog first, then sets the window width to the screen width minus 40dp. For
     * example, a 1080px-wide screen at density 3 gives 1080 - 120 = 960px.
     */
    public final void show() {
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DisplayUtil2.getScreenWidth(dialog.getContext()) - DisplayUtil2.dpToPx(dialog.getContext(), 40.0F);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
