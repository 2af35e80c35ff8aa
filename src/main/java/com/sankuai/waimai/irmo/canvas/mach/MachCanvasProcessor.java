/*
 * Plugs the canvas into Mach as a tag processor: elements with the infinite-canvas tag get a fresh
 * CanvasComponent from each createComponent call.
 */
package com.sankuai.waimai.irmo.canvas.mach;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.component.base.BaseComponent;

public class MachCanvasProcessor implements ITagProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7195438719360861766L);
    }

    @Override
    @NonNull
    public BaseComponent createComponent() {
        return new CanvasComponent();
    }

    @Override
    @NonNull
    public String getTagName() {
        // Elements are matched to this processor by this exact tag string.
        return "infinite-canvas";
    }
}
