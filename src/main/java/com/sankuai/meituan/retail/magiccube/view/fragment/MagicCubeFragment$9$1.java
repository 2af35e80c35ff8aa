/*
 * Delayed task that MagicCubeFragment$9 posts on the highlighted row 3000 ms after showing the
 * guide. It holds the controller returned by show() and removes that guide when it runs.
 */
package com.sankuai.meituan.retail.magiccube.view.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.guide.core.GuideController;

public final class MagicCubeFragment$9$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MagicCubeFragment$9 owner;
    public final GuideController guide;

    public MagicCubeFragment$9$1(MagicCubeFragment$9 owner, GuideController guide) {
        this.owner = owner;
        this.guide = guide;
    }

    @Override
    public final void run() {
        GuideController controller = this.guide;
        // Removal is skipped when show() returned no controller.
        if(controller != null) {
            controller.remove();
        }

    }
}
