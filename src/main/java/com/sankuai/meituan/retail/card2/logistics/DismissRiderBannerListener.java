/*
 * Close button of the rider blacklist banner: it stores true for the close status in shared
 * preferences, hides the banner container and asks the card to refresh.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.SpManager;

final class DismissRiderBannerListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderLogisticsCard host;

    DismissRiderBannerListener(OrderLogisticsCard host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Writing the flag to preferences keeps the closed state beyond this view; the rider
        // homepage listeners write the same file and key.
        SpManager
                .getInstance()
                .putBooleanValue(
                        "file_name_rider_blacklist",
                        "key_rider_blacklist_close_status",
                        true);
        host.blacklistBubbleContainer.setVisibility(View.GONE);
        host.notifyDataChanged();
    }
}
