/*
 * Shadow node for the markdown view that prefixes its inline style with a default top margin;
 * style props are only stored and flagged, and reach the base class when applyPendingStyle runs.
 */
package com.meituan.msc.mmpviews.markdown;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;

public class MPMarkdownShadowNode extends MPLayoutShadowNode {
    static {
        Paladin.record(7237318014740913090L);
    }

    public static final String defaultStyle = "margin-top:12px;";
    public String inlineStyle = "";
    public boolean styleDirty = false;

    public MPMarkdownShadowNode() {
        super();
        // The override runs here, so this only stores defaultStyle as inlineStyle and marks it
        // dirty; unless a style prop replaces it, the first apply passes margin-top:12px; twice.
        setCssInlineStyle(defaultStyle);
        enableNewStyle();
        markLayoutValuesDirty();
    }

    @Override
    @ReactProp(name = "style")
    public void setCssInlineStyle(String styleStr) {
        String inlineStyle = styleStr == null ? "" : styleStr;
        this.inlineStyle = inlineStyle;
        styleDirty = true;
    }

    @Override
    public final void applyPendingStyle() {
        if (styleDirty) {
            styleDirty = false;
            super.setCssInlineStyle(defaultStyle + inlineStyle);
            enableNewStyle();
            markLayoutValuesDirty();
        }
    }
}
