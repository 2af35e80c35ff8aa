/*
 * Request builder typed to LogoInfoResponse whose one override, getPath, returns the fixed
 * relative path api/poi/v5/logo/preview.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import pnf.this_.object.does.not.Exist;

public class LogoInfoBuilder extends BaseMTRequestBuilder<LogoInfoResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoInfoBuilder(String str) {
        super(str);
        // super(str) has already run when this check happens, so a dispatched call still gets the
        // base initialisation; PatchProxy.accessDispatch receives the same single argument.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "248377a8935c30ce72521b8f0e15c223", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "248377a8935c30ce72521b8f0e15c223", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return "api/poi/v5/logo/preview";
    }
}
