/*
 * Handler for the selectable text property, index 1005. It reads one boolean from the reader and
 * forwards it, with the view, to PropVisitor.visitSelectable.
 */
package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.text.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class Selectable implements Property{
    public static final String NAME = "selectable";
    public static final String LOWER_CASE_NAME = "selectable";
    public static final int INDEX_ID = 1005;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8269340013114770862L);
    }

    public static Property prop() {
        return new Selectable();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Consumes exactly one boolean, so the reader is positioned at the following property's
        // data.
        visitor.visitSelectable(view, reader.getBool());
    }
}
