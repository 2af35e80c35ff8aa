/*
 * Click handler for a row's smart-sort add icon. It passes the position captured when the row was
 * bound to the adapter listener's onSmartAdd.
 */
package com.sankuai.meituan.retail.category.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

// 智能排序添加点击
public final class CategorySortNormalVB$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CategorySortNormalVB binder;
    public final int val$adapterPosition;

    public CategorySortNormalVB$2(CategorySortNormalVB binder, int i) {
        this.binder = binder;
        this.val$adapterPosition = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives the click;
        // with none set, nothing happens.
        if (CategorySortNormalVB.getListener(this.binder) != null) {
            CategorySortNormalVB.getListener(this.binder).onSmartAdd(this.val$adapterPosition);
        }
    }
}
