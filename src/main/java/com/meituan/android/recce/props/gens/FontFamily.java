/*
 * Decodes the "font-family" prop (index 175) by reading one string from the binary reader and
 * passing it, with the view, to the visitor's visitFontFamily.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class FontFamily implements Prop {

    public static final String NAME = "font-family";
    /**
     * This holds the camel-case key fontFamily, not an all-lowercase one, while NAME keeps the
     * hyphenated spelling.
     */
    public static final String LOWER_CASE_NAME = "fontFamily";
    public static final int INDEX_ID = 175;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1368831160688518777L);
    }

    public static Prop prop() {
        return new FontFamily();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitFontFamily(view, reader.getString());
    }
}
