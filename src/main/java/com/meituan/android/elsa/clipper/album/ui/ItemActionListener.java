/*
 * Callbacks for clicks, long clicks, a reset and selection of album MediaItems;
 * CompositeAlbumListener fans each one out to many listeners.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.view.View;

import com.meituan.android.elsa.clipper.album.MediaItem;

public interface ItemActionListener {

    void onItemClick(View view, MediaItem item, int position);

    void onItemLongClick(View view, MediaItem item, int position);

    void onReset();

    void onItemSelected(MediaItem item);
}
