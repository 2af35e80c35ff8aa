/*
 * Property for the caret-hidden prop: prop() returns a new instance, and accept reads one boolean
 * from the BinReader and passes it to visitCaretHidden, which does nothing on the input shadow
 * node.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class CaretHidden implements Property {
    public static final String LOWER_CASE_NAME = "caretHidden";
    public static final String NAME = "caret-hidden";
    public static final int INDEX_ID = 1005;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8371464136219662291L);
    }

    public static Property prop() {
        return new CaretHidden();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitCaretHidden(view, reader.getBool());
    }
}
