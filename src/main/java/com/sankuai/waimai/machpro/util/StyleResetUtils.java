/*
 * Puts one style property of a component back to a default, choosing the action from the CSS
 * property name. Each case only touches the component's view, its background drawable, its Yoga
 * node or its radii array. Border and display resets also request layout, because they change
 * geometry as well as drawing. A null component, an empty name, or a name with no case does
 * nothing.
 */
package com.sankuai.waimai.machpro.util;

import android.text.TextUtils;
import android.view.View;

import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaEdge;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.animator.TransformAnimator;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.view.decoration.BackgroundDecoration;

import java.util.Arrays;

public final class StyleResetUtils {

    static {
        Paladin.record(-8556575761228889831L);
    }

    public static void resetStyleProperty(MPComponent<? extends View> component, String property) {
        // TextUtils.isEmpty covers both null and empty; a switch on a null String would otherwise
        // throw NullPointerException.
        if (component == null || TextUtils.isEmpty(property)) {
            return;
        }
        switch (property) {
            case "opacity":
                // Alpha 1 is fully opaque, the View default.
                component.getView().setAlpha(1);
                break;
            case "border-top-left-radius":
                // The radii array keeps two slots per corner, in the order top-left, top-right,
                // bottom-right, bottom-left; this case zeroes slots 0 and 1 and the matching
                // drawable corner.
                component.getBorderRadii()[0] = component.getBorderRadii()[1] = 0;
                component.getBackgroundDrawable().setTopLeftRadius(0.0F);
                break;
            case "background-color":
            case "background":
            case "background-image":
                // Both the decoration and the colour are cleared; the colour 0 is fully
                // transparent ARGB.
                component.getBackgroundDrawable().setBackgroundDecoration((BackgroundDecoration) null);
                component.getBackgroundDrawable().setBackgroundColor(0);
                break;
            case "border-radius":
                // Zeroes every slot of the radii array, matching the drawable's single
                // setBorderRadius(0).
                Arrays.fill(component.getBorderRadii(),0);
                component.getBackgroundDrawable().setBorderRadius(0);
                break;
            case "border":
            case "border-left":
            case "border-right":
            case "border-top":
            case "border-bottom":
            case "border-width":
            case "border-style":
            case "border-color":
            case "border-left-width":
            case "border-left-color":
            case "border-left-style":
            case "border-right-width":
            case "border-right-color":
            case "border-right-style":
            case "border-top-width":
            case "border-top-color":
            case "border-top-style":
            case "border-bottom-width":
            case "border-bottom-color":
            case "border-bottom-style":
                // Any border name, even the colour of one side, clears every edge.
                resetBorder(component);
                break;
            case "border-top-right-radius":
                component.getBorderRadii()[2] = component.getBorderRadii()[3] = 0;
                component.getBackgroundDrawable().setTopRightRadius(0);
                break;
            case "border-bottom-right-radius":
                component.getBorderRadii()[4] = component.getBorderRadii()[5] = 0;
                component.getBackgroundDrawable().setBottomRightRadius(0);
                break;
            case "border-bottom-left-radius":
                component.getBorderRadii()[6] = component.getBorderRadii()[7] = 0;
                component.getBackgroundDrawable().setBottomLeftRadius(0);
                break;
            case "visibility":
                component.getView().setVisibility(View.VISIBLE);
                break;
            case "display":
                component.getView().setVisibility(View.VISIBLE);
                // Restoring FLEX puts the node back into Yoga layout, and requestLayout follows
                // because this changes geometry, not just drawing.
                component.getYogaNode().setDisplay(YogaDisplay.FLEX);
                component.requestLayout();
                break;
            case "box-shadow":
                component.resetBoxShadow();
                // invalidate redraws the view so the removed shadow goes away without waiting for
                // another change.
                component.getView().invalidate();
                break;
            case "transform":
                TransformAnimator.resetTransform(component.getView());
                break;
            case "transform-origin":
                CssValueParser.resetTransformOrigin(component.getView());
                break;
            // pointer-events has no constant in CssPropertyNames; resetting it enables the view
            // again.
            case "pointer-events":
                component.getView().setEnabled(true);
                break;
            default:
                // Names without a case, such as the animation keys, are ignored.
                break;
        }
    }

    private static void resetBorder(MPComponent<? extends View> component) {
        component.getBackgroundDrawable().resetBorder();
        // Calls e on the Yoga node with YogaEdge.ALL and 0, then requests layout and a redraw so
        // both geometry and drawing pick up the reset.
        component.getYogaNode().e(YogaEdge.ALL, 0);
        component.requestLayout();
        component.getView().invalidate();
    }

}
