package com.sankuai.meituan.retail.base;

/**
 * Host that opens the edit page for the products checked in a products dialog.
 *
 * @param <T> what the dialog hands over (the verified products of the selection)
 */
public interface EditProductsNavigator<T> {
    void jumpToEditProductsActivity(T data);
}
