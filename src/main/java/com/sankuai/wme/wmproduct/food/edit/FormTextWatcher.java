/*
 * Watches an EditText so that empty input shows in a normal typeface with any error cleared, while
 * entered text is bold. After that it hands the text to the subclass hook onEditableChanged.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

public abstract class FormTextWatcher extends SimpleTextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText editText;

    /**
     * Runs after the typeface and error handling on every text change, including when the text
     * becomes empty.
     */
    public abstract void onEditableChanged(Editable s);

    /**
     * Static factory that returns a watcher which only does the typeface handling, unless a patch
     * replaces the result.
     */
    private static FormTextWatcher createFor(EditText editText) {
        Object[] objArr = {editText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "936aa3a37202cfdbdc798ba825211524", 4611686018427387904L) ? (FormTextWatcher) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "936aa3a37202cfdbdc798ba825211524") : new NoOpFormTextWatcher(editText);
    }

    public FormTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty input clears the error and shows the hint in a normal typeface; entered text is bold
        if (TextUtils.isEmpty(s)) {
            // Clears an error shown on the field once it is emptied, so a stale message does not
            // stay over the blank input.
            this.editText.setError(null);
            this.editText.setTypeface(Typeface.DEFAULT);
        } else {
            this.editText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        onEditableChanged(s);
    }

    /**
     * Its hook does nothing, so only the base typeface and error behaviour applies.
     */
    private static final class NoOpFormTextWatcher extends FormTextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onEditableChanged(Editable s) {
        }

        public NoOpFormTextWatcher(EditText editText) {
            super(editText);
        }
    }
}
