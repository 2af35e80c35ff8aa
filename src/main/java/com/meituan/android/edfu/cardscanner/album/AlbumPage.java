/*
 * Contract for a page that recognizes a card from a chosen bitmap.
 */
package com.meituan.android.edfu.cardscanner.album;

import android.graphics.Bitmap;

public interface AlbumPage {
    void recognize(final Bitmap bitmap);
}
