/*
 * Implements IDevToolsHelperInterface with fixed results; DevToolsHelperLoader creates it when no
 * helper service is registered. Void methods do nothing and keep no state, and the four interface
 * defaults are inherited as empty. Queries for strings return empty strings, while the view, the
 * futures and the merged node data come back as null.
 */
package com.meituan.msc.devsupport.devtools.devtools;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NoOpDevToolsHelper implements IDevToolsHelperInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2444116330212988709L);
    }

    @Override
    public final RendererType getRendererType(EngineContext engineContext) {
        // Reports WEBVIEW for any context, including null, since the argument is not read.
        return RendererType.WEBVIEW;
    }

    @Override
    public final void setInspectMode(boolean inspectMode) {
    }

    @Override
    public final int[] mapTouchPoint(MotionEvent ev, ViewGroup decorView, float[] mapPoint) {
        // Returns a zero-length array, not null, so a length check rather than a null check
        // detects that no mapping was done.
        return new int[0];
    }

    @Override
    public final String getPageUrl(EngineContext engineContext) {
        // Returns an empty string rather than null, so callers can concatenate or compare the
        // result without a null check; the other String methods here do the same.
        return "";
    }

    @Override
    public final String getPagePath(EngineContext engineContext) {
        return "";
    }

    @Override
    public final View getDevToolsView(EngineContext engineContext) {
        // No view is created; null comes back.
        return null;
    }

    @Override
    public final String getNodeTag(int nodeID, int instanceID, int pageId, EngineContext engineContext) {
        return "";
    }

    @Override
    public final String getNodeInfo(int nodeID, int instanceID, int pageTag, int action, EngineContext engineContext) {
        return "";
    }

    @Override
    public final String getTouchInfo(View nativeView, long actionTimeStamp, long duration) {
        return "";
    }

    @Override
    public final void connect() {

    }

    @Override
    public final void release() {

    }

    @Override
    public final <T> Future<T> postMainTask(Callable<T> callable, EngineContext engineContext) {
        // The callable is never run, and the null result cannot be waited on; postTask behaves the
        // same.
        return null;
    }

    @Override
    public final <T> Future<T> postTask(Callable<T> callable, EngineContext engineContext) {
        return null;
    }

    @Override
    public final JSONArray mergeNodeData(JSONArray dataArray, String action, View nativeView,
                                   String referInfo, EngineContext engineContext) {
        // Returns null rather than dataArray, so the caller's input is not passed through.
        return null;
    }

    @Override
    public final void onRenderEvent(int tag, int instanceId, int pageTag, RNRenderNode renderNode, EngineContext engineContext) {
    }

    @Override
    public final void reportPageData(EngineContext engineContext, JSONObject dataObject) {
    }

    @Override
    public final void logEvent(String tag, String message, EngineContext engineContext) {
    }

    @Override
    public final void setDebugEnabled(boolean debugEnabled) {
    }

    @Override
    public final void resetDevTools() {
    }

    @Override
    public final String getNodeLabel(int nodeID, int instanceID, int pageTag, int action, EngineContext engineContext) {
        return "";
    }
}
