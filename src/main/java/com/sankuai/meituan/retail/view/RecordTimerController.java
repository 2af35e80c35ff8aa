/*
 * Drives the camera button and elapsed-time label through a recording cycle of idle (0), shooting
 * (1), paused (2) and complete (3). setState is the transition point: it cancels any running
 * animator, updates button text and progress visibility for the new state, then reports the state
 * to the optional listener. While shooting, a linear ValueAnimator counts currentDuration up to
 * maxDuration in real seconds, passing each value through setCurrentDuration, and switches to
 * complete when it reaches the end. Pausing keeps currentDuration, so the next shooting state
 * resumes from it; idle resets it to zero.
 */
package com.sankuai.meituan.retail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailCameraButton;
import com.sankuai.wme.utils.text.TextResources;

/*
* 拍摄按钮时间更新
* */
public final class RecordTimerController {

    public interface StateListener {
        void onStateChanged(int state);
    }

    /**
     * Values that setState understands; any other int falls to the default branch and resets to
     * idle like 0.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_SHOOTING = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_COMPLETE = 3;

    public int state;
    /**
     * Elapsed seconds, kept as a float so the animator can move it smoothly; suggestDuration and
     * maxDuration use the same unit.
     */
    public float currentDuration;
    public long suggestDuration;
    public long maxDuration;

    @NonNull
    public RetailCameraButton cameraButton;
    @NonNull
    public TextView durationText;
    @Nullable
    public ValueAnimator animator;
    @Nullable
    public StateListener listener;

    public RecordTimerController(@NonNull RetailCameraButton cameraButton,
                                 @NonNull TextView durationText) {
        this.state = STATE_NORMAL;
        this.currentDuration = 0;
        this.cameraButton = cameraButton;
        this.durationText = durationText;
    }

    private void setListener(@Nullable StateListener listener) {
        this.listener = listener;
    }

    private void startTimer() {
        cancelAnimator();
        // No animator starts when maxDuration is 0 or already reached, so the time stays still;
        // for example max 15 and current 6 animate 6 to 15 over 9000 ms.
        if (maxDuration > 0 && maxDuration > currentDuration) {
            animator = ValueAnimator.ofFloat(currentDuration, maxDuration);
            animator.setDuration((long) ((maxDuration - currentDuration) * 1000));
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame goes through setCurrentDuration so the label, its color and the
                    // button progress stay in step.
                    setCurrentDuration((float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Cancelling an animator also fires onAnimationEnd, so completion is tied to
                    // reaching maxDuration rather than to the end callback alone; a pause at 6 of
                    // 15 therefore does not complete.
                    if (currentDuration >= maxDuration) {
                        setState(STATE_COMPLETE);
                    }
                }
            });
            animator.start();
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setState(int newState) {
        // Repeating the current state does nothing, so the listener hears only real changes and a
        // running timer is not restarted.
        if (this.state == newState) {
            return;
        }
        this.state = newState;
        // Stops counting for every state; only the shooting branch starts a new animator, from the
        // current time.
        cancelAnimator();
        switch (this.state) {
            case STATE_SHOOTING:
                setProgressVisible(true);
                cameraButton.setText(R.string.retail_pause);
                startTimer();
                break;
            case STATE_PAUSE:
                setProgressVisible(true);
                cameraButton.setText(R.string.retail_shoot_continue);
                break;
            case STATE_COMPLETE:
                cameraButton.setText(R.string.finish);
                setProgressVisible(true);
                // Pins the time to maxDuration, so completing through a direct setState call still
                // shows the full length.
                setCurrentDuration(maxDuration);
                break;
            case STATE_NORMAL:
            default:
                resetToIdle();
                break;
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    private void resetToIdle() {
        cameraButton.setText(R.string.retail_template_list_shoot);
        setProgressVisible(false);
        cameraButton.setNeedShowProgress(false);
        setCurrentDuration(0);
    }

    private void setProgressVisible(boolean visible) {
        cameraButton.setNeedShowProgress(visible);
        // The label shows only from one second on; for example at 0.4 seconds it stays hidden even
        // when visible is true.
        durationText.setVisibility(currentDuration >= 1.0f && visible ? View.VISIBLE : View.GONE);
    }

    private int getState() {
        return state;
    }

    public void stop() {
        // Cancels counting only; state and the shown time are kept, and the cancel reaches the end
        // listener, which completes only if maxDuration was reached.
        cancelAnimator();
    }

    private void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        cameraButton.setMaxDuration(maxDuration);
    }

    private void setSuggestDuration(long suggestDuration) {
        cameraButton.setSuggestDuration(suggestDuration);
        this.suggestDuration = suggestDuration;
    }

    public void setCurrentDuration(float duration) {
        this.currentDuration = duration;
        // Truncated for display, so 14.9 seconds shows as 14.
        int duractionInt = (int) duration;
        durationText.setText(TextResources.getFormattedString(R.string.retail_video_library_item_duration, duractionInt));
        // Hidden at 0 and above maxDuration; with max 15 and suggest 10, 8 shows in the normal
        // color, and 10.5 shows as 10 but in the delay color because the float is compared.
        if (duractionInt <= 0 || duractionInt > maxDuration) {
            durationText.setVisibility(View.GONE);
        } else {
            durationText.setVisibility(View.VISIBLE);
            durationText.setTextColor(TextResources.getColor(currentDuration > suggestDuration
                    ? R.color.retail_shoot_timer_color_delay
                    : R.color.retail_shoot_timer_color_normal));
        }
        // The button gets the untruncated value for its progress.
        cameraButton.setCurrentDuration(duration);
    }

    private float getDuration() {
        return currentDuration;
    }
}
