/*
 * Exposes two private MSI APIs: one reads the dynamic front-end config synchronously, and one
 * subscribes to changes to it. Both copy the container's bundleId and env from the callback.
 * buildResponse uses those two values to narrow the shared root config down to a response for this
 * container. On each change, a broadcast event is dispatched as a common event. In the "msc" env
 * it is sent again as a view event tagged with the page id, either at once or deferred until
 * onPageCreate supplies an id. The listener is removed on container destroy.
 */
package com.meituan.msi.api.msiprivate;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.lifecycle.PageLifecycleOwner;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MsiFeConfig;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.List;

/**
 * 支持动态更新配置
 * 1、getMsiFeConfigSync,同步获取配置
 * 2、registerMsiFeConfigChange,注册监听回调
 */

public class MsiFeConfigApi extends IPageLifecycleCallback implements IMsiApi, Lifecycle2, PageLifecycleOwner {
    // msiFeVersion 为空，不支持
    public static final int ERROR_VERSION = 1;
    // 没有containerInfo
    public static final int ERROR_CONTAINER_INFO = 2;
    /**
     * Set by registerMsiFeConfigChange; while it is null, notifyConfigChange and onContainerPause
     * do nothing.
     */
    public EventDispatcher eventDispatcher;
    /**
     * Created on the first registration and kept afterwards, so it keeps the param passed to that
     * first call.
     */
    public MsiFeConfig.ConfigListener configChangeListener;
    @VisibleForTesting
    public String bundleId = "";
    @VisibleForTesting
    public String env = "";
    /**
     * Zero until onPageCreate runs; notifyConfigChange treats a value above zero as a page being
     * available.
     */
    public int pageId;
    /**
     * Holds the last broadcast so it can be re-sent as a page-targeted view event.
     */
    public BroadcastEvent pendingEvent; //待发事件
    public volatile boolean pendingFlush;

    static {
        Paladin.record(-1289116983759143152L);
    }

    @Override
    public void onPageCreate(int pageId, PageInfo2 pageInfo) {
        super.onPageCreate(pageId, pageInfo);
        this.pageId = pageId;
        // A change that arrived before any page existed is sent now that pageId is known, and then
        // the flag is cleared.
        if (pendingFlush) {
            flushPendingEvent();
            pendingFlush = false;
        }
    }

    @Override
    public IPageLifecycleCallback getPageLifecycleCallback() {
        // Returning itself makes the host deliver page callbacks to onPageCreate in this object.
        return this;
    }

    @MsiApiMethod(name = "registerMsiFeConfigChange", scope = "private", request = FeConfigChangeParam.class)
    public void registerMsiFeConfigChange(FeConfigChangeParam param, MsiCallback callback) {
        // Rejects registration without a front-end version; shouldSkipFieldsReport would skip the
        // fields report without one anyway.
        if (TextUtils.isEmpty(param.msiFeVersion)) {
            callback.onError("unsupport FeVersion", ApiError.fatal(ERROR_VERSION));
            return;
        }
        if (callback.getContainerInfo() == null) {
            callback.onError("getContainerInfo is null", ApiError.fatal(ERROR_CONTAINER_INFO));
            return;
        }
        // These values are captured for later use by notifyConfigChange and buildResponse when the
        // listener fires.
        eventDispatcher = callback.getEventDispatcher();
        bundleId = callback.getContainerInfo().bundleId;
        env = callback.getContainerInfo().env;
        if (configChangeListener == null) {
            configChangeListener = new MsiFeConfig.ConfigListener() {
                @Override
                public void onConfigChanged(MsiFeConfig.MsiFeRootConfig config) {
                    notifyConfigChange(config, param);
                }
            };
        }
        // Runs on every registration call, with the same listener instance after the first call.
        MsiFeConfig.addListener(configChangeListener);
        callback.onSuccess(null);
    }

