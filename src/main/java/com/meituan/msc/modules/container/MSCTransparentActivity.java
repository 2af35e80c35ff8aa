/*
 * Half-page container activity that shows its page over the previously resumed activity, with a
 * black shadow behind it. On create it keeps that activity weakly. Once the root view lays out, it
 * may screenshot that activity into a background image and turn its own window opaque, then adds
 * the shadow. Finishing plays a slide-down and a shadow fade together and calls the real finish
 * only when they end. Window animations are disabled on both entry and exit.
 */
package com.meituan.msc.modules.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.utils.ActivityUtils2;
import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.msc.dev.aop.MSCActivityAop;
import com.meituan.msc.dev.performance.ResumedActivityTracker;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.transition.PageTransitionUtils;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

/**
 * 半路由页
 */
public class MSCTransparentActivity extends MSCActivity {

    static {
        Paladin.record(2570299070019903737L);
    }

    @Override
    public boolean isTransparentContainer() {
        return true;
    }

    public final String TAG = "MSCTransparentActivity@" + Integer.toHexString(hashCode());
    /**
     * Set at the start of finish and never reset; onBackPressed reads it to ignore back presses
     * during the exit animation.
     */
    public boolean isToFinish = false;

    /**
     * 透明background上半部分背景为上一个页面的截屏
     * 可以转换为不透明Activity
     */
    public boolean canConvertWindow2Opaque;

    /**
     * Weak, so this reference does not keep the previous activity in memory; get may return null.
     */
    public WeakReference<Activity> lastResumeActivityWeak;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the AOP hook intercepts creation, the method returns before super.onCreate, and
        // none of the fields below are set.
        if (MSCActivityAop.onActivityCreate(this, savedInstanceState).intercepted) {
            return;
        }
        ActivityUtils2.prepareActivity(this);
        super.onCreate(savedInstanceState);
        lastResumeActivityWeak = new WeakReference<>(ResumedActivityTracker.getCurrentActivity());

        // Conversion is allowed when fixHalfPageBlackScreen is off, or when the underlying window
        // is not translucent; with the flag on and a translucent window, no screenshot is taken.
        Activity activity = lastResumeActivityWeak.get();
        //若activity半透明，则无法转换为不透明Activity
        canConvertWindow2Opaque = !MSCHornRollbackConfig.getConfig().fixHalfPageBlackScreen || !DisplayUtils.isWindowTranslucent(activity);
        ReporterLogger.logDebug(TAG, "onCreate lastResumeActivity", activity != null ? activity.toString() : null, canConvertWindow2Opaque);

