/*
 * Decodes the select-text-on-focus property for an input view: accept reads one boolean and passes
 * it with the view to visitSelectTextOnFocus. INDEX_ID 1016 maps to slot 16 of
 * PropVisitorAcceptIndex.props, after SelectionColor at 1015.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class SelectTextOnFocus implements Property {
    public static final String NAME = "select-text-on-focus";
    public static final int INDEX_ID = 1016;
    public static final String LOWER_CASE_NAME = "selectTextOnFocus";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1604462734514378913L);
    }

    public static Property prop() {
        return new SelectTextOnFocus();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitSelectTextOnFocus(view, reader.getBool());
    }
}
