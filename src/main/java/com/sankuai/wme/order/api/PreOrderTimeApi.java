/*
 * Saves a new pre-order reminder time on the server. updatePreOrderRemindTime builds a one-entry
 * form map through buildRequestParams and posts it with PreOrderTimeService to UPDATE_URL. The
 * caller's subscriber and tag go straight to WMNetwork.request, so the caller receives the
 * PreOrderTimeResponse and handles success and failure itself.
 */
package com.sankuai.wme.order.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.HashMap;
import java.util.Map;

public final class PreOrderTimeApi {

    public static final String UPDATE_URL = "api/poi/v5/updatePreOrderRemindTime";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5022254355314450949L);
    }

    public static void updatePreOrderRemindTime(int remindTime, final ResponseSubscriber<PreOrderTimeResponse> subscriber, String tag) {
        Object[] args = {new Integer(remindTime), subscriber, tag};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "576684b86b4a7433fd446f1c041ca23f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "576684b86b4a7433fd446f1c041ca23f");
            return;
        }
        WMNetwork.request(WMNetwork.getService(PreOrderTimeService.class).setPreOrderTime(UPDATE_URL, buildRequestParams(remindTime)),
                subscriber, tag);
    }

    /**
     * Produces a fresh map for each call holding only the key preOrderReminder, the same name as
     * PreOrderRemindTime's field; for example, 30 becomes "30".
     */
    private static Map<String, String> buildRequestParams(int remindTime) {
        Object[] args = {new Integer(remindTime)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "694263d0fd137e179f8e4a1768799a15", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "694263d0fd137e179f8e4a1768799a15");
        }
        Map<String, String> remindTimes = new HashMap<>();
        remindTimes.put("preOrderReminder", String.valueOf(remindTime));
        return remindTimes;
    }

}
