/*
 * Declares the dev-tools helper contract that is called with an EngineContext for page, node and
 * touch inspection, task posting and logging. DevToolsHelperLoader picks one implementation and
 * falls back to NoOpDevToolsHelper, whose bodies are empty or return fixed values. The four
 * default methods let an implementation skip the container, FFP and render-trace callbacks.
 */
package com.meituan.msc.devsupport.devtools;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IDevToolsHelperInterface {

    RendererType getRendererType(EngineContext engineContext);

    void setInspectMode(boolean inspectMode);

    /**
     * Takes the event, the decor view and a float array for the mapped point, and returns int
     * coordinates; NoOpDevToolsHelper returns a zero-length array, so callers should check the
     * length before indexing.
     */
    int[] mapTouchPoint(MotionEvent ev, ViewGroup decorView, float[] mapPoint);

    String getPageUrl(EngineContext engineContext);

    String getPagePath(EngineContext engineContext);

    View getDevToolsView(EngineContext engineContext);

    /**
     * Takes the same three ints, node id, instance id and page tag, that
     * NodeIdInfoHelper.toUniqueId folds into one int id.
     */
    String getNodeTag(int nodeID, int instanceID, int pageTag, EngineContext engineContext);

    String getNodeInfo(int nodeID, int instanceID, int pageTag, int action, EngineContext engineContext);

    String getTouchInfo(View nativeView, long actionTimeStamp, long duration);

    void connect();

    void release();

    <T> Future<T> postMainTask(Callable<T> callable, EngineContext engineContext);

    <T> Future<T> postTask(Callable<T> callable, EngineContext engineContext);

    JSONArray mergeNodeData(JSONArray dataArray, String action, View nativeView, String referInfo, EngineContext engineContext);

    void onRenderEvent(int tag, int instanceId, int pageTag, RNRenderNode renderNode, EngineContext engineContext);

    void reportPageData(EngineContext engineContext, JSONObject dataObject);

    void logEvent(String tag, String message, EngineContext engineContext);

    void setDebugEnabled(boolean debugEnabled);

    void resetDevTools();

    String getNodeLabel(int nodeID, int instanceID, int pageTag, int action, EngineContext engineContext);

    /** Called when a container is created; helpers that track containers override it. */
    default void onContainerCreated() {
    }

    /** Called when a container is destroyed. */
    default void onContainerDestroyed() {
    }

    /** Called before an FFP (first full paint) report is shown. */
    default void handleFFPReport() {
    }

    /** Turns render-trace debugging on or off. */
    default void setRenderTraceDebugEnabled(boolean enabled) {
    }
}
