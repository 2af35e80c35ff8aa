/*
 * Handler for the adjusts-font-size-to-fit text property, index 1002. It reads one boolean from
 * the shared BinReader and passes it, with the target view, to
 * PropVisitor.visitAdjustsFontSizeToFit.
 */
package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.text.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AdjustsFontSizeToFit implements Property{
    public static final String NAME = "adjusts-font-size-to-fit";
    public static final String LOWER_CASE_NAME = "adjustsFontSizeToFit";
    public static final int INDEX_ID = 1002;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7932299812006602833L);
    }

    public static Property prop() {
        // Returns a new instance on each call; PropVisitorAcceptIndex calls it once to fill its
        // table.
        return new AdjustsFontSizeToFit();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitAdjustsFontSizeToFit(view, reader.getBool());
    }
}
