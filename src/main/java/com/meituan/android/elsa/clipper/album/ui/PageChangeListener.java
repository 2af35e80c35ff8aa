/*
 * Callback for a page switch, carrying the sender and the new position.
 */
package com.meituan.android.elsa.clipper.album.ui;

public interface PageChangeListener {

    // 页面切换的回调
    void onPageChanged(PageChangeListener dispatcher, int position);
}
