/*
 * Sizes the icon in layout as a square whose side is resolved from the size prop, the fontSize
 * prop and a 14dp default through MSCViewUtil.resolveLength. Each prop setter stores its value and
 * calls updateLayout, which marks the node dirty so the measure function registered in the
 * constructor runs again. Measurement yields 0 by 0 when the type is not the exact name of an
 * MSCIcon.IconType constant or when the size is a percentage string.
 */
package com.meituan.msc.mmpviews.icon;

import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

/**
 * Layout of MSCIcon view.
 */
public class MSCIconShadowNode extends MPLayoutShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9025460473116985571L);
    }

    /**
     * Converted from dp to pixels once, when the node is constructed.
     */
    public final double defaultFontSize = DensityUtil2.dpToPx(14.0F);
    /**
     * Kept as a Dynamic because the value may be a number or a string such as "50%".
     */
    public Dynamic size;
    public double fontSize;
    /**
     * Null until setType runs; a missing or non-string type becomes the empty string.
     */
    public String iconType;

    /**
     * Last resolved side length in pixels, written by the measure function and by
     * computeMeasuredSize.
     */
    public int measuredSize;
    public YogaMeasureFunction measureFunction = new YogaMeasureFunction() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
            Object[] args = {node, Float.valueOf(width), widthMode, Float.valueOf(height), heightMode};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "609c1ffc6e5faa2d843c1e94e6b159b0",
                    4611686018427387904L)) {
                return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                        "609c1ffc6e5faa2d843c1e94e6b159b0");
            }
            // The width and height constraints and their modes are ignored, and the result is a
            // square of measuredSize by measuredSize.
            measuredSize = (int) MSCViewUtil.resolveLength(getThemedContext(), size, fontSize, defaultFontSize);
            // Resolution still runs for an invalid icon, but its value is discarded so the icon
            // takes no space.
            if (!validateIconState()) {
                measuredSize = 0;
            }
            return YogaMeasureOutput.make(measuredSize, measuredSize);
        }
    };

    public MSCIconShadowNode() {
        setMeasureFunction(measureFunction);
    }

    @ReactProp(name = "size")
    public void setSize(@Nullable Dynamic size) {
        Object[] args = {size};
        ChangeQuickRedirect redirect = MSCIconShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "952044800f2901d913c7d6e5e348f252",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "952044800f2901d913c7d6e5e348f252");
            return;
        }
        // Unlike setFontSize, there is no change check, so each call dirties the node.
        this.size = size;
        updateLayout();
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(double fontSize) {
        Object[] args = {Double.valueOf(fontSize)};
        ChangeQuickRedirect redirect = MSCIconShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a2a9a4385fefb8f120821e246fb15623",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a2a9a4385fefb8f120821e246fb15623");
            return;
        }
        // Skips the relayout when the same value arrives again.
        if (this.fontSize != fontSize) {
            this.fontSize = fontSize;
            updateLayout();
        }
    }

    @ReactProp(name = "type")
    public void setType(@Nullable Dynamic iconType) {
        if (iconType != null && iconType.getType() == ReadableType.String) {
            this.iconType = iconType.asString();
        } else {
            this.iconType = "";
        }
        // Runs even when the type is unchanged.
        updateLayout();
    }

    private void updateLayout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MSCIconShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1bf31351c19aee698989cb43238bd0aa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1bf31351c19aee698989cb43238bd0aa");
            return;
        }
        dirty();
        markUpdated();
    }

    // Only known icon types with a non-percentage size take up space.
    private boolean validateIconState() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MSCIconShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "34491f1548212b13b355ee30b67f4ef0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "34491f1548212b13b355ee30b67f4ef0");
        }
        try {
            // Throws IllegalArgumentException for any name that is not an exact, case-sensitive
            // constant name, including the empty string. It throws NullPointerException while
            // iconType is still null, and both cases count as invalid.
            Enum.valueOf(MSCIcon.IconType.class, iconType);
        } catch(IllegalArgumentException | NullPointerException ex) {
            return false;
        }

        // A string such as "50%" is rejected; numbers and strings without a trailing percent sign
        // pass.
        if (size != null && size.getType() == ReadableType.String && size.asString().endsWith("%")) {
            return false;
        }

        return true;
    }

    private double computeMeasuredSize() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MSCIconShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7371a3d3ecf41d7214c95022a533b4d0",
                4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7371a3d3ecf41d7214c95022a533b4d0");
        }
        // Uses the same resolution as the measure function but skips the validity check, so an
        // unknown type does not zero the size. The int is returned widened to double.
        measuredSize = (int) MSCViewUtil.resolveLength(getThemedContext(), size, fontSize, defaultFontSize);
        return measuredSize;
    }
}