        View rootView = findViewById(R.id.msc_root);
        if (rootView != null) {
            // Posted so the work runs after the root view is attached and laid out; the shadow is
            // added whether or not a screenshot is tried.
            rootView.post(new Runnable() {
                @Override
                public final void run() {
                    if (MSCTransparentActivity.this.canConvertWindow2Opaque) {
                        MSCTransparentActivity.this.setLastActivityScreenshotToImageBg();
                    }
                    MSCTransparentActivity.this.addShadowView();
                }
            });
        } else {
            ReporterLogger.logDebug(TAG, "rootView is null");
        }
    }

    @Override
    public void overridePendingTransitionWithSlideUp() {
        // Zero animations suppress the system window transition, so the visible entry comes from
        // startPageContainerEnterAnimation.
        overridePendingTransition(0, 0);
    }

    private void addShadowView() {
        Drawable backgroundDrawable = new ColorDrawable(Color.BLACK);
        backgroundDrawable.setAlpha(MSCConfig.getHalfPageShadowAlpha());
        View shadowView = findViewById(R.id.view_shadow);
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
            shadowView.setBackground(backgroundDrawable);
            shadowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void setLastActivityScreenshotToImageBg() {
        if (lastResumeActivityWeak == null) {
            return;
        }
        final Activity lastResumeActivity = lastResumeActivityWeak.get();
        if (lastResumeActivity == null) {
            return;
        }
        // The capture result arrives through the callback; only success sets the image, and
        // failure just logs the activity.
        DisplayUtils.captureActivityScreen(lastResumeActivity, new DisplayUtils.ScreenshotCallback() {
            @Override
            public final void onSuccess(Bitmap bitmap) {
                setBitmapToBackgroundImage(bitmap);
            }

            @Override
            public final void onFailure() {
                ReporterLogger.logError(TAG, "captureActivityScreen failed", lastResumeActivity);
            }
        });
    }

    private void setBitmapToBackgroundImage(Bitmap bitmap) {
        if (bitmap == null) {
            ReporterLogger.logWarn(TAG, "screenshot is null");
            return;
        }
        if (bitmap.getWidth() < 100 || bitmap.getHeight() < 100) {
            ReporterLogger.logWarn(TAG, "screenshot size is too small");
            return;
        }
        ImageView bgImage = findViewById(R.id.bgImage);
        if (bgImage == null) {
            ReporterLogger.logDebug(TAG, "bgImage is null");
            return;
        }
        //按照比例对bg的view进行高度设置
        ViewGroup.LayoutParams layoutParams = bgImage.getLayoutParams();
        // Width fills the screen and height keeps the bitmap's aspect ratio: a 1080x2400 bitmap on
        // a 720-pixel-wide screen gives 720 * (2400 / 1080) = 1600.
        layoutParams.width = DisplayUtils.getScreenWidth(this);
        layoutParams.height = (int) (layoutParams.width * ((float) bitmap.getHeight() / (float) bitmap.getWidth()));
        bgImage.setVisibility(View.VISIBLE);
        bgImage.setImageBitmap(bitmap);
        //设置透明的Activity为不透明
        bgImage.post(new Runnable() {
            @Override
            public final void run() {
                // Posted after the image is set so that it can draw first; skipped once the
                // activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                DisplayUtils.convertFromTranslucent(MSCTransparentActivity.this, getWindow());
                DisplayUtils.finishTranslucentActivity(MSCTransparentActivity.this);
                ReporterLogger.logDebug(TAG, "convertFromTranslucent finish");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With fixHalfPageFlashScreen on, a back press after finish has begun is only logged, so
        // the exit animation is not started again.
        if (MSCHornRollbackConfig.getConfig().fixHalfPageFlashScreen && isToFinish) {
            ReporterLogger.logDebug(TAG, "onBackPressed isFinishing!");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Marked before any early return, so back presses are ignored even when finishing happens
        // at once below.
        isToFinish = true;
        final FrameLayout containerView = getContainerController().containerLayout;
        // With no container or no first child there is nothing to slide, so the activity finishes
        // at once without overriding the transition.
        if (containerView == null) {
            super.finish();
            return;
        }
        View childView = containerView.getChildAt(0);
        if (childView == null) {
            super.finish();
            return;
        }
        AnimatorSet exitAnimatorSet = new AnimatorSet();
        // Slides the page down by its own height: a 900-pixel-tall child moves from 0 to 900.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(childView, "translationY", 0, childView.getHeight());
        translationYAnimator.setDuration(MSCConfig.getHalfPageAnimationDuration());
        exitAnimatorSet.playTogether(translationYAnimator);
        View shadeView = findViewById(R.id.view_shadow);
        if (shadeView != null) {
            Drawable backgroundDrawable = shadeView.getBackground();
            if (backgroundDrawable instanceof ColorDrawable) {
                int argb = ((ColorDrawable) backgroundDrawable).getColor();
                // Fades from the shadow's current color to fully transparent, over the same
                // duration as the slide.
                ObjectAnimator opacityAnim = ObjectAnimator.ofObject(shadeView, "backgroundColor",
                        new ArgbEvaluator(),
                        argb, Color.argb(0, 0, 0, 0));
                opacityAnim.setDuration(MSCConfig.getHalfPageAnimationDuration());
                // playTogether adds to the set, so this second call runs the fade alongside the
                // slide instead of replacing it.
                exitAnimatorSet.playTogether(opacityAnim);
            }
        }
        exitAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // The real finish runs only after both animations end, and the zero transition
                // stops a system exit animation on top.
                MSCTransparentActivity.super.finish();
                MSCTransparentActivity.this.overridePendingTransition(0, 0);
            }
        });
        exitAnimatorSet.start();
    }

    @Override
    public int getTopMarginAtTransparentContainer() {
        // The height is derived from the intent by HalfPageUtils and used as the top margin, so
        // content starts that far down.
        int halfPageHeight = HalfPageUtils.getHalfPageHeight(this, getIntent());
        return halfPageHeight;
    }

    @Override
    public void customErrorViewLayout(View errorView) {
        super.customErrorViewLayout(errorView);
        // The error view is offset only while rollbackHalfDialog is off; the cast requires the
        // error view to sit in a FrameLayout.
        if (!MSCHornRollbackConfig.getConfig().rollbackHalfDialog) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) errorView.getLayoutParams();
            layoutParams.topMargin = getTopMarginAtTransparentContainer();
            errorView.setLayoutParams(layoutParams);
            View loadFailedLogoView = errorView.findViewById(R.id.msc_load_failed_logo);
            // The right shift halves the screen height: on a 2400-pixel screen, a top margin above
            // 1200 sets the logo's own top margin to 0.
            if (loadFailedLogoView != null && layoutParams.topMargin > DisplayUtils.getScreenHeight() >> 1) {
                ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) loadFailedLogoView.getLayoutParams();
                mLayoutParams.topMargin = 0;
                loadFailedLogoView.setLayoutParams(mLayoutParams);
            }
        }
    }

    @Override
    public void startPageContainerEnterAnimation(ViewGroup pageContainer) {
        PageTransitionUtils.applyEnterTransition(pageContainer);
    }
}
