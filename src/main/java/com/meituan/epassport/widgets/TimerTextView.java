/*
 * Turns a text view into a resend-code button with a countdown that ticks once per second.
 * startTimer starts the count at 59. timer then calls itself through postDelayed, and on each tick
 * inTimer disables the view and shows the remaining seconds. When the count reaches zero, or when
 * ABORT is set, outTimer re-enables the view and shows the retrieve-code text. The window attach
 * and detach callbacks set and clear ABORT.
 */
package com.meituan.epassport.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

public class TimerTextView extends AppCompatTextView {
    public static final int MAX_TIME = 60;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on detach and cleared on attach. While set, any pending tick ends the
     * countdown, and startTimer goes straight to the final state.
     */
    private boolean ABORT;

    static {
        b.a("2bf5792eb86d43deabe5810be96068d1");
    }

    public TimerTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0ab66feec9b251dcbdcbce518ce7d5ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0ab66feec9b251dcbdcbce518ce7d5ad");
            return;
        }
        // Every constructor clears the flag before init, so a new view can start counting.
        this.ABORT = false;
        init();
    }

    public TimerTextView(final Context context, final AttributeSet set) {
        super(context, set);
        if (PatchProxy.isSupport(new Object[]{context, set}, this, changeQuickRedirect, false, "df9de5848ea4d323a5fc26e8d1ac6123", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, set}, this, changeQuickRedirect, false, "df9de5848ea4d323a5fc26e8d1ac6123");
            return;
        }
        this.ABORT = false;
        init();
    }

    public TimerTextView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        if (PatchProxy.isSupport(new Object[]{context, set, new Integer(n)}, this, changeQuickRedirect, false, "0be633d823e6626aa04254f403dd8717", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, set, new Integer(n)}, this, changeQuickRedirect, false, "0be633d823e6626aa04254f403dd8717");
            return;
        }
        this.ABORT = false;
        init();
    }

    private void init() {
    }

    public void startTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86d4e707e948b9bb42f70024d5524f7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86d4e707e948b9bb42f70024d5524f7f");
            return;
        }
        // Shows 59, 58, down to 1, one value per second. About 59 seconds after this call,
        // timer(0) restores the button.
        this.timer(59);
    }

    private void timer(final int n) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "fd86dbb028f41cd11e70079b2c6fb6e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "fd86dbb028f41cd11e70079b2c6fb6e2");
            return;
        }
        // A count of zero or less, or a set ABORT, ends the countdown. Otherwise this tick shows n
        // and schedules n - 1.
        if (n > 0 && !this.ABORT) {
            this.inTimer(n);
            // Each tick reposts itself 1000 ms later through the view's message queue. No timer
            // object is kept to cancel, so the countdown can only be stopped through ABORT or by
            // reaching zero.
            this.postDelayed(() -> {
                if (PatchProxy.isSupport(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "e0412c6cbefcf10f2928c3a7cad89b2f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "e0412c6cbefcf10f2928c3a7cad89b2f");
                    return;
                }
                this.timer(n - 1);
            }, 1000L);
            return;
        }
        this.outTimer();
    }

    private void inTimer(final int n) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "33207be66098ceef80506bb489d0ac91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "33207be66098ceef80506bb489d0ac91");
            return;
        }
        // The view stays disabled for the whole countdown, so clicks are ignored until outTimer
        // enables it again.
        this.setEnabled(false);
        // The format string receives n already turned into text; for example, 42 is passed as
        // "42".
        this.setText(String.format(Locale.getDefault(), this.getContext().getString(R.string.epassport_register_resend_sms_timer), String.valueOf(n)));
    }

    private void outTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c0ea236f4da0540013240e3f6ef2767", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c0ea236f4da0540013240e3f6ef2767");
            return;
        }
        // Enabling the view here allows a new code request once the countdown ends or is aborted.
        this.setEnabled(true);
        this.setText(this.getContext().getString(R.string.epassport_retrieve_code));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the flag on reattach lets a later startTimer count down again instead of going
        // straight to outTimer.
        this.ABORT = false;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6359303a48bb9605d5a8b2d8ab06afe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6359303a48bb9605d5a8b2d8ab06afe");
            return;
        }
        super.onDetachedFromWindow();
        this.ABORT = true;
    }
}
