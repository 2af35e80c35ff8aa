/*
 * Property for the cursor-color prop: prop() returns a new instance unless a redirect is
 * registered, and accept reads one integer color value and passes it to visitCursorColor.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CursorColor implements Property {
    public static final String LOWER_CASE_NAME = "cursorColor";
    public static final String NAME = "cursor-color";
    public static final int INDEX_ID = 1028;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8472861558103339190L);
    }

    public static Property prop() {
        Object[] proxyParams = {};
        ChangeQuickRedirect changeQuickRedirect = CursorColor.changeQuickRedirect;
        // When a redirect is registered for this static method, its dispatched result is returned
        // in place of a new instance.
        if (PatchProxy.isSupport(proxyParams, null, changeQuickRedirect, true, "d671c221019222dfc8b67bff71c5cc8e", 4611686018427387904L)) {
            return (Property) PatchProxy.accessDispatch(proxyParams, null, changeQuickRedirect, true, "d671c221019222dfc8b67bff71c5cc8e");
        }
        return new CursorColor();

    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Read with getInt rather than the signed LEB128 form used by AutoCapitalize, so the byte
        // layout differs from that prop.
        visitor.visitCursorColor(view, reader.getInt());
    }
}
