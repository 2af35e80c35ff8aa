/*
 * Deprecated singleton whose only behavior is forwarding the Yoda switch from MapiConfig; init has
 * no body.
 */
package com.dianping.dataservice.mapi.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class YodaConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-902767667856257601L);
    }

    /**
     * Private so the only instance is the one built in SingletonHolder.
     */
    private YodaConfig() {
    }

    /**
     * Empty, so calling it has no effect and no call order is needed.
     */
    public void init() {

    }

    public static YodaConfig instance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = YodaConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "54719b062a679e4f02878132c170b906", 4611686018427387904L)) {
            return (YodaConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "54719b062a679e4f02878132c170b906");
        }
        return SingletonHolder.INSTANCE;
    }

    public boolean isYodaEnable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = YodaConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3054f0bcf8da98868fe9f86d4b473c1a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3054f0bcf8da98868fe9f86d4b473c1a");
        }

        // Reads MapiConfig on every call, so it follows config changes instead of caching a value.
        return MapiConfig.get().isYodaEnable();
    }

    /**
     * The holder class is initialized on the first instance() call, so the JVM creates INSTANCE
     * once, lazily, without locking in instance().
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final YodaConfig INSTANCE = new YodaConfig();
    }
}
