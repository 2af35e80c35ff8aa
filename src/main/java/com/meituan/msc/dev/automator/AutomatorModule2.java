/*
 * Engine module that gives automator interceptors FPS monitoring, screen info and the details of
 * the latest scroll FPS sample. The constructor turns on Metrics debug mode and installs an
 * interceptor that stores the details of each average scroll FPS sample. getExtraData returns the
 * last stored details as JSON.
 */
package com.meituan.msc.dev.automator;

import android.util.Log;

import com.meituan.metrics.Metrics;
import com.meituan.metrics.interceptor.EventTypeInterceptor;
import com.meituan.metrics.sampler.fps.BaseFpsSampler;
import com.meituan.msc.dev.performance.FpsMonitor;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;

import java.util.Map;

import org.json.JSONObject;

@ModuleName(name = "AutomatorModule")
public class AutomatorModule2 extends ModuleBase {
    /**
     * Replaced by each matching FPS sample; null until the first one arrives.
     */
    public Map<String, Object> extraData = null;

    public AutomatorModule2() {
        super();

        Metrics.getInstance();
        Metrics.debugMode = true;

        Metrics.getInstance().addInterceptor(new EventTypeInterceptor() {
            @Override
            public void onNewFps(BaseFpsSampler s) {
                super.onNewFps(s);
                // Only the average scroll FPS event is kept; every other sample gets just the base
                // handling above.
                if (!"mobile.fps.scroll.avg.v2.n".equals(s.getEventType())) {
                    return;
                }

                extraData = s.getDetails();

                Log.e("MSCLOG", "onReportEvent1 " + s.getEventType() + " " + s.value);
                Log.e("MSCLOG", "details1 " + extraData);
            }
        });
    }

    private String getPageUrl() {
        return getRuntime().appInfo.getPageUrl();
    }

    private String getAppId() {
        return getRuntime().appInfo.getAppId();
    }

    private String getSceneId() {
        return getRuntime().appInfo.getSceneId();
    }

    private String getLaunchFrom() {
        return getRuntime().appInfo.getLaunchFrom();
    }

    public JSONObject stopMonitorFPS() {
        return FpsMonitor.getInstance().stopMonitoring();
    }

    public int startMonitorFPS() {
        return FpsMonitor.getInstance().startMonitoring();
    }

    public JSONObject screenInfo() {
        return FpsMonitor.getInstance().getScreenInfo();
    }

    public JSONObject getExtraData() {
        // Reads the field once, so the null check and the conversion see the same map; returns
        // null until a matching sample has arrived.
        Map<String, Object> data = extraData;
        if (data == null) {
            return null;
        }

        return new JSONObject(data);
    }

    private void finishCurrentPage() {
        getRuntime().getContainerDelegate().getActivity().finish();
    }
}
