/*
 * Defines the loading-type prop, an enumerated integer with two cases, Icon and TextIcon. accept
 * reads the value with getIntSignedLeb128 and passes it with the view to visitLoadingType;
 * caseName turns a value back into its spelled form.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class LoadingType implements Prop {
    public static final int INDEX_ID = 176;

    public static final String NAME = "loading-type";

    public static final String LOWER_CASE_NAME = "loadingType";

    public static final int Icon = 0;

    public static final int TextIcon = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each index matches a case constant: Icon = 0 gives "icon" and TextIcon = 1 gives
     * "text-icon".
     */
    public static final String CaseNames[] = {
            "icon", "text-icon",
    };

    public static Prop prop() {
        return new LoadingType();
    }

    /**
     * Returns null for any value at or past the array length, e.g. 2.
     */
    public static String caseName(int caseValue) {
        return caseValue < CaseNames.length ? CaseNames[caseValue] : null;
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitLoadingType(view, reader.getIntSignedLeb128());
    }

    static {
        Paladin.record(-4365298134592375716L);
    }
}
