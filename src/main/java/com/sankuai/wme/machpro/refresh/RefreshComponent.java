package com.sankuai.wme.machpro.refresh;

import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.MPContext;

/**
 * The "refresh" component of Mach Pro pages: the container its pull-to-refresh content sits in.
 */
public class RefreshComponent extends MPComponent {

    public RefreshComponent(MPContext context) {
        super(context);
    }

    @Override
    public View createView() {
        return new FrameLayout(mMachContext.getContext());
    }
}
