/*
 * Builds a screen whose root block is a VideoFilterAbilityBlock, returned from onCreateRootBlock
 * of this BaseUGCActivity.
 */
package com.sankuai.waimai.business.ugc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.ugc.creator.ability.videofilter.VideoFilterAbilityBlock;
import com.sankuai.waimai.ugc.creator.base.BaseUGCActivity;
import com.sankuai.waimai.ugc.creator.framework.RootBlock;

public class WmVideoEditActivity extends BaseUGCActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6672354331882291349L);
    }

    @Override
    public RootBlock onCreateRootBlock() {
        // A new block is built on each call; none is kept in a field.
        return new VideoFilterAbilityBlock();
    }
}
