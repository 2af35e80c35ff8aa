/*
 * Counts sent IM messages in the metric monitor. reportSendMessage builds a tag map from the raw
 * message's channel and type, the static fields of AccountInfoFetcher, the current POI and the
 * acctId user parameter. It hands the map to reportMetric under IMSDK_SEND_MESSAGE. For each call,
 * reportMetric builds a fresh MetricMonitorService keyed by the network union id, records the
 * value 1 and sends at once.
 */
package com.sankuai.wme.im.utils;

import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.utils.account.AccountInfoFetcher;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImMessageMonitor {


    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1822082576729795057L);
    }


    /**
     * Each call adds one sample of 1 plus a platform tag. A null or empty map sends with that tag
     * alone, and other tags follow the map's iteration order, which a HashMap does not fix.
     */
    private static void reportMetric(String str, Map<String, String> map) {
        Object[] objArr = {str, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f536090586f1f6dd0f8731dd2695905e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f536090586f1f6dd0f8731dd2695905e");
            return;
        }
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        metricMonitorService.addValues(str, Collections.singletonList(Float.valueOf("1")));
        metricMonitorService.addTags("platform", "android");
        if (map != null && map.size() != 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                metricMonitorService.addTags(entry.getKey(), entry.getValue());
            }
        }
        metricMonitorService.send();
    }

    /**
     * Does nothing when the message or its raw message is null. The second argument is reported as
     * the sessionUserId tag.
     */
    public static void reportSendMessage(UIMessage uIMessage, String str) {
        Object[] objArr = {uIMessage, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "00333dca36b04e78121556f080578aac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "00333dca36b04e78121556f080578aac");
        } else if (uIMessage == null || uIMessage.getRawMsg() == null) {
        } else {
            HashMap hashMap = new HashMap();
            String valueOf = String.valueOf(uIMessage.getRawMsg().getChannel());
            hashMap.put("msgType", String.valueOf(uIMessage.getRawMsg().getMsgType()));
            hashMap.put("acctType", AccountInfoFetcher.accountType);
            hashMap.put("channelId", valueOf);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // With no POI info, "-1" fills both sessionPoiId and wmPoiId, so the two tags always
            // carry the same value.
            String str2 = poiInfo != null ? poiInfo.wmPoiId : "-1";
            hashMap.put("sessionPoiId", str2);
            hashMap.put("sessionUserId", str);
            hashMap.put("brandId", AccountInfoFetcher.brandId);
            hashMap.put("customerId", AccountInfoFetcher.customerId);
            String str3 = UserParams.getInstance().get("acctId");
            // A null or empty acctId is sent as an empty string rather than left out.
            hashMap.put("acctId", !TextUtils.isEmpty(str3) ? str3 : "");
            hashMap.put("wmPoiId", str2);
            reportMetric("IMSDK_SEND_MESSAGE", hashMap);
        }
    }
}
