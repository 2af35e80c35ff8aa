/*
 * Handles the server response to saving a food product's box-fee configuration. When the response
 * code is 3 and the activity is still open, isValidResponse shows the save-fail dialog with the
 * returned config and rejects the response. handleError then hides the progress indicator and
 * skips the default error handling for that code. Success and failure are each reported to chain
 * monitoring under the food_product_save chain.
 */
package com.sankuai.wme.wmproduct.net;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeDialogs;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

public abstract class BoxFeeConfigCallback extends ResponseSubscriber<BaseResponse<BoxFeeConfig>> {

    /**
     * Held as a strong reference and may be null; each use checks it first.
     */
    public BaseActivity activity;
    
    public BoxFeeConfigCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final boolean isValidResponse(@NonNull BaseResponse<BoxFeeConfig> response) {
        if (response.code == 3) {
            // The dialog needs a live window, so a null or finishing activity falls through to the
            // default check instead.
            if (activity != null && !activity.isFinishing()) {
                BoxFeeDialogs.showSaveFailDialog(activity, response.msg, response.data);
                return false;
            } else {
                return super.isValidResponse(response);
            }
        }
        return super.isValidResponse(response);
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<BoxFeeConfig> response) {
        // Final with no callback of its own, so subclasses cannot add success handling here; it
        // only reports the success.
        ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_food", "food_product_save", "food_save_success", null));
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<BoxFeeConfig>> responseWrapper) {
        // Reported before the null and code checks, so every error is logged, including code 3.
        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_food", "food_product_save", "food_save_fail", responseWrapper.toString()));
        if (activity != null) {
            activity.hideProgress();
        }
        // For code 3 the save-fail dialog has normally been shown already, so the default error
        // handling is skipped.
        if (responseWrapper.response != null && responseWrapper.response.code == 3) {
            return;
        }
        super.handleError(responseWrapper);
    }
}
