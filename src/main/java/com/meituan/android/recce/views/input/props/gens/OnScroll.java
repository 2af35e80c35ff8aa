/*
 * Handles the on-scroll entry for an input view by calling visitOnScroll with the view only.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnScroll implements Property {
    public static final String NAME = "on-scroll";
    public static final int INDEX_ID = 1024;
    public static final String LOWER_CASE_NAME = "onScroll";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1033370419518506436L);
    }

    public static Property prop() {
        return new OnScroll();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // No value is read from the reader for this id, so the read position is left as it was. Id
        // 1024 resolves to slot 24 of the dispatch table.
        visitor.visitOnScroll(view);
    }
}
