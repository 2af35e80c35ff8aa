/*
 * Holds the details of one locally stored video: the video file, a second cache file, creation,
 * access and expiry timestamps, and a duration in milliseconds. getFilePath and the three public
 * setters first ask PatchProxy whether a replacement is registered for them; if one is, they
 * return or apply its result and skip their own body. The private accessors and getDurationSeconds
 * run their bodies directly.
 */
package com.sankuai.meituan.retail.imvideo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class CachedVideo {
    public static ChangeQuickRedirect changeQuickRedirect;
    //本地视频文件
    public File file;
    public File cacheFile;
    //创建时间
    public long createdTime, accessTime;
    /**
     * Starts at 0, so getDurationSeconds returns 0 until setDurationMillis stores a non-negative
     * value.
     */
    public long durationMillis = 0;
    public long expireTime;

    static {
        Paladin.record(-9082624193307004423L);
    }

    /**
     * Only the video file is set here; cacheFile stays null and the timestamps stay 0 until set.
     */
    public CachedVideo(File videoFile) {
        file = videoFile;
    }

    public final String getFilePath() {
        Object[] operetorHappyQuestion = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, this, redirect, false, "881eb9b518c00b83e12ad6e782efe72a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(operetorHappyQuestion, this, redirect, false, "881eb9b518c00b83e12ad6e782efe72a");
        }
        // Returns an empty string rather than null when no video file was given, so callers can
        // use the result without a null check.
        return file == null ? "" : file.getAbsolutePath();
    }

    private File getFile() {
        return file;
    }

    private void setCacheFile(File file) {
        cacheFile = file;
    }

    private File getCacheFile() {
        return cacheFile;
    }

    private long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long givenOperatePlanCode) {
        Object[] operetorHappyQuestion = {Long.valueOf(givenOperatePlanCode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, this, redirect, false, "866a13bc08076cb85822b1a4eb9413e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(operetorHappyQuestion, this, redirect, false, "866a13bc08076cb85822b1a4eb9413e5");
        } else {
            createdTime = givenOperatePlanCode;
        }
    }

    private long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long givenOperatePlanCode) {
        Object[] operetorHappyQuestion = {Long.valueOf(givenOperatePlanCode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, this, redirect, false, "0b2a6e24b3e1b5fa4402f4ad3aa27d17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(operetorHappyQuestion, this, redirect, false, "0b2a6e24b3e1b5fa4402f4ad3aa27d17");
        } else {
            accessTime = givenOperatePlanCode;
        }
    }

    public final long getDurationSeconds() {
        // Negative durations are reported as 0 seconds.
        if (durationMillis < 0) {
            return 0;
        }
        // Integer division truncates, so 2999 ms gives 2 seconds and 999 ms gives 0.
        return durationMillis / 1000;
    }

    public void setDurationMillis(long milliSecond) {
        Object[] operetorHappyQuestion = {Long.valueOf(milliSecond)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, this, redirect, false, "87f5dea96b01ffbd9123a7625d052ea9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(operetorHappyQuestion, this, redirect, false, "87f5dea96b01ffbd9123a7625d052ea9");
        } else {
            // A negative value is ignored and the previous duration is kept, so durationMillis is
            // never made negative through this setter.
            if (milliSecond < 0) {
                return;
            }
            durationMillis = milliSecond;
        }
    }

    private long getExpireTime() {
        return expireTime;
    }

    private void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
