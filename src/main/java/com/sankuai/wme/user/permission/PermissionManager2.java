/*
 * Holds the current store's permission flags as a map from id to enabled, and answers permission
 * checks from that map. The eager singleton loads the current POI info at construction and then
 * subscribes to POI updates. Each update rebuilds the map, and refresh rebuilds it on demand. Both
 * the aspect and the route interceptor query isPermitted.
 */
package com.sankuai.wme.user.permission;

import android.support.annotation.Nullable;

import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 权限管理
 */
public final class PermissionManager2 {

    public final static PermissionManager2 INSTANCE = new PermissionManager2();

    public Map<Long, Boolean> permissionStatus = new HashMap<>();

    public static final int STATUS_ENABLED = 1;

    public PermissionManager2() {
        updatePermissions(PoiManager.getInstance().getPoiInfo());

        PoiManager.getInstance().observePoiInfo().subscribe(new Subscriber<PoiInfo>() {
            @Override
            public void onCompleted() {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                // do nothing
            }

            @Override
            public void onNext(PoiInfo poiInfo) {

                updatePermissions(poiInfo);
            }
        });
    }

    public static PermissionManager2 getInstance() {
        return INSTANCE;
    }

    /** Reloads the permission map from the current POI info. */
    public void refresh() {
        updatePermissions(PoiManager.getInstance().getPoiInfo());
    }

    // 更新权限
    private void updatePermissions(@Nullable PoiInfo poiInfo) {
        // The map is cleared first so that ids missing from the new info do not keep stale values.
        // A null POI leaves the map empty, and then every id is permitted.
        permissionStatus.clear();
        if (poiInfo == null) {
            return;
        }
        if (!CollectionUtil.isEmpty(poiInfo.permission)) {
            for (UserPermission permission : poiInfo.permission) {
                // Only status 1 counts as enabled, and any other status stores false. Duplicate
                // ids keep the last entry's value.
                permissionStatus.put(permission.id, permission.status == STATUS_ENABLED);
            }
        }
    }

    public final boolean isPermitted(long permissionId) {
        // The map is consulted only for retail POIs. Non-retail POIs, and ids without an entry,
        // return true. For example, with the map {1001: false}, a retail POI gets false for 1001
        // and true for 1002.
        if (PoiLicenseHelper.isRetailPoi()) {
            // 如果判断权限点是我们关注的，在返回权限信息。如果不是，默认返回有
            if (permissionStatus.containsKey(permissionId)) {
                return permissionStatus.get(permissionId);
            }
        }
        return true;
    }
}
