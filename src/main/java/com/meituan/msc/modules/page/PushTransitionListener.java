/*
 * Once the page's push transition ends, stops listening and gives the page a black background
 * whose opacity comes from configuration, which acts as a mask.
 */
package com.meituan.msc.modules.page;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.modules.page.transition.NoOpTransitionListener;

final class PushTransitionListener extends NoOpTransitionListener {
    private final Page page;

    public PushTransitionListener(Page page) {
        this.page = page;
    }

    @Override
    public final void endTransition(LayoutTransition transition, ViewGroup container, View view,
                                    int transitionType) {
        // remove once for all
        page.getPushTransition().removeTransitionListener(this);
        // mask
        final ColorDrawable cd = new ColorDrawable(Color.BLACK);
        // ColorDrawable alpha runs from 0, fully clear, to 255, fully opaque, so the configured
        // value decides how dark the mask is.
        cd.setAlpha(MSCConfig.getPageMaskAlpha());
        // The alpha is set before the drawable is installed, so the mask never shows fully opaque.
        page.setBackground(cd);
    }
}
