package com.meituan.android.recce.views.base.viewmanager;

import android.support.annotation.Nullable;

import com.meituan.android.recce.context.RecceContext2;

import java.util.List;

/**
 * A package that creates its view managers only when a view of that name is first needed,
 * instead of registering them all up front.
 */
public interface ViewManagerOnDemandReccePackage {
    /**
     * Names of the view managers this package can create.
     */
    @Nullable
    List<String> getViewManagerNames(RecceContext2 context);

    /**
     * The view manager for className, or null when this package has none of that name.
     */
    @Nullable
    RecceViewManager createViewManager(RecceContext2 context, String className);
}
