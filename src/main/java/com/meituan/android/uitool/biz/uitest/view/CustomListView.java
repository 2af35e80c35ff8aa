/*
 * Scrollable list that renders BaseItem objects as stacked child views inside an inflated
 * LinearLayout container. Callers either replace the whole list with updateItems, or change items
 * and call refreshViews. refreshViews discards all child views and rebuilds them from items,
 * handing the shared attrDialogCallback to the items that take it. The clicked host is kept here
 * for subclasses, which override setCurrentClickedItem to react to a new selection.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.android.uitool.biz.uitest.base.AttrDialogCallback;
import com.meituan.android.uitool.biz.uitest.base.ItemArrayList;
import com.meituan.android.uitool.biz.uitest.base.UiTestHost;
import com.meituan.android.uitool.biz.uitest.base.item.AttrItem;
import com.meituan.android.uitool.biz.uitest.base.item.BaseItem;
import com.meituan.android.uitool.biz.uitest.base.item.SwitchItem;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class CustomListView extends ScrollView {

    public UiTestHost currentClickedItem;
    public List<BaseItem> items = new ItemArrayList<>();
    public LinearLayout container;

    /**
     * Copied into items only during refreshViews, so setting it later does not reach already built
     * views until the next refresh.
     */
    public AttrDialogCallback attrDialogCallback;

    public CustomListView(Context context) {
        super(context);
        init();
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.pxe_scroll_view_layout, this, true);
        container = findViewById(R.id.listViewContainer);
        this.setVerticalScrollBarEnabled(false);
    }

    public void setCurrentClickedItem(UiTestHost host) {
        this.currentClickedItem = host;
    }

    /**
     * Clearing before adding leaves exactly the passed items with no leftovers. The caller's list
     * contents are copied into items, not kept as the same list.
     */
    public final void updateItems(List<BaseItem> list, UiTestHost newViewWrapper) {
        this.currentClickedItem = newViewWrapper;
        items.clear();
        items.addAll(list);
        refreshViews();
    }

    public UiTestHost getCurrentClickedItem() {
        return currentClickedItem;
    }

    public void setAttrDialogCallback(AttrDialogCallback attrDialogCallback) {
        this.attrDialogCallback = attrDialogCallback;
    }

    public final void refreshViews() {
        // Every child is removed and recreated, so any view state not held in its item is lost on
        // each refresh.
        container.removeAllViews();
        for (BaseItem item : items) {
            if (item instanceof SwitchItem) {
                final SwitchItem switchItem = (SwitchItem) item;
                // 只有类型为2的开关项需要回调
                if (switchItem.type == 2) {
                    switchItem.attrDialogCallback = attrDialogCallback;
                }
            }

            // An item that is both a SwitchItem and an AttrItem still gets the callback here,
            // whatever its type.
            if (item instanceof AttrItem) {
                ((AttrItem) item).attrDialogCallback = attrDialogCallback;
            }

            View view = item.createView(getContext());
            container.addView(view);
        }
    }

}
