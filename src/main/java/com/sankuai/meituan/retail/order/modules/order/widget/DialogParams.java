/*
 * A plain holder of public, mutable settings for a dialog: texts, icon, custom view, layout values
 * and click listeners. Fields left unset stay null or zero, except the defaults given inline.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;

public final class DialogParams {

	public CharSequence title;

	public CharSequence message;

	public CharSequence positiveText;

	public CharSequence negativeText;

	public CharSequence neutralText;

	/**
	 * Defaults: the dialog can be cancelled, content and title are centred, and width wraps its
	 * content.
	 */
	public boolean cancelable = true;

	public int gravity = Gravity.CENTER;

	public int titleGravity = Gravity.CENTER;

	public CharSequence checkBoxText;

	/**
	 * Set on its own; a non-null checkBoxText does not turn this on.
	 */
	public boolean hasCheckBox;

	public View customView;

	public float horizontalOffset = 0.0f;

	public float widthRatio = 1;

	public Drawable icon;

	public DialogInterface.OnClickListener positiveListener;

	public DialogInterface.OnClickListener negativeListener;

	public DialogInterface.OnClickListener neutralListener;

	public DialogInterface.OnClickListener cancelListener;

	public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    static {
        Paladin.record(-5112894621800042267L);
    }
}
