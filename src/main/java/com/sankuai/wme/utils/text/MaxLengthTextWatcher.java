/*
 * Caps one EditText at maxLength characters. After each change it cuts the text back to its first
 * maxLength characters and restores the cursor, clamped to the new end. A toast appears only when
 * that clamp happens. The watcher reads the editText field, not the callback arguments, so it
 * belongs on that same EditText.
 */
package com.sankuai.wme.utils.text;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.ToastUtils2;

public class MaxLengthTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int maxLength;
    public EditText editText;

    static {
        Paladin.record(8522640121055612858L);
    }

    public MaxLengthTextWatcher(int maxLength, EditText editText) {
        Object[] objArr = {new Integer(maxLength), editText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1dc7a322f85a7a0d8833f8dec4969360", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1dc7a322f85a7a0d8833f8dec4969360");
            return;
        }
        this.maxLength = 0;
        this.editText = null;
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Editable editable = this.editText.getText();
        int length = editable.length();
        // setText below fires onTextChanged again, but the text then has exactly maxLength
        // characters, so this branch does not repeat.
        if (length > this.maxLength) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            this.editText.setText(str.substring(0, this.maxLength));
            Editable editable2 = this.editText.getText();
            int newLen = editable2.length();
            // With maxLength 5, typing "abcdefg" with the cursor at 7 leaves "abcde", cursor 5 and
            // a toast. Inserting "XY" after "ab" in "abcde" gives "abXYc" with the cursor still at
            // 4 and no toast.
            if (selEndIndex > newLen) {
                selEndIndex = editable2.length();
                ToastUtils2.showToast(this.maxLength + "字符以内");
            }
            Selection.setSelection(editable2, selEndIndex);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
