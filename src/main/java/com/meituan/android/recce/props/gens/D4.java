/*
 * Defines the prop "d4" (index 95), which carries no value: decoding it passes just the view to
 * the visitor's visitD4.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D4 implements Prop {

    public static final String NAME = "d4";
    public static final String LOWER_CASE_NAME = "d4";
    public static final int INDEX_ID = 95;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1717296639180526429L);
    }

    public static Prop prop() {
        return new D4();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader keeps its current position for whatever the caller
        // decodes next.
        visitor.visitD4(view);
    }
}
