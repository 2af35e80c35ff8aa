/*
 * Adds a single path-to-activity entry to the handler, with the target named by a class-name
 * string. Nothing is added if a replacement active through the static changeQuickRedirect hook
 * takes over init first.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_9c015c74860d02bb90ed49ca78e784ad implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(final UriAnnotationHandler uriRouter) {
        Object[] objArr = {uriRouter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A true result from isSupport sends the call to accessDispatch and returns, so the one
        // entry below is never added.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cda6eb5e8ae854b639ad47d42c05c29b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cda6eb5e8ae854b639ad47d42c05c29b");
            return;
        }
        uriRouter.register("", "", "/wmbsmartdevice/mydevic", "com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.view.BanmaBeaconStatusActivity", false);
    }
}
