/*
 * Sends analytics events through the Statistics library: static helpers set page names and
 * page-level values, write manual page view and page disappear events, and hand out EventBuilder
 * objects for module-level events. Every path runs its parameter map through buildParams, which
 * lets the StatisticsHolder config add shared fields, and updatePageInfo and EventBuilder also
 * record an environment label from getEnvironment. EventBuilder collects parameters and custom
 * JSON, then each send method calls fillDefaults before writing to the channel, so defaults are
 * added at send time rather than at creation. A missing channel name falls back to
 * DEFAULT_CHANNEL.
 */
package com.sankuai.meituan.retail.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.ocean.StatisticsHolder;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 埋点统计助手类，封装 Statistics 接口调用
 */
public final class AnalyticsHelper {
    /**
     * Channel used whenever a caller gives no channel name; updatePageInfo also sets it as the
     * global default when its channel argument is empty.
     */
    public static final String DEFAULT_CHANNEL = "ixvoza_online_e";

    /**
     * The page key is computed once here from activityOrFragment and stored as the builder's
     * pageName; a passed params map is kept by reference, not copied, so later additions write
     * into the caller's map.
     */
    public static EventBuilder createBuilder(String category, String modelId, Map<String, Object> params, Object activityOrFragment) {
        return new EventBuilder(category, modelId, params, AppUtil.generatePageInfoKey(activityOrFragment));
    }

    public static EventBuilder createBuilder(String category, String modelId, Object activityOrFragment) {
        return createBuilder(category, modelId, null, activityOrFragment);
    }

    /**
     * With no page object given, the page key comes from whatever activity ActivityStackTracker
     * reports as current at creation time.
     */
    public static EventBuilder createBuilder(String category, String modelId) {
        return createBuilder(category, modelId, null, ActivityStackTracker.getCurrentActivityIfIncluded());
    }

    private static EventBuilder createBuilder(String modelId, Object activityOrFragment) {
        return createBuilder("", modelId, null, activityOrFragment);
    }


    /**
     * Category defaults to an empty string in the model-id-only overloads.
     */
    public static EventBuilder createBuilder(String modelId) {
        return createBuilder("", modelId, null, ActivityStackTracker.getCurrentActivityIfIncluded());
    }

    /**
     * 页面进入
     *
     * @param activityOrFragment activity or fragment
     * @param pageName           pageName
     * @param channel            channel
     * @param params             参数化
     */
    public static void updatePageInfo(Object activityOrFragment, String pageName, String channel, Map<String, Object> params) {
        // buildParams fills and returns the same map when params is non-null, so the caller's map
        // also receives the shared extra fields and x_env.
        Map<String, Object> valParams = buildParams(params);
        // The default channel is global to Statistics, so every call resets it: an empty or null
        // channel restores DEFAULT_CHANNEL rather than keeping one set for an earlier page.
        if (!TextUtils.isEmpty(channel)) {
            Statistics.setDefaultChannelName(channel);
        } else {
            Statistics.setDefaultChannelName(DEFAULT_CHANNEL);
        }

        valParams.put("x_env", getEnvironment());

        //页面标识 + 名称
        Statistics.resetPageName(AppUtil.generatePageInfoKey(activityOrFragment), pageName);
        //添加相关参数
        Statistics.setValLab(AppUtil.generatePageInfoKey(activityOrFragment), valParams);
    }

    public static void updatePageInfo(Object activityOrFragment, String pageName, Map<String, Object> params) {
        updatePageInfo(activityOrFragment, pageName, null, params);
    }

    public static void updatePageInfo(Object activityOrFragment, String pageName) {
        updatePageInfo(activityOrFragment, pageName, null, null);
    }

    public static void writePageView(@NonNull Object activityOrFragment, String channelName, String pageName, Map<String, Object> params) {
        // Turns off automatic page view tracking for this page key, then writes the view by hand
        // on the chosen channel.
        Statistics.disableAutoPV(AppUtil.generatePageInfoKey(activityOrFragment));
        // Only null falls back to DEFAULT_CHANNEL here; an empty string is passed to getChannel as
        // is.
        Statistics.getChannel(channelName != null ? channelName : DEFAULT_CHANNEL)
                .writePageView(AppUtil.generatePageInfoKey(activityOrFragment), pageName, buildParams(params));
    }

