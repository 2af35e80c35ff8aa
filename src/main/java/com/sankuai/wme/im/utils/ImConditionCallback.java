/*
 * Handles the response to the condition request sent by SessionOpenUtil.fetchConditionAndOpen,
 * which shows a loading indicator before sending it. The checks run in a fixed order, and the
 * first one that fails hides the loading, shows its own dialog if it has one, and stops. A
 * response that passes every check opens either a food-safety group session or a user session.
 * Neither success path hides the loading here.
 */
package com.sankuai.wme.im.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.keepalive.product.TextDrawableUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.bean.IMCondition;

class ImConditionCallback extends ResponseSubscriber<BaseResponse<IMCondition>> {

    private final Context context;

    private final Bundle requestBundle;

    private final long wmUserId;

    ImConditionCallback(Context context, Bundle requestBundle, long wmUserId) {
        this.context = context;
        this.requestBundle = requestBundle;
        this.wmUserId = wmUserId;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<IMCondition> response) {
        // A null response or null data is a silent failure: the loading is dismissed and no dialog
        // is shown.
        if (response == null || response.data == null) {
            IMUtils2.hideLoading(context);
            return;
        }
        IMCondition condition = response.data;
        // A zero flag stops the open. The switch is checked before client version and validity, so
        // only the first zero flag's dialog appears.
        if (condition.poiImSwitch == 0) {
            IMUtils2.hideLoading(context);
            SessionOpenUtil.showImDisabledDialog(context);
            return;
        }
        if (condition.userVersionSupport == 0) {
            IMUtils2.hideLoading(context);
            IMUtils2.showAlertDialog(context, R.string.im_client_version_unsupport);
            return;
        }
        if (condition.poiImValid == 0) {
            IMUtils2.hideLoading(context);
            IMUtils2.showAlertDialog(context, R.string.im_invalid_desc);
            return;
        }
        // Both parts are required: a record flag of 1 with a group id of 0 or less falls through
        // to the normal user session.
        if (condition.hasAfterSalesRecord == 1 && condition.afterSalesGroupId > 0) {
            String sendRedPackage = requestBundle == null ? null : requestBundle.getString("sendRedPackage");
            Bundle bundle = new Bundle();
            // Only a value equal to "true", ignoring case, sets the payment flag. The flag goes
            // into a new bundle, and the request bundle itself is not forwarded on this path.
            if (!TextDrawableUtils.isEmptyOrNull(sendRedPackage) &&
                    sendRedPackage.toLowerCase().equals("true")) {
                bundle.putBoolean("payment", true);
            }
            SessionOpenUtil.openFoodSafetySession(context, condition.afterSalesGroupId, bundle, false);
        } else {
            // The server's poiPubId and userXmId replace the caller's. openSessionByCondition goes
            // straight to openUserSession only when both are non-zero or wmUserId is 0.
            SessionOpenUtil.openSessionByCondition(context, this.wmUserId, condition.poiPubId, condition.userXmId, requestBundle, false);
        }
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse<IMCondition>> responseWrapper) {
        // The base class handles the error first. The loading is then dismissed, because no
        // success branch will run.
        super.handleError(responseWrapper);
        IMUtils2.hideLoading(context);
    }
}
