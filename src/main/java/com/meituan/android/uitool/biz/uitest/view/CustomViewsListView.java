/*
 * View list that highlights the entry matching the selected host without rebuilding its child
 * views.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.uitool.biz.uitest.base.UiTestHost;
import com.meituan.android.uitool.biz.uitest.base.item.AttrItem;
import com.meituan.android.uitool.biz.uitest.base.item.BaseItem;

import java.util.List;

/**
 * UiTest 视图列表
 */
public class CustomViewsListView extends CustomListView {

    @Override
    public final void setCurrentClickedItem(UiTestHost wrapper) {
        currentClickedItem = wrapper;
        for (BaseItem item : items) {
            if (item instanceof AttrItem) {
                ((AttrItem) item).setSelected(wrapper.equals(((AttrItem) item).viewWrapper));
            }
        }
    }

    public CustomViewsListView(Context context) {
        super(context);
    }

    public CustomViewsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the backing list itself, so changes to it show up in the views after the next
     * refreshViews.
     */
    public List<BaseItem> getItems() {
        return items;
    }

}
