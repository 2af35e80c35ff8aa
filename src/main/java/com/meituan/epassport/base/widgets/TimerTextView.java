/*
 * Counts down the wait before a verification code can be requested again. startTimer disables the
 * view and shows the remaining seconds from 59 down to 1, one step per second through postDelayed,
 * and each step schedules the next. When the count reaches 0, or the view has been detached since
 * the chain started, the view is re-enabled and shows the retrieve-code text. ABORT is the shared
 * flag that window attach and detach switch.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

/**
 * TimerTextView, for get captcha.
 */
public class TimerTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5771059251850398320L);
    }

    /**
     * startTimer begins at MAX_TIME - 1, so a full run shows 59 through 1 and re-enables after
     * about 59 seconds.
     */
    public static final int MAX_TIME = 60;

    /**
     * This is set on detach and cleared on attach. While the view is detached, startTimer goes
     * straight to the re-enabled state.
     */
    public boolean ABORT = false;

    public TimerTextView(Context context) {
        super(context);
        init();
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public void startTimer() {
        // Trace: timer(59) shows 59 and posts timer(58) one second later; timer(1) shows 1 and
        // posts timer(0), which calls outTimer.
        timer(MAX_TIME - 1);
    }

    private void timer(int time) {
        if(PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "d9c994cfcd06573bbf1556dacbdde477", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "d9c994cfcd06573bbf1556dacbdde477");
            return;
        }
        // ABORT is checked on every tick, so after a detach the next pending tick ends the
        // countdown by calling outTimer instead of scheduling another.
        if (time > 0 && !ABORT) {
            inTimer(time);
            // The 1000 ms delay is posted on this view, and each callback computes its own next
            // value from the captured time.
            postDelayed(() -> {
                if(PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "f5557aeff4dcc9764986e45ca556905b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "f5557aeff4dcc9764986e45ca556905b");
                    return;
                }
                timer(time - 1);
            }, 1000);
        } else {
            outTimer();
        }
    }

    private void inTimer(int time) {
        if(PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "5d7cb582896cba0aaf1a9fb7838e3b2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "5d7cb582896cba0aaf1a9fb7838e3b2f");
            return;
        }
        setEnabled(false);
        // The remaining seconds are passed as a string into the format resource.
        setText(String.format(Locale.getDefault(), getContext().getString(R.string.epassport_register_resend_sms_timer), String
                .valueOf(time)));
    }

    private void outTimer() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29fac23be5338425a72f326e353ec9c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29fac23be5338425a72f326e353ec9c5");
            return;
        }
        setEnabled(true);
        setText(getContext().getString(R.string.epassport_retrieve_code));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the flag on attach lets a view that was detached and attached again count down
        // normally on the next startTimer.
        ABORT = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ABORT = true;
    }
}
