/*
 * Decodes the secure-text-entry property for an input view: accept reads one boolean from the
 * reader and hands it with the view to visitSecureTextEntry. INDEX_ID 1014 maps to slot 14 of
 * PropVisitorAcceptIndex.props, and the two must stay aligned.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class SecureTextEntry implements Property {
    public static final String NAME = "secure-text-entry";
    public static final int INDEX_ID = 1014;
    public static final String LOWER_CASE_NAME = "secureTextEntry";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8956092375421798609L);
    }

    public static Property prop() {
        return new SecureTextEntry();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitSecureTextEntry(view, reader.getBool());
    }
}
