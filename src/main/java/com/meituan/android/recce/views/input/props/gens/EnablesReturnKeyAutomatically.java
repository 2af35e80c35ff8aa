/*
 * Property for the enables-return-key-automatically prop: prop() returns a new instance, and
 * accept reads one boolean from the BinReader and passes it to visitEnablesReturnKeyAutomatically,
 * which is empty on the input shadow node.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class EnablesReturnKeyAutomatically implements Property {
    public static final String LOWER_CASE_NAME = "enablesReturnKeyAutomatically";
    public static final String NAME = "enables-return-key-automatically";
    public static final int INDEX_ID = 1031;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5168926648271069189L);
    }

    public static Property prop() {
        return new EnablesReturnKeyAutomatically();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitEnablesReturnKeyAutomatically(view, reader.getBool());
    }
}
