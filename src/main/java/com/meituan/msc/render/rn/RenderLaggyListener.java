/*
 * Feeds touch-response timing for one renderer to RespondLaggyMonitor. The constructor registers
 * this object for host lifecycle callbacks. Resume attaches eventListener to the UI manager's
 * event dispatcher and pause detaches it, so touch ends are recorded only while the host is
 * resumed. Pause also records a response at the current uptime. Context and renderer are held
 * weakly, so each use checks for a cleared reference first.
 */
package com.meituan.msc.render.rn;

import android.os.SystemClock;

import com.meituan.metrics.laggy.respond.RespondLaggyMonitor;
import com.meituan.msc.jse.bridge.LifecycleEventListener;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.msc.uimanager.events.EventDispatcherListener;
import com.meituan.msc.views.ReactRootView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 卡顿响应监控：记录触摸结束事件的时间，并在事件处理完成或页面暂停时上报响应耗时
 */
public final class RenderLaggyListener implements LifecycleEventListener {


    public boolean enabled;
    public WeakReference<ReactContext> contextRef;
    public WeakReference<NativeRenderer> rendererRef;
    /**
     * Timestamp of the last recorded touch end, used to drop repeated dispatches of the same
     * event.
     */
    public long lastEventTime;

    public RenderLaggyListener(ReactContext reactContext, NativeRenderer nativeRenderer) {
        // enabled is set just before the check, so the weak references and the lifecycle
        // registration are always made here.
        enabled = true;
        if(enabled){
            this.contextRef = new WeakReference<>(reactContext);
            this.rendererRef = new WeakReference<>(nativeRenderer);
            reactContext.addLifecycleEventListener(this);
        }
    }

    /**
     * One instance is both added and removed, which lets removeListener in onHostPause find the
     * same object that onHostResume added.
     */
    public EventDispatcherListener eventListener = new EventDispatcherListener() {
        @Override
        public void onEventDispatch(Event event) {
            if(!isEnabled()) {
                return;
            }
            String eventName = event.getEventName();
            if("topTouchEnd".equals(eventName)) {
                long uptimeMillis = event.timestamp;
                reportTouchEnd(uptimeMillis);
            }
        }
    };

    private void reportTouchEnd(long uptimeMillis){
        if(!isEnabled()) {
            return;
        }
        NativeRenderer renderer = rendererRef.get();
        if (renderer == null) return;
        // Only consecutive duplicates are dropped: touch ends at 1500, 1500, 1620 record 1500 and
        // then 1620.
        if(uptimeMillis == lastEventTime) {
            return;
        }
        lastEventTime = uptimeMillis;
        // The renderer type's string form keys the touch end, so different renderer types are
        // recorded separately.
        RespondLaggyMonitor.getInstance().recordTouchEnd(renderer.getRendererType().toString(), uptimeMillis);
    }

    private void handleNativeEventProcessed(ReactRootView reactRootView, JSONObject nativeEventInfo) {
        if(!isEnabled()) {
            return;
        }
        NativeRenderer renderer = rendererRef.get();
        if (renderer == null) return;
        if(!nativeEventInfo.has("eventTime")) {
            ReporterLogger.log("[MSCUIManagerModule@onNativeEventProcessed]", "param format error");
            return;
        }
        // eventTime must read as an integer; a value such as "12.5" makes Long.parseLong throw
        // NumberFormatException.
        final long eventTime = Long.parseLong(nativeEventInfo.optString("eventTime"));
        int viewTag = nativeEventInfo.optInt("viewTag");
        final Map<String, Object> params = new HashMap<>();

        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The end time is read inside the runnable, so it reflects when the UI thread
                // actually runs it, not when the native event was reported.
                final long currentTimeMillis = SystemClock.uptimeMillis();
                Map<String,Object> tags = renderer.getReporter().getTags();
                RespondLaggyMonitor.getInstance().recordRespond(eventTime, currentTimeMillis, tags);
            }
        });
    }

    private boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onHostResume() {
        if(!isEnabled()) {
            return;
        }
        if(contextRef!=null) {
            ReactContext reactContext = contextRef.get();
            if (reactContext != null) {
                reactContext.getUIManagerModule().getEventDispatcher().addListener(eventListener);
            }
        }
    }

    @Override
    public void onHostPause() {
        if(!isEnabled()) {
            return;
        }
        if(contextRef!=null){
            ReactContext reactContext = contextRef.get();
            if (reactContext != null) {
                reactContext.getUIManagerModule().getEventDispatcher().removeListener(eventListener);
            }
        }

        // If the renderer has been collected, tags stay null and the response is still recorded.
        NativeRenderer renderer = rendererRef.get();
        Map<String, Object> params = null;
        if (renderer != null) {
            params = renderer.getReporter().getTags();
        }
        long currentTimeMillis = SystemClock.uptimeMillis();
        // Long.MAX_VALUE is passed as the event time here, not a real touch timestamp.
        RespondLaggyMonitor.getInstance().recordRespond(Long.MAX_VALUE, currentTimeMillis, params);
    }

    @Override
    public void onHostDestroy() {
        if(!isEnabled()) {
            return;
        }
        if(contextRef!=null){
            ReactContext reactContext = contextRef.get();
            if (reactContext != null) {
                // Only the lifecycle registration is removed here; the dispatcher listener is
                // removed in onHostPause.
                reactContext.removeLifecycleEventListener(this);
            }
        }
    }
}
