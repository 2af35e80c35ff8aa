/*
 * Decodes the multiline property: accept reads one boolean from the reader and passes it with the
 * view to visitMultiline. INDEX_ID 1010 minus 1000 gives slot 10 in PropVisitorAcceptIndex.props,
 * so the id and that position must stay in step.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class Multiline implements Property {
    public static final String NAME = "multiline";
    public static final int INDEX_ID = 1010;
    public static final String LOWER_CASE_NAME = "multiline";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-873406332805456277L);
    }

    public static Property prop() {
        return new Multiline();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitMultiline(view, reader.getBool());
    }
}
