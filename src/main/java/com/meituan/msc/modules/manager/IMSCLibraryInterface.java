package com.meituan.msc.modules.manager;

import android.content.Context;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.PageRenderer;
import com.meituan.msc.modules.page.render.webview.ErrorCallback;

import java.util.Map;

import org.json.JSONArray;

/**
 * Contract for a pluggable library: it is initialized, attached to an Android context (optionally
 * with a config map), bound to an engine with an app id or a path and module plus page id, fed
 * action messages from other modules, given a page renderer with an error callback, and released.
 */
public interface IMSCLibraryInterface {

    void initialize();

    void attachContext(Context context);

    void attachContextWithConfig(Context context, Map<String, Object> config);

    void bindEngine(EngineContext engine, String appId, int pageId);

    void bindEngineWithPath(EngineContext engineContext, String path, String module, int pageId);

    void handleMessage(ModuleBase from, String action, JSONArray params);

    void attachRenderer(PageRenderer renderer, ErrorCallback errorCallback);

    void release();
}
