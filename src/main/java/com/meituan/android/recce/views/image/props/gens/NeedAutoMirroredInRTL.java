/*
 * Decodes the needAutoMirroredInRTL flag of an image view: accept reads one bool from the reader
 * and passes it to visitNeedAutoMirroredInRTL. Its INDEX_ID 1002 has to match position 2 in
 * PropVisitorAcceptIndex.props, because that table is indexed by INDEX_ID minus 1000.
 */
package com.meituan.android.recce.views.image.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.image.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class NeedAutoMirroredInRTL implements Property {
    static {
        Paladin.record(3022779523492803134L);
    }

    public static final String NAME = "needAutoMirroredInRTL";
    public static final String LOWER_CASE_NAME = "needAutoMirroredInRTL";
    public static final int INDEX_ID = 1002;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new NeedAutoMirroredInRTL();
    }

    @Override
    public void accept(View v, BinReader reader, PropVisitor visitor) {
        visitor.visitNeedAutoMirroredInRTL(v, reader.getBool());
    }
}
