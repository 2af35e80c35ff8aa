/*
 * Defines the on-accessibility-action prop, which carries no payload: accept ignores the binary
 * reader and only notifies visitOnAccessibilityAction with the view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnAccessibilityAction implements Prop {
    public static final int INDEX_ID = 206;

    public static final String NAME = "on-accessibility-action";

    public static final String LOWER_CASE_NAME = "onAccessibilityAction";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Prop prop() {
        return new OnAccessibilityAction();
    }

    /**
     * Nothing is read from the reader here, so the presence of the prop alone drives the visitor
     * call.
     */
    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitOnAccessibilityAction(view);
    }

    static {
        Paladin.record(-8784949974344485840L);
    }
}
