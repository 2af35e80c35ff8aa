/*
 * Interface through which a share reports its integer error code and transaction string.
 */
package com.sankuai.wme.share.utils;

public interface ShareCallback {
    /**
     * 分享结果回调
     */
    void onResult(int errCode, String transaction);
}
