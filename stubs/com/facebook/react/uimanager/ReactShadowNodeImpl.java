// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import java.util.ArrayList;

/** A shadow node holding its tag, context, parent and children. */
public class ReactShadowNodeImpl implements ReactShadowNode<ReactShadowNodeImpl> {

    private int mReactTag;
    private ThemedReactContext mThemedContext;
    private ReactShadowNodeImpl mParent;
    private final ArrayList<ReactShadowNodeImpl> mChildren = new ArrayList<>();

    @Override
    public int getReactTag() {
        return mReactTag;
    }

    @Override
    public void setReactTag(int reactTag) {
        mReactTag = reactTag;
    }

    @Override
    public ThemedReactContext getThemedContext() {
        return mThemedContext;
    }

    @Override
    public void setThemedContext(ThemedReactContext themedContext) {
        mThemedContext = themedContext;
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public ReactShadowNodeImpl getChildAt(int i) {
        return mChildren.get(i);
    }

    @Override
    public void addChildAt(ReactShadowNodeImpl child, int i) {
        if (child.mParent != null) {
            throw new IllegalStateException("Tried to add child that already has a parent! Remove it from its parent first.");
        }
        mChildren.add(i, child);
        child.mParent = this;
    }

    /** No layout pass runs in this stand-in, so there is nothing to schedule. */
    @Override
    public void markUpdated() {
    }

    /** No layout pass runs in this stand-in, so a node's updates are never seen. */
    @Override
    public boolean hasUnseenUpdates() {
        return true;
    }

    @Override
    public void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
    }

    @Override
    public void onAfterUpdateTransaction() {
    }

    @Override
    public void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
    }
}
