/*
 * Defines the important-for-accessibility prop, an enumerated value whose integer cases Auto
 * through NoHideDescendants index the CaseNames array. accept reads the integer with
 * getIntSignedLeb128 and forwards it with the view to visitImportantForAccessibility.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class ImportantForAccessibility implements Prop {
    public static final int INDEX_ID = 197;

    public static final String NAME = "important-for-accessibility";

    public static final String LOWER_CASE_NAME = "importantForAccessibility";

    public static final int Auto = 0;

    public static final int Yes = 1;

    public static final int No = 2;

    public static final int NoHideDescendants = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ordered so each case constant equals the index of its spelled name, e.g. No = 2 maps to
     * "no"; reordering entries breaks caseName.
     */
    public static final String CaseNames[] = {
            "auto", "yes", "no", "no-hide-descendants",
    };

    public static Prop prop() {
        return new ImportantForAccessibility();
    }

    /**
     * Maps a case value to its spelled name, or returns null when the value is at or past the
     * array length, e.g. 3 gives "no-hide-descendants" and 4 gives null.
     */
    public static String caseName(int caseValue) {
        return caseValue < CaseNames.length ? CaseNames[caseValue] : null;
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitImportantForAccessibility(view, reader.getIntSignedLeb128());
    }

    static {
        Paladin.record(3334583050845376683L);
    }
}
