/*
 * Fetches the current store's IM permission list from the server, reduces it to two flags, stores
 * them, and answers later checks from storage. fetchPermissionsFromServer builds the request from
 * the current POI and user; on success the patron-reception flag goes to SpManager under a
 * category-dependent key, and the fans-group flag goes to StorageUtil under a POI-prefixed key and
 * is pushed to the registered listeners. The readers never call the server, so they only reflect
 * the last successful fetch. A failed request only logs, leaving earlier values in place.
 */
package com.sankuai.wme.im.manager;

import com.meituan.robust.ChangeQuickRedirect;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.bean.IMAccountInfo;
import com.sankuai.wme.im.request.ImRequests;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账号权限管理器
 * 负责管理和获取IM账号相关权限
 */
public final class AccountPermissionManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "AccountPermission";
    
    /**
     * 权限变化监听器接口
     */
    public interface PermissionChangeListener {
        void onPermissionChanged(boolean enabled);
    }


    
    // 账号权限相关的Tag
    public static final String ACCOUNT_PERMISSION_REQUEST_TAG = "getAccountPermission";

    // 权限码
    public static final String PATRON_RECEPTION_CODE = "IMPatronReception";

    public static final String FANS_GROUP_MSG_CODE = "IMFansGroupMsg";

    /**
     * Base SpManager key for the patron-reception flag; suffixKey appends "_SG" for category 2
     * stores, so each category keeps its own value.
     */
    public static final String PATRON_RECEPTION_KEY = "com.sankuai.wme.im.manager.AccountPermissionManager.IMPatronReception";
    public static AccountPermissionManager instance;

    /**
     * Used with the current POI id in front, e.g. store "123" gives "123KEY_IM_FANS_PERMISSION";
     * with no POI the prefix is empty.
     */
    public static final String FANS_PERMISSION_KEY  = "KEY_IM_FANS_PERMISSION";

    /**
     * Receives the fans-group flag after each successful fetch; only the private addListener and
     * removeListener change it.
     */
    public List<PermissionChangeListener> listeners = new ArrayList<>();
    static {
        Paladin.record(3050707125615715747L);
    }

    /**
     * The lock on the class keeps two threads from each creating an instance on first use.
     */
    public static synchronized AccountPermissionManager getInstance() {
        if (instance == null) {
            instance = new AccountPermissionManager();
        }
        return instance;
    }
    /**
     * 从服务器获取账号权限列表
     */
    public final void fetchPermissionsFromServer() {
        Log.d(TAG, "开始从服务器获取IM账号权限");

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();

        User user = AccountManager2.getInstance().getCurrentUser();

        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", ImRequests.getRoleCode());
        // A missing POI sends an empty id instead of aborting the request.
        map.put("wmPoiId", poiInfo != null ? poiInfo.wmPoiId : "");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("wmPoiId", poiInfo != null ? poiInfo.wmPoiId : "");
        headers.put("acctId", user != null ? user.getAcct_id() : "");
        headers.put("token", user != null ? user.getAccess_token() : "");
        headers.put("clientType", ImRequests.getRoleCode());
        headers.put("appId", "4");
        // 非其他版时添加appType
        if (!PoiCategoryChecker.isOtherCategory()){
            headers.put("appType", "4");
        }

        WMNetwork.request(
                ImRequests.fetchAccountPermission(map, headers),
                new ResponseSubscriber<BaseResponse<List<IMAccountInfo>>>(){
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<List<IMAccountInfo>> responseWrapper) {
                        // 更新新的状态
                        SpManager.clearObservers()
                                .put(suffixKey(PATRON_RECEPTION_KEY), checkPatronReception(responseWrapper));
                        // Runs after the patron flag is written, so listeners fire once both flags
                        // are up to date.
                        setFansPermission(checkFansGroupPermission(responseWrapper));
                    }


                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<IMAccountInfo>>> b) {
                        // Nothing is stored here, so readers keep the previous values or their
                        // defaults.
                        Log.e(TAG, "获取账号IM权限失败");
                    }
                }, ACCOUNT_PERMISSION_REQUEST_TAG
        );
    }

    // 检查 POI 是否具有 IM 权限
    private boolean checkPatronReception(@Nullable BaseResponse<List<IMAccountInfo>> response) {
        // A null response or null data counts as permitted, but a present list without the code
        // does not, so an empty list yields false.
        if (response != null && response.data != null) {
            List<IMAccountInfo> imAccountInfoList = response.data;
            Log.d(TAG, "开始检查IM权限");
            for (IMAccountInfo info : imAccountInfoList) {
                if (info != null && PATRON_RECEPTION_CODE.equals(info.getImPermissionCode())) {
                    Log.d(TAG, "找到IM权限码");
                    return true;
                }
            }
            Log.d(TAG, "未找到IM权限码");
            return false;
        }
        // 如果响应为空，默认为有权限
        Log.e(TAG, "服务器返回数据为空，默认为有权限");
        return true;
    }

    // 检查粉丝群是否具有IM权限

    private boolean checkFansGroupPermission(@Nullable BaseResponse<List<IMAccountInfo>> response) {
        // Same rule as checkPatronReception with FANS_GROUP_MSG_CODE; a null body therefore stores
        // "1".
        if (response != null && response.data != null) {
            List<IMAccountInfo> imAccountInfoList = response.data;
            Log.d(TAG, "开始检查IM权限");
            for (IMAccountInfo info : imAccountInfoList) {
                if (info != null && FANS_GROUP_MSG_CODE.equals(info.getImPermissionCode())) {
                    Log.d(TAG, "找到粉丝群权限码");
                    return true;
                }
            }
            Log.d(TAG, "未找到粉丝群权限码");
            return false;
        }
        // 如果响应为空，默认为有权限
        Log.e(TAG, "服务器返回数据为空，默认为有权限");
        return true;
    }


    private void setFansPermission(boolean enabled) {
        String poiId = getCurrentPoiId();
        // The POI id is read when the response arrives, and the flag is kept as the string "1" or
        // "0".
        StorageUtil.putSharedValue(AppEnv.getAppContext(), poiId+FANS_PERMISSION_KEY, enabled?"1":"0", 1);

        // 通知所有监听者
        if (listeners != null && !listeners.isEmpty()) {
            for (PermissionChangeListener listener : listeners) {
                listener.onPermissionChanged(enabled);
            }
        }
    }

    public final boolean isFansPermissionEnabled(){
        String poiId = getCurrentPoiId();
        // Returns true only for a stored "1"; before any successful fetch the value is absent, so
        // this reads false, unlike the patron-reception default.
        String permission = StorageUtil.getSharedValue(AppEnv.getAppContext(), poiId+FANS_PERMISSION_KEY);
        return TextUtils.equals(permission,"1");
    }

    private void addListener(PermissionChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private void removeListener(PermissionChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public final boolean isPatronReceptionEnabled() {
        // Defaults to true when no fetch has stored a value for this key.
        return SpManager.clearObservers().get(suffixKey(PATRON_RECEPTION_KEY), true);
    }
    private String suffixKey(String key) {
        // Both the write in onSuccess and this read pass through suffixKey, so they must stay in
        // step or reads miss the stored flag.
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return key + "_SG";
        } else {
            return key;
        }
    }
    /**
     * 获取当前门店ID
     */
    private String getCurrentPoiId() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            Log.e(TAG, "获取当前门店ID失败: poiInfo为空");
            // The empty id makes the fans key just FANS_PERMISSION_KEY, shared by every store
            // without POI info.
            return "";
        }
        return poiInfo.wmPoiId;
    }
}
