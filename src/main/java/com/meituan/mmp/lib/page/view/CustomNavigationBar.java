package com.meituan.mmp.lib.page.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.mmp.lib.utils.DisplayUtils;

/**
 * The navigation bar at the top of a mini-program page: title, colours, loading indicator and the
 * more-menu button. A click on the back icon goes back in the hosting activity; a click on the
 * share (more) icon goes to the listener set with setOnShareClickListener.
 */
public abstract class CustomNavigationBar extends FrameLayout {

    /**
     * Height of the bar without the status bar, in dp.
     */
    public static final int FIXED_HEIGHT_DP = 44;

    public View.OnClickListener shareClickListener;

    public CustomNavigationBar(Context context) {
        super(context);
    }

    /**
     * The bar's height in px, without the status bar.
     */
    public static int getFixedHeight() {
        return DisplayUtils.dpToPx(FIXED_HEIGHT_DP);
    }

    public abstract void setNavigationBarTitle(CharSequence title);

    public abstract void setNavigationBarTextColor(int color);

    public abstract void setNavigationBarIconColor(int color);

    public abstract void showNavigationBarLoading();

    public abstract void hideNavigationBarLoading();

    public abstract void showNavigationBarMoreMenu();

    public abstract void hideNavigationBarMoreMenu();

    public void setOnShareClickListener(View.OnClickListener listener) {
        shareClickListener = listener;
    }

    public void onUserClickBackIcon() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    public void onUserClickShareIcon() {
        if (shareClickListener != null) {
            shareClickListener.onClick(this);
        }
    }
}
