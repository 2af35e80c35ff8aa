/*
 * Contract for a component that is set up from a cached bundle inside an Activity's container,
 * renders data models into it, and exchanges JS events and view-report triggers with render nodes.
 * The methods marked @MainThread must be called on the UI thread.
 */
package com.sankuai.waimai.mach;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.node.RenderNode;

import java.util.List;
import java.util.Map;

public interface ChangeAccountCallback {

    @MainThread
    void initWithBundle(Activity context, ViewGroup container, CacheItem cacheItem);

    @MainThread
    void reloadBundle(CacheItem cacheItem);

    @MainThread
    void render(Map<String, Object> vm);

    @MainThread
    void renderWithType(Map<String, Object> dataModel, int type, AppRuntime context);

    @MainThread
    void onExpose();

    /**
     * Overload of render that also passes the AppRuntime, which renderWithType takes as well.
     */
    @MainThread
    void render(Map<String, Object> model, AppRuntime context);
    /**
     * 设置单个template数据
     */
    void reloadASTTemplate(String tempId, ASTTemplate data);

    /**
     * js事件回调
     */
    void registerJsEventCallback(Mach.JsEventCallback callback);

    /**
     * jsEvent
     */
    void sendJsEvent(@NonNull String eventType, @Nullable Map<String, Object> data);


    /**
     * 触发上报
     */
    void triggerViewReport(@NonNull RenderNode node);

    /**
     * 返回需要进行埋点的节点列表
     */
    List<RenderNode> searchNodeWithViewReport();

    void onDestroy();
}
