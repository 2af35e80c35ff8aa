/*
 * Holds optional styling values for the chat screen, such as colors, drawable resource ids,
 * drawables and title bar text sizes, behind plain getters and setters. Boxed types let null mean
 * "not set", and merge relies on that to fill only the unset status bar, page, content area and
 * title bar values from a second theme. The two bubble getters hand out a fresh Drawable built
 * from the stored one's constant state rather than the stored object itself. Several methods first
 * ask PatchProxy whether a replacement is registered on the static redirect field and, if so,
 * return its result without running their own body.
 */
package com.sankuai.xm.imui.theme;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主题实体类
 * 控制主页面样式，加号面板按钮背景，录音窗口样式，发消息按钮样式，气泡背景样式等
 */

public class Theme implements Cloneable {

    /**
     * Checked by the guarded methods; when PatchProxy.isSupport accepts the call with this field,
     * the body below the check is skipped and PatchProxy.accessDispatch supplies the outcome.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(258122730786742096L);
    }

    /**
     * Every value field is a reference type, so a new instance starts with all of them null.
     */
    public Integer mDividerTitleBarContentBgColor;
    public Drawable mSendPanelBg;
    public Drawable mMsgLeftBubbleBg;
    public Drawable mMsgRightBubbleBg;
    /**
     * Stored boxed although its setter takes a primitive int, so once set through that setter it
     * can't be reset to null.
     */
    public Integer mSendMsgBtnBgRes;
    public Integer mSendMsgBtnTextColor;
    public Integer mRecordingWindowColor;
    public Integer mDefaultAvatarRes;
    @Deprecated
    public Integer mButtonColor; // 主要按钮颜色, 废弃,应使用细分的颜色方案
    //statusbar color
    public Integer mStatusBarColor;
    //pagebackground color
    public Integer mPageBackgroundColor;
    /**
     * Paired with mPageBackgroundColor; merge treats the two as one choice and copies both or
     * neither.
     */
    public Integer mPageBackgroundResource;
    //pagecontentarea background color
    public Integer mPageContentAreaBackgroundColor;
    public Integer mPageContentAreaBackgroundResource;
    //titlebar background color
    public Integer mTitleBarBackgroundColor;
    public Integer mTitleBarBackgroundResource;
    public Integer mTitleBarTextColor;
    public Float mTitleBarLeftTextSize;
    public Float mTitleBarMiddleTextSize;
    public Float mTitleBarRightTextSize;
    public Integer mTitleBarLeftBackImageResource;

    /**
     * Leaves every field null, so merge will take every mergeable value from the theme passed to
     * it.
     */
    public Theme() {}

    public Integer getDividerTitleBarContentBgColor() {
        return mDividerTitleBarContentBgColor;
    }

    public void setDividerTitleBarContentBgColor(Integer mDividerTitleBarContentBgColor) {
        this.mDividerTitleBarContentBgColor = mDividerTitleBarContentBgColor;
    }

    public Drawable getSendPanelBackground() {
        return mSendPanelBg;
    }

    public void setSendPanelBackground(Drawable sendPanelBg) {
        this.mSendPanelBg = sendPanelBg;
    }

    /**
     * May return null when no button background was set, despite the resource annotation.
     */
    @DrawableRes
    public Integer getSendMsgBtnBg() {
        return mSendMsgBtnBgRes;
    }

