/*
 * Checkable button that acts like a radio button: a user click can check it but never uncheck it.
 * Its constructors chain down to CompoundButton with the app's radioButtonStyle attribute as the
 * default style, and it reports its own class name to accessibility services.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ShopCheckbox extends CompoundButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShopCheckbox(Context context) {
        // Null attributes, so styling comes only from the default style attribute.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7ceeb91997370ba5544831298f9148fc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7ceeb91997370ba5544831298f9148fc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ShopCheckbox(Context context, AttributeSet attributeSet) {
        // The app attribute radioButtonStyle serves as the default style, so a theme can style
        // every instance without per-tag attributes.
        this(context, attributeSet, R.attr.radioButtonStyle);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "1b728ca9b80ef69257c077b521c13e97", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "1b728ca9b80ef69257c077b521c13e97", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ShopCheckbox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "d579d255ad3547a71dab4caa35b003a1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "d579d255ad3547a71dab4caa35b003a1", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * When unchecked, super toggles to checked and then runs the click listener. setChecked(false)
     * from code still unchecks it, since only clicks are blocked.
     */
    @Override
    public boolean performClick() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9fdcdac6f162b91cdee7a7916a1d341", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9fdcdac6f162b91cdee7a7916a1d341", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Like a radio button: once checked, clicking does not uncheck it.
        if (isChecked()) {
            // Returns without calling super: no toggle, no click listener, no click sound and no
            // accessibility click event; false tells the caller the click was not handled.
            return false;
        }
        return super.performClick();
    }

    /**
     * Accessibility services get this subclass's name instead of CompoundButton's.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd0ee2188d9cc11457edbdd89e3a1eaf", 4611686018427387904L, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd0ee2188d9cc11457edbdd89e3a1eaf", new Class[0], CharSequence.class);
        }
        return ShopCheckbox.class.getName();
    }
}
