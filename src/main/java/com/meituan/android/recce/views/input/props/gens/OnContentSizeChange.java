/*
 * Handles the on-content-size-change entry for an input view by calling visitOnContentSizeChange
 * with the view only.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class OnContentSizeChange implements Property {
    public static final String NAME = "on-content-size-change";
    public static final int INDEX_ID = 1023;
    public static final String LOWER_CASE_NAME = "onContentSizeChange";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8895088960991381314L);
    }

    public static Property prop() {
        return new OnContentSizeChange();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // Unlike value properties such as Placeholder, this reads nothing from the reader, so the
        // stream holds no payload for id 1023 and the read position does not move.
        visitor.visitOnContentSizeChange(view);
    }
}
