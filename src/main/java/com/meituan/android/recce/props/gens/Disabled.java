/*
 * Decodes the "disabled" prop (index 169) by reading one boolean from the binary reader and
 * handing it, with the view, to the visitor's visitDisabled.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class Disabled implements Prop {

    public static final String NAME = "disabled";
    public static final String LOWER_CASE_NAME = "disabled";
    public static final int INDEX_ID = 169;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5868129616613173688L);
    }

    public static Prop prop() {
        return new Disabled();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The single getBool call is the only read this prop makes, so it must match exactly what
        // the stream holds for this prop.
        visitor.visitDisabled(view, reader.getBool());
    }
}
