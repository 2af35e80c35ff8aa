package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Recording progress in elapsed milliseconds.
 */
public interface ProgressHandler extends UGCEvent {

    void onProgress(long progress);
}
