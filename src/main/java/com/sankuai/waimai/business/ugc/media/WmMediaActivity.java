/*
 * Builds a MediaRootBlock as the root block and keeps it in a field so that tab layout visibility
 * can later be forwarded to it. setTabLayoutVisibility needs onCreateRootBlock to have run first,
 * since rootBlock is null until then.
 */
package com.sankuai.waimai.business.ugc.media;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.base.BaseUGCActivity;
import com.sankuai.waimai.ugc.creator.framework.RootBlock;

public class WmMediaActivity extends BaseUGCActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in onCreateRootBlock.
     */
    public MediaRootBlock rootBlock;

    static {
        Paladin.record(-2584597534805431671L);
    }

    @Override
    public RootBlock onCreateRootBlock() {
        rootBlock = new MediaRootBlock();
        return rootBlock;
    }

    public void setTabLayoutVisibility(int i) {
        // Hot-patch dispatch: a loaded patch replaces this method's body
        Object[] objArr = {new Integer(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "acf58ed5dd6421a94753d242aa2b049f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "acf58ed5dd6421a94753d242aa2b049f");
        } else {
            // The int reaches the block unchanged.
            rootBlock.setVisibility(i);
        }
    }
}
