/*
 * Declares the callbacks a view binder uses to notify its host about tab, status, data, paging,
 * item expansion, selection, filter, sort, count, action and retry events.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder;

public interface ViewBinderCallback {
    /**
     * Status codes 1 to 6 each equal their suffix.
     */
    int STATUS_1 = 1, STATUS_2 = 2, STATUS_3 = 3, STATUS_4 = 4, STATUS_5 = 5, STATUS_6 = 6;

    void onTabSelected(int status);

    void onDataUpdated(boolean isEmpty, long orderCount);

    void onStatusChanged(int status);

    void onPageChanged(int pageCount);

    void onItemExpanded(int position);

    void onItemCollapsed(int position);

    void onSelectionChanged(int selectedCount);

    void onFilterChanged(int filterCount);

    void onSortChanged(int sortCount);

    void onCountChanged(int orderCount);

    void onActionPerformed(int actionType);

    void onRetry(int count);
}
