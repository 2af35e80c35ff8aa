package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Switches video sound on or off.
 */
public interface MuteHandler extends UGCEvent {

    void setMuted(boolean muted);
}
