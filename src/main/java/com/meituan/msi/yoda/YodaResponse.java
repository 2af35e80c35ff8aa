/*
 * Result sent back to the caller. Success sets the two codes, and SDK errors set requestCode with
 * the business error fields.
 */
package com.meituan.msi.yoda;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class YodaResponse {
    public String requestCode;
    public String responseCode;
    public int businessErrorCode;
    public String businessErrorMsg;

    static {
        Paladin.record(-7290633770101571890L);
    }
}
