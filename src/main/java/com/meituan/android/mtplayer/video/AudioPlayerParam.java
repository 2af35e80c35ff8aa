// Stand-in for MTPlayer's audio source description (com.meituan.android.mtplayer.video, not in the build; not the original): what to play and how.
package com.meituan.android.mtplayer.video;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

import com.meituan.android.mtplayer.video.proxy.PlayerCacheConfig;

public class AudioPlayerParam {

    private final Uri uri;
    private MediaMetadataCompat mediaMetaData;
    private boolean notification;
    private boolean useCache;
    private String cacheDirName;
    private PlayerCacheConfig cacheConfig;

    public AudioPlayerParam(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setMediaMetaData(MediaMetadataCompat mediaMetaData) {
        this.mediaMetaData = mediaMetaData;
    }

    public MediaMetadataCompat getMediaMetaData() {
        return mediaMetaData;
    }

    /** Whether playback shows a media notification. */
    public void useNotification(boolean notification) {
        this.notification = notification;
    }

    public boolean needNotification() {
        return notification;
    }

    public void useCachePath(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean needUseCache() {
        return useCache;
    }

    /** Caches the downloaded audio under the named folder with the given cache settings. */
    public void useCachePath(String cacheDirName, PlayerCacheConfig cacheConfig) {
        this.useCache = true;
        this.cacheDirName = cacheDirName;
        this.cacheConfig = cacheConfig;
    }

    public String getCacheDirName() {
        return cacheDirName;
    }

    public PlayerCacheConfig getCacheConfig() {
        return cacheConfig;
    }
}
