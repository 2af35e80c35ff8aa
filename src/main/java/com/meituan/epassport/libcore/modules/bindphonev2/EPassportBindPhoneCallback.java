/*
 * Base callback for the bind-phone fragment; both hooks default to returning false.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

public class EPassportBindPhoneCallback {

    public boolean onSkipBind() {
        return false;
    }

    public boolean onBindPhoneSuccess() {
        return false;
    }
}
