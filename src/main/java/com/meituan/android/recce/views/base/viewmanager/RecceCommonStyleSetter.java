package com.meituan.android.recce.views.base.viewmanager;

/**
 * A Recce view whose background and border styling is done by a delegate.
 */
public interface RecceCommonStyleSetter {
    ICommonViewStyle getCommonStyleDelegate();
}