    public static void writePageView(@NonNull Object activityOrFragment, String pageName) {
        writePageView(activityOrFragment, null, pageName, null);
    }

    public static void writePageDisappear(@NonNull Object activityOrFragment, String channelName, String pageName, Map<String, Object> params) {
        // Same pattern as writePageView: automatic page disappear is switched off for this key
        // before the manual event is written, and only a null channel name falls back.
        Statistics.disableAutoPD(AppUtil.generatePageInfoKey(activityOrFragment));
        Statistics.getChannel(channelName != null ? channelName : DEFAULT_CHANNEL)
                .writePageDisappear(AppUtil.generatePageInfoKey(activityOrFragment), pageName, buildParams(params));
    }

    /**
     * 页面离开
     */
    private static void writePageDisappear(@NonNull Object activityOrFragment, String pageName) {
        writePageDisappear(activityOrFragment, null, pageName, null);
    }

    //补充公共参数
    private static Map<String, Object> buildParams(@Nullable Map<String, Object> params) {
        // A null map is replaced by a new HashMap; a non-null map is changed in place and
        // returned, so caller and result share it.
        if (params == null) {
            params = new HashMap<>();
        }
        // When no config is present the map is returned without extra fields.
        if (StatisticsHolder.getConfig() != null) {
            StatisticsHolder.getConfig().addExtraParams(params);
        }
        return params;
    }

    public static Map withCommonParams(Map srcMap) {
        return buildParams(srcMap);
    }

    //根据当前接口域名返回环境标识
    public static String getEnvironment() {
        String result;
        String urlKey = "";
        // With no current host type, urlKey stays empty and the default branch below decides.
        if (HostHelper.getCurrentHostType() != null) {
            urlKey = HostHelper.getCurrentHostType().getUrl();
        }
        // Matches the current host URL exactly, trailing slash included; for example
        // "st.api.service.example/" yields "stage", and any unlisted URL goes to default.
        switch (urlKey) {
            case "dev.api.service.example/":
                result = "dev";
                break;
            case "gray.api.service.example/":
                result = "gray";
                break;
            case "qa.api.service.example/":
                result = "qa";
                break;
            case "beta.api.service.example/":
                result = "beta";
                break;
            case "st.api.service.example/":
                result = "stage";
                break;
            case "develop.api.service.example/":
                result = "test";
                break;
            case "test.api.service.example/":
                result = "stanby";
                break;
            case "api.service.example/":
                result = "release";
                break;
            case "mock.service.example/peisong/":
                result = "mock";
                break;
            default:
                // Unknown or missing host: debug builds report "test", all others "release".
                result = AppEnv.isDebugMode() ? "test" : "release";
                break;
        }
        return result;
    }

    /**
     * 数据埋点辅助类 <p/>
     * -----------------------------------------------------------------------
     * 配置技巧 <p/>
     * -----------------------------------------------------------------------
     * 1,业务相关参数配置 addParam(key,value) <p/>
     * 2,自定义配置 addCustom(key,value)<p/>
     * -----------------------------------------------------------------------
     */
    public static final class EventBuilder {
        /**
         * Fields are public and can be changed directly; pageName holds the page info key
         * generated from the activity or fragment, not a display name.
         */
        public String pageName;
        public Map<String, Object> params;
        public String category;
        public String modelId;
        public String channelName;

        /**
         * Custom fields collected by addCustom; fillDefaults stores this object under the "custom"
         * param key only when it holds at least one entry.
         */
        public JSONObject customJson;

        private EventBuilder(final String category, final String modelId, final Map<String, Object> params,
                             String pageInfo) {
            // Starts with an empty map, which is replaced by the caller's map itself when one is
            // given.
            this.params = new HashMap<>();
            this.customJson = new JSONObject();
            this.category = category;
            this.modelId = modelId;
            if (params != null) {
                this.params = params;
            }
            this.pageName = pageInfo;
        }

        /**
         * 将输入的信息和现有的信息进行整合
         *
         * @param params       待整合数据信息
         * @param bizJsonParam 已有数据信息
         * @return 整合后的数据信息
         */
        private Map<String, Object> mergeParams(Map<String, Object> params, Map<String, Object> bizJsonParam) {
            // Returns one of the two maps rather than a new one: an empty incoming map keeps the
            // existing one, an empty existing map adopts the incoming one by reference, otherwise
            // incoming entries overwrite same-named keys in the existing map. Example: existing
            // {a=1} with incoming {a=2, b=3} becomes {a=2, b=3} in the existing map.
            if (params == null || params.isEmpty()) {
                return bizJsonParam;
            }
            if (bizJsonParam == null || bizJsonParam.isEmpty()) {
                return params;
            }
            bizJsonParam.putAll(params);
            return bizJsonParam;
        }


