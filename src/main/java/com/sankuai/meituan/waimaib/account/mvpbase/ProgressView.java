/*
 * Declares a view contract for showing a progress indicator with text and hiding it again.
 */
package com.sankuai.meituan.waimaib.account.mvpbase;

public interface ProgressView<T> {

    void showProgressBar(String content);

    void hideProgressBar();
}
