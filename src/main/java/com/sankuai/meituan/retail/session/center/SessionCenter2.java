package com.sankuai.meituan.retail.session.center;

/**
 * The retail IM session center. The longest video that may be recorded, in seconds, in a group
 * chat and in a chat with one customer (IMConfig's videoDurationInGroupChat and
 * videoDurationInPeerChat); until the config says otherwise, 3 and 10 minutes.
 */
public final class SessionCenter2 {
    public static int groupVideoDuration = 180;
    public static int peerVideoDuration = 600;
}