        private EventBuilder setChannelName(String name) {
            this.channelName = name;
            return this;
        }

        private EventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        private EventBuilder setModelId(String modelId) {
            this.modelId = modelId;
            return this;
        }

        private EventBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        private EventBuilder setCustom(JSONObject json) {
            customJson = json;
            return this;
        }

        private EventBuilder setCustomJson(String custom) {
            try {
                // On a parse failure customJson keeps its previous value and the exception is
                // handed to AppLogger.failFastException.
                customJson = new JSONObject(custom);
            } catch (Exception ex) {
                AppLogger.failFastException(ex);
            }
            return this;
        }

        public EventBuilder addParams(Map<String, Object> params) {
            this.params = mergeParams(params, this.params);
            return this;
        }

        public EventBuilder addCustom(String key, Object value) {
            try {
                // Failures from JSONObject.put, such as a non-finite number, go to AppLogger and
                // the builder is still returned for chaining.
                customJson.put(key, value);
            } catch (Exception ex) {
                AppLogger.failFastException(ex);
            }
            return this;
        }

        /**
         * 每次点击、曝光等事件的相关参数上报，建议使用field（类似于键值对）上报相关参数
         *
         * @param key   埋点参数的field
         * @param value 埋点参数的field对应的值
         * @return EventBuilder对象, 链式调用需要
         */
        public EventBuilder addParam(String key, Object value) {
            // Overwrites any earlier value for the same key.
            params.put(key, value);
            return this;
        }

        private Channel getChannel() {
            // Unlike writePageView, an empty channelName also falls back to DEFAULT_CHANNEL here.
            return Statistics.getChannel(TextUtils.isEmpty(channelName) ? DEFAULT_CHANNEL : channelName);
        }

        private Map<String, Object> getParams() {
            return params;
        }

        private String getCategory() {
            return category;
        }

        private String getModelId() {
            return modelId;
        }

        /**
         * Runs at send time, so the environment label and common params reflect the host and
         * config when the event is sent; it changes the builder's own params and pageName, and a
         * second send from the same builder runs it again over the same keys.
         */
        private void fillDefaults() {
            addParam("x_env", getEnvironment());
            if (customJson != null && customJson.length() > 0) {
                params.put("custom", customJson);
            }
            // withCommonParams returns the same map after adding config fields, so params keeps
            // its identity.
            params = withCommonParams(params);
            // An empty pageName is taken from the activity that is current at send time.
            pageName = TextUtils.isEmpty(pageName) ? AppUtil.generatePageInfoKey(ActivityStackTracker.getCurrentActivityIfIncluded()) : pageName;
        }

        /**
         * fillDefaults still updates the builder, but only tagName and vals reach the channel; the
         * builder's params and pageName are not passed to updateTag.
         */
        public void updateTag(String tagName, Map<String, Object> vals) {
            fillDefaults();
            getChannel().updateTag(tagName, vals);
        }

        /**
         * 点击事件
         */
        public void sendClick() {
            // Each send method passes the same pageName, modelId, params and category; only the
            // channel write method differs.
            fillDefaults();
            getChannel().writeModelClick(pageName, modelId, params, category);
        }


        /**
         * 曝光
         */
        public void sendView() {
            fillDefaults();
            getChannel().writeModelView(pageName, modelId, params, category);
        }

        /**
         * 编辑操作上报
         */
        private void sendEdit() {
            fillDefaults();
            getChannel().writeModelEdit(pageName, modelId, params, category);
        }

        /**
         * 订单数据上报
         */
        private void sendBizOrder() {
            fillDefaults();
            getChannel().writeBizOrder(pageName, modelId, params, category);
        }

        /**
         * 支付数据上报
         */
        private void sendBizPay() {
            fillDefaults();
            getChannel().writeBizPay(pageName, modelId, params, category);
        }

        /**
         * 系统检查数据上报
         */
        private void sendSystemCheck() {
            fillDefaults();
            getChannel().writeSystemCheck(pageName, modelId, params, category);
        }

    }
}
