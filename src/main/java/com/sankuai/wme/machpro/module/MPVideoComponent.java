package com.sankuai.wme.machpro.module;

import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.MPContext;

/**
 * The "wm-video" component of Mach Pro pages: the frame a page's video sits in. No player is
 * attached in this build, so the frame stays empty.
 */
public class MPVideoComponent extends MPComponent {

    public MPVideoComponent(MPContext context) {
        super(context);
    }

    @Override
    public View createView() {
        return new FrameLayout(mMachContext.getContext());
    }
}
