package com.meituan.android.paybase.widgets.tabView;

/**
 * A tab view of TabRecycleView: told on every draw whether it is the selected tab.
 */
public interface TabItem {
    void updateSelection(boolean isSelected);
}
