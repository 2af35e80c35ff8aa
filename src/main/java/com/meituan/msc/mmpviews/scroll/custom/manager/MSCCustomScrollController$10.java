/*
 * UIBlock that, when the native view hierarchy manager executes it, releases each view tag in a
 * captured set. It does this by calling dropViewTag on every entry, and the set is read at
 * execution time.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Set;

public final class MSCCustomScrollController$10 implements UIBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCCustomScrollController controller;
    public final Set tags;

    public MSCCustomScrollController$10(MSCCustomScrollController mSCCustomScrollController, Set set) {
        this.controller = mSCCustomScrollController;
        this.tags = set;
    }

    @Override // com.meituan.msc.uimanager.UIBlock
    public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        // Each element is cast to Integer during iteration, so a non-Integer entry in the raw set
        // throws ClassCastException here.
        for (Integer num : (Set<Integer>) this.tags) {
            nativeViewHierarchyManager.dropViewTag(num);
        }
    }
}
