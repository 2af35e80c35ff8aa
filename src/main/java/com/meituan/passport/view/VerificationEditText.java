/*
 * Keeps the cursor at the end of the text and ignores rapid repeat taps in a PassportEditText.
 * onSelectionChanged moves any selection back to the end, while onTouchEvent consumes a touch-down
 * that arrives within 500 ms of the one before it and passes other events to the parent class.
 */
package com.meituan.passport.view;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class VerificationEditText extends PassportEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time in milliseconds of the last touch-down seen, updated for swallowed ones too.
     */
    public long lastClickTime = 0;

    static {
        Paladin.record(5201911456004633437L);
    }

    public VerificationEditText(Context context) {
        super(context);
    }

    public VerificationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps the cursor pinned at the end of the text
    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        setSelection(getText().length());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Swallow a second touch-down arriving within 500 ms
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long curTime = System.currentTimeMillis();

            // Example: downs at 1000, 1300 and 1700 ms; 1300 is swallowed and becomes the new
            // reference, so 1700, only 400 ms later, is swallowed as well, and any run of taps
            // spaced under 500 ms apart is swallowed after the first.
            if (curTime - lastClickTime < 500) {
                lastClickTime = curTime;
                // Returning true consumes the event, so the parent class never sees this
                // touch-down.
                return true;
            }
            lastClickTime = curTime;
        }
        return super.onTouchEvent(event);
    }
}
