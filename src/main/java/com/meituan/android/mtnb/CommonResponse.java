/*
 * Plain response holder: an untyped data payload, a message string and an integer status, all
 * public, with no logic.
 */
package com.meituan.android.mtnb;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CommonResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object data;
    public String message;
    public int status;

    static {
        Paladin.record("4d1ac3618ad614c971b425d39d62f1a6");
    }
}
