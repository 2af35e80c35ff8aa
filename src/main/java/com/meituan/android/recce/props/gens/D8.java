/*
 * Defines the prop "d8" (index 99), which carries no value: decoding it passes just the view to
 * the visitor's visitD8.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D8 implements Prop {

    public static final String NAME = "d8";
    public static final String LOWER_CASE_NAME = "d8";
    public static final int INDEX_ID = 99;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6165482298721678773L);
    }

    public static Prop prop() {
        return new D8();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader keeps its current position for whatever the caller
        // decodes next.
        visitor.visitD8(view);
    }
}
