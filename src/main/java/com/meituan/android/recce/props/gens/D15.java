/*
 * Defines the prop "d15" (index 106), which carries no value: decoding it passes just the view to
 * the visitor's visitD15.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D15 implements Prop {

    public static final String NAME = "d15";
    public static final String LOWER_CASE_NAME = "d15";
    public static final int INDEX_ID = 106;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9034897331989944750L);
    }

    public static Prop prop() {
        return new D15();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read here, so the reader keeps its current position for whatever the caller
        // decodes next.
        visitor.visitD15(view);
    }
}