    /**
     * 同步获取配置
     */
    @MsiApiMethod(name = "getMsiFeConfigSync", scope = "private", request = FeConfigChangeParam.class, response = MsiFeConfigResp.class)
    public MsiFeConfigResp getMsiFeConfigSync(FeConfigChangeParam param, MsiCallback callback) {
        MsiLogger.info("CMetrics msi getMsiFeConfigSync");
        // Without container info, an empty response is returned and bundleId and env keep their
        // earlier values.
        if (callback.getContainerInfo() == null) {
            return new MsiFeConfigResp();
        }
        bundleId = callback.getContainerInfo().bundleId;
        env = callback.getContainerInfo().env;
        return buildResponse(MsiFeConfig.getConfig(), param);
    }

    /**
     * 监听动态配置变化
     */
    @VisibleForTesting
    public final void notifyConfigChange(MsiFeConfig.MsiFeRootConfig configData, FeConfigChangeParam param) {
        MsiFeConfigResp msiFeConfigResp = buildResponse(configData, param);
        if (eventDispatcher != null) {
            // The first dispatch goes out as a common event; the same object is kept for the
            // possible view-event re-send.
            pendingEvent = new BroadcastEvent("onMsiFeConfigChange", "private", msiFeConfigResp);
            pendingEvent.setEventType(EventType.COMMON_EVENT);
            eventDispatcher.dispatch(pendingEvent);
            // Only the "msc" env gets the second, page-targeted dispatch.
            if (env.equals("msc")) {
                // For example, if a change arrives while pageId is still 0, pendingFlush is set; a
                // later onPageCreate(3) re-sends the event with pageId "3".
                if (pageId > 0) {
                    flushPendingEvent();
                } else {
                    pendingFlush = true;
                }
            }
        }
    }

    private MsiFeConfigResp buildResponse(MsiFeConfig.MsiFeRootConfig configData, FeConfigChangeParam param) {
        MsiFeConfigResp msiFeConfigResp = new MsiFeConfigResp();

        // The early return gives defaults: sampleRate 0, fieldsReportSwitch false, and null lists
        // and objects.
        if (configData == null || TextUtils.isEmpty(env) || TextUtils.isEmpty(bundleId) || configData == null) {
            return msiFeConfigResp;
        }

        // 填充默认日反开关、采样率
        if (!CollectionUtils2.isEmpty(configData.fieldsReportConfigs)) {
            fillFieldsReportConfig(msiFeConfigResp, configData.fieldsReportConfigs, param);
        }

        // Switch configs are copied as they are, whatever the env or bundleId.
        if (configData.switchConfigs != null) {
            msiFeConfigResp.switchConfigs = configData.switchConfigs;
        }

        // 场景采样配置
        if (configData.bizContainerConfigs != null && configData.bizContainerConfigs.size() > 0) {
            fillBizConfig(msiFeConfigResp, configData.bizContainerConfigs);
        }

        return msiFeConfigResp;
    }

    private void flushPendingEvent() {
        if (pendingEvent != null) {
            // The same event object is changed from a common to a view event and carries the page
            // id as UI data.
            pendingEvent.setEventType(EventType.VIEW_EVENT);
            pendingEvent.addUiData("pageId", String.valueOf(pageId));
            eventDispatcher.dispatch(pendingEvent);
        }
    }

    private void fillBizConfig(MsiFeConfigResp msiFeConfigResp, List<MsiFeConfig.BizContainerConfig> bizContainerConfigs) {
        // Scans every container entry whose env matches, and stops at the first bizConfig whose
        // bizTag equals bundleId; with no match, bizFEConfig stays null.
        for (MsiFeConfig.BizContainerConfig bizContainerConfig : bizContainerConfigs) {
            if (env.equals(bizContainerConfig.env)) { // 根据container环境获取日反开关配置
                if (bizContainerConfig.bizConfigs != null) {
                    for (MsiFeConfig.BizConfig bizConfig : bizContainerConfig.bizConfigs) {
                        if (bundleId.equals(bizConfig.bizTag)) { // 根据场景（空间id）获取日反采样率
                            msiFeConfigResp.bizFEConfig = new MsiFeConfigApi.BizFEConfig();
                            msiFeConfigResp.bizFEConfig.useFeSampleRate = bizConfig.useFeSampleRate;
                            return;
                        }
                    }
                }
            }
        }
    }

