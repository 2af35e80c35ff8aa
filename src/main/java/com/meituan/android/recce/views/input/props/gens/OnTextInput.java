/*
 * Handles the on-text-input entry for an input view by calling visitOnTextInput with the view
 * only.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnTextInput implements Property {
    public static final String NAME = "on-text-input";
    public static final int INDEX_ID = 1027;
    public static final String LOWER_CASE_NAME = "onTextInput";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5655353467401928160L);
    }

    public static Property prop() {
        return new OnTextInput();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The reader is not read, so this entry carries no value. Id 1027 resolves to slot 27 of
        // the dispatch table, the last of the on-event entries there.
        visitor.visitOnTextInput(view);
    }
}
