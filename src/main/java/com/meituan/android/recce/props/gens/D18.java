/*
 * Defines the prop "d18" (index 109), which carries no value: decoding it passes just the view to
 * the visitor's visitD18.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D18 implements Prop {

    public static final String NAME = "d18";
    public static final String LOWER_CASE_NAME = "d18";
    public static final int INDEX_ID = 109;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7570094302563269313L);
    }

    public static Prop prop() {
        return new D18();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader keeps its current position for whatever the caller
        // decodes next.
        visitor.visitD18(view);
    }
}
