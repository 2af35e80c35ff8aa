/*
 * An RxJava OnSubscribe that queries the device's external MediaStore image table and emits one
 * list of file paths, with the most recently modified images first. LocalAlbumImageLoader creates
 * it, passing itself in; its context, MIME selection and MIME types feed the query. The allImages
 * flag decides whether rows are filtered by MIME type. A subscriber gets either the list followed
 * by completion, or a single error.
 */
package com.sankuai.wme.decoration;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.IOUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public final class ImageQueryOnSubscribe implements Observable.OnSubscribe {
    /**
     * Static hook that PatchProxy.isSupport inspects at the top of call and fetchImages; while it
     * reports a replacement, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LocalAlbumImageLoader loader;
    /**
     * When true, the query has no WHERE clause and returns every image; when false, rows are
     * limited to LocalAlbumImageLoader's three MIME types.
     */
    public final boolean allImages;

    @Override
    public final void call(final Object objsubscriber) {
        // The raw OnSubscribe type hands call an Object, so this cast is unchecked.
        final Subscriber<? super ArrayList<String>> subscriber = (Subscriber<? super ArrayList<String>>) objsubscriber;
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "5a6082ee806734d407748178e503a75f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "5a6082ee806734d407748178e503a75f");
            return;
        }
        fetchImages(subscriber);
    }

    public ImageQueryOnSubscribe(final LocalAlbumImageLoader loader, final boolean allImages) {
        this.loader = loader;
        this.allImages = allImages;
    }

    private void fetchImages(final Subscriber<? super ArrayList<String>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "5a6082ee806734d407748178e503a75f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "5a6082ee806734d407748178e503a75f");
            return;
        }
        AppLogger.logDebug(LocalAlbumImageLoader.TAG, "fetch image start");
        final Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final PrivacyContentResolver resolver = Privacy.createContentResolver(LocalAlbumImageLoader.getContext(loader), "dj-7e974c84ad8344e0");
        final String[] cursorColumns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        // Selection and its arguments are null together in the unfiltered case; in the filtered
        // case the three ? placeholders are bound in order to image/jpeg, image/png and image/gif.
        final String selection = allImages ? null : LocalAlbumImageLoader.MIME_TYPE_SELECTION;
        final String[] selectionArgs = allImages ? null : LocalAlbumImageLoader.getMimeTypes();
        final String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        final ArrayList<String> images = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = resolver.query(externalContentUri, cursorColumns, selection, selectionArgs, orderBy);
            //noinspection ConstantConditions
            if (cursor != null && cursor.moveToFirst()) {
                // 获取图片的路径
                do {
                    // Looks up the DATA column on every row and adds that row's path in cursor
                    // order, so the list keeps the newest-first ordering.
                    final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    images.add(path);
                    AppLogger.logDebug(LocalAlbumImageLoader.TAG, "find image:" + path);
                } while (cursor.moveToNext());
            }
            subscriber.onNext(images);
            subscriber.onCompleted();
        } catch (final Exception e) {
            AppLogger.logError(LocalAlbumImageLoader.TAG, e.getLocalizedMessage(), new Object[0]);
            subscriber.onError(e);
        } finally {
            // Runs on both the success and the error path, so the cursor is released either way.
            IOUtils2.closeCursor(cursor);
        }
    }
}
