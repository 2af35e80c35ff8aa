/*
 * Provides one shared LifecycleManager2, created on the first getInstance call that PatchProxy
 * does not take over, using double-checked locking on the class.
 */
package com.sankuai.meituan.Lifecycle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LifecycleManager2 extends LifecycleBase {
    static {
        Paladin.record(1599382917143208643L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile LifecycleManager2 instance = null;

    public static LifecycleManager2 getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "fd1e580353fbf0105e88be6522d03cae", 4611686018427387904L )) {
            return (LifecycleManager2)PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "fd1e580353fbf0105e88be6522d03cae");
        }
        // The unlocked read skips the lock once set, the re-check inside the lock stops two racing
        // first callers from each creating one, and volatile publishes the finished object.
        if (instance == null) {
            synchronized(LifecycleManager2.class) {
                if (instance == null) {
                    instance = new LifecycleManager2();
                }
            }
        }
        return instance;
    }
}
