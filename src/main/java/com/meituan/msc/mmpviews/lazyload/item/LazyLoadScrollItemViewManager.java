/*
 * View manager known as MSCLazyLoadScrollViewItem that creates a plain LazyLoadScrollItemView for
 * each item. Both getName and view creation first check PatchProxy for a replacement.
 */
package com.meituan.msc.mmpviews.lazyload.item;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ScrollViewItem 组件：
 * 内部为 {@link LazyLoadScrollItemView}
 */
public class LazyLoadScrollItemViewManager extends MPShellDelegateViewGroupManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1893343996271390569L);
    }

    /**
     * Returned by getName as the name this manager is known by.
     */
    public static final String NAME = "MSCLazyLoadScrollViewItem";

    @Override
    @NonNull
    public final String getName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "12a9102cf8d6b81c3573b588023989a9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "12a9102cf8d6b81c3573b588023989a9");
        }
        return NAME;
    }

    @Override
    @NonNull
    public final View createView(@NonNull MSCContext reactContext) {
        Object[] args = {reactContext};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy supports the call, the replacement's result is cast to
        // LazyLoadScrollItemView and returned.
        if (PatchProxy.isSupport(args, this, redirect, false, "321bc4c91a46d3282f34970079010f9f", 4611686018427387904L)) {
            return (LazyLoadScrollItemView) PatchProxy.accessDispatch(args, this, redirect, false, "321bc4c91a46d3282f34970079010f9f");
        }
        // Each call builds a new view; nothing is cached.
        return new LazyLoadScrollItemView(reactContext);
    }

    @NonNull
    private LazyLoadScrollItemView createScrollItemView(@NonNull MSCContext reactContext) {
        Object[] args = {reactContext};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "321bc4c91a46d3282f34970079010f9f", 4611686018427387904L)) {
            return (LazyLoadScrollItemView) PatchProxy.accessDispatch(args, this, redirect, false, "321bc4c91a46d3282f34970079010f9f");
        }
        return new LazyLoadScrollItemView(reactContext);
    }
}
