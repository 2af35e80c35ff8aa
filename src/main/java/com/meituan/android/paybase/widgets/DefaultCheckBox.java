/*
 * A check box subclass that hides the standard check mark by giving it a transparent button
 * drawable, and takes its look from a background drawable resource instead. Each of the three
 * constructors does the same two steps after the super call, so a new constructor must repeat them
 * too.
 */
package com.meituan.android.paybase.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DefaultCheckBox extends android.support.v7.widget.AppCompatCheckBox {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4155781943451757681L);
    }

    public DefaultCheckBox(Context context) {
        super(context);
        // A transparent color drawable as the button leaves nothing of the default mark visible.
        // This must come before the background is set, or both would draw.
        setButtonDrawable(getResources().getDrawable(R.color.transparent));
        setBackgroundResource(Paladin.trace(R.drawable.mtpaysdk__toggle_checkbox));
    }

    public DefaultCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(getResources().getDrawable(R.color.transparent));
        setBackgroundResource(Paladin.trace(R.drawable.mtpaysdk__toggle_checkbox));
    }

    public DefaultCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setButtonDrawable(getResources().getDrawable(R.color.transparent));
        setBackgroundResource(Paladin.trace(R.drawable.mtpaysdk__toggle_checkbox));
    }
}
