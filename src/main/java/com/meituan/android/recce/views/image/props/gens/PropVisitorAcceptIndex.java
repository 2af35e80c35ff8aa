/*
 * Routes a numeric property index to the matching Property decoder, which reads any value from the
 * reader and calls the visitor. It returns whether the index was recognised.
 */
package com.meituan.android.recce.views.image.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.image.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PropVisitorAcceptIndex {
    static {
        Paladin.record(4372878913392517977L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each array position equals INDEX_ID minus 1000, so this order must follow the classes'
     * INDEX_ID values, from OnLoad at 0 to BlurRadius at 4.
     */
    public static final Property[] props = {OnLoad.prop(),
            OnError.prop(), NeedAutoMirroredInRTL.prop(), OnLoadStart.prop(), BlurRadius.prop()};

    public static boolean accept(int index, View v, BinReader reader, PropVisitor visitor) {
        Object[] objArr = {new Integer(index), v, reader, visitor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "be79b7e52ff843881ddb29557b73a7ac", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "be79b7e52ff843881ddb29557b73a7ac")).booleanValue();
        }
        // For example, index 1004 gives 4 and selects BlurRadius. Indexes 999 and 1005 fall
        // outside the table and return false without reading anything.
        int localIndex = index - 1000;
        if (localIndex < 0 || localIndex >= props.length) {
            return false;
        }
        props[localIndex].accept(v, reader, visitor);
        return true;
    }
}
