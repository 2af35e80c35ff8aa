/*
 * Holds plain mutable title-bar settings with no checks of its own, so each getter returns
 * whatever its setter last stored. The right icons and the right text are set only through
 * combined setters that store the resource and its listener together, so the two always change at
 * the same time. Defaults apply until a setter runs.
 */
package com.sankuai.xm.ui.session.config;

import android.content.res.ColorStateList;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.ui.action.actionInterface.BackBtnClickListener;
import com.sankuai.xm.ui.action.actionInterface.RightImgClickListener;

/**
 * Title bar settings of the conversations of one channel (kept by SessionSetting): the
 * background, whether the app draws its own title and whether the unread count shows, the back
 * listener, the two right icons and the right text with their listeners.
 */
public class SessionTitleBarConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BackBtnClickListener mBackClickListener;
    /**
     * Resource ids stay 0, and listeners, text and color stay null, until their combined setter is
     * called.
     */
    private int mRightFirstIconResource;
    private RightImgClickListener mRightFirstImgClickListener;
    private int mRightIconResource;
    private RightImgClickListener mRightImgClickListener;
    private String mRightTextResource;
    private ColorStateList mRightTextColor;
    /**
     * Background resource for the right text alone, kept apart from the two icon resources.
     */
    private int mRightTextBgResource;
    private RightImgClickListener mRightTextClickListener;
    // -1: no background of the app's own; the unread count shows unless turned off.
    private int mTitleBarBackground = -1;
    private boolean mShowUnread = true;
    /**
     * False unless setUserDefaultTitle is called; read through isUserDefaultTitle.
     */
    private boolean mUserDefaultTitle;

    public boolean isUserDefaultTitle() {
        return mUserDefaultTitle;
    }

    public void setUserDefaultTitle(boolean userDefaultTitle) {
        mUserDefaultTitle = userDefaultTitle;
    }

    public int getTitleBarBackground() {
        return mTitleBarBackground;
    }

    public void setTitleBarBackground(int titleBarBackground) {
        mTitleBarBackground = titleBarBackground;
    }

    public boolean showChatUnread() {
        return mShowUnread;
    }

    public void setShowChatUnread(boolean showUnread) {
        mShowUnread = showUnread;
    }

    public BackBtnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    public void setBackClickListener(BackBtnClickListener backClickListener) {
        mBackClickListener = backClickListener;
    }

    public int getRightFirstIconResource() {
        return mRightFirstIconResource;
    }

    public RightImgClickListener getRightFirstImgClickListener() {
        return mRightFirstImgClickListener;
    }

    /**
     * Overwrites icon and listener in one call, so changing only the listener still needs the icon
     * id passed again; a null listener replaces the earlier one.
     */
    public void setRightFirstIcon(int iconResource, RightImgClickListener listener) {
        mRightFirstIconResource = iconResource;
        mRightFirstImgClickListener = listener;
    }

    public int getRightIconResource() {
        return mRightIconResource;
    }

    public RightImgClickListener getRightImgClickListener() {
        return mRightImgClickListener;
    }

    /**
     * Same pairing as setRightFirstIcon, for the second right icon slot with its own fields.
     */
    public void setRightIcon(int iconResource, RightImgClickListener listener) {
        mRightIconResource = iconResource;
        mRightImgClickListener = listener;
    }

    public String getRightTextResource() {
        return mRightTextResource;
    }

    public ColorStateList getRightTextColor() {
        return mRightTextColor;
    }

    public int getRightTextBgResource() {
        return mRightTextBgResource;
    }

    public RightImgClickListener getRightTextClickListener() {
        return mRightTextClickListener;
    }

    /**
     * Replaces text, color, background and listener together; an argument of null or 0 overwrites
     * the earlier value instead of keeping it.
     */
    public void setRightText(String text, ColorStateList textColor, int bgResource, RightImgClickListener listener) {
        mRightTextResource = text;
        mRightTextColor = textColor;
        mRightTextBgResource = bgResource;
        mRightTextClickListener = listener;
    }
}
