/*
 * Checks one barcode against the server for a shop before a product is added, blocks the screen
 * with a progress dialog while the request runs, and reports the outcome through a ResultCallback.
 * startCheck sends the request, and SpuCheckCallback turns the reply into either a direct callback
 * or one of three ConfirmPopDialog prompts. The prompts' static listeners send the user's choice
 * back through the helper's notify methods. The reply handlers and the optional two-second timer
 * share the timedOut flag and mainHandler, and each outcome hides the progress dialog before
 * calling the callback.
 */
package com.sankuai.meituan.retail.controller.upccode;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.List;

/*
* 新增商品条码，检测是否重复
* */
public final class UpcCheckHelper {

    public static final String TAG = "UpcCheckHelper";

    /**
     * Set only by the delayed runnable in startCheck; once true, a later success reply is dropped
     * and a later error reply becomes a silent error.
     */
    public boolean timedOut;
    public boolean hideProgressDelayed;
    /**
     * Holds only the timeout runnable, so clearing all of its callbacks and messages cancels the
     * timer.
     */
    public Handler mainHandler;
    public String upcCode;
    public Context context;
    /**
     * May be null; every notify path and showError check it before calling.
     */
    public UpcCheckCallback.ResultCallback callback;
    public long shopId;
    public String pageTag;

    /**
     * Two-button prompt for a code the server asks to confirm: cancel ("re-input") leads to
     * notifyCancel, and confirm ("continue use") leads to notifyCheckPassed; a view event is
     * logged under pageTag.
     */
    private void showReinputDialog(String subTitle) {
        ConfirmPopDialog.Builder dialogBuilder = new ConfirmPopDialog.Builder();
        dialogBuilder.context = context;
        dialogBuilder.title = context.getString(R.string.retail_scan_pop_title_tip);
        dialogBuilder.subtitle = subTitle;
        dialogBuilder.cancelText = context.getString(R.string.retail_product_re_input);
        dialogBuilder.confirmText = context.getString(R.string.retail_scan_pop_continue_use);
        dialogBuilder.cancelListener = new ReinputDialogListener(this);
        dialogBuilder.confirmListener = new ContinueDialogListener(this);
        dialogBuilder.build().show();
        AnalyticsHelper.createBuilder(pageTag, "b_shangou_online_e_kib3w9e3_mv").sendView();
    }

