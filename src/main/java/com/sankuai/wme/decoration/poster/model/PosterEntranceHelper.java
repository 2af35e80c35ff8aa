/*
 * Opens poster-related H5 pages through the app's router. openIntegrateOrderEntrance builds an
 * order-entrance URL on the host from H5HostHelper, adds the commodity, poster and return
 * parameters, and routes to /web with the result. openOrderList routes straight to an order-list
 * page on the same host.
 */
package com.sankuai.wme.decoration.poster.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.host.H5HostHelper;
import com.sankuai.wme.utils.UrlParamUtil;

import java.util.HashMap;

public final class PosterEntranceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8195465212401141794L);
    }

    public static void openIntegrateOrderEntrance(Context context,
                                                  String commodityInfo,
                                                  long posterID) {
        if (PatchProxy.isSupport(new Object[]{context, commodityInfo, new Long(posterID)}, null, changeQuickRedirect, true, "73e88d324a7d664c4be993f9330f4339", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, commodityInfo, new Long(posterID)}, null, changeQuickRedirect, true, "73e88d324a7d664c4be993f9330f4339");
            return;
        }
        // Without commodity info the method returns without building a URL or opening anything.
        if (TextUtils.isEmpty(commodityInfo)) {
            return;
        }

        final String url = H5HostHelper.getH5Host() + "/diagonalley/integrate/order/api/entrance";
        // successUrl is the fixed value close and accessType is APP. businessId carries posterID
        // converted with String.valueOf, so 1024L is sent as 1024.
        final HashMap<String, String> params = new HashMap<>();
        params.put("commodityInfo", commodityInfo);
        params.put("businessId", String.valueOf(posterID));
        params.put("successUrl", "close");
        params.put("accessType", "APP");
        // The parameters go through UrlParamUtil.appendParamsIfHostMatched, and it is that
        // returned string, not the bare url, that the page loads.
        String openUrl = UrlParamUtil.appendParamsIfHostMatched(url, params);

        // The final URL is passed as the url parameter of the /web route and opened from the given
        // context.
        MemoryGcHook.createRoute(PageContext.getInstance(), "/web")
                .addParam("url", openUrl)
                .open(context);
    }

    public static String getH5Host() {
        return H5HostHelper.getH5Host();
    }


    private static void openOrderList(Context context) {
        MemoryGcHook.createRoute(PageContext.getInstance(), H5HostHelper.getH5Host() + "/diagonalley/mobile#/orderlist")
                .open(context);
    }
}
