package com.sankuai.meituan.retail.common.widget.guide.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * A guide being shown: remove() takes the page on screen away and shows no further page.
 */
public class GuideController {
    public final ViewGroup content;
    public View currentView;
    public boolean removed;

    public GuideController(ViewGroup content) {
        this.content = content;
    }

    public void remove() {
        removed = true;
        if (currentView != null) {
            content.removeView(currentView);
            currentView = null;
        }
    }
}
