/*
 * Deferred action handed to the search result view: when run, it opens the product search page for
 * the controller's current search request.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.robust.ChangeQuickRedirect;

public final class SearchResultRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TitleSearchCallback callback;

    public SearchResultRunnable(TitleSearchCallback titleSearchCallback) {
        this.callback = titleSearchCallback;
    }

    @Override
    public final void run() {
        // The request is read at run time, not at construction, so a newer search started in
        // between is the one opened.
        ProductTitleController.openProductSearchPage(this.callback.controller, ProductTitleController.getSearchRequest(this.callback.controller));
    }
}
