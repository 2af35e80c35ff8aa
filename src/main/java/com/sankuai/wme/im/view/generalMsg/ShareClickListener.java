/*
 * Handles a tap on a share card by requesting a share token and passing the response to
 * ShareTokenCallback, together with the activity that was current at tap time. The callback reads
 * the card's item back through this listener.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.im.view.GetGenerateTokenRequestBuilder;

final class ShareClickListener implements View.OnClickListener {

    private final BDNotifyMessageProvider.ShareViewHolder holder;
    /**
     * Package-visible so ShareTokenCallback can read linkUrl from it.
     */
    final BDNotifyMessageProvider.ReportItem item;

    ShareClickListener(BDNotifyMessageProvider.ShareViewHolder holder, BDNotifyMessageProvider.ReportItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        // With no tracked current activity, no request is sent and the tap does nothing.
        if (activity == null) {
            return;
        }
        GetGenerateTokenRequestBuilder builder = WMNetwork.getService(GetGenerateTokenRequestBuilder.class);
        // The activity is captured now, so the link opens on it once the response arrives.
        WMNetwork.sendRequest(builder.getGenerateToken(), new ShareTokenCallback(this, activity), null);
    }
}
