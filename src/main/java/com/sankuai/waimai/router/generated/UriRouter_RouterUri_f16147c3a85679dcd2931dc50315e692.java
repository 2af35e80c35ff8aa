/*
 * Adds four /im route paths to the UriAnnotationHandler passed to init, each mapped to an activity
 * class name. If the PatchProxy check at the start of init finds a replacement body, that body
 * runs and nothing here is registered.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_f16147c3a85679dcd2931dc50315e692 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creating an instance only performs the patch check; no routes are added until init is
     * called.
     */
    public UriRouter_RouterUri_f16147c3a85679dcd2931dc50315e692() {
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f72acc524a933d3216c400928996b1b0", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f72acc524a933d3216c400928996b1b0", new Class[0], void.class);
        }
    }

    @Override
    public final void init(UriAnnotationHandler handler) {
        // Recorded before the patch check, so it happens on both branches.
        Exist.record(Exist.isSet() ? 1 : 0);
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "5c2966474a430a9f65e1e4ee29176003", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "5c2966474a430a9f65e1e4ee29176003", new Class[]{UriAnnotationHandler.class}, void.class);
        } else {
            // Each path here ends in the simple name of its target class, but the full path string
            // and the full class-name string are what get registered.
            handler.register("", "", "/im/chat/IMChatListActivity", "com.sankuai.wme.im.chat.IMChatListActivity", false);
            handler.register("", "", "/im/transfer/IMMessageTransferActivity", "com.sankuai.wme.im.chat.IMMessageTransferActivity", false);
            handler.register("", "", "/im/setting/IMSettingActivity", "com.sankuai.wme.im.setting.IMSettingActivity", false);
            handler.register("", "", "/im/setting/IMNickNameSettingActivity", "com.sankuai.wme.im.setting.IMNickNameSettingActivity", false);
        }
    }
}
