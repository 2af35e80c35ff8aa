/*
 * CompoundButton, styled through the radioButtonStyle theme attribute, whose clicks can check it
 * but never uncheck it, so it acts like a radio button; unchecking has to go through setChecked.
 */
package com.sankuai.meituan.retail.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailShopCheckbox extends CompoundButton {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8293077802053893933L);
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

    @Override
    public boolean performClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy takes the place of the body below, and its Boolean
        // result is unboxed.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b3112bb03064c54d8b9ebab4677dfdae", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "b3112bb03064c54d8b9ebab4677dfdae")).booleanValue();
        }
        // When the button is already checked, the click is swallowed and false is returned, with
        // no toggle and no OnClickListener call. When it is unchecked, super.performClick toggles
        // it to checked and then runs the listener.
        return !isChecked() && super.performClick();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "318bc4351611ebf8bfb0f1daf974a272", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "318bc4351611ebf8bfb0f1daf974a272");
        }
        // Accessibility services report this class name instead of CompoundButton's.
        return RetailShopCheckbox.class.getName();
    }
}
