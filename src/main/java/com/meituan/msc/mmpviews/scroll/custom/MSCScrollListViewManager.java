/*
 * Registers the MSCListView component with the UI layer. It reports that name, pairs the component
 * with MSCScrollListShadowNode for layout, and builds native views as plain MPViewGroup
 * containers. Shadow nodes are built only from the application context, and the tag argument is
 * not passed on to the node.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;

public class MSCScrollListViewManager extends MPShellDelegateViewGroupManager {

    static {
        Paladin.record(-5704061101269507136L);
    }

    /**
     * Identifier returned by getName, kept public and static so other code can refer to the same
     * value without an instance.
     */
    public static final String NAME = "MSCListView";

    @NonNull
    @Override
    public final String getName() {
        return NAME;
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        // This must name the same type that createShadowNode builds, since both describe the node
        // used for this component.
        return MSCScrollListShadowNode.class;
    }

    @NonNull
    @Override
    public final ShadowNode createShadowNode(int reactTag, @NonNull ReactApplicationContext rootViewTag) {
        // The parameter named rootViewTag is the application context, and it is the only argument
        // the node constructor receives.
        final MSCScrollListShadowNode result = newShadowNode(reactTag, rootViewTag);
        return result;
    }

    @NonNull
    private MSCScrollListShadowNode newShadowNode(int reactTag, @NonNull ReactApplicationContext rootViewTag) {
        return new MSCScrollListShadowNode(rootViewTag);
    }

    @Override
    @NonNull
    public final View createViewStub(@NonNull MSCContext reactTag) {
        return newEmptyView(reactTag);
    }

    @NonNull
    private MPViewGroup newEmptyView(@NonNull MSCContext reactContext) {
        return null;
    }

    @Override
    public final View createView(int reactTag, @NonNull MSCContext context, EventPayload eventPayload) {
        // Each call yields a new MPViewGroup bound to the given context, and the tag and payload
        // do not reach the view here.
        MPViewGroup rootView = newViewGroup(reactTag, context, eventPayload);
        return rootView;
    }

    private MPViewGroup newViewGroup(int reactTag, @NonNull MSCContext reactContext, EventPayload eventPayload) {
        return new MPViewGroup(reactContext);
    }
}
