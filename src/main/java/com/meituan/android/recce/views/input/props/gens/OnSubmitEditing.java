/*
 * Handles the on-submit-editing entry for an input view by calling visitOnSubmitEditing with the
 * view only.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnSubmitEditing implements Property {
    public static final String NAME = "on-submit-editing";
    public static final int INDEX_ID = 1022;
    public static final String LOWER_CASE_NAME = "onSubmitEditing";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5371754236828139024L);
    }

    public static Property prop() {
        return new OnSubmitEditing();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Nothing is read from the reader, so the position stays put. Id 1022 minus 1000 gives
        // slot 22, which in the dispatch table sits between OnEndEditing and OnContentSizeChange.
        visitor.visitOnSubmitEditing(view);
    }
}
