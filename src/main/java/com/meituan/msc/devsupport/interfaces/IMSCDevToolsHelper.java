package com.meituan.msc.devsupport.interfaces;

import android.view.View;

import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeRegistry;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Host-side hooks for dev tools: page lookup by pageId, node and view inspection, script
 * evaluation and task scheduling.
 */
public interface IMSCDevToolsHelper {
    String getPageTag(int pageId);

    JSONObject getPageSnapshot(int pageId);

    void refresh();

    void logEvent(String name, String data);

    String resolveUrl(String publicPath);

    String getCurrentAppId();

    String getPagePath();

    String getSessionId();

    void evaluateScript(String script);

    /**
     * The name says UI manager, but the return type is the ShadowNodeRegistry.
     */
    ShadowNodeRegistry getUIManager();

    String getNodeDescription(ShadowNode node);

    String getNodeInfo(ShadowNode node);

    View getRootView();

    View getViewById(int id);

    void attachView(int viewId, EventPayload payload);

    boolean isEnabled();

    <T> Future<T> postTask(Callable<T> task);

    <T> Future<T> submitTask(Callable<T> task);

    RendererType getRendererType();

    /** Records that the page's CSS file fileId (its absolute path) was loaded. */
    void onCssFileLoaded(String fileId);

    /** The key under which the CSS of the loaded file fileId is cached, or null for a file never loaded. */
    String getCssCacheKey(String fileId);

}
