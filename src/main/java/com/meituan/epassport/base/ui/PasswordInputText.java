/*
 * A password field whose right-hand drawable toggles masking. The checked state means the password
 * is shown. setChecked swaps the eye icon and then switches the input type between masked and
 * visible password, keeping the caret at the end of the text. Construction starts masked.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PasswordInputText extends InputClearText implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3096751344578391264L);
    }

    /**
     * Defaults to false, which means the password is masked.
     */
    public boolean checked;

    public PasswordInputText(Context context) {
        super(context);
        init();
    }

    public PasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Registers the toggle on the right compound drawable. Each tap flips the checked state
        // through toggle.
        setOnRightCompoundDrawableListen(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8328f8f23f500643aabecdeedd922f2f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8328f8f23f500643aabecdeedd922f2f");
                return;
            }
            toggle();
        });
        // This applies the masked input type at construction but leaves the toggle icon as it was.
        // The icon is swapped only later, in setChecked.
        eyeAction(isChecked());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The show icon is used when checked, meaning the text is visible, and the hide icon when
        // it is not.
        int dImg = checked ? R.drawable.epassport_account_ic_show_password : R.drawable.epassport_account_ic_hide_password;
        setToggleDrawable(getResources().getDrawable(Paladin.trace(dImg)));
        eyeAction(checked);
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b53bf70eeae89c9a8a42fb6fada2a8ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b53bf70eeae89c9a8a42fb6fada2a8ab");
            return;
        }
        // Routes through setChecked so that the icon and the input type stay in step with the
        // flag.
        setChecked(!isChecked());
    }

    public void eyeAction(boolean checked) {
        if (checked) {
            // Both branches keep TYPE_CLASS_TEXT and change only the password variation.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable ed = getText();
        if (!TextUtils.isEmpty(ed)) {
            // Moves the caret to the end after the input type changes. Empty text is skipped.
            Selection.setSelection(ed, ed.length());
        }
    }
}
