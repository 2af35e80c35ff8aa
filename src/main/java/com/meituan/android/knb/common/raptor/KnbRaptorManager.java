/*
 * Builds the JavaScript that starts raptor monitoring in a web page, builds the tag map attached
 * to raptor reports, and passes page-load failures to feedback listeners found through
 * ServiceLoader. Each entry point reads RaptorConfig or KnbCommonConfig from the KnbContext,
 * falling back to a default-constructed config, and returns early when the relevant switch is off.
 * The script takes its project name from MonitorIdResolver, and the traceId in the context's raw
 * view is reused in the script, the white-screen tags and the failure notifications. Script
 * building and notification catch and log their own exceptions, so callers get an empty script or
 * no notification instead of a throw.
 */
package com.meituan.android.knb.common.raptor;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.feedbackblock.IPageLoadFailedListener;
import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.raptor.config.RaptorConfig;
import com.meituan.android.knb.core.init.KnbInitializer;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * KNB Raptor监控能力统一管理器
 */
public class KnbRaptorManager {

    public static final String TAG = "KnbRaptorManager";
    public static final String CHANNEL = "knb";

    /** 页面加载失败监听服务的 serviceName */
    public static final String FEEDBACK_LISTENER_SERVICE = "feedback_block_page_load_failed_listener";

    /**
     * Volatile so that a thread reading a non-null instance outside the lock in getInstance sees a
     * fully constructed object.
     */
    public static volatile KnbRaptorManager instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static KnbRaptorManager getInstance() {
        if (instance == null) {
            synchronized (KnbRaptorManager.class) {
                if (instance == null) {
                    instance = new KnbRaptorManager();
                }
            }
        }
        return instance;
    }

    /**
     * 构建监控能力开启脚本
     *
     * 包含 java 侧能力:
     *   - window.__RCFConfig: RCF 配置
     *   - window.raptor:      全埋点
     *
     * @param knbContext     KNB 上下文
     * @param raptorProjName raptor 项目名
     * @return 需要注入的 JS 脚本，空字符串表示无需开启
     */
    public final String getRaptorStartScript(final KnbContext knbContext, final String raptorProjName) {
        try {
            // Both raptorSwitch and raptorJsLoadSwitch must be true, otherwise no script is
            // injected.
            KnbCommonConfig config = knbContext.getService(KnbCommonConfig.class, new KnbCommonConfig());
            if (!config.raptorSwitch || !config.raptorJsLoadSwitch) {
                return "";
            }

            String traceId = knbContext.getRawView().traceId;
            boolean isDevMode = KnbInitializer.getProtocol().isDevMode();

            // Resolution order is the URL's knb_monitor_id parameter, the page cache key, the
            // subtitle, then raptorProjName; it may end up "", giving project ''. Backslashes are
            // escaped before quotes so the backslash added for a quote is not doubled again: it's
            // becomes it\'s.
            String projectName = MonitorIdResolver.resolveMonitorId(knbContext.getPageParams(), knbContext.getCurrentUrl(), raptorProjName);
            // 转义后再放入单引号 JS 字符串
            projectName = projectName.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");

            // The call only runs if the loader script has executed and window.raptor exists, so
            // the page skips it silently otherwise; isDevMode is formatted as true or false.
            String monitorJs = CommonUtils.formatString(
                    "window.___KNB_RAPTOR_LOADER_JS___ && window.___KNB_RAPTOR_LOADER_JS___.isExecuted && " +
                            "window.raptor && window.raptor('containerStart', { devMode: %s, project: '%s', traceId: '%s' }); ",
                    isDevMode,
                    projectName,
                    traceId
            );

            RaptorConfig raptorConfig = knbContext.getService(RaptorConfig.class, new RaptorConfig());

            // The RCF config is prepended so window.__RCFConfig is assigned before containerStart
            // runs; a null rcfStatus becomes "{}".
            if (raptorConfig.whiteScreenDetectEnable) {
                JSONObject rcfStatus = Weaver.getExtension().rcfStatus();
                String rcfJson = rcfStatus != null ? rcfStatus.toString() : "{}";
                monitorJs = CommonUtils.formatString("window.__RCFConfig = %s; ", rcfJson) + monitorJs;
            }

            // setConfig is appended after containerStart; with webFullSampledBugfix the call first
            // checks that window.raptor is a function, while the other branch calls it directly.
            if (raptorConfig.webFullSampledEnable) {
                if (raptorConfig.webFullSampledBugfix) {
                    monitorJs += "if (window.raptor && typeof window.raptor === 'function') { window.raptor('setConfig', { page: { auto: true, sample: 1 } }); }";
                } else {
                    monitorJs += "window.raptor('setConfig', { page: { auto: true, sample: 1 } });";
                }
            }

            return monitorJs;
        } catch (Exception e) {
            KnbLog.error(knbContext, "knb_core", TAG, "getRaptorStartScript: 获取监控能力开启脚本失败", e);
        }
        // Reached only when an exception was caught above.
        return "";
    }

