/*
 * Hides the soft keyboard whenever a touch begins anywhere in this ConstraintLayout, then
 * dispatches the event as usual, so children still receive every touch. The three constructors
 * only forward to ConstraintLayout, covering creation from code and from XML.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;

public class KeyboardConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(167556569687901585L);
    }

    public KeyboardConstraintLayout(Context context) {
        super(context);
    }

    public KeyboardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide the soft keyboard when a touch starts inside this layout
        if (ev.getAction() == 0) {
            KeyboardUtils.hideKeyboard(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
