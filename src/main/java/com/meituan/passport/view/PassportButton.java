package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The passport pages' action button (login, send code, bind): a Button whose tap runs the click
 * action given to setClickAction.
 */
public class PassportButton extends Button {

    public PassportButton(Context context) {
        super(context);
    }

    public PassportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickAction(View.OnClickListener clickAction) {
        setOnClickListener(clickAction);
    }
}
