package com.sankuai.meituan.retail.common.widget.guide.model;

import android.graphics.RectF;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * One page of a guide: the layout shown over the page, and optionally the view it points at.
 */
public class GuidePage {
    @LayoutRes
    public int layoutRes;
    /**
     * The highlighted view, its highlight shape and corner radius, the padding around it, and
     * where the guide layout goes next to it; anchor is null for a page without highlight.
     */
    public View anchor;
    public int shape;
    public int round;
    public RectF padding;
    public GuideLayoutSpec layoutSpec;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage addHighLight(View view, int shape, int round, RectF padding, GuideLayoutSpec layoutSpec) {
        this.anchor = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding != null ? padding : new RectF();
        this.layoutSpec = layoutSpec;
        if (layoutSpec != null) {
            this.layoutRes = layoutSpec.layoutRes;
        }
        return this;
    }
}
