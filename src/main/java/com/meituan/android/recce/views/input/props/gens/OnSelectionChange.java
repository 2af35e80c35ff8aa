/*
 * Handles the on-selection-change entry for an input view by calling visitOnSelectionChange with
 * the view alone.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnSelectionChange implements Property {
    public static final String NAME = "on-selection-change";
    public static final int INDEX_ID = 1025;
    public static final String LOWER_CASE_NAME = "onSelectionChange";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5865963893020525045L);
    }

    public static Property prop() {
        return new OnSelectionChange();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The reader is passed in but not used, so no payload follows this id in the stream. Id
        // 1025 resolves to slot 25 of PropVisitorAcceptIndex.props, which must keep that order.
        visitor.visitOnSelectionChange(view);
    }
}
