package com.sankuai.waimai.ugc.creator.ability.videofilter;

import com.sankuai.waimai.ugc.creator.base.BaseAbilityBlock;

/**
 * Root block of the video filter (edit) step, created by WmVideoEditActivity. Written from its
 * caller, which only constructs it; the step's own panels are not in the sources.
 */
public class VideoFilterAbilityBlock extends BaseAbilityBlock {

    public VideoFilterAbilityBlock() {
    }
}
