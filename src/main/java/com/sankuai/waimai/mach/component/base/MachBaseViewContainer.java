/*
 * Abstract base for Mach view groups that holds the render node and scroll controller a container
 * view works with; its constructors chain so every creation path ends in the superclass's
 * three-argument constructor.
 */
package com.sankuai.waimai.mach.component.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.component.scroller.ScrollController;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.waimai.mach.widget.MachViewGroup;

public abstract class MachBaseViewContainer extends MachViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RenderNode renderNode;
    public ScrollController scrollHelper;
    public MachBaseViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public MachBaseViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so both shorter constructors reach MachViewGroup with that
        // same value.
        this(context, attrs, -1);
    }

    public MachBaseViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
