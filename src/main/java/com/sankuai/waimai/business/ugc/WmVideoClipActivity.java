/*
 * Builds a screen whose root block is a VideoClipAbilityBlock, with onCreateRootBlock first asking
 * the Robust PatchProxy whether a patch takes over the call.
 */
package com.sankuai.waimai.business.ugc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.ability.videoclip.VideoClipAbilityBlock;
import com.sankuai.waimai.ugc.creator.base.BaseUGCActivity;
import com.sankuai.waimai.ugc.creator.framework.RootBlock;

public class WmVideoClipActivity extends BaseUGCActivity {

    /**
     * Handed to PatchProxy on each call of onCreateRootBlock.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4764957976449087032L);
    }

    @Override
    public RootBlock onCreateRootBlock() {
        // Hot-patch dispatch: a loaded patch replaces this method's body
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3239d74ef274aba6bd2be7904228dec0", 4611686018427387904L)) {
            // The patch's result is cast to RootBlock and returned instead of the block built
            // below.
            return (RootBlock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3239d74ef274aba6bd2be7904228dec0");
        }
        // Reached only when PatchProxy reports no patch for this call.
        return new VideoClipAbilityBlock();
    }
}
