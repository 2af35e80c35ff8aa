/*
 * Receives the result of the request to turn the IM switch on. On success, the reply options open
 * with IM only when the response reports poiImSwitch equal to 1. Any other value shows nothing.
 * Errors go to the base class's handling, which gets the alert type passed in, and are then
 * logged.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.utils.AppLogger;

final class ImSwitchCallback extends ResponseSubscriber<IMSwitchResponse> {

    private final OpenImSwitchListener listener;

    ImSwitchCallback(final OpenImSwitchListener listener, final NetworkErrorAlertType type) {
        super(type);

        this.listener = listener;
    }

    @Override
    public final void onSuccess(@NonNull IMSwitchResponse response) {
        AppLogger.logInfo(RetailReminderReplyManager.TAG, "updateIMStatus success:" + String.valueOf(response.data));
        if (response != null
                && response.data != null
                && response.data.poiImSwitch == 1) {
            // Reaches the manager through the listener's package-private field rather than holding
            // its own reference.
            listener.manager.showReplyActivity(true);
        }

    }

    @Override
    public final void handleError(@NonNull ResponseWrapper wrapper) {
        super.handleError(wrapper);
        AppLogger.logInfo(RetailReminderReplyManager.TAG, "updateIMStatus error:" + wrapper.error);
    }
}
