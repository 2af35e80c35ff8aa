/*
 * Handles the on-focus entry for an input view by calling visitOnFocus with the view only.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnFocus implements Property {
    public static final String NAME = "on-focus";
    public static final int INDEX_ID = 1018;
    public static final String LOWER_CASE_NAME = "onFocus";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8198055358740248774L);
    }

    public static Property prop() {
        return new OnFocus();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The reader is not read, so this entry has no payload. Id 1018 minus 1000 gives slot 18,
        // the first event entry in the dispatch table.
        visitor.visitOnFocus(view);
    }
}
