/*
 * Reports one monitoring sample each time a message is sent, tagged with the platform, the message
 * type and channel, the account, brand and customer, and the current store. reportSendMessage
 * collects the tags and then hands them to sendMetric, which builds a fresh monitor service, adds
 * the value 1 and the tags, and sends it.
 */
package com.sankuai.meituan.retail.utils;

import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.sankuai.meituan.retail.utils.account.AccountInfoLoader;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImMessageMetrics {

    private static void sendMetric(String name, Map<String, String> tags) {
        // A new service is built on every call, so tags from one report never carry over into the
        // next.
        MetricMonitorService service = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(),
                WMNetwork.getInstance().getUnionId());

        // A single value of 1 per call makes each report count one event.
        List<Float> values = Collections.singletonList(Float.valueOf("1"));
        service.addValues(name, values);
        // 平台信息
        service.addTags("platform", "android");

        // 自定义tags
        if (tags != null && tags.size() != 0) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                service.addTags(entry.getKey(), entry.getValue());
            }
        }

        // 执行上报
        service.send();
    }

    /**
     * 上报消息发送
     */
    public static void reportSendMessage(UIMessage message, String sessionUserId) {
        // A missing message or raw message sends no metric.
        if (message == null || message.getRawMsg() == null) return;

        Map<String, String> tags = new HashMap<>();
        String channelId = String.valueOf(message.getRawMsg().getChannel());
        tags.put("msgType", String.valueOf(message.getRawMsg().getMsgType()));
        tags.put("acctType", AccountInfoLoader.accountType);
        tags.put("channelId", channelId);
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // "-1" stands in when no store info is available. The same value fills both the
        // sessionPoiId tag and the wmPoiId tag.
        String wmPoiId = "-1";
        if (poiInfo != null) {
            wmPoiId = poiInfo.wmPoiId;
        }
        tags.put("sessionPoiId", wmPoiId);
        tags.put("sessionUserId", sessionUserId);
        tags.put("brandId", AccountInfoLoader.brandId);
        tags.put("customerId", AccountInfoLoader.customerId);
        String acctId = UserParams.getInstance().get("acctId");
        // A null or empty account id is sent as an empty string.
        if (TextUtils.isEmpty(acctId)) {
            acctId = "";
        }
        tags.put("acctId", acctId);
        tags.put("wmPoiId", wmPoiId);
        sendMetric("IMSDK_SEND_MESSAGE", tags);
    }
}
