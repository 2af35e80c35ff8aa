/*
 * Reply countdown bar. As a status listener, onStatusChanged takes the status as a start time in
 * server seconds, cancels any running timer, and, when the status is nonzero and the configured
 * duration positive, starts a one-second ticker. Each tick computes the elapsed seconds and calls
 * updateDisplay, which hides or shows the view, writes the remaining seconds or the minutes
 * waited, picks a background, and reports the visibility to visibleChangeListener. reset stops the
 * timer and drops the listener.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.presenter.MessageStatusNotifier;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.wme.common.TimeUtil2;

public class CountDownView extends FrameLayout implements MessageStatusNotifier.StatusListener {
    // Hot-patch redirect, set when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6451687414581936489L);
    }

    public TextView timeView;
    /**
     * Null when idle. At most one timer runs at a time because onStatusChanged cancels before it
     * creates another.
     */
    public CountDownTimer timer;
    @Nullable
    public MessageStatusNotifier.HiddenListener visibleChangeListener;

    public CountDownView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        timeView = new TextView(getContext());
        timeView.setGravity(Gravity.CENTER);
        addView(timeView);
    }

    @Override
    public final void onStatusChanged(final int status) {
        Object[] args = {status};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "24ad938da337e3aa9a7a4679f567eef6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "24ad938da337e3aa9a7a4679f567eef6");
            return;
        }
        // Cancelling first keeps repeated status changes from stacking timers, and it also hides
        // the view through updateDisplay(0, 0).
        cancelTimer();
        final int duration = (int) ImSettingsStore.INSTANCE.getReplyCountDownTime();
        if (status != 0 && duration > 0) {
            // A Long.MAX_VALUE total means the timer never finishes in practice, so it stops only
            // through cancelTimer; onFinish is therefore empty.
            timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed seconds are server seconds minus status. For example, a server time
                    // of 1000100000 ms gives 1000100 s; minus a status of 1000040, that is 60.
                    int seconds = (int) (TimeUtil2.getServerTimeMillis() / 1000) - status;
                    updateDisplay(seconds, duration);
                }

                @Override
                public void onFinish() {
                }
            };
            timer.start();
        }
    }

    public void setVisibleChangeListener(MessageStatusNotifier.HiddenListener visibleChangeListener) {
        this.visibleChangeListener = visibleChangeListener;
    }

    public final void reset() {
        cancelTimer();
        // The listener is cleared only after cancelTimer, so it still receives the hidden callback
        // from updateDisplay(0, 0).
        visibleChangeListener = null;
    }

    private void cancelTimer() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "94debf1c60e9161446e83ce2fa49d4ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "94debf1c60e9161446e83ce2fa49d4ae");
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Runs even when no timer existed, so every cancel leaves the view hidden.
        updateDisplay(0, 0);
    }

    @MainThread
    private void updateDisplay(int seconds, int maxSeconds) {
        Object[] args = {seconds, maxSeconds};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ec749bc18802013ecd1be39f983ac111", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ec749bc18802013ecd1be39f983ac111");
            return;
        }
        // Zero or negative elapsed time, as when the status is ahead of server time, hides the
        // view. The listener is called on every tick, not only when visibility changes.
        if (seconds <= 0) {
            setVisibility(GONE);
            if (this.visibleChangeListener != null) {
                this.visibleChangeListener.onHiddenChanged(false);
            }
        } else {
            if (this.visibleChangeListener != null) {
                this.visibleChangeListener.onHiddenChanged(true);
            }
            setVisibility(VISIBLE);
            // With maxSeconds 60 and seconds 45, remaining is 15 and the reply prompt shows 15s.
            // With seconds 150, remaining is -90 and the else branch shows 2 minutes waited.
            int remaining = maxSeconds - seconds;
            if (remaining > 0) {
                timeView.setTextColor(getContext().getResources().getColor(R.color.gray_FF222222));
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("请在 ");
                ForegroundColorSpan fcs = new ForegroundColorSpan(getContext().getResources().getColor(R.color.red_FF192D));
                // The red span covers only the number and the "s" suffix; the surrounding text
                // keeps the dark gray colour set above.
                sb.append(remaining + "s", fcs, 0);
                sb.append(" 内回复，超时未回复将影响回复率");
                timeView.setText(sb);
            } else {
                timeView.setTextColor(getContext().getResources().getColor(R.color.red_FF192D));
                int minutes = seconds / 60;
                timeView.setText("客户已等待" + minutes + "分钟，请尽快回复客户");
            }

            // More than 20 seconds left gives the normal background. 20 or fewer, including the
            // overdue negatives, gives pink.
            if (remaining > 20) {
                setBackgroundColor(getContext().getResources().getColor(R.color.retail_product_normal_tips_bg));
            } else {
                setBackgroundColor(getContext().getResources().getColor(R.color.retail_im_background_pink));
            }
        }
    }
}
