/*
 * Represents a config entry tied to one bundle name. The constructor hands the owner to
 * BaseConfigEntry before anything else, then lets PatchProxy take over. When PatchProxy dispatches
 * the call, the constructor returns early and bundleName stays null. Otherwise the given name is
 * stored in the public field.
 */
package com.meituan.android.mrn.config.handler;

import com.meituan.android.mrn.utils.config.BaseConfigEntry;
import com.meituan.android.mrn.utils.config.ConfigEntry;
import com.meituan.android.mrn.utils.config.ConfigEntryOwner;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HandlerConfig extends BaseConfigEntry {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String bundleName;

    static {
        Paladin.record(-7782659073671317424L);
    }

    public HandlerConfig(ConfigEntryOwner<HandlerConfig> owner, String bundleName) {
        super(owner);
        Object[] objects = new Object[]{owner, bundleName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "d771fa41453b88bace98260ebf60dd83", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "d771fa41453b88bace98260ebf60dd83");
            return;
        }
        this.bundleName = bundleName;

    }

    private HandlerConfig asSelf() {
        return this;
    }

    /**
     * Returns this object itself as the ConfigEntry view that BaseConfigEntry requires.
     */
    @Override
    public final ConfigEntry asEntry() {
        return this;
    }

    private String getBundleName() {
        return this.bundleName;
    }


}
