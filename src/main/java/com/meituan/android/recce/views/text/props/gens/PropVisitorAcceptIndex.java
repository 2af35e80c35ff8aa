/*
 * Dispatches an encoded text-property index to its handler. The index minus 1000 selects a slot in
 * a fixed handler table, and that handler reads its own value from the reader and calls the
 * matching PropVisitor method.
 */
package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.text.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class PropVisitorAcceptIndex {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4508294334309514765L);
    }

    /**
     * Slot order must equal each class's INDEX_ID minus 1000, from AllowFontScaling at 1000
     * through Selectable at 1005; reordering would route values to the wrong visitor method.
     */
    public static final Property[] props = new Property[]{
        AllowFontScaling.prop(),
        MaxFontSizeMultiplier.prop(),
        AdjustsFontSizeToFit.prop(),
        TextShadowOffset.prop(),
        FontVariant.prop(),
        Selectable.prop(),
    };

    public static boolean accept(int index, View view, BinReader reader, PropVisitor visitor) {
        // Returns false without reading when the index lies outside 1000 to 1005, for example 999
        // or 1006. Returns true after the handler has consumed its value.
        int iProp = index - 1000;
        if (iProp < 0 || iProp >= props.length) {
            return false;
        }
        props[iProp].accept(view, reader, visitor);
        return true;
    }
}
