/*
 * Plain settings holder for one dialog: content view, touch and cancel behaviour, placement,
 * window dim and alpha, and the texts and listeners for up to four buttons plus a link line. It
 * has no logic, so only its defaults matter.
 */
package com.sankuai.wme.baseui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DialogConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6771646412715035518L);
    }

    // 自定义的View内容
    public View customView;
    // 点击背景是否取消对话框
    public boolean cancelOnTouchOutside = true;
    // 是否覆盖整个屏幕进行显示
    public boolean fullScreen = false;
    // View显示的位置
    public int gravity = Gravity.CENTER;

    public int themeRes = Integer.MIN_VALUE;
    public float dimAmount = 0f;
    public float alpha = 1.0f;

    // View的高度
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;

    /**
     * Icon, title, message and all button texts start null.
     */
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public CharSequence negativeText;
    public CharSequence positiveText;
    public CharSequence neutralText;
    public CharSequence extraText;
    /**
     * Text of the link line under the message; empty hides it.
     */
    public CharSequence superLinkText;
    /**
     * Not initialised, so it defaults to false, whereas cancelOnTouchOutside starts true.
     */
    public boolean cancelable;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnClickListener extraListener;
}
