/*
 * Shows content in a bottom sheet that slides up from the bottom edge of the screen while the
 * window dim fades in, and slides back off while the dim fades out before the dialog really
 * closes. The constructor builds a show set and a dismiss set of animators. setContentView wraps
 * the content and records the sheet that both slide animators move. onStart binds the two dim
 * animators to the window. When the dismiss set ends, DialogAnimatorListener calls
 * dismissImmediately. setContentView(View) must run before show or dismiss, because both read
 * bottomSheet.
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
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public final class BottomDialog2 extends AppCompatDialog {
    static {
        Paladin.record(7572804289033337917L);
    }

    /**
     * Container in the wrapper layout that holds the caller's content and is moved by both slide
     * animators; it stays null until setContentView(View) or wrapWithBottomSheet runs.
     */
    public FrameLayout bottomSheet;
    /**
     * Rebuilt on each onStart so the dim animators write to the dialog's current window.
     */
    public WindowDimProperty windowDimProperty;
    public ObjectAnimator slideOutAnimator, dimFadeOutAnimator;
    public AnimatorSet dismissAnimator;
    public ObjectAnimator slideInAnimator, dimFadeInAnimator;
    public AnimatorSet showAnimator;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor adds it to dismissAnimator.
     */
    public DialogAnimatorListener listener = new DialogAnimatorListener(this);


    /**
     * Builds the same animator graph as the constructor, first replacing listener with a new
     * instance so the dismiss set gets that one.
     */
    private void initAnimators () {
        listener = new DialogAnimatorListener(this);
        // A window feature has to be requested before any content is set, so this comes ahead of
        // everything else.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        slideOutAnimator = new ObjectAnimator();
        // Only the property is set here; dismiss supplies the start and end values from where the
        // sheet actually is.
        slideOutAnimator.setPropertyName("Y");
        dimFadeOutAnimator = new ObjectAnimator();
        dimFadeOutAnimator.setFloatValues(0.6F, 0.0F);
        dismissAnimator = new AnimatorSet();
        dismissAnimator.addListener(listener);
        dismissAnimator.setDuration(200);
        // Slide and dim fade run together for 200 ms, accelerating, so the sheet speeds up as it
        // leaves.
        dismissAnimator.play(slideOutAnimator).with(dimFadeOutAnimator);
        dismissAnimator.setInterpolator(new AccelerateInterpolator());
        slideInAnimator = new ObjectAnimator();
        slideInAnimator.setPropertyName("Y");
        // Uses the system display height. With 2000 px, the sheet slides from Y=2000, just off
        // screen, to Y=400, leaving its top one fifth of the way down.
        slideInAnimator.setFloatValues(Resources.getSystem().getDisplayMetrics().heightPixels, Resources.getSystem().getDisplayMetrics().heightPixels / 5.0F);
        dimFadeInAnimator = new ObjectAnimator();
        dimFadeInAnimator.setFloatValues(0.0F, 0.6F);
        showAnimator = new AnimatorSet();
        // Slide-in and dim fade-in run together for 250 ms, decelerating into place; the dim rises
        // from 0 to 0.6.
        showAnimator.play(slideInAnimator).with(dimFadeInAnimator);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        showAnimator.setDuration(250);
    }

    /**
     * Same setup as initAnimators, but it keeps the listener made by the field initializer.
     */
    private BottomDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        slideOutAnimator = new ObjectAnimator();
        slideOutAnimator.setPropertyName("Y");
        dimFadeOutAnimator = new ObjectAnimator();
        dimFadeOutAnimator.setFloatValues(0.6F, 0.0F);
        dismissAnimator = new AnimatorSet();
        dismissAnimator.addListener(listener);
        dismissAnimator.setDuration(200);
        dismissAnimator.play(slideOutAnimator).with(dimFadeOutAnimator);
        dismissAnimator.setInterpolator(new AccelerateInterpolator());
        slideInAnimator = new ObjectAnimator();
        slideInAnimator.setPropertyName("Y");
        slideInAnimator.setFloatValues(Resources.getSystem().getDisplayMetrics().heightPixels, Resources.getSystem().getDisplayMetrics().heightPixels / 5.0F);
        dimFadeInAnimator = new ObjectAnimator();
        dimFadeInAnimator.setFloatValues(0.0F, 0.6F);
        showAnimator = new AnimatorSet();
        showAnimator.play(slideInAnimator).with(dimFadeInAnimator);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        showAnimator.setDuration(250);
    }


    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // A transparent background and a full-window layout leave only the inflated wrapper
            // visible. The dim is then driven by windowDimProperty and not by a window background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                     WindowManager.LayoutParams.MATCH_PARENT);
            windowDimProperty = new WindowDimProperty(window);
            // The dim animators have no property until this point, so they do nothing to the
            // window before onStart.
            dimFadeOutAnimator.setProperty(windowDimProperty);
            dimFadeInAnimator.setProperty(windowDimProperty);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Ends both sets so no animator keeps writing to the sheet or the window once it is
        // detached. Listeners are cleared afterwards so nothing later calls dismissImmediately.
        showAnimator.end();
        dismissAnimator.end();
        dismissAnimator.removeAllListeners();
        super.onDetachedFromWindow();
    }

    /**
     * Static, holding its dialog explicitly; the end of the dismiss set is the point where the
     * real dismissal happens.
     */
    private static final class DialogAnimatorListener extends AnimatorListenerAdapter {
        public BottomDialog2 dialog;

        public DialogAnimatorListener(BottomDialog2 dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            dialog.dismissImmediately();
        }
    }

    /**
     * Animates the dim amount of the window given at construction; the animated target is ignored.
     */
    private static final class WindowDimProperty extends Property<Window, Float> {
        public Window window;

        public WindowDimProperty(Window window) {
            super(Float.class, "WindowDimProperty");
            this.window = window;
        }

        private Float getDimAmount(Window object) {
            // Reads from the constructor's window, so the same value comes back whichever Window
            // is passed in.
            return window.getAttributes().dimAmount;
        }

        /**
         * An IllegalArgumentException from setDimAmount is logged and reported instead of thrown,
         * so one rejected value does not break the running animation.
         */
        private void applyDimAmount(Window object, Float amount) {
            try {
                window.setDimAmount(amount);
            } catch (IllegalArgumentException e) {
                AppLogger.logExceptionWithTag(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
        }

        @Override
        public final Float get(Window object) {
            return getDimAmount(object);
        }

        @Override
        public final void set(Window object, Float value) {
            applyDimAmount(object, value);
        }
    }

    public static final String TAG = "BottomDialog";

    /**
     * Performs the same wrapping as setContentView but returns the wrapper without installing it.
     * It does assign bottomSheet.
     */
    private View wrapWithBottomSheet(@NonNull View content) {
        View wrapView = LayoutInflater.from(content.getContext())
                .inflate(Paladin.trace(R.layout.layout_bottom_dialog), null);
        bottomSheet = (FrameLayout) wrapView.findViewById(R.id.design_bottom_sheet);
        bottomSheet.addView(content);
        // The close button goes through the animated dismiss, not straight to the platform
        // dismiss.
        wrapView.findViewById(R.id.design_bottom_sheet_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        return wrapView;
    }

    @Override
    public final void setContentView(@NonNull View view) {
        // The content goes inside the sheet, and the inflated wrapper, not the caller's view,
        // becomes the dialog's content view.
        View wrapView = LayoutInflater.from(view.getContext()).inflate(Paladin.trace(R.layout.layout_bottom_dialog), null);
        bottomSheet = (FrameLayout) wrapView.findViewById(R.id.design_bottom_sheet);
        bottomSheet.addView(view);
        final View wrapProxy = wrapView;
        wrapProxy.findViewById(R.id.design_bottom_sheet_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        super.setContentView(wrapProxy);
    }

    @Override
    public final void show() {
        // A second show while the slide-in runs is ignored, so the animation does not restart from
        // the bottom.
        if (showAnimator.isRunning()) {
            return;
        }
        // Targeted here and not in the constructor because bottomSheet exists only after
        // setContentView.
        slideInAnimator.setTarget(bottomSheet);
        // super.show runs onStart, which binds the dim property, so the show set starts only after
        // the window is set up.
        super.show();
        showAnimator.start();
    }

    private void dismissImmediately() {
        // Clears the listener first so the set cannot trigger another real dismissal; dismiss
        // re-adds it each time.
        dismissAnimator.removeAllListeners();
        super.dismiss();
    }

    @Override
    public final void dismiss() {
        // Repeated dismiss calls during the slide-out are ignored and do not restart it.
        if (dismissAnimator.isRunning()) {
            return;
        }
        slideOutAnimator.setTarget(bottomSheet);
        // Slides from the sheet's current Y to the screen height. For example, from Y=400 on a
        // 2000 px display it moves 1600 px down in 200 ms.
        slideOutAnimator.setFloatValues(bottomSheet.getY(), Resources.getSystem().getDisplayMetrics().heightPixels);
        // Remove then add keeps exactly one copy of the listener, whether or not
        // dismissImmediately cleared it earlier.
        dismissAnimator.removeListener(listener);
        dismissAnimator.addListener(listener);
        dismissAnimator.start();
    }

}
