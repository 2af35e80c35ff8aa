/*
 * Handler for the allow-font-scaling text property, index 1000. It reads one boolean from the
 * reader and forwards it with the view to PropVisitor.visitAllowFontScaling.
 */
package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.text.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AllowFontScaling implements Property{
    public static final String NAME = "allow-font-scaling";
    public static final String LOWER_CASE_NAME = "allowFontScaling";
    public static final int INDEX_ID = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7410289953904380210L);
    }

    public static Property prop() {
        return new AllowFontScaling();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Consumes exactly one boolean, leaving the reader at the next encoded value.
        visitor.visitAllowFontScaling(view, reader.getBool());
    }
}
