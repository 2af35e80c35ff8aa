/*
 * Declares four abstract getters (row count, column count, width hint and height hint) and leaves
 * every value to subclasses.
 */
package com.meituan.android.widget;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class LayoutMetrics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract int getWidthHint();

    public abstract int getHeightHint();
}
