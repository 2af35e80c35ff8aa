/*
 * Handles the on-key-press entry for an input view by calling visitOnKeyPress with the view only.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnKeyPress implements Property {
    public static final String NAME = "on-key-press";
    public static final int INDEX_ID = 1026;
    public static final String LOWER_CASE_NAME = "onKeyPress";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-655448727528374748L);
    }

    public static Property prop() {
        return new OnKeyPress();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Nothing is consumed from the reader, so the position is unchanged afterwards. Id 1026
        // resolves to slot 26 of PropVisitorAcceptIndex.props.
        visitor.visitOnKeyPress(view);
    }
}
