/*
 * Holds the outcome of a video upload. The success constructor sets result code 0 along with the
 * video and thumbnail URLs. The failure constructor sets a code and a message and leaves both URLs
 * null.
 */
package com.sankuai.xm.video;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class UploadVideoResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1184532009292523696L);
    }

    /**
     * All fields keep their defaults here: code 0 and null strings. A code of 0 alone therefore
     * does not mean the URLs are set.
     */
    public UploadVideoResult() {
    }

    public UploadVideoResult(String videoUrl, String thumbUrl) {
        mResCode = 0;
        mVideoUrl = videoUrl;
        mThumbUrl = thumbUrl;
    }

    public UploadVideoResult(int resCode, String msg) {
        mResCode = resCode;
        mMessage = msg;
    }

    public String mVideoUrl;
    public String mThumbUrl;
    /**
     * The fields are public, so callers can also read and write them directly instead of using the
     * accessors.
     */
    public int mResCode;
    public String mMessage;

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getThumbUrl() {
        return mThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        mThumbUrl = thumbUrl;
    }

    public int getResCode() {
        return mResCode;
    }

    public void setResCode(int resCode) {
        mResCode = resCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

}
