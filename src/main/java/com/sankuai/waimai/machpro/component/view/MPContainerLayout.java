/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.component.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.yoga.YogaNode;

/** The layout a container component places its child views in; keeps the component's layout node. */
public class MPContainerLayout extends FrameLayout {
    protected YogaNode yogaNode;

    public MPContainerLayout(Context context) {
        super(context);
    }

    public MPContainerLayout(Context context, YogaNode yogaNode) {
        super(context);
        this.yogaNode = yogaNode;
    }
}
