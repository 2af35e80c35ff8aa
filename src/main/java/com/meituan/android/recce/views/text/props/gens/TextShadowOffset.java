/*
 * Handler for the text-shadow-offset text property, index 1003. It reads a vector of doubles from
 * the reader and forwards it with the view to PropVisitor.visitTextShadowOffset.
 */
package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.text.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class TextShadowOffset implements Property{
    public static final String NAME = "text-shadow-offset";
    public static final String LOWER_CASE_NAME = "textShadowOffset";
    public static final int INDEX_ID = 1003;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4867394115442566710L);
    }

    public static Property prop() {
        return new TextShadowOffset();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The whole vector is consumed here, leaving the reader at the next property.
        visitor.visitTextShadowOffset(view, reader.getVecDouble());
    }
}
