/*
 * Defines the prop "d14" (index 105), which carries no value: decoding it passes just the view to
 * the visitor's visitD14.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D14 implements Prop {

    public static final String NAME = "d14";
    public static final String LOWER_CASE_NAME = "d14";
    public static final int INDEX_ID = 105;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3150372045550057053L);
    }

    public static Prop prop() {
        return new D14();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader keeps its current position for whatever the caller
        // decodes next.
        visitor.visitD14(view);
    }
}
