/*
 * Resolves the ISound implementation registered with the shared AdapterManager, in the same way
 * MeApiFactory does for IMe.
 */
package com.sankuai.wme.meapi.sound;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

public final class SoundProvider {

    static {
        Paladin.record(-1949896056496005733L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ISound getSound() {
        // When PatchProxy reports a redirect set through changeQuickRedirect, that redirect
        // supplies the result and the lookup below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ee2c39c3c8fde7d59a6c5fa63a15c887", 4611686018427387904L)) {
            return (ISound) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ee2c39c3c8fde7d59a6c5fa63a15c887");
        } else {
            return AdapterManager.getInstance().getAdapter(ISound.class);
        }
    }
}
