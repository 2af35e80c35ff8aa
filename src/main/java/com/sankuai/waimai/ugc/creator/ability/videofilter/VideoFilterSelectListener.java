/*
 * Event interface that passes a picked effect item, with no position and no nullness annotation.
 */
package com.sankuai.waimai.ugc.creator.ability.videofilter;

import com.sankuai.waimai.ugc.creator.entity.inner.ElsaEffectItem;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

public interface VideoFilterSelectListener extends UGCEvent {
    void onEntityPicked(ElsaEffectItem entity);
}
