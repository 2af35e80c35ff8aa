/*
 * Holds the chat title bar options: the background, two right-hand icons each paired with its
 * click listener, the back-button listener, and flags for the default title and the unread count.
 * ChatSetting reads these values, supplies its own fallbacks when no config is set, and on
 * setTitleBarConfig forwards the right icon's listener to ListenerManager.
 */
package com.sankuai.xm.ui.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.action.actionInterface.BackBtnClickListener;
import com.sankuai.xm.ui.action.actionInterface.RightImgClickListener;

public class ChatTitleBarConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BackBtnClickListener mBackClickListener;
    private int mRightFirstIconResource;
    private RightImgClickListener mRightFirstImgClickListener;
    private int mRightIconResource;
    private RightImgClickListener mRightImgClickListener;
    private boolean mShowUnread;
    private int mTitleBarBackground;
    private boolean mUserDefaultTitle;

    public ChatTitleBarConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "997b5aa79dd6bfd857e30501644ec299", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "997b5aa79dd6bfd857e30501644ec299", new Class[0], Void.TYPE);
            return;
        }
        // -1 marks no custom background, the same value ChatSetting.getChatTitleBarBackground
        // returns when no config is set; the unread count is shown unless turned off.
        this.mTitleBarBackground = -1;
        this.mShowUnread = true;
    }

    public boolean isUserDefaultTitle() {
        return this.mUserDefaultTitle;
    }

    public void setUserDefaultTitle(boolean z) {
        this.mUserDefaultTitle = z;
    }

    public int getTitleBarBackground() {
        return this.mTitleBarBackground;
    }

    public void setTitleBarBackground(int i) {
        this.mTitleBarBackground = i;
    }

    public int getRightFirstIconResource() {
        return this.mRightFirstIconResource;
    }

    /**
     * Icon and listener are set together so the first right-hand icon and its handler stay paired;
     * the resource stays 0 until this is called, which is also what ChatSetting returns with no
     * config.
     */
    public void setRightFirstIcon(int i, RightImgClickListener rightImgClickListener) {
        this.mRightFirstIconResource = i;
        this.mRightFirstImgClickListener = rightImgClickListener;
    }

    public int getRightIconResource() {
        return this.mRightIconResource;
    }

    /**
     * Only this listener, not the first icon's, is pushed to ListenerManager by
     * ChatSetting.setTitleBarConfig, and only if it is already set when that config is registered.
     */
    public void setRightIcon(int i, RightImgClickListener rightImgClickListener) {
        this.mRightIconResource = i;
        this.mRightImgClickListener = rightImgClickListener;
    }

    public RightImgClickListener getRightImgClickListener() {
        return this.mRightImgClickListener;
    }

    public BackBtnClickListener getBackClickListener() {
        return this.mBackClickListener;
    }

    public void setBackClickListener(BackBtnClickListener backBtnClickListener) {
        this.mBackClickListener = backBtnClickListener;
    }

    public RightImgClickListener getRightFirstImgClickListener() {
        return this.mRightFirstImgClickListener;
    }

    public boolean showChatUnread() {
        return this.mShowUnread;
    }

    public void setShowChatUnread(boolean z) {
        this.mShowUnread = z;
    }
}
