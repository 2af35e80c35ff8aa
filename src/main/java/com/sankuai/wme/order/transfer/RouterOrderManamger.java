/*
 * Router entry for the order screen. Unless a patch redirect handles the call, openMain starts
 * OrderTransferActivity from the given context and ignores the uri and intent it receives.
 */
package com.sankuai.wme.order.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.router.IRouterMainApi;

public class RouterOrderManamger implements IRouterMainApi {
    public static ChangeQuickRedirect patchRedirect;
    public static final String ROUTER_NAME = "router_order";

    static {
        b.a("db57806538154630707e16083e4f437f");
    }

    @Override // com.sankuai.wme.router.IRouterMainApi
    public final void openMain(Context context, @Nullable Uri uri, @Nullable Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, uri, intent}, this, patchRedirect, false, "972cad4bd2341684ae9d6340b715c3d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, intent}, this, patchRedirect, false, "972cad4bd2341684ae9d6340b715c3d5");
        } else {
            // The new intent carries nothing from the incoming uri or intent, so their data and
            // extras do not reach the activity.
            context.startActivity(new Intent(context, OrderTransferActivity.class));
        }
    }
}
