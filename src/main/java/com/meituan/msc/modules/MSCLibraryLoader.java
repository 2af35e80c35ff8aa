/*
 * Lazily resolves one IMSCLibraryInterface through ServiceLoader using double-checked locking. If
 * no implementation is registered, getInstance returns null and repeats the lookup on the next
 * call.
 */
package com.meituan.msc.modules;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.manager.IMSCLibraryInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class MSCLibraryLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6188551402374582078L);
    }

    /**
     * Volatile, so a thread that reads it as non-null sees a fully published object without taking
     * the lock.
     */
    public static volatile IMSCLibraryInterface instance;

    public static IMSCLibraryInterface getInstance() {
        if (instance == null) {
            synchronized (IMSCLibraryInterface.class) {
                if (instance == null) {
                    List<IMSCLibraryInterface> targetAdapter = ServiceLoader.getServices(IMSCLibraryInterface.class, null);
                    if (targetAdapter != null && !targetAdapter.isEmpty()) {
                        // Only the first registered implementation is kept; any others in the list
                        // are ignored.
                        instance = targetAdapter.get(0);
                    }
                }
            }
        }
        return instance;
    }
}
