/*
 * Defines the prop "d5" (index 96), which carries no value: decoding it passes just the view to
 * the visitor's visitD5.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D5 implements Prop {

    public static final String NAME = "d5";
    public static final String LOWER_CASE_NAME = "d5";
    public static final int INDEX_ID = 96;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8192220245792196492L);
    }

    public static Prop prop() {
        return new D5();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader keeps its current position for whatever the caller
        // decodes next.
        visitor.visitD5(view);
    }
}
