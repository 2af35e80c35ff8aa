package com.sankuai.waimai.ugc.creator.framework.event;

/**
 * Marker for events and handler types passed between the blocks of a creator page.
 */
public interface UGCEvent {
}
