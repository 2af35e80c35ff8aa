/*
 * Generated descriptor for the URL property at index 1000, which reads a string payload and hands
 * it to the visitor.
 */
package com.meituan.android.recce.views.web.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.web.props.Property;

public class Url implements Property {

    static {
        Paladin.record(-4798875739622213435L);
    }

    public static final int INDEX_ID = 1000;
    public static final String NAME = "url";
    public static final String LOWER_CASE_NAME = "url";

    public static Property prop() {
        return new Url();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The string is read from the reader before the visit, so the stream advances past it
        // whatever the visitor does with the value.
        visitor.visitUrl(view, reader.getString());
    }
}
