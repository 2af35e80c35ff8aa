/*
 * Property for the allow-font-scaling prop: prop() returns a fresh instance, and accept reads one
 * boolean from the BinReader and passes it to visitAllowFontScaling. INDEX_ID and the two name
 * constants label the prop but are not read inside this class.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AllowFontScaling implements Property {
    public static final String LOWER_CASE_NAME = "allowFontScaling";
    public static final String NAME = "allow-font-scaling";
    public static final int INDEX_ID = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9045783733065404295L);
    }

    public static Property prop() {
        return new AllowFontScaling();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Reading the boolean moves the reader past this prop's value before the visitor runs.
        visitor.visitAllowFontScaling(view, reader.getBool());
    }
}
