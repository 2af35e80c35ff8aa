// Stand-in for MTPlayer's video source with its disk cache (com.meituan.android.mtplayer.video, not served; not the original).
package com.meituan.android.mtplayer.video;

import android.content.Context;

import com.meituan.android.mtplayer.video.proxy.CacheOptions;
import com.meituan.android.mtplayer.video.proxy.PreDownloadProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A video url with an optional cache folder: the first bytes of the video can be fetched ahead into
 * the folder (one file per url), and the cached copy is what the player reads when there is one.
 */
public class VideoPlayerParam extends BasePlayerParam {
    private File cacheDir;
    private CacheOptions cacheOptions;
    private volatile boolean stopped;

    public VideoPlayerParam(String videoUrl) {
        super(videoUrl);
    }

    public String getRealVideoUrl() {
        return videoUrl;
    }

    public void useCachePath(Context context, String dirName) {
        cacheDir = new File(context.getCacheDir(), dirName);
        File file = cacheFile();
        if (file != null && file.length() > 0) {
            setLocalVideoUrl(file.getAbsolutePath());
        }
    }

    public void useCacheOpt(CacheOptions options) {
        this.cacheOptions = options;
    }

    public boolean hasVideoCached() {
        return getCacheSize() > 0;
    }

    public long getCacheSize() {
        File file = cacheFile();
        return file != null && file.exists() ? file.length() : 0L;
    }

    /** Fetches the mode's first bytes of the video into the cache folder on a background thread. */
    public void preVideoDownload(final PreDownloadProxy.PreDownloadCallback callback, final PreDownloadProxy.PreDownloadMode mode) {
        final File file = cacheFile();
        if (file == null) {
            if (callback != null) {
                callback.onPreDownloadFailed(videoUrl, new IOException("no cache path"));
            }
            return;
        }
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                long limit = mode != null ? mode.bytes : 0L;
                HttpURLConnection connection = null;
                try {
                    file.getParentFile().mkdirs();
                    connection = (HttpURLConnection) new URL(videoUrl).openConnection();
                    if (limit > 0) {
                        connection.setRequestProperty("Range", "bytes=0-" + (limit - 1));
                    }
                    if (callback != null) {
                        callback.onPreDownloadStarted(videoUrl, (int) limit);
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long total = 0;
                        int n;
                        while (!stopped && (limit <= 0 || total < limit) && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            total += n;
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (stopped) {
                        if (callback != null) {
                            callback.onPreDownloadStopped(videoUrl);
                        }
                    } else if (callback != null) {
                        callback.onPreDownloadFinished(videoUrl, 0, System.currentTimeMillis() - start);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onPreDownloadFailed(videoUrl, e);
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "video-predownload").start();
    }

    public void stopPreDownload() {
        stopped = true;
    }

    private File cacheFile() {
        if (cacheDir == null || videoUrl == null) {
            return null;
        }
        return new File(cacheDir, Integer.toHexString(videoUrl.hashCode()));
    }
}
