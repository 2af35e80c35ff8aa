/*
 * Clears the page's background when its pop transition starts, and listens for that start only
 * once.
 */
package com.meituan.msc.modules.page;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.modules.page.transition.NoOpTransitionListener;

final class PopTransitionListener extends NoOpTransitionListener {

    private final Page page;

    public PopTransitionListener(Page page) {
        this.page = page;
    }

    @Override
    public final void startTransition(LayoutTransition transition, ViewGroup container, View view,
                                      int transitionType) {
        // remove once for all
        page.getPopTransition().removeTransitionListener(this);
        // Setting the background to null drops the dark mask that the push listener applies when
        // its transition ends.
        page.setBackground(null);
    }
}
