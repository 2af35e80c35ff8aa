package com.meituan.msc.mmpviews.shell;

import android.view.View;

import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MPBaseViewManager;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;

/**
 * Base manager of the leaf views (no children) of the MSC shell: makes a plain
 * {@link MPLayoutShadowNode} unless a subclass makes its own.
 */
public class MPShellDelegateViewManager<T extends View, C extends MPLayoutShadowNode>
        extends MPBaseViewManager<T, C> {

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public View createViewInstance(int tag, MSCContext context, EventPayload eventPayload) {
        return createViewInstance(context);
    }

    @Override
    public View createViewInstance(MSCContext context) {
        return createView(context);
    }

    public View createView(MSCContext context) {
        return new View(context);
    }

    @Override
    public ShadowNode createShadowNodeInstance() {
        return new MPLayoutShadowNode();
    }

    @Override
    public Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPLayoutShadowNode.class;
    }

    @Override
    public void onDropViewInstance(T view) {
    }
}
