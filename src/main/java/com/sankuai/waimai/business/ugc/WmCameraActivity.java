/*
 * Picks the root block from the launching intent's action: an ImagePreviewBlock for the
 * image-preview action, otherwise a plain RootBlock.
 */
package com.sankuai.waimai.business.ugc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.ugc.creator.ability.preview.ImagePreviewBlock;
import com.sankuai.waimai.ugc.creator.base.BaseUGCActivity;
import com.sankuai.waimai.ugc.creator.framework.RootBlock;

public class WmCameraActivity extends BaseUGCActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8699364027644048350L);
    }

    @Override
    public RootBlock onCreateRootBlock() {
        // Comparing from the constant's side means a null action simply fails the test and falls
        // through to the plain RootBlock.
        if ("com.sankuai.waimai.ugc.creator.IMAGE_PREVIEW".equals(getIntent().getAction())) {
            return new ImagePreviewBlock();
        }
        return new RootBlock();
    }
}
