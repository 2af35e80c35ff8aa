package com.meituan.msc.modules.page.view;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.meituan.msc.common.utils.DisplayUtils;

/**
 * The navigation bar of a page (title, loading state, back button and menu), as page views drive
 * it; subclasses draw it.
 */
public abstract class CustomNavigationBar extends RelativeLayout {

    /** The height of the bar itself in dp, below the status bar. */
    public static final int FIXED_HEIGHT_DP = 44;

    public CustomNavigationBar(Context context) {
        super(context);
    }

    /** The height of the bar itself in px, below the status bar. */
    public static int getFixedHeight() {
        return DisplayUtils.dpToPx(FIXED_HEIGHT_DP);
    }

    public abstract void setNavigationBarTitle(CharSequence title);

    public abstract void showNavigationBarLoading();

    public abstract void hideNavigationBarLoading();

    public abstract boolean isMenuButtonShown();

    /** Where the menu button is, in the bar's coordinates. */
    public abstract Rect getMenuRect();

    public abstract void setNavigationBarIconColor(int color);

    public abstract void showNavigationBarMoreMenu(boolean needShareMore);

    public abstract void hideNavigationBarMoreMenu(boolean needHideShareMore);

    public abstract void setNavigationBarTextColor(int color);

    public abstract void disableNavigationBack();
}
