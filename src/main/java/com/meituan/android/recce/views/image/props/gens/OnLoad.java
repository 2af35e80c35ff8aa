/*
 * Forwards the onLoad event property of an image view to the visitor's visitOnLoad.
 */
package com.meituan.android.recce.views.image.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.image.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnLoad implements Property {
    static {
        Paladin.record(-7423598388193330410L);
    }

    public static final String NAME = "on-load";
    public static final String LOWER_CASE_NAME = "onLoad";
    public static final int INDEX_ID = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new OnLoad();
    }

    @Override
    public void accept(View v, BinReader reader, PropVisitor visitor) {
        // Nothing is read from the reader, because the event carries no value. INDEX_ID 1000 maps
        // to position 0, the first entry in PropVisitorAcceptIndex.props.
        visitor.visitOnLoad(v);
    }
}
