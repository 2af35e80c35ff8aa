/*
 * Passes two fixed entries to the j object given to init, each as two empty strings, a path, an
 * activity class name and false. The class names are plain strings, so renaming either activity
 * leaves its entry stale.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

public class UriRouter_RouterUri_fa3b55e58f6b2823443bd5c79b6e023c implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(j registry) {
        Object[] objArr = {registry};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and neither
        // entry is passed.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9da40f4f331ba1f6434db471c49bdc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9da40f4f331ba1f6434db471c49bdc1");
            return;
        }
        registry.a("", "", "/retail/platform/view/fullScreenPrompt", "com.sankuai.meituan.retail.common.notice.view.floating.NoticeFloatActivity", false);
        registry.a("", "", "/retail/main", "com.sankuai.meituan.retail.common.im.message.router.JumpActivity", false);
    }
}
