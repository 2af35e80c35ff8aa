package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;

/**
 * Case prop with index 1030. accept reads the case value as a signed LEB128 integer and passes it to the visitor.
 */
public class TextContentType implements Property {
    public static final String LOWER_CASE_NAME = "textContentType";
    public static final String NAME = "text-content-type";
    public static final int INDEX_ID = 1030;

    public static final String[] CaseNames = {"none", "URL", "addressCity", "addressCityAndState", "addressState", "countryName", "creditCardNumber", "emailAddress", "familyName", "fullStreetAddress", "givenName", "jobTitle", "location", "middleName", "name", "namePrefix", "nameSuffix", "nickname", "organizationName", "postalCode", "streetAddressLine1", "streetAddressLine2", "sublocality", "telephoneNumber", "username", "password", "newPassword", "oneTimeCode"};

    /** Maps a decoded case value back to its name, or null past the last case. */
    public static String caseName(int caseVal) {
        return caseVal < CaseNames.length ? CaseNames[caseVal] : null;
    }

    public static Property prop() {
        return new TextContentType();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitTextContentType(view, reader.getIntSignedLeb128());
    }
}
