/*
 * Registers one AnnotationThrowConfig with HornRegistry the first time init succeeds. After that,
 * isEnabled reads MRNCommonConfig's annotation-throw setting fresh on every call. The volatile
 * flag lets later init calls return without taking the class lock.
 */
package com.meituan.android.mrn.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adapter handed to HornRegistry. isEnabled forwards MRNCommonConfig's annotation-throw setting.
 */
public class AnnotationThrowConfig implements com.facebook.infer.horn.HornFlags {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2030209301700889961L);
    }

    public static volatile boolean initialized = false;

    public AnnotationThrowConfig() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        synchronized (AnnotationThrowConfig.class) {
            // This second check runs under the lock, so a thread that waited while another thread
            // registered will return here and will not register a second instance.
            if (initialized) {
                return;
            }
            com.facebook.infer.horn.HornRegistry.setFlags(new AnnotationThrowConfig());
            // The flag is set only after setFlags returns, so if setFlags throws, the flag stays
            // false and the next init call tries again.
            initialized = true;
        }
    }

    @Override
    public final boolean isEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "843e01d59adbe30957bc685a63aed389", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "843e01d59adbe30957bc685a63aed389");
        }
        return MRNCommonConfig.getInstance().isAnnotationThrowEnabled();
    }
}
