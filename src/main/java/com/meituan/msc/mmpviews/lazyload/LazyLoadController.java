/*
 * Keeps one LazyLoadController2 per list, keyed by the list's tag, plus a flag set that marks
 * which tags have one. createController registers both together. updateItems and
 * updateVisibleRange look up that per-tag controller and forward child additions and removals,
 * throwing a RuntimeException when no controller exists for the tag. refreshControllers and the
 * dispatchVisibleItem methods fan out over all registered controllers.
 */
package com.meituan.msc.mmpviews.lazyload;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.performance.OnlineRenderTrace;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Controller for lazy load list
 */
public final class LazyLoadController {

    /**
     * When PatchProxy.isSupport reports a replacement for a method with these arguments, each
     * method below hands the call to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7642108339717213685L);
    }

    /**
     * 是否需要修复内存泄露问题
     */
    public final boolean leakFixEnabled;

    public final ReactContext reactContext;

    @NonNull
    public final OnlineRenderTrace performanceMonitor;

    /**
     * Holds true for each tag that went through createController. SparseBooleanArray.get returns
     * false for unknown tags, so isLoaded is false before creation and after a destroy.
     */
    public final SparseBooleanArray loadedItems;

    /**
     * Per-list controllers keyed by list tag. Entries are added in createController and removed
     * only by destroyController, or by the shadow node's drop, when leakFixEnabled is set.
     */
    public final SparseArray<LazyLoadController2> controllers;

    public LazyLoadController(ReactContext reactContext, @NonNull OnlineRenderTrace performanceMonitor) {
        this.reactContext = reactContext;
        this.performanceMonitor = performanceMonitor;
        this.loadedItems = new SparseBooleanArray();
        this.controllers = new SparseArray<>();

        // Read once at construction, so this instance keeps the setting it started with.
        this.leakFixEnabled = reactContext.getRuntimeDelegate().enableLazyLoadLeakFix();
    }

    private void createController(int tag) {
        Object[] args = {Integer.valueOf(tag)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "22b38c74e63a3392b73380856610591e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "22b38c74e63a3392b73380856610591e");
            return;
        }
        // The loaded flag and the controller are registered together, so isLoaded agrees with
        // whether a controller exists for the tag.
        this.loadedItems.put(tag, true);
        this.controllers.put(tag, new LazyLoadController2(this.reactContext, tag, this.leakFixEnabled, this.performanceMonitor));
    }

    /**
     * When leakFixEnabled is false, nothing is removed and the tag stays loaded.
     */
    private void destroyController(int tag) {
        Object[] args = {Integer.valueOf(tag)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4fc8ef1d2f5ab7f06df9eefa2f79db55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4fc8ef1d2f5ab7f06df9eefa2f79db55");
        } else if (!this.leakFixEnabled) {
        } else {
            // The flag is cleared and the controller's items are released before its entry is
            // dropped. controllers.get(tag) is dereferenced directly, so createController must
            // have run for this tag.
            this.loadedItems.delete(tag);
            this.controllers.get(tag).clearItems();
            this.controllers.delete(tag);
        }
    }

    public final boolean isLoaded(int tag) {
        Object[] args = {Integer.valueOf(tag)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0c75c5fb0fef0de40d93c581c2b94c6d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "0c75c5fb0fef0de40d93c581c2b94c6d")).booleanValue();
        }
        return this.loadedItems.get(tag);
    }

    private void updateItems(int tag, ReadableArray items) {
        Object[] args = {Integer.valueOf(tag), items};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bce170c3ea339015484a7e2c095d7454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bce170c3ea339015484a7e2c095d7454");
            return;
        }
        // Each array element is a child tag added at its array index, so items [7, 9] add child 7
        // at index 0 and child 9 at index 1.
        LazyLoadController2 controller = this.controllers.get(tag);
        if (controller != null) {
            for (int i = 0; i < items.size(); i++) {
                controller.addChild(tag, i, items.getInt(i));
            }
        } else {
            throw new RuntimeException("controller is null " + tag);
        }
    }

    /**
     * Removes every child listed in invisibleItems first, then adds each visibleItems[j] at
     * visibleIndexes[j]. The two visible arrays are read in parallel, so visibleIndexes needs at
     * least as many entries as visibleItems.
     */
    private void updateVisibleRange(int tag, ReadableArray visibleItems, ReadableArray visibleIndexes, ReadableArray invisibleItems) {
        Object[] args = {Integer.valueOf(tag), visibleItems, visibleIndexes, invisibleItems};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "936fa9b156b97abbf6ff43702142a870", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "936fa9b156b97abbf6ff43702142a870");
            return;
        }
        LazyLoadController2 controller = this.controllers.get(tag);
        if (controller != null) {
            // A null or empty invisibleItems means only additions happen.
            if (invisibleItems != null && invisibleItems.size() > 0) {
                for (int i = 0; i < invisibleItems.size(); i++) {
                    controller.removeChild(invisibleItems.getInt(i));
                }
            }
            for (int j = 0; j < visibleItems.size(); j++) {
                controller.addChild(tag, visibleIndexes.getInt(j), visibleItems.getInt(j));
            }
        } else {
            throw new RuntimeException("controller is null " + tag);
        }
    }

    private LazyLoadController2 getController(int tag) {
        Object[] args = {Integer.valueOf(tag)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dd3fc1123dc07d4addbb4011bf636233", 4611686018427387904L)) {
            return (LazyLoadController2) PatchProxy.accessDispatch(args, this, redirect, false, "dd3fc1123dc07d4addbb4011bf636233");
        }
        return this.controllers.get(tag);
    }

    public final void refreshControllers() {
        // The flag is read once and passed to every controller, so all lists update with the same
        // setting.
        boolean useDynamicFatherSize = this.reactContext.getUIImplementation().useDynamicFatherSize();
        for (int i = 0; i < this.controllers.size(); i++) {
            this.controllers.valueAt(i).dispatchBdcUpdates(useDynamicFatherSize);
        }
    }

    public final void dispatchVisibleItem(int tag) {
        Object[] args = {Integer.valueOf(tag)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f106ef3d6730f3ff5f75e89a6f86a02e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f106ef3d6730f3ff5f75e89a6f86a02e");
            return;
        }
        // The search stops at the first controller whose markTagDirty returns true; later
        // controllers are not asked, and if none returns true the loop just ends.
        for (int i = 0; i < this.controllers.size() && !this.controllers.valueAt(i).markTagDirty(tag); i++) {
        }
    }

    public final void dispatchVisibleItems(List<Integer> tags) {
        Object[] args = {tags};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a2c42c67c31a102b8ef0b9f6a0de412d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a2c42c67c31a102b8ef0b9f6a0de412d");
            return;
        }
        for (Integer tagObj : tags) {
            int tag = tagObj.intValue();
            // Same first-match search as dispatchVisibleItem, repeated for each tag in list order.
            for (int i = 0; i < this.controllers.size() && !this.controllers.valueAt(i).markTagDirty(tag); i++) {
            }
        }
    }
}
