package com.meituan.epassport.base.track;

/**
 * Lets the host app receive the SDK's tracking events as well (StatUtil), set through
 * EPassportSdkManager.setTrackAdapter.
 */
public interface TrackAdapter {

    void click(String pageInfoKey, String bid, String cid);

    void view(String pageInfoKey, String bid, String cid);

    void pageStart(String pageInfoKey, String cid);

    void pageEnd(String pageInfoKey, String cid);
}
