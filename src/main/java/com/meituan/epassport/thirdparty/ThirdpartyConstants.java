/*
 * Holds one string constant, named for the QR-scan login privacy token.
 */
package com.meituan.epassport.thirdparty;

public class ThirdpartyConstants {
    public static final String PRIVACY_TOKEN_SCAN_LOGIN = "dd-2aeed96bce0cede9";
}
