/*
 * Holds the settings for one audio playback request: the source Uri, optional media metadata, and
 * two flags for notification display and caching. Both constructors start with notification off
 * and caching on, and the setters can change these afterwards. customEquals compares two requests
 * by Uri alone.
 */
package com.meituan.doraemon.api.media.audioplayer;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaMetadataCompat;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MCAudioPlayerParam {
    static {
        b.a("20e38c6b17407e637b6b15e37b608b3b");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 获取播放资源定位符
     */
    private Uri uri;
    /**
     * 媒体的元数据
     */
    private MediaMetadataCompat mMediaMetaData;
    /**
     * 是否需要通知栏显示
     */
    private boolean mOpenNotification;
    /**
     * 是否使用缓存
     */
    private boolean mUseCache;

    /**
     * Builds a request from an already parsed Uri, with notification off and caching on until the
     * setters change them.
     */
    public MCAudioPlayerParam(@NonNull Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "60911c9f6ff75aecf174916cf8433f2a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "60911c9f6ff75aecf174916cf8433f2a");
            return;
        }
        mOpenNotification = false;
        mUseCache = true;
        this.uri = uri;
    }

    /**
     * Same defaults as the Uri constructor, but the string is turned into a Uri with Uri.parse, so
     * any text is accepted and no format check happens here.
     */
    public MCAudioPlayerParam(@NonNull String uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "b84f31114b96381dff35d8ed0f002202", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "b84f31114b96381dff35d8ed0f002202");
            return;
        }
        mOpenNotification = false;
        mUseCache = true;
        this.uri = Uri.parse(uri);
    }

    public final Uri getUri() {
        return uri;
    }

    public final void setMediaMetaData(MediaMetadataCompat mediaMetaData) {
        this.mMediaMetaData = mediaMetaData;
    }

    public final MediaMetadataCompat getMediaMetaData() {
        return mMediaMetaData;
    }

    /**
     * 是否使用默认的缓存网络库
     * @return true：使用默认的缓存网络库，false:不使用默认的缓存网络库
     */
    public final boolean needUseCache() {
        return mUseCache;
    }

    /**
     * 标记是否使用默认的缓存网络库
     *
     * @param useCache true:使用默认的缓存网络库，false:不使用默认的缓存网络库
     */
    public final void useCachePath(boolean useCache) {
        this.mUseCache = useCache;
    }

    /**
     * 是否需要通知栏显示
     * @return true：需要通知栏显示，false：不通知栏显示
     */
    public final boolean needNotification() {
        return mOpenNotification;
    }

    /**
     * 是否需要通知栏显示
     *
     * @param needNotification true：需要通知栏显示，false：不通知栏显示
     */
    public final void useNotification(boolean needNotification) {
        this.mOpenNotification = needNotification;
    }

    /**
     * Only the Uri decides equality; metadata and both flags are ignored. For example, two
     * requests built from the same string parse to equal Uris and match even if one enables
     * notification and the other does not.
     */
    public final boolean customEquals(MCAudioPlayerParam param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "ab29edfab0356c3f82322e89349c2185", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "ab29edfab0356c3f82322e89349c2185");
        }
        // A null argument falls through to false, and the same instance matches before any Uri is
        // read.
        if (param != null) {
            if (this == param) {
                return true;
            }
            // When the argument's Uri is null the result is false, even if this request's Uri is
            // null too.
            if (param.getUri() != null) {
                return param.getUri().equals(this.getUri());
            }
        }
        return false;
    }
}
