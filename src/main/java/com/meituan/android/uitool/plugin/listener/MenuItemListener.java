package com.meituan.android.uitool.plugin.listener;

import android.view.View;

import com.meituan.android.uitool.plugin.model.MenuItem;

/**
 * Click callback of the tool menu's rows (position, row view, item).
 */
public interface MenuItemListener {
    void onItemClick(int position, View view, MenuItem item);
}
