/*
 * Handler for the font-variant text property, index 1004. It reads a case id as a signed LEB128
 * int and forwards it to PropVisitor.visitFontVariant. Each constant is a case id that indexes
 * CaseNames.
 */
package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.text.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class FontVariant implements Property{
    public static final String NAME = "font-variant";
    public static final String LOWER_CASE_NAME = "fontVariant";
    public static final int INDEX_ID = 1004;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2429820801989471666L);
    }

    public static final int SmallCaps = 0;
    public static final int OldstyleNums = 1;
    public static final int LiningNums = 2;
    public static final int TabularNums = 3;
    public static final int ProportionalNums = 4;
    /**
     * Order must match the constants above, since caseName looks names up by case id.
     */
    public static final String[] CaseNames = new String[]{
                                                            "small-caps",
                                                            "oldstyle-nums",
                                                            "lining-nums",
                                                            "tabular-nums",
                                                            "proportional-nums",
                                                            };

    public static Property prop() {
        return new FontVariant();
    }

    public static String caseName(int caseId) {
        // Ids at or beyond the array length give null. For example, caseName(2) returns
        // lining-nums and caseName(5) returns null.
        return caseId < CaseNames.length ? CaseNames[caseId] : null;
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The id is passed on unchanged, with no range check against the known cases.
        visitor.visitFontVariant(view, reader.getIntSignedLeb128());
    }
}
