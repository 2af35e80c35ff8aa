package com.meituan.msc.mmpviews.switcher;

import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.DensityUtil2;

/**
 * Layout node for the checkbox view: the box (checkboxSize px square) with checkboxSpacing px
 * after it, before the label.
 */
public class MPCheckboxShadowNode extends MPLayoutShadowNode {
    public static final float checkboxSize = DensityUtil2.toPx(MPSwitchShadowNode.CHECKBOX_SIZE);
    public static final float checkboxSpacing = DensityUtil2.toPx(5);

    public final YogaMeasureFunction measureFunction = new YogaMeasureFunction() {
        @Override
        public final long measure(YogaNode yogaNode, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
            return YogaMeasureOutput.make(checkboxSize + checkboxSpacing, checkboxSize);
        }
    };

    public MPCheckboxShadowNode() {
        setMeasureFunction(this.measureFunction);
    }

    @Override
    public final boolean isClickable() {
        return true;
    }
}
