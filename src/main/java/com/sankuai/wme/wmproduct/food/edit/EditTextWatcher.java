package com.sankuai.wme.wmproduct.food.edit;

import android.text.Editable;
import android.widget.EditText;

/**
 * A FormTextWatcher whose callers handle the text under afterTextEdited or onAfterTextChanged
 * (each runs after the styling; a subclass overrides the one it uses).
 */
public abstract class EditTextWatcher extends FormTextWatcher {

    public EditTextWatcher(EditText editText) {
        super(editText);
    }

    /**
     * A watcher that only applies the styling.
     */
    public static EditTextWatcher create(EditText editText) {
        return new EditTextWatcher(editText) {
        };
    }

    @Override
    public void onEditableChanged(Editable s) {
        afterTextEdited(s);
        onAfterTextChanged(s);
    }

    public void afterTextEdited(Editable s) {
    }

    public void onAfterTextChanged(Editable s) {
    }
}
