/*
 * View manager for MSCPageContainer that pairs each view with its shadow node. Both shadow node
 * factories return a new PageContainerShadowNode. When a view is created for an id, the manager
 * looks up that node and passes its helper to the new PageContainerView, so both sides share one
 * PageContainerHelper. Child views go through the base manager first and are then reported to that
 * helper.
 */
package com.meituan.msc.mmpviews.pagecontainer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;

public class PageContainerViewManager extends MPShellDelegateViewGroupManager {

    public static final String VIEW_NAME = "MSCPageContainer";

    static {
        Paladin.record(-1138571297155211759L);
    }

    @NonNull
    @Override
    public final String getName() {
        return VIEW_NAME;
    }

    @Override
    public final Class<? extends PageContainerShadowNode> getShadowNodeClass() {
        return PageContainerShadowNode.class;
    }

    @Override
    public final MPLayoutShadowNode createLayoutShadowNode() {
        return newShadowNode();
    }

    @Override
    public final ShadowNode createShadowNode() {
        return newShadowNode();
    }

    @Override
    public final View createViewInstance(int viewId, @NonNull MSCContext context, @Nullable EventPayload eventPayload) {
        return createPageContainerView(viewId, context, eventPayload);
    }

    @NonNull
    @Override
    public final View createViewInstance(@NonNull MSCContext context) {
        return null;
    }

    @NonNull
    public PageContainerShadowNode newShadowNode() {
        return new PageContainerShadowNode();
    }

    @NonNull
    public PageContainerView createEmptyView(@NonNull MSCContext context) {
        return null;
    }

    private PageContainerView createPageContainerView(int viewId, @NonNull MSCContext context,
                                                      @Nullable EventPayload eventPayload) {
        // Needs the shadow node for this id to exist already; if it is absent or of another type,
        // the helper stays null and the view is built without one.
        ShadowNode shadowNode = context.getUIImplementation().resolveShadowNode(viewId);
        PageContainerHelper helper = null;
        if (shadowNode instanceof PageContainerShadowNode) {
            helper = ((PageContainerShadowNode) shadowNode).helper;
        }
        return new PageContainerView(context, helper);
    }

    @Override
    public final void addView2(ViewGroup parent, View child, int index) {
        // The cast assumes every parent passed here is a PageContainerView; any other type throws
        // ClassCastException.
        PageContainerView pageContainerView = (PageContainerView) parent;
        addViewToHelper(pageContainerView, child, index);
    }

    private void addViewToHelper(PageContainerView parent, View child, int index) {
        // The base add runs first, so the child is already attached to the view when the helper
        // receives it at the same index.
        super.addView2(parent, child, index);
        // Views built without a helper get only the base add.
        if (parent.getHelper() == null) {
            return;
        }
        parent.getHelper().addView(child, index);
    }

    @Override
    public final void updateView(int viewId, @NonNull View view, @Nullable EventPayload eventPayload) {
        PageContainerView pageContainerView = (PageContainerView) view;
        updateViewProps(viewId, pageContainerView, eventPayload);
    }

    private void updateViewProps(int viewId, @NonNull PageContainerView view, @Nullable EventPayload eventPayload) {

    }
}
