/*
 * Callback that receives a chosen filter effect item, never null, with its position.
 */
package com.sankuai.waimai.ugc.creator.ability.videofilter;

import android.support.annotation.NonNull;

import com.sankuai.waimai.ugc.creator.entity.inner.ElsaEffectItem;

public interface VideoFilterApplyListener {
    void onFilterSelected(@NonNull ElsaEffectItem entity, int position);
}
