package com.meituan.android.elsa.clipper.album.ui;

/**
 * Posted to the UI thread once the buckets are known: shows the first bucket's name as the title.
 */
public final class ElsaAlbumViewListUpdater implements Runnable {

    public final ElsaAlbumView albumView;

    public ElsaAlbumViewListUpdater(ElsaAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void run() {
        albumView.titleView.setText(albumView.albumItems.get(0).name);
    }
}
