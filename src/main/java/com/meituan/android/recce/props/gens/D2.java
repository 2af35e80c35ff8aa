/*
 * Defines the prop "d2" (index 93), which carries no value: decoding it passes just the view to
 * the visitor's visitD2.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D2 implements Prop {

    public static final String NAME = "d2";
    public static final String LOWER_CASE_NAME = "d2";
    /**
     * Indexes run in order, from 93 for d2 up to 109 for d18.
     */
    public static final int INDEX_ID = 93;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7988352277814862714L);
    }

    public static Prop prop() {
        return new D2();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The reader is not touched, so its position stays unchanged.
        visitor.visitD2(view);
    }
}
