/*
 * Drives album browsing. It loads album buckets on a background executor, wraps each one in an
 * AlbumSession keyed by bucket id, and pages media into the bucket's per-category lists in blocks
 * of up to 2000 items. It then hands the bucket to ElsaAlbumView from the worker thread.
 * loadAlbums must finish before openAlbum, hasNextPage, hasPreviousPage or the page loaders run,
 * because sessions stays null until that task assigns it. Selection callbacks are forwarded to the
 * inner AlbumViewDelegate, which needs its SelectionController and ItemActionListener set first.
 */
package com.meituan.android.elsa.clipper.album;

import android.text.TextUtils;

import com.meituan.android.elsa.clipper.album.ui.ElsaAlbumView;
import com.meituan.android.elsa.clipper.album.ui.ElsaAlbumViewListUpdater;
import com.meituan.android.elsa.clipper.album.ui.ItemActionListener;
import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AlbumController implements AlbumSelectionListener {
    public static final String TAG = "AlbumController";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of the exclude list and filter flag passed to every model query, and receiver of each
     * loaded bucket.
     */
    public ElsaAlbumView albumView;
    public AlbumViewDelegate viewDelegate;
    /**
     * Shared by every query and session; setCurrentCategory picks from it by index.
     */
    public List<AlbumCategory> categories;
    /**
     * Together with currentAlbumId, tells AlbumViewDelegate.onItemSelected where to look up a
     * selected item; only setCurrentCategory writes it here.
     */
    public AlbumCategory currentCategory;
    /**
     * Written only through setCurrentAlbumId.
     */
    public String currentAlbumId;
    public AlbumModel albumModel;
    /**
     * Keyed by bucket id and replaced wholesale each time the loadAlbums task runs, so earlier
     * sessions and their paging offsets are dropped.
     */
    public Map<String, AlbumSession> sessions;

    /**
     * The four selection callbacks do no work here; each passes its argument unchanged to
     * viewDelegate.
     */
    @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
    public final void onItemSelected(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        // When a patch is registered under this method's key, PatchProxy runs it and the original
        // body is skipped; every public AlbumController method opens with this guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e0b1c48e8b77c34e4b8c9ed260266912", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e0b1c48e8b77c34e4b8c9ed260266912");
        } else {
            this.viewDelegate.onItemSelected(str);
        }
    }

    @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
    public final void onItemUnselected(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "46344b8f5e24bb292baf185aa4d7e591", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "46344b8f5e24bb292baf185aa4d7e591");
        } else {
            this.viewDelegate.onItemUnselected(str);
        }
    }

    @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
    public final void onSelectionMapChanged(Map<String, Integer> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd3b8ab89f1e1457560d401356672cbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd3b8ab89f1e1457560d401356672cbb");
        } else {
            this.viewDelegate.onSelectionMapChanged(map);
        }
    }

    @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
    public final void onCountChanged(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "39a13cc437184ed23be1cccb5e2148f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "39a13cc437184ed23be1cccb5e2148f6");
        } else {
            this.viewDelegate.onCountChanged(i);
        }
    }

    static {
        Paladin.record(-940172945807823561L);
    }

    /**
     * Keeps references to the view, category list and model without copying them. The delegate
     * starts with no view or data source, so both setters must run before any selection callback
     * arrives.
     */
    public AlbumController(ElsaAlbumView elsaAlbumView, List<AlbumCategory> list, AlbumModel albumModel) {
        Object[] objArr = {elsaAlbumView, list, albumModel};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4cfa3821915383b77fbf58cac07c5b60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4cfa3821915383b77fbf58cac07c5b60");
            return;
        }
        this.albumView = elsaAlbumView;
        this.categories = list;
        this.albumModel = albumModel;
        this.viewDelegate = new AlbumViewDelegate();
    }

    public final void setItemActionListener(ItemActionListener itemActionListener) {
        Object[] objArr = {itemActionListener};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2e730355ed8902e05f42546097657147", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2e730355ed8902e05f42546097657147");
        } else {
            // Fills the delegate's view field, which receives click, long-click and reset reports.
            this.viewDelegate.view = itemActionListener;
        }
    }

    public final void setSelectionController(SelectionController selectionController) {
        Object[] objArr = {selectionController};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "625b8be4cdff861a3da3afaf09083e52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "625b8be4cdff861a3da3afaf09083e52");
        } else {
            // Fills the delegate's data source, which supplies selection indexes and orders and
            // restores selection maps.
            this.viewDelegate.dataSource = selectionController;
        }
    }

    public final void setCurrentCategory(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f9a998fb6c98f1e731e1dc2334eb519", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f9a998fb6c98f1e731e1dc2334eb519");
        } else {
            // Picks by position in categories; with categories [All, Image, Video], 1 selects
            // Image, and an index outside the list throws IndexOutOfBoundsException.
            this.currentCategory = this.categories.get(i);
        }
    }

    private void setCurrentAlbumId(String str) {
        this.currentAlbumId = str;
    }

    public final void loadAlbums() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58b2a47be2a4836c7adc98fef308f34f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "58b2a47be2a4836c7adc98fef308f34f");
        } else {
            // The whole load runs on a Jarvis executor thread, so sessions is reassigned, and the
            // view updated, off the caller's thread.
            Jarvis.obtainExecutor().execute(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    // Bucket query filtered by the view's exclude list and filter switch; an empty
                    // result leaves the view untouched and opens no album.
                    List<AlbumBucket> loadAlbums = AlbumController.this.albumModel.loadAlbums(AlbumController.this.categories, AlbumController.this.albumView.getExcludeFileList(), AlbumController.this.albumView.isFilterEnabled());
                    AlbumController.this.sessions = new HashMap();
                    for (AlbumBucket albumBucket : loadAlbums) {
                        // The second argument is false only for the bucket whose id is "-1" and
                        // true for all others.
                        AlbumSession albumSession = new AlbumSession(albumBucket, !TextUtils.equals(albumBucket.id, "-1"), AlbumController.this.categories);
                        // A repeated bucket id overwrites the earlier session.
                        AlbumController.this.sessions.put(albumBucket.id, albumSession);
                    }
                    ElsaAlbumView elsaAlbumView = AlbumController.this.albumView;
                    Object[] objArr2 = {loadAlbums};
                    ChangeQuickRedirect changeQuickRedirect2 = ElsaAlbumView.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, elsaAlbumView, changeQuickRedirect2, false, "a33b0816235f463e37dd37f8ec0a4116", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, elsaAlbumView, changeQuickRedirect2, false, "a33b0816235f463e37dd37f8ec0a4116");
                    } else if (loadAlbums.size() != 0) {
                        elsaAlbumView.albumItems = loadAlbums;
                        Object[] objArr3 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect3 = ElsaAlbumView.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, elsaAlbumView, changeQuickRedirect3, false, "0624b1b2012200f54c1e37e6bbbdcae9", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr3, elsaAlbumView, changeQuickRedirect3, false, "0624b1b2012200f54c1e37e6bbbdcae9");
                        } else if (elsaAlbumView.albumItems.size() != 0) {
                            elsaAlbumView.post(new ElsaAlbumViewListUpdater(elsaAlbumView));
                        }
                        // Open the first album once the list is known
                        elsaAlbumView.albumController.openAlbum(loadAlbums.get(0).id);
                    }
                }
            });
        }
    }

    public final void openAlbum(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7633979da7bf405fe2d4444d15ff24c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7633979da7bf405fe2d4444d15ff24c5");
            return;
        }
        // Unknown ids and null sessions return silently.
        if (!this.sessions.containsKey(str)) {
            return;
        }
        AlbumSession albumSession = this.sessions.get(str);
        if (albumSession == null) {
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = AlbumSession.changeQuickRedirect;
        // With pageCount 0, a fresh session with loadedCount 0 gives 0 - 0 == 0, so its first page
        // is loaded; after one page of 2000 the difference is 2000, so the bucket is shown as it
        // is.
        boolean booleanValue = PatchProxy.isSupport(objArr2, albumSession, changeQuickRedirect2, false, "dc54a9aad427f019a3d25fb3123248e2", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr2, albumSession, changeQuickRedirect2, false, "dc54a9aad427f019a3d25fb3123248e2")).booleanValue() : albumSession.loadedCount - albumSession.pageCount == 0;
        // An album with loaded items is shown directly; an empty one loads its first page
        if (!booleanValue) {
            this.albumView.setCurrentAlbumDir(albumSession.album);
        } else {
            loadNextPage(str);
        }
    }

    public final boolean hasNextPage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "615195300fab86c8fde586a9d9e631f3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "615195300fab86c8fde586a9d9e631f3")).booleanValue();
        }
        // Unknown ids and null sessions give false.
        if (this.sessions.containsKey(str)) {
            AlbumSession albumSession = this.sessions.get(str);
            if (albumSession != null) {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = AlbumSession.changeQuickRedirect;
                // A bucket of 4500 with 2000 loaded gives true; after the third page, with 4500
                // loaded, it gives false.
                return PatchProxy.isSupport(objArr2, albumSession, changeQuickRedirect2, false, "9687320a954d96849a636a264ce5e334", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr2, albumSession, changeQuickRedirect2, false, "9687320a954d96849a636a264ce5e334")).booleanValue() : albumSession.album.loadedCount > albumSession.loadedCount;
            }
        }
        return false;
    }

    public final boolean hasPreviousPage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c12d5e67dfc5b17a553cb1a047221f8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c12d5e67dfc5b17a553cb1a047221f8")).booleanValue();
        }
        if (this.sessions.containsKey(str)) {
            AlbumSession albumSession = this.sessions.get(str);
            if (albumSession != null) {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = AlbumSession.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, albumSession, changeQuickRedirect2, false, "7cc992decd13af951f5c532333e9f455", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, albumSession, changeQuickRedirect2, false, "7cc992decd13af951f5c532333e9f455")).booleanValue();
                }
                // Zero or one page gives false.
                return albumSession.pageCount > 1;
            }
        }
        return false;
    }

    public final void loadNextPage(final String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec0e28bbc3417969b955064d4ec2a920", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec0e28bbc3417969b955064d4ec2a920");
            return;
        }
        // Unknown ids and null sessions return without starting a task.
        if (!this.sessions.containsKey(str)) {
            return;
        }
        final AlbumSession albumSession = this.sessions.get(str);
        if (albumSession == null) {
            return;
        }
        Jarvis.obtainExecutor().execute(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                ClipperLogger.logInfo("AlbumController", String.format(Locale.CHINA, "loadNextPage for album, id:%s, name:%s", str, albumSession.album.name));
                // Asks for up to 2000 items starting at the session's loadedCount offset, so
                // consecutive calls walk forward through the bucket.
                List<MediaItem> loadMedia = AlbumController.this.albumModel.loadMedia(str, albumSession.multiSelect, AlbumController.this.categories, albumSession.loadedCount, 2000, AlbumController.this.albumView.getExcludeFileList(), AlbumController.this.albumView.isFilterEnabled());
                AlbumSession albumSession2 = albumSession;
                Object[] objArr2 = {loadMedia};
                ChangeQuickRedirect changeQuickRedirect2 = AlbumSession.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, albumSession2, changeQuickRedirect2, false, "bdbd79df2796595553992d0fd1631b76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, albumSession2, changeQuickRedirect2, false, "bdbd79df2796595553992d0fd1631b76");
                } else {
                    // All receives every returned item, in query order, only when the session's
                    // categories include All.
                    if (albumSession2.categories.contains(AlbumCategory.All)) {
                        albumSession2.album.getItems(AlbumCategory.All).addAll(loadMedia);
                    }
                    // Each item is also appended to the one list that matches its media type;
                    // types other than IMAGE, VIDEO and GIF land only in All.
                    for (MediaItem mediaItem : loadMedia) {
                        if (mediaItem.getMediaType() == MediaType.IMAGE) {
                            albumSession2.album.getItems(AlbumCategory.Image).add(mediaItem);
                        } else if (mediaItem.getMediaType() == MediaType.VIDEO) {
                            albumSession2.album.getItems(AlbumCategory.Video).add(mediaItem);
                        } else if (mediaItem.getMediaType() == MediaType.GIF) {
                            albumSession2.album.getItems(AlbumCategory.Gif).add(mediaItem);
                        }
                    }
                    // Advances by the number actually returned, so a short last page (500 of a
                    // requested 2000) moves the offset by 500, which hasNextPage then compares
                    // against the bucket count.
                    albumSession2.loadedCount += loadMedia.size();
                }
                // Sits outside the patch guard, so the view is pointed at the bucket even when a
                // patch replaced the merge above.
                AlbumController.this.albumView.setCurrentAlbumDir(albumSession.album);
            }
        });
    }

    public final void loadPreviousPage(final String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = AlbumController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ada1158a81b7192ff1fe3945d660630", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ada1158a81b7192ff1fe3945d660630");
            return;
        }
        if (!this.sessions.containsKey(str)) {
            return;
        }
        final AlbumSession albumSession = this.sessions.get(str);
        if (albumSession == null) {
            return;
        }
        Jarvis.obtainExecutor().execute(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                ClipperLogger.logInfo("AlbumController", String.format(Locale.CHINA, "loadPreviousPage for album, id:%s, name:%s", str, albumSession.album.name));
                // Page of up to 2000 items that ends at the session's start offset
                int i = albumSession.pageCount - 2000;
                // A pageCount below 2000 starts at offset 0.
                if (i < 0) {
                    i = 0;
                }
                // The count stops at pageCount: pageCount 2500 gives offset 500 and 2500 - 2500 =
                // 0, which is not positive, so 2000 items; pageCount 1200 gives offset 0 and 2000
                // - 1200 = 800 > 0, so 1200 items.
                int i2 = (i + 2000) - albumSession.pageCount > 0 ? albumSession.pageCount - i : 2000;
                AlbumController.this.albumModel.loadMedia(str, albumSession.multiSelect, AlbumController.this.categories, i, i2, AlbumController.this.albumView.getExcludeFileList(), AlbumController.this.albumView.isFilterEnabled());
                AlbumSession albumSession2 = albumSession;
                AlbumController.this.albumView.setCurrentAlbumDir(albumSession.album);
            }
        });
    }

    /**
     * Non-static inner class, so it reads the controller's sessions, currentAlbumId,
     * currentCategory and albumView directly; the controller routes all four selection callbacks
     * here.
     */
    public final class AlbumViewDelegate implements AlbumSelectionListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public SelectionController dataSource;
        public ItemActionListener view;

        /**
         * Only the patch hook runs; view and dataSource stay null until the controller's setters
         * fill them.
         */
        private AlbumViewDelegate() {
            Object[] objArr = {AlbumController.this};
            ChangeQuickRedirect changeQuickRedirect = AlbumViewDelegate.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c204dc6e09f53a8956a4b78f92857f39", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c204dc6e09f53a8956a4b78f92857f39");
            }
        }

        private void setView(ItemActionListener itemActionListener) {
            this.view = itemActionListener;
        }

        private void setDataSource(SelectionController selectionController) {
            this.dataSource = selectionController;
        }

        @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
        public final void onItemSelected(String str) {
            // A result of -1 suppresses the click report.
            int selectionIndex = this.dataSource.getSelectionIndex(str);
            if (selectionIndex != -1) {
                // The media is looked up in the session for currentAlbumId under currentCategory,
                // so both must match the album and tab on screen.
                this.view.onItemClick(null, AlbumController.this.sessions.get(AlbumController.this.currentAlbumId).findMediaById(AlbumController.this.currentCategory, str), selectionIndex);
            }
        }

        @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
        public final void onItemUnselected(String str) {
            int selectionOrder = this.dataSource.getSelectionOrder(str);
            // Unlike onItemSelected, there is no -1 check here: the order goes through as given,
            // together with an EmptyMediaItem built from the id alone rather than a session
            // lookup.
            this.view.onItemLongClick(null, new EmptyMediaItem(str), selectionOrder);
        }

        @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
        public final void onSelectionMapChanged(Map<String, Integer> map) {
            // Selection is restored before the view resets, so the reset sees the new map.
            this.dataSource.restoreSelection(map);
            this.view.onReset();
        }

        @Override // com.meituan.android.elsa.clipper.album.AlbumSelectionListener
        public final void onCountChanged(int i) {
            // The count is forwarded as the view's minimum video duration.
            AlbumController.this.albumView.setVideoMinDuration(i);
        }
    }
}
