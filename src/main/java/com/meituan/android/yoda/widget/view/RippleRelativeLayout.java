/*
 * Wraps a RelativeLayout with a touch ripple and turns the end of each ripple into one
 * ActionListener.onAction call. The RippleHelper exists only while the view is attached. During
 * that time onTouchEvent feeds it every motion event and dispatchDraw paints it under the
 * children. The animating flag links the touch path to the animator path: a touch-down clears it,
 * and the first animator end or cancel after that sets it again and posts onAction. So one press
 * gives at most one callback. Every method first asks PatchProxy whether a replacement is
 * registered, and if so hands the call over and skips its own body.
 */
package com.meituan.android.yoda.widget.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.interfaces.ActionListener;
import com.meituan.android.yoda.widget.tool.RippleHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RippleRelativeLayout extends RelativeLayout {
    /**
     * Shared redirect handle read by each PatchProxy check in this class; when PatchProxy reports
     * support for a method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    private static final String TAG = RippleRelativeLayout.class.getSimpleName();
    /**
     * Receiver of onAction; assigned only through setListener and set to null on detach, so the
     * notifying paths test it before posting or running.
     */
    private ActionListener listener;

    /**
     * Notification gate: false means the current press is still owed a callback. It starts true,
     * so animator events that arrive before any touch-down notify nothing.
     */
    private boolean animating;

    /**
     * Null until onAttachedToWindow; dispatchDraw and onTouchEvent dereference it, which works
     * because Android draws and delivers touches only to attached views.
     */
    private RippleHelper ripple;

    /**
     * Reports onAction if a listener is set; the animator callbacks remove any queued run of it
     * before posting their own notification, so one press cannot get both.
     */
    private Runnable resetRunnable;

    static {
        // Registers the class with PaladinResolver under a fixed key when the class loads.
        PaladinResolver.register("20c1067fe3b7dadcc485842aeaf7da8f");
    }

    public RippleRelativeLayout(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // If PatchProxy has a replacement for this constructor, that replacement runs and the
        // field setup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fa90a828be588fcb00161c9836cd7bc7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fa90a828be588fcb00161c9836cd7bc7");
            return;
        }
        // The three constructors build identical state, so a change here must be repeated in the
        // other two.
        this.animating = true;
        this.ripple = null;
        this.resetRunnable = new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "46e5eb1562062193721038e731d2212e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "46e5eb1562062193721038e731d2212e");
                } else if (RippleRelativeLayout.this.listener != null) {
                    RippleRelativeLayout.this.listener.onAction();
                }
            }
        };
    }

    public RippleRelativeLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5de6533d529cf23fdeef8f6c7b133083", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5de6533d529cf23fdeef8f6c7b133083");
            return;
        }
        // Same initial state as the one-argument constructor; only the super call differs.
        this.animating = true;
        this.ripple = null;
        this.resetRunnable = new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "46e5eb1562062193721038e731d2212e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "46e5eb1562062193721038e731d2212e");
                } else if (RippleRelativeLayout.this.listener != null) {
                    RippleRelativeLayout.this.listener.onAction();
                }
            }
        };
    }

    public RippleRelativeLayout(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aed8b98fc4842dfe093429a801c8f540", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aed8b98fc4842dfe093429a801c8f540");
            return;
        }
        // Same initial state as the one-argument constructor; only the super call differs.
        this.animating = true;
        this.ripple = null;
        this.resetRunnable = new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "46e5eb1562062193721038e731d2212e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "46e5eb1562062193721038e731d2212e");
                } else if (RippleRelativeLayout.this.listener != null) {
                    RippleRelativeLayout.this.listener.onAction();
                }
            }
        };
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d88a73ff5be8902139f2c8c953170816", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d88a73ff5be8902139f2c8c953170816");
            return;
        }
        // Calls super first, then builds a fresh helper on each attach, because detach releases
        // the previous helper and drops it.
        super.onAttachedToWindow();
        // Each ripple lasts 250 ms at alpha 0.3; the listener below acts only on end and cancel.
        this.ripple = new RippleHelper(this).setDuration(250).setAlpha(0.3f).setAnimatorListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationStart(Animator animator) {
            }

            // Has the same body as notifyListenerDirect; the cancel path posts this one and the
            // end path posts the other. Neither checks for null, because the poster checked the
            // listener just before posting.
            private void notifyListener() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "bd0217a02ebefae987f9af5378f51a1d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "bd0217a02ebefae987f9af5378f51a1d");
                } else {
                    RippleRelativeLayout.this.listener.onAction();
                }
            }

            private void notifyListenerDirect() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "a4eb32ad23082b206c392becbd2a1d47", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "a4eb32ad23082b206c392becbd2a1d47");
                } else {
                    RippleRelativeLayout.this.listener.onAction();
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                Object[] objArr2 = {animator};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ad478ef8d09e046c03b650ec86606374", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ad478ef8d09e046c03b650ec86606374");
                } else if (RippleRelativeLayout.this.listener != null && !RippleRelativeLayout.this.animating) {
                    RippleRelativeLayout.this.animating = true;
                    RippleRelativeLayout.this.removeCallbacks(RippleRelativeLayout.this.resetRunnable);
                    // Posting defers onAction to a later message-loop turn, after the animator has
                    // finished dispatching this callback.
                    RippleRelativeLayout.this.post(this::notifyListenerDirect);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationCancel(Animator animator) {
                Object[] objArr2 = {animator};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "66ce4470e4819bc71183ffcdbbb1061c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "66ce4470e4819bc71183ffcdbbb1061c");
                } else if (RippleRelativeLayout.this.listener != null && !RippleRelativeLayout.this.animating) {
                    RippleRelativeLayout.this.animating = true;
                    RippleRelativeLayout.this.removeCallbacks(RippleRelativeLayout.this.resetRunnable);
                    RippleRelativeLayout.this.post(this::notifyListener);
                }
            }
        });
    }

    @Override // android.view.ViewGroup, android.view.View
    public void dispatchDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c423e3e0f922b51247d8324689595bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c423e3e0f922b51247d8324689595bf");
            return;
        }
        // The ripple is drawn before super.dispatchDraw, so the child views paint over it.
        this.ripple.draw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bee7600da10d346217df841e93f68238", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bee7600da10d346217df841e93f68238")).booleanValue();
        }
        // Action 0 is ACTION_DOWN; it re-arms the callback for the new press, while move and up
        // events leave the flag unchanged.
        if (motionEvent.getAction() == 0) {
            this.animating = false;
        }
        // The helper sees every event so it can drive its animation; whether the event is consumed
        // is decided by RelativeLayout's own onTouchEvent.
        this.ripple.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Stores the callback target and returns this for chaining; no other shown code assigns
     * listener.
     */
    private RippleRelativeLayout setListener(ActionListener actionListener) {
        this.listener = actionListener;
        return this;
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "35660f832eab373c62ea8903b8dbf2cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "35660f832eab373c62ea8903b8dbf2cc");
            return;
        }
        // Releases the helper and drops both references. A later attach rebuilds the helper, but
        // the listener stays null until setListener runs again.
        super.onDetachedFromWindow();
        this.ripple.release();
        this.ripple = null;
        this.listener = null;
    }
}
