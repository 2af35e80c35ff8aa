/*
 * Decodes the "gap" prop (index 212) as a single float passed to visitGap. Unlike End and
 * FlexBasis, it reads no unit byte before the float, so the value goes to the visitor without
 * YGValueData.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class Gap implements Prop {

    public static final String NAME = "gap";
    public static final String LOWER_CASE_NAME = "gap";
    public static final int INDEX_ID = 212;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6891784757680242925L);
    }

    public static Prop prop() {
        return new Gap();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitGap(view, reader.getFloat());
    }
}
