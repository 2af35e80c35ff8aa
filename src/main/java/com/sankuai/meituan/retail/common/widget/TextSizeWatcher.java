/*
 * Sizes a bound TextView's text in sp according to whether the text is empty. setSizes stores the
 * filled and empty sizes. bind applies the matching size at once and then registers the watcher,
 * and afterTextChanged applies it again after every edit. Both sizes start at 0, so setSizes has
 * to come before bind or the text is set to size 0.
 */
package com.sankuai.meituan.retail.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextSizeWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8503453121815881077L);
    }

    /**
     * Static Constructor.
     */
    public static TextSizeWatcher create() {
        if (PatchProxy.isSupport(new Object[0], null, TextSizeWatcher.changeQuickRedirect, true, "1b9ff125269e4ea4b6e1e0cf4d880f4a", 4611686018427387904L)) {
            return (TextSizeWatcher) PatchProxy.accessDispatch(new Object[0], null, TextSizeWatcher.changeQuickRedirect, true, "1b9ff125269e4ea4b6e1e0cf4d880f4a");
        }
        return new TextSizeWatcher();
    }

    //empty states
    public int emptyTextSize = 0;

    //filled states
    public int filledTextSize = 0;

    public TextView targetView;


    /**
     * Argument order is filled size, then empty size; returning this lets calls chain, as in
     * create().setSizes(16, 12).bind(view).
     */
    public TextSizeWatcher setSizes(final int filledSize, final int emptySize) {
        emptyTextSize = emptySize;
        filledTextSize = filledSize;
        return this;
    }

    /**
     * Bind this to a view.
     *
     * @param view TextView
     */
    public void bind(TextView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b676e0d1881e23de97365ea3419d202", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b676e0d1881e23de97365ea3419d202");
            return;
        }
        targetView = view;
        if (targetView != null) {
            // getEditableText gives null for a TextView that is not editable, and afterTextChanged
            // treats null as empty, so such a view gets the empty size.
            afterTextChanged(targetView.getEditableText());
            targetView.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Empty Method!
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Empty Method!
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Only edits to the bound view call this after bind; a null or zero-length Editable counts
        // as empty, and both sizes are applied as sp values.
        if (targetView == null) return;
        if (editable == null || editable.length() == 0) {
            targetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, emptyTextSize);
        } else {
            targetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, filledTextSize);
        }
    }
}