    /**
     * 开始检测，期间显示loading进度条，不让用户操作
     */
    public final void startCheck() {
        // The progress dialog is shown and hidden only when the context is a RetailMVPActivity;
        // any other context runs the check without it.
        if (context instanceof RetailMVPActivity) {
            ((RetailMVPActivity) context).showProgressDialog();
        }
        // The request is tagged with TAG so the timeout runnable can cancel it by that tag through
        // WMNetwork.cancelRequest.
        WMNetwork.request(
                WMNetwork.getService(ApiService.class)
                        .getSpuByUpcCodeV2(upcCode, String.valueOf(-1), String.valueOf(shopId), 0L, 1),
                new SpuCheckCallback(), TAG);
        // The timer is posted after the request is sent; both reply handlers remove it, so it
        // fires only if no reply arrives within 2000 ms.
        if (hideProgressDelayed) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is set before cancelling, so any reply handled after this point
                    // sees timedOut and does not open a dialog.
                    timedOut = true;
                    WMNetwork.cancelRequest(TAG);
                    if (context instanceof RetailMVPActivity) {
                        ((RetailMVPActivity) context).hiddenProgressDialog();
                    }
                }
            }, 2000L);
        }
    }

    /**
     * 根据hideProgressDelayed来决定是否在2s后取消检测并隐藏loading
     *
     * @param context                 上下文
     * @param callback                检测结果处理接口
     * @param hideProgressDelayed 是否延迟2s后，取消请求并消失loading
     * @param pageTag                 埋点category
     */
    public UpcCheckHelper(String upcCode, long shopId, Context context, UpcCheckCallback.ResultCallback callback,
                   boolean hideProgressDelayed, String pageTag) {
        // The handler is bound to the main looper, so the timeout runnable runs on the UI thread
        // whatever thread builds the helper.
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.callback = callback;
        this.upcCode = upcCode;
        this.hideProgressDelayed = hideProgressDelayed;
        this.shopId = shopId;
        this.pageTag = pageTag;
    }

    /**
     * Each notify method hides the progress dialog first and then calls the callback, so the
     * caller's reaction runs with the screen unblocked.
     */
    private void notifyCheckPassed() {
        if (context instanceof RetailMVPActivity) {
            ((RetailMVPActivity) context).hiddenProgressDialog();
        }
        if (callback != null) {
            callback.onPassed();
        }
    }

    private void notifyNotFound() {
        if (context instanceof RetailMVPActivity) {
            ((RetailMVPActivity) context).hiddenProgressDialog();
        }
        if (callback != null) {
            callback.onNotFound();
        }
    }

    /**
     * Reached from the reinput, exist and illegal dialog listeners, which all end the flow without
     * adding the code.
     */
    private void notifyCancel() {
        if (context instanceof RetailMVPActivity) {
            ((RetailMVPActivity) context).hiddenProgressDialog();
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * 展示错误
     *
     * @param error 显示的错误提示
     */
    private void showError(@Nullable String error) {
        if (context instanceof RetailMVPActivity) {
            ((RetailMVPActivity) context).hiddenProgressDialog();
        }
        // An empty message shows no toast but still reports onError; for example, a null response
        // or a timed-out reply passes "".
        if (!TextHighlightUtils.isEmptyOrNullText(error)) {
            ToastUtils2.showToast(context, error);
        }
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * Single-button notice for server code 1013, showing the server message; its only button leads
     * to notifyCancel.
     */
    private void showIllegalDialog(String subTitle) {
        ConfirmPopDialog.Builder dialogBuilder = new ConfirmPopDialog.Builder();
        dialogBuilder.context = context;
        dialogBuilder.title = context.getString(R.string.retail_scan_pop_title_illegal);
        dialogBuilder.subtitle = subTitle;
        dialogBuilder.confirmText = context.getString(R.string.retail_scan_pop_known);
        dialogBuilder.confirmColor = R.color.retail_scan_pop_confirm_color;
        dialogBuilder.subtitleGravity = 3;
        dialogBuilder.hideCancel = true;
        dialogBuilder.confirmListener = new IllegalDialogListener(this);
        dialogBuilder.build().show();
        AnalyticsHelper.createBuilder(pageTag, "b_ixvoza_online_e_0tcckxfw_mv").sendView();
    }

    /**
     * 条码已存在
     * @param subTitle 条码已存在的提示信息
     */
    private void showExistDialog(String subTitle) {
        // Single-button notice for server codes 401 and 403, showing the server message;
        // confirming leads to notifyCancel.
        ConfirmPopDialog.Builder dialogBuilder = new ConfirmPopDialog.Builder();
        dialogBuilder.context = context;
        dialogBuilder.title = context.getString(R.string.retail_scan_pop_title_exist);
        dialogBuilder.subtitle = subTitle;
        dialogBuilder.hideCancel = true;
        dialogBuilder.confirmText = context.getString(R.string.retail_scan_pop_known);
        dialogBuilder.confirmColor = R.color.retail_scan_pop_confirm_color;
        dialogBuilder.confirmListener = new ExistDialogListener(this);
        dialogBuilder.build().show();
        AnalyticsHelper.createBuilder(pageTag, "b_ixvoza_online_e_vtgz49ob_mv").sendView();
    }

    /**
     * Network result handler; both methods first clear the main handler so the pending timeout no
     * longer fires.
     */
    private final class SpuCheckCallback extends ResponseSubscriber<BaseResponse<List<RetailEditProductValueDataNew>>> {
        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<RetailEditProductValueDataNew>>> wrapperResult) {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            // With no response body or after a timeout, the reply is reported as an error with no
            // toast.
            if (wrapperResult.response == null || timedOut) {
                showError("");
                return;
            }
            // Codes map to outcomes: 401 and 403 open the exist dialog, 1005 and 9101 call
            // notifyNotFound with no dialog, 1013 opens the illegal dialog, and any other code
            // toasts the server message and calls onError.
            switch (wrapperResult.response.code) {
                case 401:
                case 403:
                    showExistDialog(wrapperResult.response.msg);
                    break;
                case 1005:
                case 9101:
                    notifyNotFound();
                    break;
                case 1013:
                    showIllegalDialog(wrapperResult.response.msg);
                    break;
                default:
                    showError(wrapperResult.response.msg);
                    break;
            }
        }

        @Override
        public final void onSuccess(BaseResponse<List<RetailEditProductValueDataNew>> response) {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            // A success reply that arrives after the timeout is dropped here, because the timer
            // has already hidden the progress dialog.
            if (response == null || response.data == null || response.data.isEmpty() || timedOut) {
                return;
            }
            // Only the first entry of the returned list is examined.
            RetailEditProductValueDataNew data =  response.data.get(0);
            // The reinput prompt appears only when a remind object exists and its remind flag is
            // true; if the object is missing or the flag is false, the check passes directly.
            if (data.getUpcCheckRemind() != null && data.getUpcCheckRemind().remind) {
                showReinputDialog(data.getUpcCheckRemind().upcCheckMessage);
            } else {
                notifyCheckPassed();
            }
        }

    }

    /**
     * Confirm button of the reinput prompt: the user keeps the code despite the reminder, so the
     * check counts as passed.
     */
    private static class ContinueDialogListener implements ConfirmPopDialog.ConfirmListener {

        private final UpcCheckHelper helper;

        public ContinueDialogListener(UpcCheckHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onConfirm(final Dialog dialog) {
            // The callback runs before the dialog is dismissed, then a click event is logged.
            helper.notifyCheckPassed();
            dialog.dismiss();
            AnalyticsHelper.createBuilder(helper.pageTag, "b_ixvoza_online_e_j2f278hq_mc").sendClick();
        }
    }

    /**
     * Cancel button of the reinput prompt: the user chooses to enter another code, so the flow
     * ends as a cancel.
     */
    private static class ReinputDialogListener implements ConfirmPopDialog.CancelListener {

        private final UpcCheckHelper helper;

        public ReinputDialogListener(UpcCheckHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onCancel(final Dialog dialog) {
            helper.notifyCancel();
            dialog.dismiss();
            AnalyticsHelper.createBuilder(helper.pageTag, "b_ixvoza_online_e_81cq7boy_mc").sendClick();
        }

    }

    /**
     * Only button of the exist notice; acknowledging it ends the flow as a cancel.
     */
    private static class ExistDialogListener implements ConfirmPopDialog.ConfirmListener {

        private final UpcCheckHelper helper;

        public ExistDialogListener(UpcCheckHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onConfirm(final Dialog dialog) {
            helper.notifyCancel();
            if (dialog != null) {
                dialog.dismiss();
            }
            AnalyticsHelper.createBuilder(helper.pageTag, "b_ixvoza_online_e_4piyvp38_mc").sendClick();
        }

    }

    /**
     * Only button of the illegal notice; acknowledging it ends the flow as a cancel and logs its
     * own click event.
     */
    private static class IllegalDialogListener implements ConfirmPopDialog.ConfirmListener {

        private final UpcCheckHelper helper;

        public IllegalDialogListener(UpcCheckHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onConfirm(final Dialog dialog) {
            helper.notifyCancel();
            dialog.dismiss();
            AnalyticsHelper.createBuilder(helper.pageTag, "b_shangou_online_e_w2u0zsu6_mc").sendClick();
        }
    }
}
