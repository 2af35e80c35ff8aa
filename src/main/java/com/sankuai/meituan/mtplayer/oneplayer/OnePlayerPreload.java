/*
 * Pre-downloads video into the "MRNVideoCache" cache directory through VideoPlayerParam and
 * reports the download's events to a PreloadListener. preload builds a VideoPlayerParam for the
 * url, keeps it and the url in fields, picks a download mode from the byte size and starts the
 * download. remove stops that download only when its url matches the one last preloaded.
 * getCachedSize builds its own VideoPlayerParam on the same cache directory, so it does not need
 * an earlier preload call.
 */
package com.sankuai.meituan.mtplayer.oneplayer;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.mtplayer.video.VideoPlayerParam;
import com.meituan.android.mtplayer.video.proxy.PreDownloadProxy;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.player.vodlibrary.preload.PreloadListener;
import com.sankuai.meituan.player.vodlibrary.preload.Preloader;

public class OnePlayerPreload implements Preloader {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor and used by both preload and getCachedSize to resolve the cache
     * path.
     */
    public Context context;
    /**
     * Url of the latest preload call; each preload overwrites it and playerParam, so remove can
     * stop only the most recent download.
     */
    public String preloadUrl;
    public VideoPlayerParam playerParam;

    static {
        Paladin.record(2224732274878261799L);
    }

    public OnePlayerPreload(Context context, String cacheKey) {
        this.context = context;
    }

    @Override
    public void preload(String url, int preloadSize, long preTimeMills, PreloadListener listener) {
        playerParam = new VideoPlayerParam(url);
        playerParam.useCachePath(context, "MRNVideoCache");

        preloadUrl = url;

        // The int size is widened to long and PreDownloadProxy maps it to a download mode, which
        // is passed along with the callback.
        PreDownloadProxy.PreDownloadMode downloadMode = PreDownloadProxy.PreDownloadMode.fromSize((long) preloadSize);

        playerParam.preVideoDownload(new PreDownloadProxy.PreDownloadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPreDownloadStopped(String s) {
                // no use method.
            }

            @Override
            public void onPreDownloadStarted(String s, int i) {
                // When a patch is registered through changeQuickRedirect, PatchProxy runs it in
                // place of this body and the method returns without calling the listener; the
                // other callbacks follow the same pattern.
                if (PatchProxy.isSupport(new Object[]{s, new Integer(i)}, this, changeQuickRedirect, false, "e51550258e2ee0627b23f599dd5cd8f6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(i)}, this, changeQuickRedirect, false, "e51550258e2ee0627b23f599dd5cd8f6");
                    return;
                }
                // The listener is captured from the preload arguments, and a null listener just
                // means no events are reported.
                if (listener != null) {
                    listener.onPreloadStart(s);
                }
            }

            @Override
            public void onPreDownloadFailed(String s, Exception e) {
                if (PatchProxy.isSupport(new Object[]{s, e}, this, changeQuickRedirect, false, "9df0d030eab03cc05d67ef759ba0e3b7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s, e}, this, changeQuickRedirect, false, "9df0d030eab03cc05d67ef759ba0e3b7");
                    return;
                }
                if (listener != null) {
                    // Nothing is read from the exception, so every failure reaches the listener as
                    // code -1 with the message "unknown".
                    listener.onPreloadFailed(s, -1, "unknown");
                }
            }

            @Override
            public void onPreDownloadFinished(String url, int errorCode, long duration) {
                if (PatchProxy.isSupport(new Object[]{url, new Integer(errorCode), new Long(duration)}, this, changeQuickRedirect, false, "40435340e8c52ac5995ec3021fb018e9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{url, new Integer(errorCode), new Long(duration)}, this, changeQuickRedirect, false, "40435340e8c52ac5995ec3021fb018e9");
                    return;
                }
                if (listener != null) {
                    listener.onPreloadStart(url);
                }
            }
        }, downloadMode);
    }

    @Override
    public void remove(String url) {
        // The isEmpty check makes remove do nothing before the first preload, when preloadUrl and
        // playerParam are still null.
        if (!TextUtils.isEmpty(preloadUrl) && preloadUrl.equals(url)) {
            playerParam.stopPreDownload();
        }
    }

    @Override
    public long getCachedSize(String url) {
        // A fresh param on the same cache directory lets the size be read for any url, whether or
        // not this object preloaded it.
        VideoPlayerParam param = new VideoPlayerParam(url);
        param.useCachePath(context, "MRNVideoCache");

        return param.getCacheSize();
    }

    @Override
    public boolean isCached(String url) {
        return false;
    }

}
