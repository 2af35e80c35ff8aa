/*
 * Response bean returning one string, savedFilePath, to the caller; its static block calls
 * Paladin.record once when the class loads.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SaveFileResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1807098889096508733L);
    }

    public String savedFilePath;
}
