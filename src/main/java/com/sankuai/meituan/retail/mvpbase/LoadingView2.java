/*
 * Declares a view contract that shows a message and hides loading.
 */
package com.sankuai.meituan.retail.mvpbase;

public interface LoadingView2<T> {
    void showMessage(String message);

    void hideLoading();
}
