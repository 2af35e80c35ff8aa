package com.meituan.passport.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Toolbar of the passport pages: a back image with its action on the left, and a text menu (such
 * as help) on the right.
 */
public class PassportToolbar extends Toolbar {
    private TextView menuView;

    public PassportToolbar(Context context) {
        super(context);
    }

    public PassportToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackImage(@DrawableRes int imageRes, View.OnClickListener backAction) {
        setNavigationIcon(imageRes);
        setNavigationOnClickListener(backAction);
    }

    public void setBackImageColor(int color) {
        Drawable icon = getNavigationIcon();
        if (icon != null) {
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setMenu(@StringRes int textRes, View.OnClickListener menuAction) {
        if (menuView == null) {
            menuView = new TextView(getContext());
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.END | Gravity.CENTER_VERTICAL);
            addView(menuView, params);
        }
        menuView.setText(textRes);
        menuView.setOnClickListener(menuAction);
        menuView.setVisibility(VISIBLE);
    }

    public void setMenuTextColor(int color) {
        if (menuView != null) {
            menuView.setTextColor(color);
        }
    }
}
