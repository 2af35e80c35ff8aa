/*
 * Response bean carrying a single string array, files, back to the caller; Paladin.record runs
 * once when the class loads.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ReaddirResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-967042559730513229L);
    }

    public String[] files;
}
