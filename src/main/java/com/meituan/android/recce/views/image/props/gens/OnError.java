/*
 * Forwards the onError event property of an image view to the visitor's visitOnError.
 */
package com.meituan.android.recce.views.image.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.image.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnError implements Property {
    static {
        Paladin.record(-2255607145528475421L);
    }

    public static final String NAME = "on-error";
    public static final String LOWER_CASE_NAME = "onError";
    public static final int INDEX_ID = 1001;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new OnError();
    }

    @Override
    public void accept(View v, BinReader reader, PropVisitor visitor) {
        // This event has no payload, so nothing is read and the reader position does not change.
        // INDEX_ID 1001 maps to position 1 in PropVisitorAcceptIndex.props.
        visitor.visitOnError(v);
    }
}
