package com.sankuai.xm.proto.pub;

import com.sankuai.xm.base.proto.syncread.v2.PPubSyncReadItem2;

/**
 * One pub account read-sync entry of PPubSyncRead; its wire layout is the one of PPubSyncReadItem2.
 */
public class PPubSyncReadItem extends PPubSyncReadItem2 {
}
