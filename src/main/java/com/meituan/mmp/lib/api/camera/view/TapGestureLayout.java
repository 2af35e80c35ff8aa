/*
 * Turns touches on a camera view into tap or long-tap gestures and draws an animated focus marker.
 * onTouchEvent passes every event to a GestureDetector. Its callbacks set tapHandled and the
 * inherited gesture field, and while tapHandled is set, the event's coordinates are copied into
 * the single inherited point. showFocusMarker takes a point and grows the marker ring and fill,
 * then posts hideTask, which calls fadeMarker(false) to shrink and fade the marker. Touch handling
 * and showFocusMarker both rely on initView having created the detector, the point array and the
 * marker views.
 */
package com.meituan.mmp.lib.api.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.camera.options.Gesture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TapGestureLayout extends GestureLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GestureDetector gestureDetector;
    /**
     * True from the moment the detector recognises a tap or long press until the next ACTION_DOWN.
     * While it is true, onTouchEvent records positions and consumes events.
     */
    private boolean tapHandled;
    private FrameLayout focusMarkerContainer;
    private ImageView fillView;
    // hides the focus marker again after the focus animation
    private Runnable hideTask;

    static {
        Paladin.record("d79191662a94883b9dc526f859176d7a");
    }

    public TapGestureLayout(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = TapGestureLayout.changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is handed to
        // accessDispatch and the rest, including the creation of hideTask, is skipped. Every
        // method below opens with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5938d9574e336e7b6ed46598b5460d41", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5938d9574e336e7b6ed46598b5460d41");
            return;
        }
        hideTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "020e24b1b546bedaac8555a0c37f50f7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "020e24b1b546bedaac8555a0c37f50f7");
                    return;
                }
                // Collapses and then fades the marker, rather than fading it out in place at full
                // size.
                fadeMarker(false);
            }
        };
    }

    @Override
    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = TapGestureLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee98e27a05bb0c842ef364579b27330b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee98e27a05bb0c842ef364579b27330b");
            return;
        }
        super.initView(context);
        // A tap yields one position, so the inherited point array holds exactly one reusable
        // PointF that onTouchEvent overwrites.
        super.points = new PointF[1];
        super.points[0] = new PointF(0f, 0f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                Object[] objArr2 = {motionEvent};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "63d54a12f4e7f890a2fe08b98175ec77", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "63d54a12f4e7f890a2fe08b98175ec77");
                }
                // Returning true consumes the up event and marks the gesture as a plain tap.
                tapHandled = true;
                gesture = Gesture.TAP;
                return true;
            }

            @Override
            public final void onLongPress(MotionEvent motionEvent) {
                Object[] objArr2 = {motionEvent};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "9678df66659a866ed46ce0ef3dd03132", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "9678df66659a866ed46ce0ef3dd03132");
                    return;
                }
                // GestureDetector raises long press from its own timer, not from inside
                // onTouchEvent. So the flag takes effect on the next event passed in, and that
                // event's coordinates are the ones recorded.
                tapHandled = true;
                gesture = Gesture.LONG_TAP;
            }
        });
        // If long press were disabled, onLongPress would never fire and LONG_TAP would never be
        // set.
        gestureDetector.setIsLongpressEnabled(true);

        // Inflates the marker layout straight into this layout, so the marker views become
        // children that findViewById can reach just after.
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.mmp_cameraview_layout_focus_marker), this);
        focusMarkerContainer = (FrameLayout) findViewById(R.id.focusMarkerContainer);
        fillView = (ImageView) findViewById(R.id.fill);
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect = TapGestureLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "543f69a4654dffb15364726d70ec275b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "543f69a4654dffb15364726d70ec275b");
        }
        // While inactive, no event is consumed and tapHandled is left as it was.
        if (!active) {
            return false;
        }
        // Each new touch stream starts unhandled, so a tap from the previous stream can't mark
        // this one.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            tapHandled = false;
        }
        gestureDetector.onTouchEvent(motionEvent);
        if (tapHandled) {
            // The stored point is the current event's position, e.g. the ACTION_UP at (240, 610)
            // for a single tap.
            points[0].x = motionEvent.getX();
            points[0].y = motionEvent.getY();
            return true;
        }
        return false;
    }

    public final void showFocusMarker(PointF pointF) {
        Object[] objArr = {pointF};
        ChangeQuickRedirect changeQuickRedirect = TapGestureLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00a4e08d2da3be6f717d3deb3fa64a23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00a4e08d2da3be6f717d3deb3fa64a23");
            return;
        }
        // Cancels a pending hide from an earlier tap, so the new marker isn't faded on the old
        // tap's schedule.
        removeCallbacks(hideTask);
        focusMarkerContainer.clearAnimation();
        fillView.clearAnimation();

        // Offsets by half the container width on both axes and truncates to int. For example,
        // point (500.7, 300.2) with width 100 gives translation (450, 250).
        float newX = (int) (pointF.x - focusMarkerContainer.getWidth() / 2);
        float newY = (int) (pointF.y - focusMarkerContainer.getWidth() / 2);
        focusMarkerContainer.setTranslationX(newX);
        focusMarkerContainer.setTranslationY(newY);

        // Starting the ring at 1.36 and animating to 1 makes it shrink onto the point while the
        // fill grows from 0 to 1, both over 300 ms.
        focusMarkerContainer.setScaleX(1.36f);
        focusMarkerContainer.setScaleY(1.36f);
        focusMarkerContainer.setAlpha(1f);

        fillView.setScaleX(0f);
        fillView.setScaleY(0f);
        fillView.setAlpha(1f);

        startAnimation(focusMarkerContainer, 1f, 1f, 300, 0, null);
        startAnimation(fillView, 1f, 1f, 300, 0, new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationEnd(Animator animator) {
                Object[] objArr2 = {animator};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "c8e8633fb4b4e55813c31fe611d7b2df", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "c8e8633fb4b4e55813c31fe611d7b2df");
                    return;
                }
                super.onAnimationEnd(animator);
                // Only the fill's animation schedules the hide. The timeline from a tap is
                // therefore 300 ms of growth, a 2000 ms hold, and then fadeMarker(false).
                postDelayed(hideTask, 2000);
            }
        });
    }

    private static void startAnimation(View view, float f, float f2, long j, long j2, Animator.AnimatorListener animatorListener) {
        Object[] objArr = {view, Float.valueOf(f), Float.valueOf(f2), Long.valueOf(j), Long.valueOf(j2), animatorListener};
        ChangeQuickRedirect changeQuickRedirect = TapGestureLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fae1c6010e069234195732078c1ba9d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fae1c6010e069234195732078c1ba9d4");
        } else {
            // The same value f scales both axes and f2 sets alpha; j is the duration and j2 the
            // start delay, both in ms. Passing null as the listener clears any listener left on
            // the view's animator by an earlier call, which would otherwise run again when this
            // animation ends.
            view.animate().scaleX(f).scaleY(f).alpha(f2).setDuration(j).setStartDelay(j2).setListener(animatorListener).start();
        }
    }

    public final void fadeMarker(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = TapGestureLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "22b26325aab57d3928429f624477f9ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "22b26325aab57d3928429f624477f9ee");
            return;
        }
        if (z) {
            // With true, both views fade out in place over 500 ms at full scale.
            startAnimation(focusMarkerContainer, 1f, 0f, 500, 0, null);
            startAnimation(fillView, 1f, 0f, 500, 0, null);
        } else {
            // With false, the fill shrinks to nothing while the ring grows back to 1.36 at full
            // alpha. When those 500 ms end, the ring waits 1000 ms and fades out over 200 ms, so
            // the marker is gone 3700 ms after the grow ends.
            startAnimation(fillView, 0f, 0f, 500, 0, null);
            startAnimation(focusMarkerContainer, 1.36f, 1f, 500, 0, new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationEnd(Animator animator) {
                    Object[] objArr2 = {animator};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "b283a6de9d28ddc6dd82979629370aab", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "b283a6de9d28ddc6dd82979629370aab");
                        return;
                    }
                    super.onAnimationEnd(animator);
                    startAnimation(focusMarkerContainer, 1.36f, 0f, 200, 1000, null);
                }
            });
        }
    }

    @Override
    public final float calculateScale(float f, float f2, float f3) {
        // Tap gestures carry no scale value, so this always reports 0.
        return 0f;
    }
}