    private void fillFieldsReportConfig(MsiFeConfigResp msiFeConfigResp, List<MsiFeConfig.FieldsReportConfigBean> fieldsReportConfigs, FeConfigChangeParam param) {
        for (MsiFeConfig.FieldsReportConfigBean fieldsReportConfig : fieldsReportConfigs) {
            // Only the first entry matching env is used: both the skip path and the normal path
            // break out of the loop after it.
            if (env.equals(fieldsReportConfig.env)) { // 根据container环境获取日反开关配置
                // When the version check fails, the response keeps its defaults, so the fields
                // report stays off and the sample rate stays 0.
                if (shouldSkipFieldsReport(param, fieldsReportConfig)) { // 不满足msi日反时间段迭代版本要求，默认不开启
                    break;
                }
                msiFeConfigResp.fieldsReportSwitch = fieldsReportConfig.fieldsReportSwitch;
                // The default rate can be overridden by the first sampleConfig that lists
                // bundleId. With defaultSampleRate 0.1 and one sampleConfig {bundleIds [a],
                // sampleRate 0.5}, bundle a gets 0.5 and bundle b gets 0.1.
                msiFeConfigResp.sampleRate = fieldsReportConfig.defaultSampleRate;
                msiFeConfigResp.filterApis = fieldsReportConfig.filterApis;
                List<MsiFeConfig.FieldsReportConfigBean.SampleConfigBean> sampleConfigs = fieldsReportConfig.sampleConfig;
                // 根据场景（空间id）获取日反采样率
                if (sampleConfigs != null) {
                    for (MsiFeConfig.FieldsReportConfigBean.SampleConfigBean sampleConfigBean : sampleConfigs) {
                        if (sampleConfigBean.bundleIds != null && sampleConfigBean.bundleIds.contains(bundleId)) {
                            msiFeConfigResp.sampleRate = sampleConfigBean.sampleRate;
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    // 不满足msi日反时间段迭代版本要求，默认不开启
    private boolean shouldSkipFieldsReport(FeConfigChangeParam param, MsiFeConfig.FieldsReportConfigBean fieldsReportConfig) {
        // If either version is missing, the fields report is skipped.
        if (TextUtils.isEmpty(param.msiFeVersion) || TextUtils.isEmpty(fieldsReportConfig.minMsiFeVersion)) {
            return true;
        }
        try {
            // The versions are compared as numbers, not strings: msiFeVersion "95" against
            // minMsiFeVersion "120" gives 95 < 120, so the report is skipped.
            return Long.parseLong(param.msiFeVersion) < Long.parseLong(fieldsReportConfig.minMsiFeVersion);
        } catch (Exception e) {
            MsiLogger.error("feConfig parse exception " + e.getMessage());
        }

        // If either version is not a number, the error is logged and the report is skipped.
        return true;
    }

    /**
     * 返回msi开关
     */
    @MsiSupport
    public static class MsiFeConfigResp {
        /**
         * msi日反采样率
         */
        public float sampleRate;
        /**
         * msi日反开关
         */
        public boolean fieldsReportSwitch;
        /**
         * 日反过滤api
         */
        public List<String> filterApis;
        /**
         * 动态开关配置
         */
        public JsonElement switchConfigs;
        /**
         * 场景下对应的msi日志采样率
         */
        public MsiFeConfigApi.BizFEConfig bizFEConfig;
    }

    /**
     * 场景下msi日反配置
     */
    @MsiSupport
    public static class BizFEConfig {
        public boolean useFeSampleRate;    //是否使用前端上报采样率
    }

    @Override
    public final void onContainerPause() {
        if (eventDispatcher != null) {
            // Forwards the container pause to the front end as a private-scope event with no
            // payload.
            eventDispatcher.dispatchEvent("private", "onContainerPause", null);
        }
    }

    @Override
    public final void onContainerResume() {

    }

    @Override
    public final void onContainerStop() {

    }

    @Override
    public final void onContainerDestroy() {
        // Stops this instance from receiving config changes after destroy; the listener exists
        // only if a registration ran.
        if (configChangeListener != null) {
            MsiFeConfig.removeListener(configChangeListener);
        }
    }

}
