/*
 * Carries the input of the encrypt call. Fields marked with MsiParamChecker are required and
 * accepted only as one of their listed values, while biz and plaintext carry no checker and so are
 * not constrained by it.
 */
package com.meituan.msi.tte.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class EncryptParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String biz;

    @MsiParamChecker(in = {"test","prod"}, required = true)
    public String env;

    @MsiParamChecker(in = {"sm","fips"}, required = true)
    public String cipherSuite;

    @MsiParamChecker(in = {"string", "base64"}, required = true)
    public String plaintextEncoding;
    public String plaintext;

    static {
        Paladin.record(1330851370492470689L);
    }
}