    public void setSendMsgBtnBgRes(@DrawableRes int sendMsgBtnBgRes) {
        // The primitive is boxed into the argument array that PatchProxy receives.
        Object[] args = {new Integer(sendMsgBtnBgRes)};
        ChangeQuickRedirect changeQuickRedirect = Theme.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9e2ac5fa7957f7a5dff616d93f4cf786",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9e2ac5fa7957f7a5dff616d93f4cf786");
            return;
        }
        // Auto-boxes the int, so this setter can't store null.
        this.mSendMsgBtnBgRes = sendMsgBtnBgRes;
    }

    public Integer getSendMsgBtnTextColor() {
        return mSendMsgBtnTextColor;
    }

    public void setSendMsgBtnTextColor(@ColorInt Integer sendMsgBtnTextColor) {
        this.mSendMsgBtnTextColor = sendMsgBtnTextColor;
    }

    public Integer getRecordingWindowColor() {
        return mRecordingWindowColor;
    }

    public void setRecordingWindowColor(@ColorInt Integer recordingWindowColor) {
        this.mRecordingWindowColor = recordingWindowColor;
    }

    @DrawableRes
    public Integer getDefaultAvatarResource() {
        return mDefaultAvatarRes;
    }

    /**
     * Stored value is read back through getDefaultAvatarResource.
     */
    public void setDefaultAvatar(@DrawableRes Integer defaultAvatarRes) {
        this.mDefaultAvatarRes = defaultAvatarRes;
    }

    public Drawable getMsgLeftBubbleBackground() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Theme.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f6914d5d439d63893ed083a510256508",
                6917529027641081856L)) {
            return (Drawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f6914d5d439d63893ed083a510256508");
        }
        // A set drawable whose getConstantState() is null still yields null here, so callers must
        // handle null even after setMsgLeftBubbleBackground.
        if (mMsgLeftBubbleBg != null && mMsgLeftBubbleBg.getConstantState() != null) {
            // newDrawable builds a separate Drawable from the shared constant state, so bounds or
            // callbacks set on one message view's copy don't move the stored one or another view's
            // copy.
            return mMsgLeftBubbleBg.getConstantState().newDrawable();
        }
        return null;
    }

    public void setMsgLeftBubbleBackground(Drawable msgLeftBubbleBg) {
        this.mMsgLeftBubbleBg = msgLeftBubbleBg;
    }

    public Drawable getMsgRightBubbleBackground() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Theme.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8d8fd2dacf025ec5a231e8b79f8581cc",
                6917529027641081856L)) {
            return (Drawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8d8fd2dacf025ec5a231e8b79f8581cc");
        }
        // Same rule as the left bubble: null when unset or when the drawable has no constant
        // state.
        if (mMsgRightBubbleBg != null && mMsgRightBubbleBg.getConstantState() != null) {
            return mMsgRightBubbleBg.getConstantState().newDrawable();
        }
        return null;
    }

    public void setMsgRightBubbleBackground(Drawable msgRightBubbleBg) {
        this.mMsgRightBubbleBg = msgRightBubbleBg;
    }

    @Deprecated
    public Integer getButtonColor() {
        return mButtonColor;
    }

    /**
     * Takes a primitive int, so like setSendMsgBtnBgRes it can't clear the value to null.
     */
    @Deprecated
    public void setButtonColor(@ColorInt int buttonColor) {
        Object[] args = {new Integer(buttonColor)};
        ChangeQuickRedirect changeQuickRedirect = Theme.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8be4a26be6308ae925aa3d82d7bc9adb",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8be4a26be6308ae925aa3d82d7bc9adb");
            return;
        }
        this.mButtonColor = buttonColor;
    }

    public void setStatusBarColor(@ColorInt Integer statusBarColor) {
        mStatusBarColor = statusBarColor;
    }

    @ColorInt
    public Integer getStatusBarColor() {
        return mStatusBarColor;
    }

    public void setPageBackgroundResource(@DrawableRes Integer pageBackgroundResource) {
        mPageBackgroundResource = pageBackgroundResource;
    }

    public Integer getPageBackgroundResource() {
        return mPageBackgroundResource;
    }

    public void setPageBackgroundColor(@ColorInt Integer pageBackgroundColor) {
        mPageBackgroundColor = pageBackgroundColor;
    }

    public Integer getPageBackgroundColor() {
        return mPageBackgroundColor;
    }

    public void setPageContentAreaBackgroundResource(@DrawableRes Integer pageContentAreaBackgroundResource) {
        mPageContentAreaBackgroundResource = pageContentAreaBackgroundResource;
    }

    public Integer getPageContentAreaBackgroundResource() {
        return mPageContentAreaBackgroundResource;
    }

    public void setPageContentAreaBackgroundColor(@ColorInt Integer pageContentAreaBackgroundColor) {
        mPageContentAreaBackgroundColor = pageContentAreaBackgroundColor;
    }

    public Integer getPageContentAreaBackgroundColor() {
        return mPageContentAreaBackgroundColor;
    }

    public void setTitleBarBackgroundResource(@DrawableRes Integer titleBarBackgroundResource) {
        mTitleBarBackgroundResource = titleBarBackgroundResource;
    }

    public Integer getTitleBarBackgroundResource() {
        return mTitleBarBackgroundResource;
    }

    public void setTitleBarBackgroundColor(@ColorInt Integer titleBarBackgroundColor) {
        mTitleBarBackgroundColor = titleBarBackgroundColor;
    }

    public Integer getTitleBarBackgroundColor() {
        return mTitleBarBackgroundColor;
    }

    public void setTitleBarTextColor(@ColorInt Integer titleBarTextColor) {
        mTitleBarTextColor = titleBarTextColor;
    }

    public Integer getTitleBarTextColor() {
        return mTitleBarTextColor;
    }

    public void setTitleBarLeftTextSize(Float titleBarLeftTextSize) {
        mTitleBarLeftTextSize = titleBarLeftTextSize;
    }

    public Float getTitleBarLeftTextSize() {
        return mTitleBarLeftTextSize;
    }

    public void setTitleBarMiddleTextSize(Float titleBarMiddleTextSize) {
        mTitleBarMiddleTextSize = titleBarMiddleTextSize;
    }

    public Float getTitleBarMiddleTextSize() {
        return mTitleBarMiddleTextSize;
    }

    public void setTitleBarRightTextSize(Float titleBarRightTextSize) {
        mTitleBarRightTextSize = titleBarRightTextSize;
    }

    public Float getTitleBarRightTextSize() {
        return mTitleBarRightTextSize;
    }

    public void setTitleBarLeftBackImageResource(@DrawableRes Integer titleBarLeftBackImageResource) {
        mTitleBarLeftBackImageResource = titleBarLeftBackImageResource;
    }

    public Integer getTitleBarLeftBackImageResource() {
        return mTitleBarLeftBackImageResource;
    }

    /**
     * Final, so subclasses can't change the fill rules. The divider, send panel, bubble, send
     * button, recording window, avatar and button color fields are never touched here.
     */
    public final Theme merge(Theme theme) {
        Object[] args = {theme};
        ChangeQuickRedirect changeQuickRedirect = Theme.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bae7ba8467f7728fa61b3a0aa4714f15",
                6917529027641081856L)) {
            return (Theme) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "bae7ba8467f7728fa61b3a0aa4714f15");
        }
        // A null argument changes nothing and returns the receiver.
        if (theme == null) return this;

        // Fills a value only where this theme has none; a value already set here always wins over
        // the argument's.
        if (mStatusBarColor == null)
            mStatusBarColor = theme.mStatusBarColor;

        // Both halves must be unset before anything is copied. Example: this theme has page color
        // white and no resource, the argument has resource R and color C; nothing is copied and
        // the resource stays null. If both were null, R and C are copied, and nulls in the
        // argument are copied as nulls.
        if (mPageBackgroundResource == null && mPageBackgroundColor == null) {
            mPageBackgroundResource = theme.mPageBackgroundResource;
            mPageBackgroundColor = theme.mPageBackgroundColor;
        }

        // Same paired rule for the content area resource and color.
        if (mPageContentAreaBackgroundResource == null && mPageContentAreaBackgroundColor == null) {
            mPageContentAreaBackgroundResource = theme.mPageContentAreaBackgroundResource;
            mPageContentAreaBackgroundColor = theme.mPageContentAreaBackgroundColor;
        }

        // Same paired rule for the title bar resource and color; title bar text color below is
        // filled on its own.
        if (mTitleBarBackgroundResource == null && mTitleBarBackgroundColor == null) {
            mTitleBarBackgroundResource = theme.mTitleBarBackgroundResource;
            mTitleBarBackgroundColor = theme.mTitleBarBackgroundColor;
        }

        if (mTitleBarTextColor == null)
            mTitleBarTextColor = theme.mTitleBarTextColor;

        // Each of the three title bar text sizes is filled separately, so a theme may set only the
        // middle size and inherit the other two.
        if (mTitleBarLeftTextSize == null)
            mTitleBarLeftTextSize = theme.mTitleBarLeftTextSize;

        if (mTitleBarMiddleTextSize == null)
            mTitleBarMiddleTextSize = theme.mTitleBarMiddleTextSize;

        if (mTitleBarRightTextSize == null)
            mTitleBarRightTextSize = theme.mTitleBarRightTextSize;

        if (mTitleBarLeftBackImageResource == null)
            mTitleBarLeftBackImageResource = theme.mTitleBarLeftBackImageResource;

        // The receiver is changed in place and returned for chaining; the argument theme is only
        // read.
        return this;
    }
}
