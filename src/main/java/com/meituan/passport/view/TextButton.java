package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A passport button shown as text (send-code and "other login" buttons); like PassportButton it
 * runs its ClickAction on a tap.
 */
public class TextButton extends PassportButton {

    public TextButton(Context context) {
        super(context);
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
