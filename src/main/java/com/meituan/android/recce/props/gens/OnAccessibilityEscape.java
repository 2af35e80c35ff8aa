/*
 * Defines the on-accessibility-escape prop with id 199 and its two name spellings. accept takes no
 * value from the reader and calls visitOnAccessibilityEscape with just the view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnAccessibilityEscape implements Prop {
    public static final int INDEX_ID = 199;

    public static final String NAME = "on-accessibility-escape";

    public static final String LOWER_CASE_NAME = "onAccessibilityEscape";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new instance on each call; instances carry no fields, so any one works.
     */
    public static Prop prop() {
        return new OnAccessibilityEscape();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitOnAccessibilityEscape(view);
    }

    static {
        Paladin.record(-2939325212579534240L);
    }
}
