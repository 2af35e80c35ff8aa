/*
 * Decodes the focus property for an input view: accept reads one boolean from the binary reader
 * and passes it with the view to the visitor's visitFocus. Its INDEX_ID of 1033 maps to slot 33,
 * the last entry of PropVisitorAcceptIndex.props.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class Focus implements Property {
    public static final String NAME = "focus";
    public static final int INDEX_ID = 1033;
    public static final String LOWER_CASE_NAME = "focus";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2460247315101955888L);
    }

    public static Property prop() {
        return new Focus();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitFocus(view, reader.getBool());
    }
}
