/*
 * Defines the prop "d10" (index 101), which carries no value: decoding it only hands the target
 * view to the visitor's visitD10.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D10 implements Prop {

    public static final String NAME = "d10";
    public static final String LOWER_CASE_NAME = "d10";
    public static final int INDEX_ID = 101;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4865492101381641129L);
    }

    /**
     * Returns a new instance on each call, and since the class has no instance fields, any two
     * instances behave the same.
     */
    public static Prop prop() {
        return new D10();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader's position is left as it was.
        visitor.visitD10(view);
    }
}
