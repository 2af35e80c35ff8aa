/*
 * Touch handler for a SafeEditText that swaps the system input method for the field's own keyboard
 * whenever the field is touched. Before doing so, it lets a PatchProxy redirect registered on
 * SafeEditText take the call and return that result instead.
 */
package com.meituan.android.paybase.widgets.keyboard;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paybase.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditTextTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SafeEditText editText;

    public EditTextTouchListener(SafeEditText editText) {
        this.editText = editText;
    }

    private static View.OnTouchListener create(SafeEditText editText) {
        return new EditTextTouchListener(editText);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        SafeEditText safeEditText = this.editText;
        Object[] objArr = new Object[]{v, event};
        ChangeQuickRedirect changeQuickRedirect = SafeEditText.changeQuickRedirect;
        // The redirect lookup uses SafeEditText's static redirect field, not this class's, so a
        // patch on SafeEditText governs this handler.
        if (PatchProxy.isSupport(objArr, safeEditText, changeQuickRedirect, false, "5c40bdef4229043cabb5a6d79216cbf3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, safeEditText, changeQuickRedirect, false, "5c40bdef4229043cabb5a6d79216cbf3");
        }
        // Replace the system input with the field's own keyboard
        KeyboardUtils.hideSoftInput(safeEditText);
        // This runs for every touch action, down, move and up alike, because the action is never
        // checked.
        safeEditText.keyboard.show();
        // Returning false leaves the event unconsumed, so the EditText still handles it, for
        // example by taking focus and placing the cursor.
        return false;
    }
}
