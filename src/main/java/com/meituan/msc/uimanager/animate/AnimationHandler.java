/*
 * Defines what an animation driver must provide to the renderer. createNodes binds keyframes and a
 * duration to a list of view tags in one view hierarchy, clearNodes removes those bindings and
 * applies final props, and onAnimationFrame advances running animations once per frame.
 */
package com.meituan.msc.uimanager.animate;

import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;

import org.json.JSONObject;

public abstract class AnimationHandler {
    /**
     * Subclasses must implement this time-driven variant; the scroll-config overload below is
     * optional and does nothing unless overridden.
     */
    public abstract void createNodes(ReactContext reactContext, NativeViewHierarchyManager viewHierarchyManager, ReadableArray animationList,
                                     final ReadableArray keyframes, int duration, RNRenderNode renderNode);

    //创建node节点时附带自定义scrollConfig相关参数时
    public void createNodes(ReactContext reactContext, NativeViewHierarchyManager viewHierarchyManager, ReadableArray animationList,
                            final ReadableArray keyframes, int duration, JSONObject scrollConfig) {

    }

    public abstract void clearNodes(ReactContext reactContext, NativeViewHierarchyManager viewHierarchyManager, ReadableArray animationList,
                                    final ReadableMap props, RNRenderNode renderNode);

    public abstract void onAnimationFrame(long frameTimeNanos);
}
