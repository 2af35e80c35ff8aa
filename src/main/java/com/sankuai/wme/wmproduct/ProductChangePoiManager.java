/*
 * Implements IChangePoiApi with a changePoi that does nothing, so a Poi change routed here has no
 * effect. SOURCE holds a fixed tag string.
 */
package com.sankuai.wme.wmproduct;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.IChangePoiApi;

public class ProductChangePoiManager implements IChangePoiApi {
    public static final String SOURCE = "productChangePoi";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7425618688999601284L);
    }

    /**
     * Every argument, including a null fragment, is ignored.
     */
    @Override
    public final void changePoi(Context context, @Nullable Fragment fragment, String source, boolean fromLogin, Poi poi) {
    }
}
