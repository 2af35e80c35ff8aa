/*
 * Hands out one process-wide manager whose service() always returns the same IUUIDService, a
 * UUIDServiceImpl built in the private constructor.
 */
package com.meituan.android.common.horn.extra.uuid;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * UUID service manager
 */
public class UUIDServiceMgr {

    public static ChangeQuickRedirect changeQuickRedirect;

    public IUUIDService uuidService;

    private UUIDServiceMgr() {
        uuidService = new UUIDServiceImpl();
    }

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE on the first get() that touches
     * this class, once and thread-safely, with no explicit lock.
     */
    private static class UUIDServiceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final UUIDServiceMgr INSTANCE = new UUIDServiceMgr();
    }

    public static UUIDServiceMgr get() {
        // When a patch redirect is active, get() returns whatever the dispatched call yields
        // instead of the holder instance.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f47fead6034f55549f177d78ff54244c", 6917529027641081856L)) {
            return (UUIDServiceMgr) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f47fead6034f55549f177d78ff54244c");
        }
        return UUIDServiceHolder.INSTANCE;
    }

    public IUUIDService service() {
        return uuidService;
    }

}
