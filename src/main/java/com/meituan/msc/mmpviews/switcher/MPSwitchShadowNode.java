/*
 * Sizes the switch element in layout. The constructor installs a Yoga measure function that
 * ignores the offered width, height and modes and returns a fixed size chosen by isCheckbox. The
 * "type" prop updates isCheckbox and marks the node dirty so Yoga measures it again. The node also
 * reports itself clickable and gives its elementId as the label target id.
 */
package com.meituan.msc.mmpviews.switcher;

import android.text.TextUtils;

import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.label.LabelInfo;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

public class MPSwitchShadowNode extends MPLayoutShadowNode implements LabelInfo {
    public static final int CHECKBOX_SIZE = 23;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SWITCH_HEIGHT = 30;
    public static final int SWITCH_WIDTH = 50;
    /**
     * Read on every measure. It stays false, giving the switch size, until setType sees the string
     * "checkbox".
     */
    public boolean isCheckbox;
    // Fixed size: a square box for checkboxes, a wider track for switches.
    public YogaMeasureFunction measureFunction = new YogaMeasureFunction() {
        @Override
        public final long measure(YogaNode yogaNode, float f, YogaMeasureMode yogaMeasureMode, float f2, YogaMeasureMode yogaMeasureMode2) {
            // The literals match CHECKBOX_SIZE, SWITCH_WIDTH and SWITCH_HEIGHT: a checkbox
            // measures 23×23 dp and a switch 50×30 dp. Each side is converted to pixels by
            // DensityUtil2.dpToPx before being packed into the Yoga result.
            return YogaMeasureOutput.make(DensityUtil2.dpToPx(MPSwitchShadowNode.this.isCheckbox ? 23 : 50), DensityUtil2.dpToPx(MPSwitchShadowNode.this.isCheckbox ? 23 : 30));
        }
    };

    static {
        Paladin.record(6796846745356547690L);
    }

    public MPSwitchShadowNode() {
        setMeasureFunction(this.measureFunction);
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    @ReactProp(name = "type")
    public void setType(@Nullable Dynamic dynamic) {
        Object[] objArr = {dynamic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36754d2f136253bcc849812cbf188b26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36754d2f136253bcc849812cbf188b26");
            return;
        }
        this.isCheckbox = dynamic != null && dynamic.getType() == ReadableType.String && TextUtils.equals("checkbox", dynamic.asString());
        // dirty() makes Yoga call the measure function again with the new isCheckbox, and
        // markUpdated flags the node as changed. Without them, a type change would keep the
        // previously measured size.
        dirty();
        markUpdated();
    }

    @Override
    public final String getLabelTargetId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "556dfda88eec13bc2616e7cd4d0e9acc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "556dfda88eec13bc2616e7cd4d0e9acc");
        }
        return elementId;
    }
}
