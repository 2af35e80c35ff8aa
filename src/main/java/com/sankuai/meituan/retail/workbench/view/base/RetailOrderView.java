package com.sankuai.meituan.retail.workbench.view.base;

import android.support.annotation.Nullable;

import com.sankuai.wme.fragment.page.PagingLoader;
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

    /** Ends the pull indicators once a load of the given type is done. */
    void handlePagingLoad(PagingLoader.PagingLoadType loadType);

    /** True when the page waits for onLazyLoad instead of loading on creation. */
    boolean isLazyLoadEnabled();

    void setVisibilityGuard(VisibilityChecker guard);

    default void setVisibilityChecker(VisibilityChecker checker) {
        setVisibilityGuard(checker);
    }

    /** Called when the page first becomes visible; loading itself runs through onPageVisible, so nothing more by default. */
    default void onLazyLoad() {
    }

    /** Called when the page stops being visible; nothing more by default. */
    default void onLazyUnload() {
    }
}
