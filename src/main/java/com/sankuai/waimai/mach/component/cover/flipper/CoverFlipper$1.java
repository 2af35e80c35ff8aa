/*
 * Listens to the animation that moves a CoverFlipper's top child out. When it starts, the children
 * beneath are repositioned. When it ends, the outgoing view is dropped, the flipper advances, its
 * listener gets the new position, and the next flip is posted after the flip interval, so each
 * finished animation schedules the next. A cancel only marks the flipper as stopping.
 */
package com.sankuai.waimai.mach.component.cover.flipper;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

    public final class CoverFlipper$1 implements Animator.AnimatorListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The child this animation removes from the flipper once it ends.
         */
        public final View outgoingView;
        public final CoverFlipper flipper;

        public CoverFlipper$1(CoverFlipper coverFlipper, View view) {
            this.flipper = coverFlipper;
            this.outgoingView = view;
        }

        public final void onAnimationStart(Animator animator) {
            Object[] args = {animator};
            ChangeQuickRedirect changeQuickRedirect = CoverFlipper$1.changeQuickRedirect;
            // When a Robust patch is registered for this method, the patch runs instead and the
            // body below is skipped; the other callbacks use the same guard.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "be108c7305b476548e527b3cda56807e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "be108c7305b476548e527b3cda56807e");
                return;
            }
            // Every child below the top one is repositioned while the top one animates out
            for (int childCount = this.flipper.getChildCount() - 2; childCount >= 0; childCount--) {
                CoverFlipper.updateChildPosition(this.flipper, this.flipper.getChildAt(childCount), childCount);
            }
        }

        public final void onAnimationRepeat(Animator animator) {
        }

        public final void onAnimationEnd(Animator animator) {
            Object[] args = {animator};
            ChangeQuickRedirect changeQuickRedirect = CoverFlipper$1.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "80411ae1295857fc7746d137f53f9f7d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "80411ae1295857fc7746d137f53f9f7d");
                return;
            }
            // removeViewInLayout drops the view without requesting a new layout pass.
            this.flipper.removeViewInLayout(this.outgoingView);
            CoverFlipper.advance(this.flipper);
            // The position is read after advance, so the listener gets the value advance leaves
            // behind.
            CoverFlipper.getFlipListener(this.flipper).onFlipped(CoverFlipper.getCurrentPosition(this.flipper));
            CoverFlipper.getFlipHandler(this.flipper).postDelayed(CoverFlipper.getFlipRunnable(this.flipper), CoverFlipper.getFlipInterval(this.flipper));
        }

        public final void onAnimationCancel(Animator animator) {
            Object[] args = {animator};
            ChangeQuickRedirect changeQuickRedirect = CoverFlipper$1.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5e8e64c6eae28577a27233fa84500eba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5e8e64c6eae28577a27233fa84500eba");
                return;
            }
            // Android follows a cancel with onAnimationEnd, so the removal and rescheduling there
            // still run; this state change is the only cancel-specific step.
            CoverFlipper.setState(this.flipper, CoverFlipper.STATE.STOPING);
        }
    }
