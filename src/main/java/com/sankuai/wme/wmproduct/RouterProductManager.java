package com.sankuai.wme.wmproduct;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.router.IRouterMainApi;
import com.sankuai.wme.router.RouterHelper;

import java.util.HashMap;

public class RouterProductManager implements IRouterMainApi {

    public static final String ROUTE_KEY = "router_product";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1212495101533539037L);
    }

    /**
     * Ignores uri and intent, so every route under ROUTE_KEY opens the same food management page
     * with no parameters.
     */
    @Override
    public final void openMain(Context context, @Nullable Uri uri, @Nullable Intent intent) {
        // The cast fixes the parameter type of the null argument.
        RouterHelper.openFoodManagement(context, (HashMap) null);
    }
}
