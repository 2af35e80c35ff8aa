/*
 * Holds a single public string constant, the app-scheme URI that opens the audits page.
 */
package com.meituan.hotel.android.hplus.diagnoseTool;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AuditLinks {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7880397785288101102L);
    }

    public static final String AUDITS_URL = "appscheme://www.example/audits";

}
