package com.meituan.android.base.ui.widget;

import android.view.View;

/**
 * Supplies the items of a grid layout: how many there are, the item at a position (used as the
 * view's tag) and the view that shows it.
 */
public abstract class GridAdapter {

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract View getView(int position);
}
