/*
 * Defines the prop "d3" (index 94), which carries no value: decoding it passes just the view to
 * the visitor's visitD3.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D3 implements Prop {

    public static final String NAME = "d3";
    public static final String LOWER_CASE_NAME = "d3";
    public static final int INDEX_ID = 94;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-467819120041846713L);
    }

    public static Prop prop() {
        return new D3();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader keeps its current position for whatever the caller
        // decodes next.
        visitor.visitD3(view);
    }
}
