package com.meituan.android.widget.menu;

/**
 * Common type of the menu's rows (MenuEntry, MenuLabel, MenuSeparator).
 */
public interface MenuItem2 {
}
