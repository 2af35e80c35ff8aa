/*
 * Shows a caller's view in a full-screen, transparent dialog as a sheet that slides up from the
 * bottom edge while the window dim rises, then slides back down while the dim falls before the
 * dialog really closes. The constructor builds both animator sets once. setContentView wraps the
 * view and records bottomSheet, which show and dismiss use as the slide target, so setContentView
 * must run before either of them. onStart binds the dim animators to the current window. The real
 * dismissal runs only when the dismiss animation ends.
 */
package com.sankuai.wme.baseui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public final class BottomRoundCornerDialog extends AppCompatDialog {

    public static final String TAG = "BottomRoundCornerDialog";
    public static ChangeQuickRedirect changeQuickRedirect;

    public AnimatorSet dismissAnimatorSet;
    public AnimatorSet showAnimatorSet;
    public ObjectAnimator slideOutAnimator;
    public ObjectAnimator dimOutAnimator;
    public ObjectAnimator slideInAnimator;
    public ObjectAnimator dimInAnimator;
    public DimProperty dimProperty;
    public DismissListener dismissListener;
    /**
     * Read only by the close button's click handler; when false that button does nothing, and the
     * animated dismiss can still be started by calling dismiss directly.
     */
    public boolean cancelable;
    public FrameLayout bottomSheet;

    static {
        Paladin.record(918421554312176545L);
    }

    /**
     * Turns the end of the dismiss set into the real dismissal by calling back into the dialog it
     * holds.
     */
    private static final class DismissListener extends AnimatorListenerAdapter {
        public BottomRoundCornerDialog dialog;

        public DismissListener(BottomRoundCornerDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            dialog.onDismissAnimationEnd();
        }
    }

    /**
     * Animates the window dim amount as a float. Both get and set ignore their Window argument and
     * act on the window given to the constructor.
     */
    private static final class DimProperty extends Property<Window, Float> {

        public Window window;

        public DimProperty(Window window) {
            super(Float.class, "WindowDimProperty");
            this.window = window;
        }

        @Override
        public Float get(Window object) {
            return getDimAmount(window);
        }

        @Override
        public void set(Window object, Float value) {
            setDimAmount(window, value);
        }

        private Float getDimAmount(Window window) {
            return window.getAttributes().dimAmount;
        }

        /**
         * An IllegalArgumentException from the window is logged and reported instead of being
         * thrown out of an animation frame.
         */
        private void setDimAmount(Window window, Float value) {
            try {
                window.setDimAmount(value);
            } catch (IllegalArgumentException t) {
                AppLogger.logExceptionWithTag(TAG, t);
                MonitorManager2.getInstance().reportException(t, TAG);
            }
        }
    }

    /**
     * Builds the slide-out and dim-out pair (200 ms, accelerating) and the slide-in and dim-in
     * pair (250 ms, decelerating). The dim animators get their property later, in onStart.
     */
    private BottomRoundCornerDialog(@NonNull Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        dismissListener = new DismissListener(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        slideOutAnimator = new ObjectAnimator();
        // "Y" animates the sheet's top position. Its start and end values are set on each dismiss,
        // from wherever the sheet is at that moment.
        slideOutAnimator.setPropertyName("Y");

        dimOutAnimator = new ObjectAnimator();
        dimOutAnimator.setFloatValues(0.6F, 0.0F);

        dismissAnimatorSet = new AnimatorSet();
        dismissAnimatorSet.addListener(dismissListener);
        dismissAnimatorSet.setDuration(200);
        dismissAnimatorSet.play(slideOutAnimator).with(dimOutAnimator);
        dismissAnimatorSet.setInterpolator(new AccelerateInterpolator());

        slideInAnimator = new ObjectAnimator();
        slideInAnimator.setPropertyName("Y");
        // Goes from the screen height to a ninth of it. On a 1920 px tall display the sheet's top
        // moves from 1920 up to about 213.3 px. The values come from system display metrics read
        // once, here.
        slideInAnimator.setFloatValues(Resources.getSystem().getDisplayMetrics().heightPixels, Resources.getSystem().getDisplayMetrics().heightPixels / 9f);

        dimInAnimator = new ObjectAnimator();
        dimInAnimator.setFloatValues(0.0F, 0.6F);

        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.play(slideInAnimator).with(dimInAnimator);
        showAnimatorSet.setInterpolator(new DecelerateInterpolator());
        showAnimatorSet.setDuration(250);

        this.cancelable = cancelable;
    }

    /**
     * Recreates the dismiss listener and all six animators with the constructor's values but
     * leaves cancelable alone. The new dim animators have no property until onStart attaches a
     * DimProperty again.
     */
    private void resetAnimators() {
        dismissListener = new DismissListener(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        slideOutAnimator = new ObjectAnimator();
        slideOutAnimator.setPropertyName("Y");

        dimOutAnimator = new ObjectAnimator();
        dimOutAnimator.setFloatValues(0.6F, 0.0F);

        dismissAnimatorSet = new AnimatorSet();
        dismissAnimatorSet.addListener(dismissListener);
        dismissAnimatorSet.setDuration(200);
        dismissAnimatorSet.play(slideOutAnimator).with(dimOutAnimator);
        dismissAnimatorSet.setInterpolator(new AccelerateInterpolator());

        slideInAnimator = new ObjectAnimator();
        slideInAnimator.setPropertyName("Y");
        slideInAnimator.setFloatValues(Resources.getSystem().getDisplayMetrics().heightPixels, Resources.getSystem().getDisplayMetrics().heightPixels / 9f);

        dimInAnimator = new ObjectAnimator();
        dimInAnimator.setFloatValues(0.0F, 0.6F);

        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.play(slideInAnimator).with(dimInAnimator);
        showAnimatorSet.setInterpolator(new DecelerateInterpolator());
        showAnimatorSet.setDuration(250);
    }


    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // -1 is MATCH_PARENT for both sides, so the window covers the screen and the sheet's Y
            // positions are measured within it.
            window.setLayout(-1, -1);

            // A fresh property on every start keeps both dim animators tied to the window the
            // dialog currently has.
            dimProperty = new DimProperty(window);
            dimOutAnimator.setProperty(dimProperty);
            dimInAnimator.setProperty(dimProperty);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Ends any running show or dismiss animation so nothing keeps animating a detached view,
        // then drops the dismiss listener.
        showAnimatorSet.end();
        dismissAnimatorSet.end();
        dismissAnimatorSet.removeAllListeners();
        super.onDetachedFromWindow();
    }

    /**
     * Wraps the given layout in the bottom sheet container with a close button.
     */
    private View createContentView(View layout) {
        View wholeView = LayoutInflater.from(layout.getContext()).inflate(Paladin.trace(R.layout.layout_bottom_round_corner_dialog), null);
        bottomSheet = wholeView.findViewById(R.id.design_bottom_sheet);
        bottomSheet.addView(layout);
        wholeView.findViewById(R.id.design_bottom_sheet_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        return wholeView;
    }

    @Override
    public final void setContentView(View layout) {
        super.setContentView(createContentView(layout));
    }

    @Override
    public final void show() {
        if (showAnimatorSet.isRunning()) {
            return;
        }
        slideInAnimator.setTarget(bottomSheet);
        // super.show must come before start: showing triggers onStart, which attaches dimProperty
        // to the dim animators they need.
        super.show();
        showAnimatorSet.start();
    }

    @Override
    public final void dismiss() {
        if (dismissAnimatorSet.isRunning()) {
            return;
        }
        slideOutAnimator.setTarget(bottomSheet);
        // The slide starts from the sheet's current Y, so a dismiss during the show animation
        // still ends off-screen, for example from 600 px down to 1920 px.
        slideOutAnimator.setFloatValues(bottomSheet.getY(), Resources.getSystem().getDisplayMetrics().heightPixels);
        // Removing before adding keeps exactly one registration. The listener is also needed again
        // after each run, because onDismissAnimationEnd clears all listeners.
        dismissAnimatorSet.removeListener(dismissListener);
        dismissAnimatorSet.addListener(dismissListener);
        dismissAnimatorSet.start();
    }

    private void onDismissAnimationEnd() {
        dismissAnimatorSet.removeAllListeners();
        dismissNow();
    }

    /**
     * Calls the superclass dismiss directly, bypassing the animated override so the dialog
     * actually closes.
     */
    private void dismissNow() {
        super.dismiss();
    }
}
