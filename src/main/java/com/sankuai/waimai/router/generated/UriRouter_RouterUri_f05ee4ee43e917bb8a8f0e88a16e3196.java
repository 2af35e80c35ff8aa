/*
 * Passes six path and class-name pairs to the handler given to a, covering food info, city
 * picking, a GPRS printer, two test pages and a general /web entry. Both the constructor and a
 * first check PatchProxy with the static changeQuickRedirect. A true result from isSupport inside
 * a sends the call to accessDispatch and returns before any pair is passed on.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

import pnf.this_.object.does.not.Exist;

// Registers this module's URI paths and the activity classes they open.
public class UriRouter_RouterUri_f05ee4ee43e917bb8a8f0e88a16e3196 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_f05ee4ee43e917bb8a8f0e88a16e3196() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eabd3b930dcd223450528363407a7bc6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eabd3b930dcd223450528363407a7bc6", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void a(j handler) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "86ae7307d3d2862bb9a0e0d72c9d5d26", 4611686018427387904L, new Class[]{j.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "86ae7307d3d2862bb9a0e0d72c9d5d26", new Class[]{j.class}, Void.TYPE);
            // Returning here means none of the six pairs below are passed when the call is
            // dispatched.
            return;
        }
        // All six targets live under com.sankuai.wme.knb, and the class names are plain strings
        // the compiler does not check.
        handler.a("", "", "/knb/food/info/list", "com.sankuai.wme.knb.mtnb.FoodInfoListActivity", false);
        handler.a("", "", "/pick/city", "com.sankuai.wme.knb.mtnb.CitiesListActivity", false);
        handler.a("", "", "/printer/gprs/add", "com.sankuai.wme.knb.printer.AddGprsPrinterActivity", false);
        // /test/web and /knb/test/scan both open classes from the knb.test subpackage.
        handler.a("", "", "/test/web", "com.sankuai.wme.knb.test.KNBWebTestActivity", false);
        handler.a("", "", "/knb/test/scan", "com.sankuai.wme.knb.test.KNBTestScanActivity", false);
        // /web is the shortest path and opens KNBWebViewActivity from the knb package itself.
        handler.a("", "", "/web", "com.sankuai.wme.knb.KNBWebViewActivity", false);
    }
}
