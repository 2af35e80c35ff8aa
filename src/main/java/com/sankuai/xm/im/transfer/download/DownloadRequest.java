package com.sankuai.xm.im.transfer.download;

import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * One waiting media download: the message whose file it fetches (none for a plain url), its
 * priority (DownloadConstant.DownloadPriority) and when it was asked for.
 */
public class DownloadRequest {
    private final IMMessage mMessage;
    private final int mPriority;
    private final long mTamp;

    public DownloadRequest(IMMessage message, int priority) {
        mMessage = message;
        mPriority = priority;
        mTamp = System.currentTimeMillis();
    }

    public IMMessage getMessage() {
        return mMessage;
    }

    public int getPriority() {
        return mPriority;
    }

    /**
     * When the download was asked for (ms).
     */
    public long getTamp() {
        return mTamp;
    }
}
