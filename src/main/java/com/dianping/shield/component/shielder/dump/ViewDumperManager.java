/*
 * Keeps one ViewDumper per page name in a static map: obtain creates it on first request and
 * returns the same instance until release cancels its pending capture and drops it from the map.
 */
package com.dianping.shield.component.shielder.dump;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class ViewDumperManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Map<String, ViewDumper> dumpers;

    static {
        Paladin.record(5504784263738049520L);
        dumpers = new HashMap<>();
    }

    public static ViewDumper obtain(@NonNull String pageName) {
        // When PatchProxy reports support for this method, the call is handed to accessDispatch
        // and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{pageName}, null, changeQuickRedirect, true, "e9fd876bbc915ad70346d1bb79b9f334", 4611686018427387904L)) {
            return (ViewDumper) PatchProxy.accessDispatch(new Object[]{pageName}, null, changeQuickRedirect, true, "e9fd876bbc915ad70346d1bb79b9f334");
        }
        ViewDumper dumper = dumpers.get(pageName);

        // Lazily creates the dumper, which reads ReportConfig only at this point.
        if (dumper == null) {
            dumper = new ViewDumper(pageName);
            dumpers.put(pageName, dumper);
        }

        return dumper;
    }

    public static void release(String pageName) {
        ViewDumper dumper = dumpers.get(pageName);
        // Unknown page names are ignored, so calling release twice is harmless.
        if (dumper != null) {
            dumper.release();
            dumpers.remove(pageName);
        }
    }
}
