package com.sankuai.waimai.business.ugc.media;

import android.view.View;

import com.sankuai.waimai.ugc.creator.framework.RootBlock;

/**
 * Root block of WmMediaActivity. Written from its caller: the activity's setTabLayoutVisibility
 * hands the visibility on to setVisibility, which applies it to the tab layout.
 */
public class MediaRootBlock extends RootBlock {

    /** The media tab layout; null until a view is set. */
    public View tabLayout;

    public void setVisibility(int visibility) {
        if (tabLayout != null) {
            tabLayout.setVisibility(visibility);
        }
    }
}
