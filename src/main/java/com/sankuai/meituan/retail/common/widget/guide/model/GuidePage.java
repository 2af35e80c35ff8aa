package com.sankuai.meituan.retail.common.widget.guide.model;

import android.support.annotation.LayoutRes;

/**
 * One page of a guide: the layout shown over the page.
 */
public class GuidePage {
    @LayoutRes
    public int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }
}
