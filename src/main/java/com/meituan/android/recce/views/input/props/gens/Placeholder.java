/*
 * Decodes the placeholder property for an input view: accept reads one string from the reader and
 * passes it with the view to visitPlaceholder.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class Placeholder implements Property {
    public static final String NAME = "placeholder";
    public static final int INDEX_ID = 1011;
    public static final String LOWER_CASE_NAME = "placeholder";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6109385542397765057L);
    }

    public static Property prop() {
        return new Placeholder();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Whatever getString yields, including an empty string, goes straight to the visitor,
        // which decides how to show it.
        visitor.visitPlaceholder(view, reader.getString());
    }
}
