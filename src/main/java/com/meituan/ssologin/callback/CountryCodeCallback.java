/*
 * Receives country code results together with any error code strings in a single call.
 */
package com.meituan.ssologin.callback;

import com.meituan.ssologin.entity.CountryCode;

import java.util.List;

public interface CountryCodeCallback {

    void onResult(List<CountryCode> countryCodes, List<String> errorCodes);

}
