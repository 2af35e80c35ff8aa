package com.sankuai.android.share.interfaces;

/**
 * Told by the share panel which channel was clicked and how the share on it ended.
 */
public interface ShareChannelListener {

    /**
     * channelId is the library channel id of the clicked channel.
     */
    void onChannelClick(int channelId);

    void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus);
}
