package com.meituan.android.yoda.interfaces;

/**
 * Told the country the user picked in the country-code list: {name, code}.
 */
public interface CountryCodeListener {
    void setCountryCode(String[] country);
}
