/*
 * Property for the auto-capitalize prop, with its four case values and their lowercase names.
 * accept reads one integer and passes it to visitAutoCapitalize, and caseName maps a case value
 * back to its name.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AutoCapitalize implements Property {
    public static final String LOWER_CASE_NAME = "autoCapitalize";
    public static final String NAME = "auto-capitalize";
    public static final int INDEX_ID = 1001;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These values index CaseNames, so the order of the two lists must match.
     */
    public static final int Characters = 0;
    public static final int Words = 1;
    public static final int Sentences = 2;
    public static final int None = 3;

    static {
        Paladin.record(-1536144982744125617L);
    }

    public static Property prop() {
        return new AutoCapitalize();
    }

    public static final String[] CaseNames = {
            "characters",
            "words",
            "sentences",
            "none",
    };

    public static String caseName(int value) {
        // Example: caseName(1) returns "words", and caseName(4) returns null because 4 is not
        // below the array length of 4.
        return value < CaseNames.length ? CaseNames[value] : null;
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The value is read as a signed LEB128 integer, a variable-length encoding.
        visitor.visitAutoCapitalize(view, reader.getIntSignedLeb128());
    }
}
