package com.sankuai.waimai.ugc.creator.base;

import android.support.v4.app.Fragment;

import com.sankuai.waimai.ugc.creator.framework.RootBlock;

/**
 * A UI component block of a creator page (action bars, previews, control panels). Components
 * built inside a fragment pass that fragment.
 */
public class ComponentBase extends RootBlock {

    public ComponentBase() {
        super();
    }

    public ComponentBase(Fragment fragment) {
        super(fragment);
    }
}
