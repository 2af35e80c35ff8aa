/*
 * Drives a shooting-progress display, made of a CameraButton and a duration TextView, through an
 * integer state that changes only via setState. Callers set maxDuration and suggestDuration, then
 * move between states. State 1 starts a ValueAnimator that feeds setCurrentDuration from the
 * current value up to maxDuration, one unit per second. States 2 and 3 leave it stopped, and 0 or
 * any unknown value resets the display to zero. When the animation ends at maxDuration, the
 * controller switches itself to state 3, and each real state change is reported to the optional
 * StateListener after the views are updated.
 */
package com.sankuai.wme.video.shoot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.video.view.CameraButton;

public final class ShootProgressController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when state 1 starts an animation; it is cancelled but not cleared, so
     * cancelAnimation may call cancel on an animator that has already finished.
     */
    @Nullable
    public ValueAnimator animator;
    /**
     * Elapsed value shown to the user and written only by setCurrentDuration; entering state 1
     * again resumes the animation from here.
     */
    public float currentDuration;
    @NonNull
    public CameraButton cameraButton;
    @NonNull
    public TextView durationView;
    @Nullable
    public StateListener listener;
    /**
     * Zero or a negative value means state 1 starts no animation, since the animator guard
     * requires maxDuration > 0.
     */
    public long maxDuration;
    /**
     * Starts at 0 without resetToIdle running, so setState(0) on a fresh controller changes
     * nothing because the value is unchanged.
     */
    public int state;
    /**
     * Only used to pick the timer color; reaching it does not change the state.
     */
    public long suggestDuration;

    /**
     * Receives the new state value after setState has updated the views.
     */
    public interface StateListener {
        void onStateChanged(int i);
    }

    /**
     * Static accessors that let the anonymous animator listeners read the enclosing controller's
     * fields.
     */
    public static float currentDurationOf(ShootProgressController shootProgressController) {
        return shootProgressController.currentDuration;
    }

    public static long maxDurationOf(ShootProgressController shootProgressController) {
        return shootProgressController.maxDuration;
    }

    static {
        Paladin.record(5087026635354031957L);
    }

    public ShootProgressController(@NonNull CameraButton cameraButton, @NonNull TextView textView) {
        Object[] objArr = {cameraButton, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b594f6fc143492bebfd98d3b0ff83772", 6917529027641081856L)) {
            this.state = 0;
            this.currentDuration = 0.0f;
            this.cameraButton = cameraButton;
            this.durationView = textView;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b594f6fc143492bebfd98d3b0ff83772");
        }
    }

    public void setListener(@Nullable StateListener stateListener) {
        this.listener = stateListener;
    }

    /**
     * A call with the current state returns at once and touches neither the views nor the
     * listener. Any running animation is cancelled before the switch, and cancelling also fires
     * its onAnimationEnd. That handler moves to state 3 only when currentDuration already reached
     * maxDuration, so leaving state 1 midway does not finish the shoot.
     */
    public final void setState(int i) {
        if (this.state != i) {
            this.state = i;
            cancelAnimation();
            switch (this.state) {
                case 0:
                    resetToIdle();
                    break;
                case 1:
                    updateControls(true);
                    this.cameraButton.setText(R.string.pause);
                    cancelAnimation();
                    // Example: maxDuration 15 and currentDuration 4.5 give an animator from 4.5 to
                    // 15 lasting (15 - 4.5) * 1000 = 10500 ms. If currentDuration is already at or
                    // past maxDuration, nothing is started and the state simply stays 1.
                    if (this.maxDuration > 0 && this.maxDuration > this.currentDuration) {
                        this.animator = ValueAnimator.ofFloat(new float[]{this.currentDuration, (float) this.maxDuration});
                        this.animator.setDuration((long) ((this.maxDuration - this.currentDuration) * 1000.0f));
                        // Linear interpolation keeps the displayed value proportional to elapsed
                        // time.
                        this.animator.setInterpolator(new LinearInterpolator());
                        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                                ShootProgressController.this.setCurrentDuration(((Float) valueAnimator.getAnimatedValue()).floatValue());
                            }
                        });
                        this.animator.addListener(new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // Also reached after cancel. This comparison separates a natural
                                // end, where the last animated value equals maxDuration, from an
                                // interruption.
                                if (ShootProgressController.currentDurationOf(ShootProgressController.this) >= ((float) ShootProgressController.maxDurationOf(ShootProgressController.this))) {
                                    ShootProgressController.this.setState(3);
                                }
                            }
                        });
                        this.animator.start();
                    }
                    break;
                case 2:
                    updateControls(true);
                    this.cameraButton.setText(R.string.shoot_continue);
                    break;
                // Snaps the display to maxDuration, so a finish requested before the animation
                // ends still shows the full length.
                case 3:
                    this.cameraButton.setText(R.string.finish);
                    updateControls(true);
                    setCurrentDuration((float) this.maxDuration);
                    break;
                // A value outside 0 to 3 is still stored as the state, but it is displayed as
                // idle.
                default:
                    resetToIdle();
                    break;
            }
            // The setState(3) issued from the animation's end also reaches this notification.
            if (this.listener != null) {
                this.listener.onStateChanged(i);
            }
        }
    }

    /**
     * Takes effect the next time state 1 starts; an animator already running keeps the end value
     * it was built with.
     */
    public void setMaxDuration(long j) {
        this.maxDuration = j;
        this.cameraButton.setMaxDuration(j);
    }

    public void setSuggestDuration(long j) {
        this.cameraButton.setSuggestDuration(j);
        this.suggestDuration = j;
    }

    /**
     * Runs on each animation frame. The text shows the value truncated to whole units, and the
     * view is shown only when that whole part is between 1 and maxDuration. Example: with
     * suggestDuration 10 and maxDuration 15, f = 10.4 shows 10 in the delay color because 10.4 >
     * 10, while f = 0.7 truncates to 0 and hides the view.
     */
    public final void setCurrentDuration(float f) {
        this.currentDuration = f;
        this.durationView.setText(TextResources.getFormattedString(R.string.video_library_item_duration, Integer.valueOf((int) f)));
        if (((int) f) > 0 && ((int) f) <= this.maxDuration) {
            this.durationView.setVisibility(View.VISIBLE);
            this.durationView.setTextColor(TextResources.getColor(this.currentDuration > ((float) this.suggestDuration) ? R.color.shootTimerColorDelay : R.color.shootTimerColorNormal));
        } else {
            this.durationView.setVisibility(View.GONE);
        }
        this.cameraButton.setCurrentDuration(f);
    }

    public float getCurrentDuration() {
        return this.currentDuration;
    }

    public int getState() {
        return this.state;
    }

    private void startProgressAnimation() {
        cancelAnimation();
        if (this.maxDuration > 0 && this.maxDuration > this.currentDuration) {
            this.animator = ValueAnimator.ofFloat(new float[]{this.currentDuration, (float) this.maxDuration});
            this.animator.setDuration((long) ((this.maxDuration - this.currentDuration) * 1000.0f));
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    ShootProgressController.this.setCurrentDuration(((Float) valueAnimator.getAnimatedValue()).floatValue());
                }
            });
            this.animator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (ShootProgressController.currentDurationOf(ShootProgressController.this) >= ((float) ShootProgressController.maxDurationOf(ShootProgressController.this))) {
                        ShootProgressController.this.setState(3);
                    }
                }
            });
            this.animator.start();
        }
    }

    /**
     * setCurrentDuration(0) runs last, so after progress drawing is turned off the timer is hidden
     * and the camera button receives zero.
     */
    private void resetToIdle() {
        this.cameraButton.setText(R.string.template_list_shoot);
        updateControls(false);
        this.cameraButton.setNeedShowProgress(false);
        setCurrentDuration(0.0f);
    }

    /**
     * Hides the timer below one unit even when progress is shown; later setCurrentDuration calls
     * also hide it above maxDuration.
     */
    private void updateControls(boolean z) {
        this.cameraButton.setNeedShowProgress(z);
        this.durationView.setVisibility(this.currentDuration >= 1.0f && z ? View.VISIBLE : View.GONE);
    }

    /**
     * Cancels the animation but leaves the state as it was, so getState still reports it and no
     * listener is called. The resulting end callback switches to state 3 only if maxDuration was
     * already reached.
     */
    public final void stop() {
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }
}
