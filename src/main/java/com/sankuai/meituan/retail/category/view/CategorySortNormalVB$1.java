/*
 * Click handler for a row's pin-to-top icon. It forwards two things to the adapter's
 * SortActionListener: the row position captured when the row was bound, and the adapter's
 * delete-mode flag as read at click time.
 */
package com.sankuai.meituan.retail.category.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

// 置顶图标点击
public final class CategorySortNormalVB$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CategorySortNormalVB binder;
    public final int val$adapterPosition;

    public CategorySortNormalVB$1(CategorySortNormalVB binder, int i) {
        this.binder = binder;
        this.val$adapterPosition = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The listener is looked up on each click, and the click is ignored when none is set.
        if (CategorySortNormalVB.getListener(this.binder) != null) {
            CategorySortNormalVB.getListener(this.binder).onTopClick(CategorySortNormalVB.isDeleteMode(this.binder), this.val$adapterPosition);
        }
    }
}
