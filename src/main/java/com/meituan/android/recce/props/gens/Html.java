/*
 * Binds the html prop to its numeric id and name strings, and turns one string read from the
 * binary reader into a visitHtml call on the visitor, together with the target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class Html implements Prop {
    public static final int INDEX_ID = 204;

    public static final String NAME = "html";

    public static final String LOWER_CASE_NAME = "html";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new instance on each call; the class holds no instance state, so any instance
     * behaves the same.
     */
    public static Prop prop() {
        return new Html();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitHtml(view, reader.getString());
    }

    static {
        Paladin.record(-1702265686682967701L);
    }
}
