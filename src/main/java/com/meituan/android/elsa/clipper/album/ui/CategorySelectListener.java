/*
 * Callback for a category choice, carrying its name, the AlbumCategory and a positive flag.
 */
package com.meituan.android.elsa.clipper.album.ui;

import com.meituan.android.elsa.clipper.album.AlbumCategory;

public interface CategorySelectListener {
    void onCategorySelected(String category, AlbumCategory albumCategory, boolean positive);
}
