/* Stand-in for the infinite-canvas renderer's Mach component (a renderer, not rebuilt): a plain view that fills its slot. */
package com.sankuai.waimai.irmo.canvas.mach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.waimai.mach.component.base.BaseComponent;

public class CanvasComponent extends BaseComponent<FrameLayout> {

    @NonNull
    @Override
    public FrameLayout createView(Context context) {
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
