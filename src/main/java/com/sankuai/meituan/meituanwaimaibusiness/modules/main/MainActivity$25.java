/*
 * Runnable that asks CallWayApi for change-remind info through WMNetwork, passing the activity's
 * current network type name. The response goes to MainActivity$25$1, which decides whether to show
 * the reminder dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.CallWayApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.NetworkUtil2;

public final class MainActivity$25 implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainActivity this$0;

    public MainActivity$25(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity$25$1 subscriber = new MainActivity$25$1(this);
        WMNetwork.sendRequest(WMNetwork.getService(CallWayApi.class).changeRemindInfo(), subscriber, NetworkUtil2.getNetworkTypeName(this.this$0));
    }
}
