/*
 * Implements LayoutTransition.TransitionListener with empty start and end callbacks, so it can be
 * passed wherever such a listener is required while every layout transition event is ignored.
 */
package com.meituan.msc.modules.page.transition;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;

public class NoOpTransitionListener implements LayoutTransition.TransitionListener {
    static {
        Paladin.record(-5049963870131380502L);
    }
    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int type) {
    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int type) {
    }
}
