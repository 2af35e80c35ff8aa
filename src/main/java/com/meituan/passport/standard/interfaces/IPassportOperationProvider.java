/*
 * Contract for a named provider with a fixed key constant and two report calls taking type,
 * subtype, integer result and string details.
 */
package com.meituan.passport.standard.interfaces;

import java.util.HashMap;

public interface IPassportOperationProvider {

    String providerKey = "passport.operation.provider";

    String getProviderName();

    void reportOperation(String type, String subType, int result, HashMap<String, String> reportInfo);

    void reportOperationDelayed(String type, String subType, int result, HashMap<String, String> reportInfo);

}
