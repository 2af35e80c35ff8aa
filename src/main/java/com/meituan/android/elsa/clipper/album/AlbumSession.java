/*
 * Tracks one album bucket together with its requested categories, a multi-select flag and two
 * counters, loadedCount and pageCount. Loaded batches are merged into the bucket's per-category
 * item lists, and lookups by media id scan one of those lists.
 */
package com.meituan.android.elsa.clipper.album;

import android.text.TextUtils;

import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.paladin.Paladin;

import java.util.List;

public final class AlbumSession {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(279414668205356806L);
    }

    public AlbumBucket album;
    public boolean multiSelect;

    public List<AlbumCategory> categories;

    public int loadedCount;

    public int pageCount;

    public AlbumSession(AlbumBucket album, boolean multiSelect, List<AlbumCategory> categories) {
        this.album = album;
        this.multiSelect = multiSelect;
        this.categories = categories;
    }

    /**
     * True while the bucket's own loadedCount is greater than this session's loadedCount, which
     * addMedia advances.
     */
    private boolean hasMore() {
        return album.loadedCount > loadedCount;
    }

    private AlbumBucket getAlbum() {
        return album;
    }

    private int getPageCount() {
        return pageCount;
    }

    private int getLoadedCount() {
        return loadedCount;
    }

    private void setPageCount(int size) {
    }


    /**
     * The whole batch goes into the All list only when All is among the categories. Each item is
     * then also routed by media type to the Image, Video or Gif list, and an UNKNOWN item lands in
     * none of them. loadedCount grows by the batch size, whichever lists received items.
     */
    private void addMedia(List<MediaItem> items) {
        if (categories.contains(AlbumCategory.All)) {
            album.getItems(AlbumCategory.All).addAll(items);
        }

        for (MediaItem item : items) {
            if (item.getMediaType() == MediaType.IMAGE) {
                album.getItems(AlbumCategory.Image).add(item);
            } else if (item.getMediaType() == MediaType.VIDEO) {
                album.getItems(AlbumCategory.Video).add(item);
            } else if (item.getMediaType() == MediaType.GIF) {
                album.getItems(AlbumCategory.Gif).add(item);
            }
        }
        loadedCount += items.size();
    }

    private boolean hasSelection() {
        return pageCount > 1;
    }

    private int getPendingCount() {
        return loadedCount - pageCount;
    }

    private void setLoadedCount(int size) {
    }

    /**
     * Scans the category's list in order and returns the first item whose id matches, compared
     * null-safely with TextUtils.equals. Returns null when nothing matches.
     */
    public final MediaItem findMediaById(AlbumCategory cat, String mediaId) {
        List<MediaItem> list = album.getItems(cat);

        for (MediaItem item : list) {
            if (TextUtils.equals(mediaId, item.getMediaId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * True exactly when loadedCount equals pageCount, that is, when getPendingCount would return
     * zero.
     */
    private boolean isFull() {
        return loadedCount - pageCount == 0;
    }

    private void setItems(List<MediaItem> items) {

    }

    private boolean isMultiSelect() {
        return multiSelect;
    }
}
