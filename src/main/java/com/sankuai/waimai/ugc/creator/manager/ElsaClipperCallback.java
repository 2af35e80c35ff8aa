/*
 * Receives the outcome of ElsaClipperHelper.initClipper as a success or a failure notice.
 */
package com.sankuai.waimai.ugc.creator.manager;

public interface ElsaClipperCallback {
    void onLoadSuccess();

    void onLoadFailure();
}
