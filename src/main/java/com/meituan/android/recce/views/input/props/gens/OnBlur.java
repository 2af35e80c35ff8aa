/*
 * Handles the on-blur entry for an input view by calling visitOnBlur with the view alone, without
 * decoding any value.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnBlur implements Property {
    public static final String NAME = "on-blur";
    public static final int INDEX_ID = 1019;
    public static final String LOWER_CASE_NAME = "onBlur";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1241721431104473938L);
    }

    public static Property prop() {
        return new OnBlur();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Nothing is read from the reader, so the entry carries no payload and the reader's
        // position is left unchanged for whatever follows.
        visitor.visitOnBlur(view);
    }
}
