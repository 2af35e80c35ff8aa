/*
 * Builds a screen whose root block is a MixedMediaPreviewAbilityBlock, returned from
 * onCreateRootBlock of this BaseUGCActivity.
 */
package com.sankuai.waimai.business.ugc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.ugc.creator.ability.preview.mixed.MixedMediaPreviewAbilityBlock;
import com.sankuai.waimai.ugc.creator.base.BaseUGCActivity;
import com.sankuai.waimai.ugc.creator.framework.RootBlock;

public class WmAlbumActivity extends BaseUGCActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2500567447376985170L);
    }

    @Override
    public RootBlock onCreateRootBlock() {
        // A new block is built on each call; none is kept in a field.
        return new MixedMediaPreviewAbilityBlock();
    }
}
