/*
 * Supplies the touchstart prop, which passes only the view to the visitor's touchstart hook and
 * takes no value from the binary stream.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class Touchstart implements Prop {
    public static final int INDEX_ID = 154;
    public static final String LOWER_CASE_NAME = "touchstart";
    public static final String NAME = "touchstart";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each call returns a new instance; instances carry no fields.
     */
    public static Prop prop() {
        return new Touchstart();
    }

    @Override
    public void accept(View view, BinReader binReader, PropVisitor propVisitor) {
        // Nothing is read from binReader here, so this method leaves the reader where it was.
        propVisitor.visitTouchstart(view);
    }

    static {
        Paladin.record("16d02e359b2a9d159adb3f81afe77047");
    }
}
