/*
 * An ApiException subtype that adds nothing beyond recording itself with Paladin when the class
 * loads.
 */
package com.meituan.mmp.lib.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WidgetApiException extends ApiException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-550625587804925252L);
    }
}
