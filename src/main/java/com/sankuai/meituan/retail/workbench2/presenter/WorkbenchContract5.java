/*
 * Contract for a view that lists pages, provides a date and shows the store name.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.DateProvider;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;

public interface WorkbenchContract5 {

    interface PoiView extends PagedListView, DateProvider {
        void showPoiName(String name);
    }
}
