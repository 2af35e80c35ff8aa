/*
 * Subclasses the support library FileProvider without overriding anything, so it serves files
 * exactly as FileProvider does.
 */
package com.meituan.android.mrn.component.mrnwebview;

import android.support.v4.content.FileProvider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MRNWebViewFileProvider extends FileProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2645647605672188931L);
    }
}
