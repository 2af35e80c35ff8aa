// Stand-in for MTPlayer's cache download options (com.meituan.android.mtplayer.video.proxy, not served; not the original).
package com.meituan.android.mtplayer.video.proxy;

public class CacheOptions {
    public int downloadDuration;
    public int cacheDownloadSize;
    public int videoBitrate;
    public int cacheMinThreshold;
    public boolean enableH265;
    public int h265Bitrate;

    public void setH265Bitrate(int h265Bitrate) {
        this.h265Bitrate = h265Bitrate;
    }
}
