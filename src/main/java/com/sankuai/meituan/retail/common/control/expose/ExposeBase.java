/*
 * Shared state for exposure tracking: a set of positions already exposed, plus the per-list test
 * that subclasses supply in shouldExpose.
 */
package com.sankuai.meituan.retail.common.control.expose;

import android.view.View;

import com.sankuai.meituan.retail.common.util.ViewUtils2;

import java.util.HashSet;
import java.util.Set;

public abstract class ExposeBase {

    /**
     * Once a position is in the set it is not tested again until clearExposed runs.
     */
    public Set<Integer> exposedPositions = new HashSet<>();

    public abstract boolean shouldExpose(View rootView, int position);

    public abstract void resetExpose();

    private void exposeIfNeeded(View rootView, int position) {
        if (exposedPositions.contains(position)) {
            return;
        }
        if (shouldExpose(rootView, position)) {
            exposedPositions.add(position);
        }
    }

    public final void clearExposed() {
        exposedPositions.clear();
    }

    public final boolean isViewVisible(View itemView) {
        return ViewUtils2.isOnScreen(itemView);
    }


}
