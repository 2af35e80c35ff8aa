/*
 * A compound button that behaves as a radio-style choice. Clicking an unchecked box takes the
 * normal click path and turns it on, but clicking a checked one is ignored, so it can only be
 * unchecked in code through setChecked.
 */
package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ShopCheckbox extends CompoundButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-597531333240707609L);
    }

    public ShopCheckbox(Context context) {
        this(context, null);
    }

    public ShopCheckbox(Context context, AttributeSet attributeSet) {
        // Defaults to the theme's radio button style, so it draws like a radio button unless
        // attributes override it.
        this(context, attributeSet, R.attr.radioButtonStyle);
    }

    public ShopCheckbox(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // A checked box cannot be unchecked by clicking it
    @Override
    public boolean performClick() {
        return isChecked() ? false : super.performClick();
    }

    @Override // android.widget.CompoundButton, android.widget.TextView, android.view.View
    public CharSequence getAccessibilityClassName() {
        return ShopCheckbox.class.getName();
    }
}
