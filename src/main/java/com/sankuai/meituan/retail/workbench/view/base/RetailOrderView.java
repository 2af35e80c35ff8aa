package com.sankuai.meituan.retail.workbench.view.base;

import android.support.annotation.Nullable;

import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

/**
 * View side of a retail order list page: receives loaded orders and the empty text, and loads lazily only
 * while its VisibilityChecker says the page is shown. Written from RetailOrderBaseFragment (its @Override
 * members) and RetailViewPageAdapter (setVisibilityChecker).
 */
public interface RetailOrderView {

    void onOrdersLoaded(List<Order> orders);

    void showEmptyText(@Nullable String text);

    /** True when the page waits for onLazyLoad instead of loading on creation. */
    boolean isLazyLoadEnabled();

    void setVisibilityGuard(VisibilityChecker guard);

    default void setVisibilityChecker(VisibilityChecker checker) {
        setVisibilityGuard(checker);
    }

    void onLazyLoad();

    void onLazyUnload();
}
