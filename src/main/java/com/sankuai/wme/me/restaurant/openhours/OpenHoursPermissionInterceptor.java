/*
 * Implements i from the router core package. For each call to a, it checks permission 1002 through
 * PermissionManager2: if granted, it calls callback.a() with no argument; otherwise it calls
 * callback.a(200) and then shows the noPermissionHint toast. The request argument is never read.
 */
package com.sankuai.wme.me.restaurant.openhours;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.user.permission.PermissionManager2;
import com.sankuai.wme.utils.ToastUtils2;

public final class OpenHoursPermissionInterceptor implements i {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        if (PermissionManager2.getInstance().isPermitted(1002L)) {
            callback.a();
        } else {
            callback.a(200);
            ToastUtils2.showToastRes(R.string.noPermissionHint);
        }
    }

    static {
        Paladin.record(279444482934211795L);
    }
}
