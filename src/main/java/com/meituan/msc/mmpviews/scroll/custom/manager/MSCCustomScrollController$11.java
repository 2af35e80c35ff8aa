/*
 * UIBlock that drops one native view, found by its tag, and then releases a captured set of
 * further view tags from the hierarchy manager.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import android.view.View;

import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Set;

public final class MSCCustomScrollController$11 implements UIBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCCustomScrollController controller;
    public final int tag;
    public final Set tags;

    public MSCCustomScrollController$11(MSCCustomScrollController mSCCustomScrollController, int i, Set set) {
        this.controller = mSCCustomScrollController;
        this.tag = i;
        this.tags = set;
    }

    @Override
    public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        View view = nativeViewHierarchyManager.resolveView(this.tag);
        // If the tag no longer resolves to a view, nothing happens at all, and the extra tags are
        // not released either. Cleanup of the tag set therefore depends on the main view still
        // being present when the block runs.
        if (view != null) {
            nativeViewHierarchyManager.dropView(view);
            for (Integer num : (Set<Integer>) this.tags) {
                nativeViewHierarchyManager.dropViewTag(num);
            }
        }
    }
}
