/*
 * Response bean returning one int, bytesWritten, to the caller; its static block calls
 * Paladin.record once when the class loads.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class WriteResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8140615669702666600L);
    }
    public int bytesWritten;
}
