package com.sankuai.meituan.retail.card2;

/**
 * Receiver of what the order cards of a group hand up to their page: a message to show, and a
 * request to load the list again.
 */
public interface CardCallback {
    void showMessage(String msg);

    void onRetry();
}
