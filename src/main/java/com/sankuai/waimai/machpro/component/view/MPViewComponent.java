/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.component.view;

import android.view.View;

import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.MPContext;

/** The plain container component ("view"): its view is a layout the child views are placed in. */
public class MPViewComponent extends MPComponent {

    public MPViewComponent(MPContext context) {
        super(context);
    }

    @Override
    public View createView() {
        return createContainerLayout();
    }

    public MPContainerLayout createContainerLayout() {
        return new MPContainerLayout(mMachContext.getContext(), mYogaNode);
    }
}
