package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.component.BitmapsCallback;
import com.sankuai.waimai.ugc.creator.entity.inner.ElsaEffectItem;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Controls of the video editor preview: frame dumps, filters, clip range and composing.
 */
public interface EditorPreviewHandler extends UGCEvent {

    void dumpFrames(double timeMs, int count, int width, int height, BitmapsCallback callback);

    void applyFilter(ElsaEffectItem item);

    void setFilterParam(float value);

    void removeFilter();

    void setClipRange(long startMs, long endMs);

    void startCompose();

    void stopCompose();
}
