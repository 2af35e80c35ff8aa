package com.meituan.msc.mmpviews.shell;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.ChildViewManager;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MPBaseViewManager;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;

import java.util.List;

/**
 * Base manager of the container views (view groups) of the MSC shell: makes an {@link MPViewGroup}
 * with a plain {@link MPLayoutShadowNode} unless a subclass makes its own, and adds and removes
 * children in the view group's own order.
 */
public class MPShellDelegateViewGroupManager<T extends ViewGroup, C extends MPLayoutShadowNode>
        extends MPBaseViewManager<T, C> implements ChildViewManager<T> {

    @Override
    public String getName() {
        return getViewManagerName();
    }

    public String getViewManagerName() {
        return getClass().getSimpleName();
    }

    @Override
    public View createViewInstance(int tag, MSCContext context, EventPayload eventPayload) {
        return createViewWithProps(tag, context, eventPayload);
    }

    public View createViewWithProps(int tag, MSCContext context, EventPayload eventPayload) {
        return createViewInstance(context);
    }

    @Override
    public View createViewInstance(MSCContext context) {
        return createView(context);
    }

    public View createView(MSCContext context) {
        return createViewStub(context);
    }

    public View createViewStub(MSCContext context) {
        return createEmptyView(context);
    }

    public View createEmptyView(MSCContext context) {
        return new MPViewGroup(context);
    }

    @Override
    public ShadowNode createShadowNodeInstance() {
        return newShadowNode();
    }

    public ShadowNode newShadowNode() {
        return createLayoutShadowNode();
    }

    public MPLayoutShadowNode createLayoutShadowNode() {
        return new MPLayoutShadowNode();
    }

    @Override
    public Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPLayoutShadowNode.class;
    }

    /** Applies the view's own state after its props changed. */
    public void updateView(View view) {
        if (view instanceof ViewGroup) {
            updateViewGroup((T) view);
        }
    }

    public void updateView(int tag, View view, EventPayload eventPayload) {
        updateView(view);
    }

    public void updateViewGroup(T viewGroup) {
    }

    public void configureView(View view) {
        if (view instanceof ViewGroup) {
            configureViewGroup((T) view);
        }
    }

    public void configureViewGroup(T viewGroup) {
    }

    /** State of a pull-down refresher the group holds; 0 when it holds none. */
    public int getRefresherState(T viewGroup) {
        return 0;
    }

    @Override
    public void onDropViewInstance(T view) {
    }

    @Override
    public int getChildCount(T parent) {
        return parent.getChildCount();
    }

    @Override
    public View getChildAt(T parent, int index) {
        return parent.getChildAt(index);
    }

    @Override
    public void addView(T parent, View child, int index) {
        addViewAt(parent, child, index);
    }

    public void addViewAt(T parent, View child, int index) {
        addView2(parent, child, index);
    }

    public void addView2(T parent, View child, int index) {
        parent.addView(child, index);
    }

    @Override
    public void addViews(T parent, List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            addView(parent, views.get(i), i);
        }
    }

    @Override
    public void removeView(T parent, View view) {
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChildAt(parent, i) == view) {
                removeViewAt(parent, i);
                break;
            }
        }
    }

    @Override
    public void removeViewAt(T parent, int index) {
        parent.removeViewAt(index);
    }

    @Override
    public void removeAllViews(T parent) {
        for (int i = getChildCount(parent) - 1; i >= 0; i--) {
            removeViewAt(parent, i);
        }
    }

    @Override
    public boolean needsCustomLayout() {
        return false;
    }
}
