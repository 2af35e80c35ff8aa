/*
 * Handler for the max-font-size-multiplier text property, index 1001. It reads one float from the
 * shared BinReader and forwards it, with the view, to PropVisitor.visitMaxFontSizeMultiplier.
 */
package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.text.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class MaxFontSizeMultiplier implements Property{
    public static final String NAME = "max-font-size-multiplier";
    public static final String LOWER_CASE_NAME = "maxFontSizeMultiplier";
    public static final int INDEX_ID = 1001;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1613879641776252052L);
    }

    public static Property prop() {
        return new MaxFontSizeMultiplier();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Consumes exactly one float from the reader, keeping later properties aligned.
        visitor.visitMaxFontSizeMultiplier(view, reader.getFloat());
    }
}