    /**
     * 构建 raptor tags 属性键值对
     *
     * @param knbContext    KNB 上下文
     * @param knbPageParams 页面参数
     * @return tags 属性键值对
     */
    public final Map<String, Object> buildRaptorTags(final KnbContext knbContext, final KnbPageParams knbPageParams) {
        // Each boolean tag is false when its argument is null, and businessTag falls back to
        // "Empty" when params or scheme are null or empty.
        Map<String, Object> tags = new HashMap<>();
        tags.put("isPrerenderMode", knbContext != null && knbContext.isRendering());
        tags.put("isOfflineMode", knbPageParams != null && knbPageParams.isShareHidden());// 离线模式
        tags.put("isPrefetchMode", knbPageParams != null && !knbPageParams.isSwipeBack());
        tags.put("isDocPrefetchMode", knbPageParams != null && knbPageParams.isPrerender()); // 文档预取模式
        tags.put("isPluginStrategy", knbPageParams != null && !TextUtils.isEmpty(knbPageParams.getTitle())); //插壳策略
        tags.put("isPageLoadStrategy", knbPageParams != null && knbPageParams.isHardwareAccelerated()); //预加载策略
        tags.put("isDomCacheMode", knbPageParams != null && knbPageParams.isTransparent()); //DOM缓存;
        if (knbPageParams != null && !TextUtils.isEmpty(knbPageParams.getScheme())) {
            tags.put("businessTag", knbPageParams.getScheme());
        } else {
            tags.put("businessTag", "Empty");
        }
        // Adds appId and traceId only when white-screen detection is enabled.
        setWhiteScreenTag(tags, knbPageParams, knbContext); //白屏检测
        return tags;
    }


    /**
     * 通知监控平台页面加载失败，触发白屏检测。
     *
     * @param knbContext KNB 上下文
     * @param errorEntry 错误信息
     */
    public final void notifyPageLoadFailed(final KnbContext knbContext, final KnbError errorEntry) {
        try {
            RaptorConfig config = knbContext.getService(RaptorConfig.class, new RaptorConfig());
            if (!config.whiteScreenDetectEnable) {
                return;
            }
            // A non-Activity context, such as an application context, is passed to listeners as a
            // null activity.
            Activity activity = (knbContext.getContext() instanceof Activity) ? (Activity) knbContext.getContext() : null;
            String traceId = knbContext.getRawView().traceId;
            List<IPageLoadFailedListener> listeners = ServiceLoader.getServices(IPageLoadFailedListener.class, FEEDBACK_LISTENER_SERVICE);
            // With no registered implementation the failure is only logged and nothing else is
            // notified.
            if (listeners == null || listeners.isEmpty()) {
                KnbLog.error("knb_core", TAG, "onPageLoadFailed: 未找到IPageLoadFailedListener实现");
                return;
            }
            // Every listener gets channel "knb", the traceId and the error message; the remaining
            // slots are fixed null or false.
            for (IPageLoadFailedListener listener : listeners) {
                listener.onPageLoadFailed(activity, CHANNEL, null, traceId,
                        false, errorEntry.getErrorMessage(), null);
            }
        } catch (Exception e) {
            KnbLog.error(knbContext, "knb_core", TAG, "onPageLoadFailed: 通知监控SDK失败", e);
        }
    }

    /**
     * 设置白屏检测需要的tag
     */
    private void setWhiteScreenTag(Map<String, Object> map, final KnbPageParams knbPageParams, KnbContext knbContext) {
        // A null context leaves the tag map unchanged.
        if (knbContext == null) return;
        try {
            RaptorConfig config = knbContext.getService(RaptorConfig.class, new RaptorConfig());
            if (!config.whiteScreenDetectEnable) {
                return;
            }
            map.put("appId", knbContext.getRawView().monitorId);
            map.put("traceId", knbContext.getRawView().traceId);
        } catch (Exception e) {
            KnbLog.error(knbContext, "knb_core", TAG, "setTagForWhiteScreen: 设置白屏检测标签失败", e);
        }
    }

}
