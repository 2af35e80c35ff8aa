// Stand-in for the MSC native renderer's view-manager base (React Native's BaseViewManager as forked by the renderer; not the original): only the members the app's managers call or override.
package com.meituan.msc.uimanager;

import android.view.View;

import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;

import java.util.Map;

/**
 * Makes and updates one kind of native view under getName(); the renderer asks it for the view
 * (createView) and for the layout node (createShadowNode) of each element.
 */
public abstract class BaseViewManager<T extends View, C> extends ViewNode2 {

    public abstract String getName();

    /** Makes the view of an element with the given tag. */
    public View createView(int tag, MSCContext context, EventPayload eventPayload) {
        View view = createViewInstance(tag, context, eventPayload);
        if (view != null) {
            view.setId(tag);
        }
        return view;
    }

    public View createViewInstance(int tag, MSCContext context, EventPayload eventPayload) {
        return createViewInstance(context);
    }

    public abstract View createViewInstance(MSCContext context);

    /** Makes the layout node of an element with the given tag. */
    public ShadowNode createShadowNode(int tag, ReactApplicationContext context) {
        return createShadowNodeInstance(tag, context);
    }

    public ShadowNode createShadowNodeInstance(int tag, ReactApplicationContext context) {
        return createShadowNode();
    }

    public ShadowNode createShadowNode() {
        return createShadowNodeInstance();
    }

    public ShadowNode createShadowNodeInstance() {
        return new MPLayoutShadowNode();
    }

    public abstract Class<? extends ShadowNode> getShadowNodeClass();

    /** Called when the view leaves the hierarchy for good. */
    public void onDropViewInstance(T view) {
    }

    public void onDropViewInstance(T view, Object extraData) {
        onDropViewInstance(view);
    }

    public void onChildUpdated(View parentView, Object node) {
    }

    public void updateExtraData(T view, Object extraData) {
    }

    public void setZIndex(T view, float zIndex) {
    }

    public Map getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
