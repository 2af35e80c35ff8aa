/*
 * Forwards the onLoadStart event property of an image view to the visitor's visitOnLoadStart.
 */
package com.meituan.android.recce.views.image.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.image.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnLoadStart implements Property {
    static {
        Paladin.record(-5099729691315440802L);
    }

    public static final String NAME = "on-load-start";
    public static final String LOWER_CASE_NAME = "onLoadStart";
    public static final int INDEX_ID = 1003;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new OnLoadStart();
    }

    @Override
    public void accept(View v, BinReader reader, PropVisitor visitor) {
        // The event has no payload, so the reader is left where it was. INDEX_ID 1003 maps to
        // position 3 in PropVisitorAcceptIndex.props.
        visitor.visitOnLoadStart(v);
    }
}
