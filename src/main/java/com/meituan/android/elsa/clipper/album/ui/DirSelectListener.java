/*
 * Callback receiving the AlbumBucket the user picked from the folder list.
 */
package com.meituan.android.elsa.clipper.album.ui;

import com.meituan.android.elsa.clipper.album.AlbumBucket;

public interface DirSelectListener {

    public void onDirSelected(AlbumBucket bucket);
}
