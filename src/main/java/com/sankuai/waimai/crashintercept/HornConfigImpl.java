/*
 * Gives Horn its UUID and push services by returning the instances held by UUIDServiceMgr and
 * SharkPushServiceMgr. Both overrides check PatchProxy first. When it reports support, the return
 * value comes from accessDispatch instead of the manager.
 */
package com.sankuai.waimai.crashintercept;

import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.android.common.horn.extra.sharkpush.SharkPushServiceMgr;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;
import com.meituan.android.common.horn.extra.uuid.UUIDServiceMgr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HornConfigImpl extends HornConfiguration {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IUUIDService uuidService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "348f06ba04950fdce40f65dc40a9294d", 4611686018427387904L)) {
            return (IUUIDService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "348f06ba04950fdce40f65dc40a9294d");
        }
        // Asks the manager on each call instead of caching, so it returns whatever service the
        // manager holds at that moment.
        return UUIDServiceMgr.get().service();
    }

    @Override
    public ISharkPushService sharkPushService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d10309a04ccfb41cf06ca73dfab4fb8f", 4611686018427387904L)) {
            return (ISharkPushService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d10309a04ccfb41cf06ca73dfab4fb8f");
        }
        return SharkPushServiceMgr.get().service();
    }
}
