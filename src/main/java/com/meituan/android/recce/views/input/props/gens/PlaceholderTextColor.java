/*
 * Decodes the placeholder-text-color property for an input view: accept reads an integer color and
 * passes it with the view to visitPlaceholderTextColor.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class PlaceholderTextColor implements Property {
    public static final String NAME = "placeholder-text-color";
    public static final int INDEX_ID = 1012;
    public static final String LOWER_CASE_NAME = "placeholderTextColor";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-376577580517002459L);
    }

    public static Property prop() {
        return new PlaceholderTextColor();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Colors are read with getInt, while the enum properties such as KeyboardType use
        // getIntSignedLeb128. Using the wrong reader would misalign every value that follows.
        visitor.visitPlaceholderTextColor(view, reader.getInt());
    }
}
