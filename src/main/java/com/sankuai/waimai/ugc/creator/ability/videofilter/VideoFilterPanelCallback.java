/*
 * Event interface notified when the video filter panel shows or hides.
 */
package com.sankuai.waimai.ugc.creator.ability.videofilter;

import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

public interface VideoFilterPanelCallback extends UGCEvent {

    void onPanelShow();

    void onPanelHide();
}
