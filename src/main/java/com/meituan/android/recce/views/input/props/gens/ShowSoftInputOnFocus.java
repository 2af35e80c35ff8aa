/*
 * Decodes the show-soft-input-on-focus property for an input view: accept reads one boolean and
 * passes it with the view to visitShowSoftInputOnFocus. INDEX_ID 1017 maps to slot 17 of
 * PropVisitorAcceptIndex.props, the last value property before the on-event entries begin.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ShowSoftInputOnFocus implements Property {
    public static final String NAME = "show-soft-input-on-focus";
    public static final int INDEX_ID = 1017;
    public static final String LOWER_CASE_NAME = "showSoftInputOnFocus";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1168403774748706487L);
    }

    public static Property prop() {
        return new ShowSoftInputOnFocus();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitShowSoftInputOnFocus(view, reader.getBool());
    }
}
