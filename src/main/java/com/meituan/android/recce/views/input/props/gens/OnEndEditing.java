/*
 * Handles the on-end-editing entry for an input view by calling visitOnEndEditing with the view
 * only.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnEndEditing implements Property {
    public static final String NAME = "on-end-editing";
    public static final int INDEX_ID = 1021;
    public static final String LOWER_CASE_NAME = "onEndEditing";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8490017222135808673L);
    }

    public static Property prop() {
        return new OnEndEditing();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No bytes are read from the reader for this id. Id 1021 maps to slot 21 of
        // PropVisitorAcceptIndex.props, so that position and INDEX_ID have to match.
        visitor.visitOnEndEditing(view);
    }
}
