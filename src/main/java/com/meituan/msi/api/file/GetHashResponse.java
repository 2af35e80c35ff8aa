/*
 * Response bean for getHash; FileHash sets hash only to a non-empty digest string before calling
 * onSuccess.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class GetHashResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1826807917107795135L);
    }

    /**
     * hash值
     */
    public String hash;
}
