package com.meituan.android.recce.views.base.viewmanager;

import com.meituan.android.recce.views.view.RecceViewGroup;

/**
 * Base manager for RecceViewGroup-based views; child operations are those of
 * AbstractRecceViewGroupManager.
 */
public abstract class AbstractRecceClippingViewManager<T extends RecceViewGroup>
        extends AbstractRecceViewGroupManager<T> {
}
