package com.meituan.android.recce.views.base.uimanager;

/** A view manager whose views have children; it may lay those children out itself. */
public interface IViewManagerWithChildren {

    /**
     * True when the manager positions its children itself, so the hierarchy manager must not
     * apply the shadow-tree layout to them.
     */
    boolean needsCustomLayoutForChildren();
}
