/*
 * Groups an empty product-list view and presenter type, adding nothing beyond MarkerInterface and
 * ViewHost.
 */
package com.sankuai.meituan.retail.view;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

/**
 * MVP 契约
 */
public interface ProductListContract {
    interface ProductListView extends MarkerInterface {
    }

    interface ProductListPresenter extends ViewHost {
    }
}
