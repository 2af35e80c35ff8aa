/*
 * Handles clicks on the delete icon that ProductActionVB adds to each row. After a permission
 * check, it turns the row's Item into its product through the owner and passes that product to the
 * adapter action listener's onDelete.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2.Item;

/**
 * 删除图标点击事件
 */
public final class DeleteClickListener implements View.OnClickListener {

    private final ProductActionVB owner;
    private final Item item;

    public DeleteClickListener(ProductActionVB owner, Item item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Uses the same permission code and flag as the add and set-top handlers; if the check
        // fails, the click ends with no callback.
        if (!ProductPermissionManager.getInstance().hasPermission(111700L, true)) {
            return;
        }
        owner.adapter.actionListener.onDelete(owner.getProduct(item));
    }

}
