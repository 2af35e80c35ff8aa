// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

/**
 * The layout-side twin of a native view. In this stand-in no layout engine runs: a node keeps its
 * tag, context and children, and is told of the update steps that code drives it through.
 */
public interface ReactShadowNode<T extends ReactShadowNode> {
    int getReactTag();

    void setReactTag(int reactTag);

    ThemedReactContext getThemedContext();

    void setThemedContext(ThemedReactContext themedContext);

    boolean isVirtual();

    int getChildCount();

    T getChildAt(int i);

    void addChildAt(T child, int i);

    void markUpdated();

    boolean hasUnseenUpdates();

    void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer);

    void onAfterUpdateTransaction();

    void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue);
}
