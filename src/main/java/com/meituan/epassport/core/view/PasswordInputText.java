/*
 * A password field that adds a Checkable show/hide state on top of the clearing text field. The
 * checked flag drives the display. A tap on the right-hand icon goes through onEyeIconClick to
 * toggle, which flips the flag via setChecked. setChecked then swaps the icon drawable and calls
 * eyeAction to switch the input type between masked and visible. Unless a redirect takes over a
 * constructor, construction ends with init, which wires the icon listener and applies the masked
 * type for the default false state without setting an icon.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.view.basis.BasicInputText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 此view仅仅是控制密码的展示
 */
public class PasswordInputText extends InputClearText implements Checkable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7c480e8775ce9164e807df9862bf2fa0");
    }

    /**
     * False by default, meaning the password is masked. It is read through isChecked and written
     * only in setChecked, which keeps the icon and input type in step with it.
     */
    protected boolean checked;

    public PasswordInputText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7b5bd0793dafd936a007cb589967c7fd", 6917529027641081856L)) {
            // When a redirect handles the constructor, init is skipped, so this class sets neither
            // the icon listener nor the starting input type.
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7b5bd0793dafd936a007cb589967c7fd");
        } else {
            init();
        }
    }

    public PasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a4a3196c2d29744e079c6c708cd29440", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a4a3196c2d29744e079c6c708cd29440");
        } else {
            init();
        }
    }

    public PasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "414de8efa4a765412afb17487b4a04bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "414de8efa4a765412afb17487b4a04bd");
        } else {
            init();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b007ac9182454784a6c78854ad7155ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b007ac9182454784a6c78854ad7155ad");
            return;
        }
        setOnRightCompoundDrawableListen(new BasicInputText.OnRightCompoundDrawableListen() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "def4c8ccc49c8a8cd2e8cf6a70312a75", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "def4c8ccc49c8a8cd2e8cf6a70312a75");
                    return;
                }
                onEyeIconClick(value);
            }
        });
        // Applies the input type for the current state, which is false on a new view and so
        // masked. It does not call setToggleDrawable, so the icon only changes on the first
        // setChecked call.
        eyeAction(isChecked());
    }

    final void onEyeIconClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ae144a46135884b5a97efd3856701bc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ae144a46135884b5a97efd3856701bc2");
            return;
        }
        toggle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "801bd9520d5a2742078882d33425fbbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "801bd9520d5a2742078882d33425fbbd");
            return;
        }
        this.checked = checked;
        // True selects the show-password drawable and false the hide one. For example, toggling
        // from false sets checked to true, picks biz_account_ic_show_password and makes the text
        // visible.
        int imageResource = checked ? R.drawable.biz_account_ic_show_password : R.drawable.biz_account_ic_hide_password;

        setToggleDrawable(getResources().getDrawable(b.a(imageResource)));
        eyeAction(checked);
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b64607ca001b59e4cd602335c2c930f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b64607ca001b59e4cd602335c2c930f");
            return;
        }
        // Each call flips the state once, so two taps return to the starting mask, icon and input
        // type.
        setChecked(!isChecked());
    }

    public void eyeAction(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "379e34723e7d5863415063787f1b3d42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "379e34723e7d5863415063787f1b3d42");
            return;
        }
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows the characters and
        // TYPE_TEXT_VARIATION_PASSWORD masks them. Each is combined with TYPE_CLASS_TEXT, since a
        // variation only applies within a class.
        if (checked) {
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        final Editable editable = getText();
        // Changing the input type can leave the cursor elsewhere, so the caret is put after the
        // last character; for "abc" that is offset 3. Null or empty text is left alone because
        // there is nothing to place the cursor after.
        if (!TextUtils.isEmpty(editable)) {
            Selection.setSelection(editable, editable.length());
        }
    }
}
