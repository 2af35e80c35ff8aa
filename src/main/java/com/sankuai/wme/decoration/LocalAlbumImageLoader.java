/*
 * Loads the paths of images on the device asynchronously: loadImages returns an Observable that
 * runs an ImageQueryOnSubscribe query on a new background thread and delivers the result on the
 * Android main thread. The class holds the Context and the MIME filter, and exposes them through
 * static accessors that the query object reads. Observable.create is lazy, so nothing is queried
 * until someone subscribes, and each subscription runs a fresh query.
 */
package com.sankuai.wme.decoration;

import android.content.Context;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class LocalAlbumImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Expands to "mime_type= ? or mime_type= ? or mime_type= ?"; the number of placeholders must
     * equal the length of MIME_TYPES, since arguments are bound to them by position.
     */
    public static final String MIME_TYPE_SELECTION =
            MediaStore.Images.Media.MIME_TYPE + "= ? or "
                    + MediaStore.Images.Media.MIME_TYPE + "= ? or "
                    + MediaStore.Images.Media.MIME_TYPE + "= ?";

    static {
        Paladin.record(-2271789842795579262L);
    }

    public static final String[] MIME_TYPES = new String[] {"image/jpeg", "image/png", "image/gif"};

    public static final String TAG = "LocalAlbumImageLoader";

    public final @NonNull Context context;

    public static Context getContext(LocalAlbumImageLoader loader) {
        return loader.context;
    }

    /**
     * Returns the MIME_TYPES array instance itself, whose contents are bound into every filtered
     * query.
     */
    public static String[] getMimeTypes() {
        return MIME_TYPES;
    }

    public LocalAlbumImageLoader(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * subscribeOn starts a new thread for each subscription so the cursor work stays off the main
     * thread, and observeOn delivers the list, completion or error on the main thread.
     */
    private Observable<ArrayList<String>> queryImages(final boolean allImages) {
        if (PatchProxy.isSupport(new Object[]{new Byte(allImages ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b40cbc62f2bae425ae235f74695da3ea", 4611686018427387904L)) {
            return (Observable<ArrayList<String>>) PatchProxy.accessDispatch(new Object[]{new Byte(allImages ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b40cbc62f2bae425ae235f74695da3ea");
        }
        return rx.Observable.create(new ImageQueryOnSubscribe(this, allImages))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ArrayList<String>> loadImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6fe0b281afa5817cdb7979c25377e88", 4611686018427387904L)) {
            return (Observable<ArrayList<String>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6fe0b281afa5817cdb7979c25377e88");
        }
        // Always passes true, so images are returned without the MIME filter.
        return queryImages(true);
    }
}
