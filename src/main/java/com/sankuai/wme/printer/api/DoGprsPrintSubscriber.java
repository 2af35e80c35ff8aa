/*
 * Handles the server's answer to a GPRS print request. Code 2013 counts as a valid response and
 * goes to onSuccess. There the subscriber registers itself as the activity-result listener on the
 * hosting context and opens the logged-in captcha page for a result. When that page returns
 * RESULT_OK for REQUEST_CODE_CAPTCHA, onActivityResult asks OrderApi's print service to print the
 * same order to the same printKey again. Other successes report a normal chain-monitor completion,
 * and errors report an exceptional one, keyed by the order's view_id and only when an order is
 * set.
 */
package com.sankuai.wme.printer.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.utils.AppLogger;

public final class DoGprsPrintSubscriber<T extends BaseResponse> extends ResponseSubscriber<T> implements PreferenceManager.OnActivityResultListener {
    static {
        if (true) {
            Paladin.record(-6053461532436528672L);
        }
    }
    
    /**
     * Sent with startForResult and checked again in onActivityResult, so both sides must use this
     * same value for the reprint to fire.
     */
    public static final int REQUEST_CODE_CAPTCHA = 100;
    public String printKey;
    public Order order;
    public Context context;

    public DoGprsPrintSubscriber(String printKey, Order order, Context context) {
        this.printKey = printKey;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onSuccess(T data) {
        /**
         * 需要验证码时跳转验证页
         */
        if (data.code == 2013) {
            // Only a context that implements ActivityResultHandler can deliver the captcha result
            // back here. For any other context, code 2013 opens no page and reports nothing.
            if (this.context instanceof ActivityResultHandler) {
                ((ActivityResultHandler) this.context).setOnActivityResultListener(this);
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                "/meituanwaimaibusiness/modules/main/CaptchaActivityWhenLoggedIn")
                              .putExtra("verifyType", "2")
                              .startForResult(context, REQUEST_CODE_CAPTCHA);
                AppLogger.logDebug("get code CODE_NEED_VERIFY when pirint Orders " + " now start CaptchaActivityWhenLoggedIn to verify Captcha");
            }
        } else if (order != null){
            // gprs print is ok.
            ChainCompleteReportInfo baseReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                    "module_order_print",
                    "do_gprs", "DoGPRSPrintSubscriber onSuccess", order.view_id + "");
            // Success is reported only for non-captcha codes with an order present; a captcha
            // response produces no completion report until the reprint's own response arrives.
            ChainMonitorManager2.reportCompleteNormal(baseReportInfo);
        }

    }

    /**
     * 需要验证码
     */
    @Override
    public final boolean isValidResponse(T response) {
        // Code 2013 (captcha needed) is accepted as valid so that it reaches onSuccess rather
        // than handleError. The && is evaluated before the ||, so a null response falls through to
        // the parent check.
        return response != null && response.code == 2013 || super.isValidResponse(response);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<T> responseWrapper) {
        // The parent's error handling runs first, and then the failure is reported with the server
        // message, or an empty message when no response body exists.
        super.handleError(responseWrapper);
        if (order != null){
            // gprs print failed.
            ChainCompleteReportInfo info = new ChainCompleteReportInfo("native侧订单逻辑",
                    "module_order_print",
                    "do_gprs", "DoGPRSPrintSubscriber onErrorResponse: " + (responseWrapper.response != null ? responseWrapper.response.msg : ""), order.view_id + "");
            ChainMonitorManager2.reportCompleteException(info);
        }

    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The print is repeated only when the request code matches and the captcha page returns
        // RESULT_OK.
        if (requestCode == REQUEST_CODE_CAPTCHA && resultCode == Activity.RESULT_OK) {
            IPrint print = OrderApi.getPrint();
            if (print != null) {
                // 验证后重新打印
                print.printOrderToAddress(printKey, order, context);
            }
        }
        // Returning false marks the result as not handled under the listener interface's contract,
        // even after a reprint was started.
        return false;
    }
}
