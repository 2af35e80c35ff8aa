/*
 * Handles the on-change-text entry for an input view by calling visitOnChangeText with just the
 * view.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnChangeText implements Property {
    public static final String NAME = "on-change-text";
    public static final int INDEX_ID = 1020;
    public static final String LOWER_CASE_NAME = "onChangeText";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4500493434095891907L);
    }

    public static Property prop() {
        return new OnChangeText();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read from the reader here. The presence of id 1020 is the whole message, and
        // the reader position stays where it was.
        visitor.visitOnChangeText(view);
    }
}
