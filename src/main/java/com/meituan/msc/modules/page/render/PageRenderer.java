/*
 * Contract for one page renderer, combining view-container and page-event behaviour. It covers
 * setup with a context and engine, loading a page, attach and detach, reload with extra data, and
 * lookups of views, modules, path and lifecycle callback.
 */
package com.meituan.msc.modules.page.render;

import android.content.Context;
import android.view.View;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Set;

public interface PageRenderer extends ViewContainer, PageEventListener {
    /**
     * Constant naming the page's first-render event.
     */
    String PAGE_FIRST_RENDER = "pageFirstRender";

    RendererType getRendererType();

    String getPageKey();

    View findViewById(int i);

    View findViewByMarkerKey(String str);

    Set<ModuleBase> getMSCModules();

    IPageLifecycleCallback getPageLifecycleCallback();

    String getPagePath();

    RendererView getRendererView();

    void handleViewEvent(EventType eventType, String str, BroadcastEvent broadcastEvent);

    void init(Context context, EngineContext engineContext);

    void loadPage(String str, long j);

    boolean needCoverLayer();

    void onAttach();

    void onDetach();

    void reload(HashMap<String, Object> hashMap);

    /**
     * Plain holder pairing a page path with extra data, whereas reload itself receives only the
     * extra-data map.
     */
    final class ReloadParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pagePath;
        public HashMap<String, Object> extraData;
    }
}
