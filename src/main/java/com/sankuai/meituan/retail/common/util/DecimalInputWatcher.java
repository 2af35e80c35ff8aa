/*
 * A TextWatcher that, on every edit, replaces the EditText's content with
 * ExfoodTextUtils.normalizeNumber's result for the configured number of decimal places and puts
 * the cursor at the end.
 */
package com.sankuai.meituan.retail.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.exfood.util.ExfoodTextUtils;

public final class DecimalInputWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int decimalPlaces;
    public EditText editText;

    static {
        Paladin.record(8371115234211764174L);
    }

    /**
     * If PatchProxy redirects the constructor, both fields keep their defaults, 0 and null.
     */
    public DecimalInputWatcher(EditText editText, int decimalPlaces) {
        if (PatchProxy.isSupport(new Object[]{editText, new Integer(decimalPlaces)}, this, changeQuickRedirect, false, "1b5abd8d2e145c4f979660ac422f8dff", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{editText, new Integer(decimalPlaces)}, this, changeQuickRedirect, false, "1b5abd8d2e145c4f979660ac422f8dff");
            return;
        }
        this.decimalPlaces = decimalPlaces;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = ExfoodTextUtils.normalizeNumber(s.toString(), decimalPlaces);
        // Detaching first is needed because setText notifies attached watchers; without it this
        // method would re-enter itself on each setText. It is reattached once the text and cursor
        // are set.
        editText.removeTextChangedListener(this);
        editText.setText(content);
        // Places the cursor after the last character of the rewritten text.
        editText.setSelection(content.length());
        editText.addTextChangedListener(this);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
