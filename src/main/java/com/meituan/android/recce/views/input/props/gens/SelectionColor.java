/*
 * Decodes the selection-color property for an input view: accept reads an integer color from the
 * reader and passes it with the view to visitSelectionColor.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class SelectionColor implements Property {
    public static final String NAME = "selection-color";
    public static final int INDEX_ID = 1015;
    public static final String LOWER_CASE_NAME = "selectionColor";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3419704527381402073L);
    }

    public static Property prop() {
        return new SelectionColor();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // It uses getInt like PlaceholderTextColor, not the LEB128 reader used for enum values.
        visitor.visitSelectionColor(view, reader.getInt());
    }
}
