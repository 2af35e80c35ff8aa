/*
 * Supplies one route to the registry passed in: the path /retail/dialog/demo with the fully
 * qualified name of RetailDialogDemoActivity. When PatchProxy reports a patch for a method, the
 * call goes to accessDispatch and the rest of that method is skipped.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j_2;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_8413f85aa3eaa24ab6f1204d59038326 implements IUriAnnotationInit {

    /**
     * Every PatchProxy check in this class reads this shared static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_8413f85aa3eaa24ab6f1204d59038326() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "333c67ce9c35f576b38972801d91c1b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "333c67ce9c35f576b38972801d91c1b5", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public final void a(j_2 registry) {
        Exist.consume(Exist.check() ? 1 : 0);
        // The test is negated, so the unpatched registration runs in the if-block and returns, and
        // the dispatch below runs only when a patch is present.
        if (!PatchProxy.isSupport(new Object[]{registry}, this, changeQuickRedirect, false,
                "c09e9f6025539239e3001e47a3a7dae9", 4611686018427387904L, new Class[]{j_2.class},
                Void.TYPE)) {
            // The activity is named by a string, so the compiler will not catch a renamed or moved
            // class; the first two arguments are empty strings and the last is false.
            registry.a("", "", "/retail/dialog/demo",
                    "com.sankuai.meituan.retail.common.widget.RetailDialogDemoActivity", false);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{registry}, this, changeQuickRedirect, false,
                "c09e9f6025539239e3001e47a3a7dae9", new Class[]{j_2.class}, Void.TYPE);
    }
}
