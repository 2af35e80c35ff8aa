/*
 * Holds the values that describe a dialog: texts, button listeners, an optional custom view,
 * cancel behaviour, background, text gravities, dim range and height. The defaults are:
 * touch-outside cancelling on, cancelable off, centered title and message, dim going from 0 to 1,
 * and wrap-content height.
 */
package com.sankuai.wme.baseui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DialogParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CharSequence message;
    public CharSequence title;
    public CharSequence closeText;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnClickListener cancelListener;
    public View customView;
    public boolean cancelable;
    public boolean canceledOnTouchOutside = true;
    public Drawable background;
    public int titleGravity = Gravity.CENTER;
    public int messageGravity = Gravity.CENTER;
    /**
     * The dim starts at startDimAmount and ends at endDimAmount. With the defaults it goes from no
     * dim to full dim.
     */
    public float startDimAmount = 0.0f;
    public float endDimAmount = 1.0f;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    static {
        Paladin.record(6765019689732384392L);
    }
}
