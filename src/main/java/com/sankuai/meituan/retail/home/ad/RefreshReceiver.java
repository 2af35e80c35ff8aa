/*
 * Handles the fragment's local broadcasts. "refreshUI" makes the owner rebuild its home page from
 * homeUrl and show it. The recovery action and the tab-click action (the latter only while
 * owner.selected is set) are received but do nothing.
 */
package com.sankuai.meituan.retail.home.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {

    final RetailPoiAdHomeFragment owner;

    RefreshReceiver(RetailPoiAdHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("refreshUI".equals(intent.getAction())) {
            owner.reloadHomeFragment();
        } else if ("recoveryAdPoiTab".equals(intent.getAction())) {
            // 暂不处理
        } else if (owner.selected && RetailPoiAdHomeFragment.TAB_CLICKED_ACTION.equals(intent.getAction())) {
            // 暂不处理
        }
    }
}
