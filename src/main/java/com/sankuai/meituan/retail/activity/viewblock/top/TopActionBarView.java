/*
 * Declares what a top action bar widget must offer: an anchor view and popup handling, per-id
 * text, count and visibility setters, item counts and the selected index, plus refresh, tip
 * clearing and enabling.
 */
package com.sankuai.meituan.retail.activity.viewblock.top;

import android.view.View;

import com.sankuai.meituan.retail.widget.MenuItemAdapter;

public interface TopActionBarView {
    View getAnchorView();

    int getItemCount(int i);

    int getSelectedIndex();

    void clearTips();

    void dismissPopup();

    void refreshView();

    void setCountById(int i, long j);

    void setEnabled(boolean z);

    void setTextById(int i, String str);

    void setVisibilityById(int i, boolean z);

    void showPopup(View view, MenuItemAdapter.OnMenuItemClickListener onMenuItemClickListener, boolean z);
}
