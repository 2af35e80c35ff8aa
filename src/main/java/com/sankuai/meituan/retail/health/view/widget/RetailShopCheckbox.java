/*
 * CompoundButton that a click can check but not uncheck, styled by default with the theme's
 * radio-button style.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailShopCheckbox extends CompoundButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8132785383230175386L);
    }

    public RetailShopCheckbox(Context context) {
        this(context, null);
    }

    public RetailShopCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public RetailShopCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override // android.widget.CompoundButton
    public boolean performClick() {
        // When already checked, the click is swallowed and false is returned, with no toggle and
        // no click listeners run; only setChecked can clear it.
        return !isChecked() && super.performClick();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see this class's own name instead of a platform widget class.
        return RetailShopCheckbox.class.getName();
    }
}
