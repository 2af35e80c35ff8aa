/*
 * Builds the route URL that opens a group chat on channel 1159, and separately reports a single
 * metric value with optional tags. buildSchemeFromMessage reads the chat id and the order_id field
 * of the message's JSON extension, then hands them to buildScheme. buildScheme validates both
 * values, assembles a string parameter map that also carries the current POI id, and asks
 * PTIMRouterConfigHornUtil to resolve the URL. Every failure path returns an empty string instead
 * of null, so callers must test for emptiness. reportMetric is independent and creates a new
 * MetricMonitorService on each call.
 */
package com.sankuai.meituan.retail.im.manager;

import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.ptcommonim.router.horn.PTIMRouterConfigHornUtil;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.Logger2;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 构造群的url跳转scheme
 */
public final class ThreeGroupSchemeBuilder {

    /**
     * Keys of the parameter map handed to the router; ORDER_ID is also the field read from the
     * message extension JSON.
     */
    public static final String CHAT_ID = "chatID";
    public static final String ORDER_ID = "order_id";
    public static final String CHANNEL = "channel";
    public static final String SESSION_TYPE = "sessionType";
    public static final String THREE_GROUP_JUMP_KEY = "key_three_group_jump";
    public static final String ENTRANCE_SOURCE = "entranceSource";
    public static final String POI_ID = "poi_id";


    /**
     * Values passed as msgSource or entranceFlag, which end up as the decimal string under
     * ENTRANCE_SOURCE; for example SOURCE_THREE becomes "3".
     */
    public static final class ThreeGroupSource {
        // 信封入口
        public static final int SOURCE_ZERO = 0x00;

        //主IM进入子屏入口
        public static final int SOURCE_ONE = 0x01;

        //营养餐入口
        public static final int SOURCE_TWO = 0x02;

        //推送入口
        public static final int SOURCE_THREE = 0x03;
    }

    /**
     * Status codes where zero is the normal state and each other case is a distinct negative
     * value.
     */
    public static final class ThreeGroupCode {
        // 最新群创建状态(正常)
        public static final int STATUS_ZERO = 0x00;

        // 不是三期群(也就是普通群)
        public static final int STATUS_MINUS_ONE = -0x01;

        // 应该走三期群但不走入口
        public static final int STATUS_MINUS_TWO = -0x02;

        // 群消息
        public static final int STATUS_MINUS_THREE = -0x03;
    }

    /**
     * Returns an empty string for a null message, a channel other than 1159, an unparsable
     * extension or a missing order_id; otherwise returns whatever buildScheme returns, which can
     * itself be empty.
     */
    public static String buildSchemeFromMessage(IMMessage msg, int msgSource) {

        if (msg == null) {
            Logger2.logInfo("THREE_GROUP", "buildThreeGroupMSCSchemeFromMessage失败，msg is null");
            return "";
        }

        // Only channel 1159 messages produce a URL; any other channel falls through to the final
        // empty return without logging.
        if (msg.getChannel() == 1159) {
            long chatId = msg.getChatId();
            String extension = msg.getExtension();
            String orderViewId = "";

            // A malformed extension is caught and only logged, leaving orderViewId empty so the
            // check below rejects it.
            try {
                orderViewId = new JSONObject(extension).optString(ORDER_ID, "");

            } catch (Exception e) {
                Logger2.logInfo("THREE_GROUP", "扩展字段json解析异常");

            }

            if (TextUtils.isEmpty(orderViewId)) {
                Logger2.logInfo("THREE_GROUP", "扩展字段中order_id为空");
                return "";
            }

            // chatId is not checked here; buildScheme rejects zero or negative ids and then
            // returns an empty string.
            String mscUrl = buildScheme(chatId, orderViewId, msgSource);

            Logger2.logInfo("THREE_GROUP", String.format("buildThreeGroupMSCScheme:: mscUrl = %s", mscUrl));

            return mscUrl;
        }
        return "";
    }

    /**
     * 非IMMessage类型构造路由跳转scheme,用于无IMMessage数据来源的地方
     *
     * @param chatId       chatId
     * @param orderViewId  订单id
     * @param entranceFlag 入口来源标识
     */
    public static String buildScheme(long chatId, String orderViewId, int entranceFlag) {
        // Requires a positive chat id and a non-empty order id; otherwise no map is built and the
        // router is never called.
        if (chatId <= 0 || TextUtils.isEmpty(orderViewId)) {
            Logger2.logInfo("THREE_GROUP", "chatId或orderViewId不合法");
            return "";
        }

        // For chat id 42, order "A1" and source 3 the map holds chatID "42", order_id "A1",
        // channel "1159", sessionType "im-group", entranceSource "3" and poi_id.
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put(CHAT_ID, String.valueOf(chatId));
        valuesMap.put(ORDER_ID, orderViewId);
        valuesMap.put(CHANNEL, String.valueOf(1159));
        valuesMap.put(SESSION_TYPE, "im-group");
        valuesMap.put(ENTRANCE_SOURCE, String.valueOf(entranceFlag));
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // With no current POI the key is still present, but its value is an empty string.
        valuesMap.put(POI_ID, poiInfo == null ? "" : poiInfo.wmPoiId);

        // The channel is cast to short to match the router signature, and the map supplies all the
        // values it needs.
        return PTIMRouterConfigHornUtil.resolveRouteUrl((short) 1159, "", valuesMap);
    }

    /**
     * 上报监控
     *
     * @param metricName 监控指标名称
     * @param value      上报数值
     * @param tags       需要追加的信息
     */
    public static void reportMetric(String metricName, float value, Map<String, String> tags) {
        // An empty or null metric name sends nothing.
        if (TextUtils.isEmpty(metricName)) {
            return;
        }
        // A fresh service is created on every call, so values and tags from one report are never
        // mixed into another.
        final MetricMonitorService monitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getContext(), DeviceInfo2.getSessionId());
        ArrayList<Float> list = new ArrayList<>();
        list.add(value);
        monitorService.addValues(metricName, list);

        // Tags are optional; each entry is added as its own key/value tag before the single send
        // below.
        if (!CollectionUtil.isEmpty(tags)) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                monitorService.addTags(entry.getKey(), entry.getValue());
            }
        }
        monitorService.send();
    }

}
