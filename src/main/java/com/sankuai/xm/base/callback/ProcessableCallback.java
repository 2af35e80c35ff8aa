/*
 * Callback whose subclasses also supply process, which turns one T result into another.
 */
package com.sankuai.xm.base.callback;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ProcessableCallback<T> implements Callback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract T process(T result);
}
