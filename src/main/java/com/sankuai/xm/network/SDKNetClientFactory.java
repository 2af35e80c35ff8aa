/*
 * Supplies network clients for the SDK: unless a hot patch takes over, each request gets a new
 * HTTP client, and type 1 is reported as the default.
 */
package com.sankuai.xm.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.network.net.NetClient;
import com.sankuai.xm.network.net.NetClientFactory;
import com.sankuai.xm.network.net.http.HttpClient;

public class SDKNetClientFactory extends NetClientFactory {
    /**
     * Static patch hook that createNetClient passes to PatchProxy before it runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4834595184143260016L);
    }

    @Override
    public NetClient createNetClient(int transportType) {
        // The argument is boxed into an array so that the patch dispatcher receives it in a
        // generic form.
        Object[] args = {new Integer(transportType)};
        ChangeQuickRedirect changeQuickRedirect = SDKNetClientFactory.changeQuickRedirect;
        // Hand the call to an installed hot patch, if there is one
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "286bb0ea8d5dc3c51018acb142584c7b",
                6917529027641081856L)) {
            return (NetClient) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "286bb0ea8d5dc3c51018acb142584c7b");
        }
        return new HttpClient(); //默认http通道
    }

    @Override
    public int getDefaultClientType() {
        // This is a fixed value: it is always 1, whichever client createNetClient returns.
        return 1;
    }
}
