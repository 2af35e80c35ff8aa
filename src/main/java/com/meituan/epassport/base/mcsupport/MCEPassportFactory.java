/*
 * Returns a new MCEPassport on every call, typed as IMCEPassport.
 */
package com.meituan.epassport.base.mcsupport;

public class MCEPassportFactory {

    public static IMCEPassport create() {
        return new MCEPassport();
    }
}
