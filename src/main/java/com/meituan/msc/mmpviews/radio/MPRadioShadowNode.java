/*
 * Lays out a radio as a fixed-size box and exposes it as a clickable label target whose text comes
 * from its parent node.
 */
package com.meituan.msc.mmpviews.radio;

import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.label.LabelInfo;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.ShadowNode;

public class MPRadioShadowNode extends MPLayoutShadowNode implements LabelInfo {
    static {
        Paladin.record(-4548721375195814657L);
    }

    public static final float RADIO_SIZE = DensityUtil2.dpToPx(23.0);
    public static final float RADIO_SPACING = DensityUtil2.dpToPx(3.0);
    /**
     * Ignores the given width, height and their modes. It reports RADIO_SIZE plus RADIO_SPACING as
     * the width and RADIO_SIZE as the height, so the spacing lies beyond the circle that MSCRadio
     * draws from the origin.
     */
    public YogaMeasureFunction measureFunction = new YogaMeasureFunction() {

        @Override
        public final long measure(YogaNode node, float width,
                YogaMeasureMode widthMode,
                float height,
                YogaMeasureMode heightMode
        ) {
            return YogaMeasureOutput.make(RADIO_SIZE + RADIO_SPACING, RADIO_SIZE);
        }
    };

    public MPRadioShadowNode() {
        setMeasureFunction(measureFunction);
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    @Override
    public final String getText() {
        // Returns the parent's label text, or an empty string for a node that has no parent yet.
        ShadowNode parent = this.parent;
        if (parent != null) {
            return parent.getLabelText();
        }
        return "";
    }
}
