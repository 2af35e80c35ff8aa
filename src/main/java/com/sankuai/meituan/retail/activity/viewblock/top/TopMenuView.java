package com.sankuai.meituan.retail.activity.viewblock.top;

import android.view.View;

import com.sankuai.meituan.retail.widget.MenuItemAdapter;

/**
 * Horizontal menu bar of the retail product list, as TopMenuBlock offers it. Menus are addressed by
 * id; positions are indexes into the full menu list, hidden entries included.
 */
public interface TopMenuView {
    void init(View rootView, MenuItemAdapter.OnMenuItemClickListener listener, boolean isHide);

    void setMenuCount(int menuId, long count);

    void scrollToEnd();

    void setMenuVisible(int menuId, boolean visible);

    void setLabelText(int menuId, String text);

    void setVisible(boolean visible);

    View getView();

    void notifyDataSetChanged();

    void release();

    int getMenuPosition(int menuId);

    int getItemWidth();
}
