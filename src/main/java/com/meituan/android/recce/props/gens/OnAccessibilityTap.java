/*
 * Defines the on-accessibility-tap prop, an entry with no payload: accept leaves the binary reader
 * unused and passes only the view to visitOnAccessibilityTap.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnAccessibilityTap implements Prop {
    public static final int INDEX_ID = 200;

    public static final String NAME = "on-accessibility-tap";

    /**
     * Camel-case form of NAME: onAccessibilityTap for on-accessibility-tap.
     */
    public static final String LOWER_CASE_NAME = "onAccessibilityTap";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Prop prop() {
        return new OnAccessibilityTap();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitOnAccessibilityTap(view);
    }

    static {
        Paladin.record(1626730587620509440L);
    }
}
