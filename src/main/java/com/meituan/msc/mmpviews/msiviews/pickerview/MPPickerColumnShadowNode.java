/*
 * Shadow node for a picker column that keeps a vertical flex style on itself and a fixed row
 * height on each node it lays out. The constructor and setCssInlineStyle append flexColumnStyle,
 * while applyLayout adds columnHeightStyle to the laid-out node after the superclass finishes.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;

public class MPPickerColumnShadowNode extends MPLayoutShadowNode {
    static {
        Paladin.record(-6338270702041171978L);
    }

    public MPPickerColumnShadowNode() {
        super.setCssInlineStyle(flexColumnStyle);
    }

    public static final String flexColumnStyle = ";display:flex;flex-direction:column;flex:1;";
    public static final String columnHeightStyle = ";height:34px;width:100%;flex-shrink:0;";

    @Override
    public void setCssInlineStyle(String cssInlineStyle) {
        // The endsWith check stops repeated calls from stacking the suffix: "color:red" becomes
        // "color:red;display:flex;flex-direction:column;flex:1;", and passing that result in again
        // leaves it unchanged. Null passes through as is.
        if (cssInlineStyle != null && !cssInlineStyle.endsWith(flexColumnStyle)) {
            super.setCssInlineStyle(cssInlineStyle + flexColumnStyle);
        } else {
            super.setCssInlineStyle(cssInlineStyle);
        }
    }

    @Override
    public final void applyLayout(MPLayoutShadowNode nodeToApplyLayout, int absoluteLeft) {
        super.applyLayout(nodeToApplyLayout, absoluteLeft);
        ensureHeightStyle(nodeToApplyLayout);
    }

    // Appends the fixed row height style to the child once, then refreshes it.
    private void ensureHeightStyle(MPLayoutShadowNode nodeToApplyLayout) {
        String newStyle = nodeToApplyLayout.inlineStyle;
        // A null inline style is treated as empty, so such a node ends up with only the height
        // style.
        if (nodeToApplyLayout.inlineStyle == null) {
            newStyle = "";
        }
        if (!newStyle.endsWith(columnHeightStyle)) {
            newStyle += columnHeightStyle;
            nodeToApplyLayout.setInlineStyle(newStyle);
            nodeToApplyLayout.refreshStyle();
            nodeToApplyLayout.markLayoutDirty();
        }
    }
}
