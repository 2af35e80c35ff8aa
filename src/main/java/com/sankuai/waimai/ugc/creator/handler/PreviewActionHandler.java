package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * The media preview action bar: page indicator and mute button.
 */
public interface PreviewActionHandler extends UGCEvent {

    void updateIndicator(int currentIndex, int total);

    void setMuteVisibility(int visibility);

    void setMuted(boolean muted);

    boolean isMuted();
}
