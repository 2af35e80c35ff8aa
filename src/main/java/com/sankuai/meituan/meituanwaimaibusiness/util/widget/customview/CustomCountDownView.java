/*
 * Counts down from a given number of milliseconds and shows the remaining time once per second
 * through the inherited showTime. startCountDown cancels any running CountDownTimer before it
 * creates a new one. Each tick renders millisUntilFinished, and the finish callback renders zero
 * before notifying the optional listener. stop cancels the timer and is also reached from the base
 * class when the view leaves the window.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomCountDownView extends BaseCustomCountView {
    public static ChangeQuickRedirect countDownRedirect;
    /**
     * Optional; it is notified only from onFinish, after the zero time is shown.
     */
    private CountDownListener listener;
    /**
     * Holds the current timer; stop cancels it without clearing it, while startCountDown replaces
     * it.
     */
    private CountDownTimer timer;

    public interface CountDownListener {
        void onFinish2();
    }

    public CustomCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, countDownRedirect, false, "aa001b98005af1a92a3c83c6a7e4a209", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, countDownRedirect, false, "aa001b98005af1a92a3c83c6a7e4a209", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public final void startCountDown(long startMilis) {
        if (PatchProxy.isSupport(new Object[]{new Long(startMilis)}, this, countDownRedirect, false, "501662152fc4b8b9b8c09352915506f9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startMilis)}, this, countDownRedirect, false, "501662152fc4b8b9b8c09352915506f9", new Class[]{Long.TYPE}, Void.TYPE);
        } else if (startMilis <= 0) {
            stop();
        } else {
            // Cancelling first keeps two timers from writing to the same view.
            if (this.timer != null) {
                stop();
                this.timer = null;
            }
            // The timer fires every 1,000 ms until startMilis has elapsed.
            this.timer = new CountDownTimer(startMilis, 1000) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTick(long millisUntilFinished) {
                    if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "839e63a8ca39ad9ebf04abfb8af5c70a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "839e63a8ca39ad9ebf04abfb8af5c70a", new Class[]{Long.TYPE}, Void.TYPE);
                        return;
                    }
                    CustomCountDownView.this.showTime(millisUntilFinished);
                }

                @Override
                public final void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a11055ca96ec336d16c1eae5e4505a9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a11055ca96ec336d16c1eae5e4505a9b", new Class[0], Void.TYPE);
                        return;
                    }
                    // With format 0 this renders "00:00:00"; with any other format it renders only
                    // "00", because hours and minutes are both zero.
                    CustomCountDownView.this.showTime(0);
                    if (CustomCountDownView.this.listener != null) {
                        CustomCountDownView.this.listener.onFinish2();
                    }
                }
            };
            this.timer.start();
        }
    }

    @Override
    public final void stop() {
        if (PatchProxy.isSupport(new Object[0], this, countDownRedirect, false, "d8dcfc0f791d4438af3e831a5fd3bd5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, countDownRedirect, false, "d8dcfc0f791d4438af3e831a5fd3bd5e", new Class[0], Void.TYPE);
        } else if (this.timer != null) {
            // The reference is kept, and cancelling an already cancelled CountDownTimer has no
            // effect, so a later startCountDown can cancel it again before replacing it.
            this.timer.cancel();
        }
    }

    public void setCustomDownCountListener(CountDownListener listener2) {
        this.listener = listener2;
    }
}
