/*
 * Handles the storage framework's cleaner callbacks: when stored data goes over its storage limit,
 * a cleanup report goes through the resource reporter singleton, unless a hot patch takes over the
 * call, and the clear-start, clear-over and config-exceed callbacks do nothing.
 */
package com.meituan.android.mrn.monitor;

import com.meituan.android.cipstorage.CIPSBusinessCleaner;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNCIPSBusinessCleaner extends CIPSBusinessCleaner {
    public static final String containerKey = "container";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Passes this class's numeric identifier to Paladin once, when the class is first loaded.
        Paladin.record(2068045151828860847L);
    }

    @Override
    public void onStorageExceed(String s, long l) {
        // Boxes the long so that both arguments fit in the Object array given to the patch
        // dispatcher.
        Object[] params = {s, new Long(l)};
        ChangeQuickRedirect changeQuickRedirect = MRNCIPSBusinessCleaner.changeQuickRedirect;
        // Hot-patch hook: a patched implementation replaces this method when present
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "5186d92846c155c04a600fd59e94d699",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "5186d92846c155c04a600fd59e94d699");
            return;
        }
        //本地业务包所占存储量已达到限制。
        ResourceReporter.getInstance().reportWbrCleanup();
    }

    @Override
    public void onClearDataStart(String s) {
    }

    @Override
    public void onClearDataOver(String s) {

    }

    @Override
    public void onConfigExceed(String s, long l) {

    }
}
