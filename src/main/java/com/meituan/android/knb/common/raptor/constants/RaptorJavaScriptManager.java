/*
 * Serves a fixed JavaScript bootstrap as an in-memory web resource response. buildRaptorJsResponse
 * takes a bundled script and empties it when the remote KnbCommonConfig turns off raptorSwitch or
 * raptorJsLoadSwitch. It then always appends a line that sets
 * window.___KNB_RAPTOR_LOADER_JS___.isExecuted to true. A deprecated private helper reads the same
 * switches and builds a window.raptor('containerStart', ...) call guarded on that marker.
 */
package com.meituan.android.knb.common.raptor.constants;

import android.util.Log;

import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.raptor.MonitorIdResolver;
import com.meituan.android.knb.core.init.KnbInitializer;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class RaptorJavaScriptManager {
    public static final String TAG = "RaptorJavaScriptManager";
    public static final String RAPTOR_JS_URL = "knb://raptor.js";
    public static final String JS_MIME_TYPE = "application/javascript";
    public static final String CHARSET_UTF_8 = "UTF-8";
    public static final String CORS_ALLOW_ORIGIN_HEADER = "Access-Control-Allow-Origin";

    static {
        Paladin.record(-928065765173725267L);
    }

    @Deprecated
    private static String getRaptorStartScript(String traceId, KnbPageParams knbPageContainer, String appId, String url) {
        try {
            KnbCommonConfig config = KnbRemoteConfigManager.getInstance().getConfig(KnbCommonConfig.class);
            // A null config counts as enabled; only an explicit false on either switch makes the
            // method return an empty script.
            if (config != null && (!config.raptorSwitch || !config.raptorJsLoadSwitch)) {
                return "";
            }

            boolean devMode = KnbInitializer.getProtocol().isDevMode();
            String project = MonitorIdResolver.resolveMonitorId(knbPageContainer, appId, url);

            // Each && ends the chain with a falsy value when the marker, its isExecuted flag or
            // window.raptor is missing; with devMode true, project p1 and traceId t1, the call
            // becomes window.raptor('containerStart', { devMode: true, project: 'p1', traceId:
            // 't1' }).
            return CommonUtils.formatString("window.___KNB_RAPTOR_LOADER_JS___ " +
                            "&& window.___KNB_RAPTOR_LOADER_JS___.isExecuted " +
                            "&& window.raptor " +
                            "&& window.raptor('containerStart', { devMode: %s, project: '%s', traceId: '%s' }); ",
                    devMode, project, traceId);
        } catch (Exception e) {
            // Any exception, including one from the config lookup or the protocol access, is
            // logged and yields an empty script instead of propagating.
            KnbLog.error(TAG, "getRaptorStartScript", e.getMessage(), e);
            return "";
        }
    }

    /**
     * Builds a new response with a new stream over the script bytes on each call, because a
     * response body stream can be read only once.
     */
    public static MTWebResourceResponse buildRaptorJsResponse() {

        Log.d(TAG, "shouldInterceptRequest: knb://raptor.js.");
        // The bundled script defines window.raptor as a queue of argument lists, putting a 'start'
        // call at the front. On its first run it buffers error events, unhandled rejections,
        // capture-phase resource errors and DOM mutations in window._raptor_ while isReady is
        // unset.
        String raptorJs = "!function(r){\"function\"==typeof define&&define.amd?define(r):r()}((function(){\"use strict\";var r,e;r=window,e=document,r.raptor=r.raptor||function(){for(var e=[],n=0;n<arguments.length;n++)e[n]=arguments[n];try{r.raptor.q=r.raptor.q||[],\"start\"===e[0]?r.raptor.q.unshift(e):r.raptor.q.push(e)}catch(r){}},r._raptor_=r._raptor_||{ready:!1,runned:!1,js_error_queue:[],unhandle_rejection_queue:[],res_error_queue:[],mutation_queue:[],observer:null,cleanupFunctions:[],destroy:function(){this.cleanupFunctions.forEach((function(r){return r()})),r._raptor_=null},run:function(){var n=this;if(!this.runned){this.runned=!0;var t=function(e){r._raptor_.isReady||r._raptor_.js_error_queue.push(e)};r.addEventListener(\"error\",t),this.cleanupFunctions.push((function(){r.removeEventListener(\"error\",t)}));var o=function(e){r._raptor_.isReady||r._raptor_.unhandle_rejection_queue.push(e)};r.addEventListener(\"unhandledrejection\",o),this.cleanupFunctions.push((function(){r.removeEventListener(\"unhandledrejection\",o)}));var u=function(e){r._raptor_.isReady||r._raptor_.res_error_queue.push(e)};r.addEventListener(\"error\",u,!0),this.cleanupFunctions.push((function(){r.removeEventListener(\"error\",u,!0)}));var i=\"MutationObserver\",a=r[i]||r[\"WebKit\"+i]||r[\"Moz\"+i],s=r.performance||r.WebKitPerformance;if(a&&s&&s.now)try{this.observer=new a((function(r){n.mutation_queue.push({mutations:r,startTime:s.now()})})),this.observer.observe(e,{childList:!0,subtree:!0})}catch(r){}}}},r._raptor_.runned||r._raptor_.run()}));";
        KnbCommonConfig config = KnbRemoteConfigManager.getInstance().getConfig(KnbCommonConfig.class);
        if (config != null && (!config.raptorSwitch || !config.raptorJsLoadSwitch)) {
            // Only the bundled part is emptied; the marker below is still appended, so isExecuted
            // becomes true even when loading is switched off.
            raptorJs = "";
        }

        // The property is non-writable and non-configurable, so page scripts cannot set isExecuted
        // back to false; the || {} keeps an object left by an earlier run.
        raptorJs = raptorJs + ";\n" +
                "window.___KNB_RAPTOR_LOADER_JS___ = window.___KNB_RAPTOR_LOADER_JS___ || {}" +
                ";Object.defineProperty(window.___KNB_RAPTOR_LOADER_JS___, 'isExecuted', {" +
                "value: true,writable: false,configurable: false});";
        // Encoding as UTF-8 matches the charset declared in the response.
        byte[] scriptBytes = raptorJs.getBytes(StandardCharsets.UTF_8);

        Map<String, String> headers = new HashMap<>();
        // The wildcard origin lets pages from any origin read the script.
        headers.put(CORS_ALLOW_ORIGIN_HEADER, "*");
        return new MTWebResourceResponse(JS_MIME_TYPE,
                CHARSET_UTF_8,
                200,
                "OK",
                headers,
                new ByteArrayInputStream(scriptBytes));
    }
}
