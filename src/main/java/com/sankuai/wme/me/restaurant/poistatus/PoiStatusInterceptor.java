package com.sankuai.wme.me.restaurant.poistatus;

import com.sankuai.wme.user.permission.PermissionIds;
import com.sankuai.wme.user.permission.PermissionRouteInterceptor;

/**
 * Router interceptor of the shop status screen (/poi/status, /updateShopStatus): the screen opens only with
 * permission 1003, the one PoiHeaderView requires before it opens this screen.
 */
public final class PoiStatusInterceptor extends PermissionRouteInterceptor {

    @Override
    public long getPermissionId() {
        return PermissionIds.PERMISSION_1003;
    }
}
