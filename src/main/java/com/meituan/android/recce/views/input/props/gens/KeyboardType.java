/*
 * Decodes the keyboard-type property for an input view. accept reads a signed LEB128 integer and
 * passes it unchanged to visitKeyboardType. The integer constants and CaseNames describe what that
 * integer selects.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class KeyboardType implements Property {
    public static final String NAME = "keyboard-type";
    public static final int INDEX_ID = 1008;
    public static final String LOWER_CASE_NAME = "keyboardType";
    public static ChangeQuickRedirect changeQuickRedirect;


    public static final int Default = 0;
    public static final int Numeric = 1;
    public static final int EmailAddress = 2;
    public static final int NumberPad = 3;
    public static final int DecimalPad = 4;
    public static final int PhonePad = 5;
    public static final int AsciiCapable = 6;
    public static final int NumbersAndPunctuation = 7;
    public static final int Url = 8;
    public static final int NamePhonePad = 9;
    public static final int Twitter = 10;
    public static final int WebSearch = 11;
    public static final int VisiblePassword = 12;
    /**
     * Each name sits at the index equal to its constant, for example Url = 8 and CaseNames[8] =
     * "url", so adding a case means appending in both places.
     */
    public static final String[] CaseNames = {"default", "numeric", "email-address", "number-pad", "decimal-pad", "phone-pad", "ascii-capable", "numbers-and-punctuation", "url", "name-phone-pad", "twitter", "web-search", "visible-password"};
    static {
        Paladin.record(6657925035999950823L);
    }

    public static Property prop() {
        return new KeyboardType();
    }

    /**
     * For any index from 0 up to the array length it returns the name at that index, for example
     * caseName(3) gives "number-pad", while caseName(13) and above give null.
     */
    public static String caseName(int sel) {
        return sel < CaseNames.length ? CaseNames[sel] : null;
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The value is not checked against the known cases here, so the visitor receives whatever
        // integer was encoded.
        visitor.visitKeyboardType(view, reader.getIntSignedLeb128());
    }
}
