/*
 * Property for the context-menu-hidden prop: prop() returns a new instance, and accept reads one
 * boolean from the BinReader and passes it to visitContextMenuHidden, which is empty on the input
 * shadow node.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ContextMenuHidden implements Property {
    public static final String LOWER_CASE_NAME = "contextMenuHidden";
    public static final String NAME = "context-menu-hidden";
    public static final int INDEX_ID = 1006;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4619800788513300691L);
    }

    public static Property prop() {
        return new ContextMenuHidden();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitContextMenuHidden(view, reader.getBool());
    }
}
