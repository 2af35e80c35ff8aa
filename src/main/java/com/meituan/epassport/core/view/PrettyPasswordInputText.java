/*
 * A password field that uses the open and closed eye icons from the pretty_ drawables and switches
 * the text between masked and plain display. setChecked stores the new state in the inherited
 * checked field, loads the matching drawable into setToggleDrawable, then calls eyeAction, which
 * sets the transformation method and moves the cursor to the end. Every constructor and method
 * first asks PatchProxy whether a patch is installed, and if so runs it through accessDispatch.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrettyPasswordInputText extends PasswordInputText {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("60d9bd40ced9fc56c5b0953f071bb130");
    }

    public PrettyPasswordInputText(Context context) {
        super(context);
        // This check runs after super returns, so any patched code runs in addition to the
        // superclass setup, not instead of it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5cebd58aa39c9165ed5b50d2ee7c54e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5cebd58aa39c9165ed5b50d2ee7c54e2");
        }
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "42d98ceb15d4b8fd84b31e1558aad3a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "42d98ceb15d4b8fd84b31e1558aad3a8");
        }
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2db3e10870f44e069119d6e6475079a4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2db3e10870f44e069119d6e6475079a4");
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch call, and the return skips all of
        // the local logic, so a patch is then responsible for both the icon and the masking.
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aea86a91c799756fc26098dfc9831e6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aea86a91c799756fc26098dfc9831e6b");
            return;
        }
        // The field is written first so the ternary below reads the new state: true picks the open
        // eye and false the closed eye.
        this.checked = checked;
        int drawableId = this.checked ? R.drawable.pretty_open_eye_icon : R.drawable.pretty_close_eye_icon;
        setToggleDrawable(getResources().getDrawable(b.a(drawableId)));
        // The parameter passed here equals the value just stored, so the icon and the masking
        // always change together.
        eyeAction(checked);
    }

    @Override
    public void eyeAction(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f110f5c5ff236a18fe1ca23d60658205", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f110f5c5ff236a18fe1ca23d60658205");
            return;
        }
        // true shows the characters unmasked, and false masks them with
        // PasswordTransformationMethod.
        if (checked) {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Editable text = getText();
        // TextUtils.isEmpty is true for null or zero length, so an empty field gets no selection
        // call. Otherwise the cursor goes after the last character, for example to index 6 for
        // "abc123", so further typing appends after the switch.
        if (!TextUtils.isEmpty(text)) {
            Selection.setSelection(text, text.length());
        }
    }
}
