/*
 * Describes one audio source for the player: a Uri, optional media metadata, and two flags for
 * cache use and notification. Both constructors set caching on and notification off, then store
 * the Uri, parsing it from text in the string form. customEquals matches two params by Uri alone,
 * so differing flags or metadata still count as the same source.
 */
package com.meituan.doraemon.sdk.media.audioplayer;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaMetadataCompat;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MCAudioPlayerParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MediaMetadataCompat mMediaMetaData;
    private boolean mOpenNotification;
    private boolean mUseCache;
    private Uri uri;

    static {
        b.a("056bb5c0cf517afc85f9a26c3023892a");
    }

    public MCAudioPlayerParam(@NonNull Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5407fdc8a2a631dfedd5ad6d64207586", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5407fdc8a2a631dfedd5ad6d64207586");
            return;
        }
        // When the dispatch branch above returns early, these assignments are skipped and
        // mUseCache keeps Java's default of false.
        this.mOpenNotification = false;
        this.mUseCache = true;
        this.uri = uri;
    }

    public MCAudioPlayerParam(@NonNull String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa50b79a7304634b41045fd2b3a51a0a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa50b79a7304634b41045fd2b3a51a0a");
            return;
        }
        this.mOpenNotification = false;
        this.mUseCache = true;
        // Uri.parse does not validate its input, so malformed text yields a Uri object rather than
        // an exception.
        this.uri = Uri.parse(str);
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setMediaMetaData(MediaMetadataCompat mediaMetadataCompat) {
        this.mMediaMetaData = mediaMetadataCompat;
    }

    public final MediaMetadataCompat getMediaMetaData() {
        return this.mMediaMetaData;
    }

    public final boolean needUseCache() {
        return this.mUseCache;
    }

    public final void useCachePath(boolean useCache) {
        this.mUseCache = useCache;
    }

    public final boolean needNotification() {
        return this.mOpenNotification;
    }

    public final void useNotification(boolean openNotification) {
        this.mOpenNotification = openNotification;
    }

    /**
     * Null gives false and the same instance gives true; otherwise only the Uris are compared, so
     * params built from the same string match even if one has useCachePath(false).
     */
    public final boolean customEquals(MCAudioPlayerParam param) {
        Object[] objArr = {param};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55fa049db6d4171fb89f2e9fb80ee8bd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55fa049db6d4171fb89f2e9fb80ee8bd")).booleanValue();
        } else if (param == null) {
            return false;
        } else {
            if (this == param) {
                return true;
            }
            // The null check is on the argument's Uri, so two params whose Uris are both null
            // compare false.
            return param.getUri() != null && param.getUri().equals(getUri());
        }
    }
}
