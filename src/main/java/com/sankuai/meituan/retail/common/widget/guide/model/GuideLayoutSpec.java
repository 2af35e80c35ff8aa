package com.sankuai.meituan.retail.common.widget.guide.model;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

/**
 * The guide layout of a highlighted view and the side of that view it is shown on (a Gravity
 * value: TOP, BOTTOM, LEFT or RIGHT).
 */
public class GuideLayoutSpec {
    @LayoutRes
    public int layoutRes;
    public int gravity;

    public GuideLayoutSpec(@LayoutRes int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }

    /**
     * Lets a spec move its layout after the margins next to the highlighted view are worked out.
     */
    public void offsetMargin(MarginInfo params, ViewGroup parent, View anchorView) {
    }

    /**
     * Margins of the guide layout inside the page, and its gravity there.
     */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }
}
