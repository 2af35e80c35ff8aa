/*
 * A text view that counts down in whole seconds with a resend label, disabling itself while
 * counting and restoring its default text when done. The constructor reads duration, default text
 * and two colors from XML attributes and builds one TickTimer that the view keeps for its whole
 * life. start sets isRunning and starts that timer. Each tick disables the view and writes the
 * seconds left, and onFinish or stop re-enable it and bring back the default text. onDraw picks
 * the text color from the enabled state, so the color follows these changes on the next draw.
 */
package com.meituan.fd.xiaodai.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.fd.xiaodai.base.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class CountDownTextView extends AppCompatTextView {
    /**
     * Static hook for PatchProxy; when isSupport passes, the call is dispatched through
     * accessDispatch and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback countdown length in milliseconds (60 seconds), used when the duration attribute is
     * absent.
     */
    private static final int DEFAULT_TIME = 60000;
    /**
     * Color used by onDraw while the view is disabled, which is while the count runs.
     */
    private int countDownTextColor;
    private TickTimer countDownTimer;
    private String defaultText;
    /**
     * Color used by onDraw while the view is enabled.
     */
    private int defaultTextColor;
    private int duration;
    /**
     * Set by start and cleared by onFinish and stop; no method here reads it to block a second
     * start.
     */
    private boolean isRunning;

    /**
     * Inner class, so its callbacks update the enclosing view's text, enabled state and running
     * flag directly.
     */
    final class TickTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TickTimer(long millisInFuture, long countDownInterval) {
            // The tick interval passed to the superclass is fixed at 1000 ms, whatever
            // countDownInterval is.
            super(millisInFuture, 1000);
            if (PatchProxy.isSupport(new Object[]{CountDownTextView.this, new Long(millisInFuture), new Long(1000)}, this, changeQuickRedirect, false, "78df2493f8c529c1e1630e98324a176f", 6917529027641081856L, new Class[]{CountDownTextView.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CountDownTextView.this, new Long(millisInFuture), new Long(1000)}, this, changeQuickRedirect, false, "78df2493f8c529c1e1630e98324a176f", new Class[]{CountDownTextView.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            }
        }

        @Override
        public final void onTick(long l) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Long(l)}, this, changeQuickRedirect, false, "b18c427daad5cf3909eacd4c1c638f81", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(l)}, this, changeQuickRedirect, false, "b18c427daad5cf3909eacd4c1c638f81", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            // The view is disabled on the first tick, not in start, so it stays enabled until that
            // tick arrives.
            CountDownTextView.this.setEnabled(false);
            // Integer division truncates, so 59400 ms left shows "59" followed by the resend
            // suffix.
            CountDownTextView.this.setText((l / 1000) + "秒后重发");
        }

        @Override
        public final void onFinish() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04785a419229c825ba5ea699ffa3704f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04785a419229c825ba5ea699ffa3704f", new Class[0], Void.TYPE);
                return;
            }
            CountDownTextView.this.isRunning = false;
            CountDownTextView.this.setEnabled(true);
            // If the defaultText attribute was missing, this field is null and the view shows no
            // text.
            CountDownTextView.this.setText(CountDownTextView.this.defaultText);
        }
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b0eab9848ede25fa6d1a5f42bfd90ee0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b0eab9848ede25fa6d1a5f42bfd90ee0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // This default is overwritten a few lines down by the attribute read, which uses the same
        // fallback.
        this.duration = DEFAULT_TIME;
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.xiaodai_base_count_down);
        this.duration = tArray.getInt(R.styleable.xiaodai_base_count_down_duration, DEFAULT_TIME);
        this.defaultText = tArray.getString(R.styleable.xiaodai_base_count_down_defaultText);
        this.defaultTextColor = tArray.getColor(R.styleable.xiaodai_base_count_down_defaultTextColor, context.getResources().getColor(R.color.xiaodai_base_color_FF1F9CFF));
        this.countDownTextColor = tArray.getColor(R.styleable.xiaodai_base_count_down_countDownTextColor, context.getResources().getColor(R.color.xiaodai_base_color_FFC6C6C7));
        // The TypedArray is recycled only after all five values have been read from it.
        tArray.recycle();
        // A single timer is made here and reused by every start and stop, so duration changes
        // after construction do not reach it.
        this.countDownTimer = new TickTimer((long) this.duration, 1000);
        setText(this.defaultText);
        setTextColor(this.defaultTextColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "2cd5b7b6fb00928c9ff6cbb2168d29b1", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "2cd5b7b6fb00928c9ff6cbb2168d29b1", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Choosing the color at draw time ties it to whatever last called setEnabled: onTick,
        // onFinish or stop.
        if (isEnabled()) {
            setTextColor(this.defaultTextColor);
        } else {
            setTextColor(this.countDownTextColor);
        }
        super.onDraw(canvas);
    }

    public void start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce2aafe0d9789a0d87534b2e0e1b2dbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce2aafe0d9789a0d87534b2e0e1b2dbb", new Class[0], Void.TYPE);
            return;
        }
        this.isRunning = true;
        // Only the flag is set here; the label changes and the view is disabled when the timer's
        // first tick arrives.
        this.countDownTimer.start();
    }

    public void stop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46a631e0cfd95cbba5d25ddb375d9d47", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46a631e0cfd95cbba5d25ddb375d9d47", new Class[0], Void.TYPE);
            return;
        }
        // Does the same reset as onFinish and also cancels the timer, so the view can be restored
        // early and started again.
        this.isRunning = false;
        this.countDownTimer.cancel();
        setEnabled(true);
        setText(this.defaultText);
    }

    /**
     * Returns the flag set by start and cleared by stop or when the count ends.
     */
    public boolean isRunning() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.isRunning;
    }
}
