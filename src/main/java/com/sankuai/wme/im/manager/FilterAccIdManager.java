/*
 * Fetches the filter account record for the current store and user from the server and caches its
 * fields in SP storage. The request callback saves the response through the shared instance, and
 * the getters read the cache back. Every cache key goes through buildStorageKey, which appends
 * "_SG" when the store category check for 2 passes. A value saved under one category state can
 * only be read back under the same state. The getters here read back only the filter account id
 * and the primary tag id.
 */
package com.sankuai.wme.im.manager;

import android.support.annotation.NonNull;
import android.util.Log;

import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.bean.IMAccIdInfo;
import com.sankuai.wme.im.request.ImRequests;
import com.sankuai.wme.sp.SpManager;

import java.util.HashMap;

/**
 * FilterAccId缓存管理类
 * 负责从服务器获取filterAccIds并缓存到SP中
 */
public final class FilterAccIdManager {

  public static final String TAG = "FilterAccIdManager";

  public static final String FILTER_ACC_ID_KEY = "com.sankuai.wme.im.manager.FilterAccIdManager.filter_acc_id";
  public static final String BRAND_ID_KEY = "com.sankuai.wme.im.manager.FilterAccIdManager.brand_id";
  public static final String POI_ID_KEY = "com.sankuai.wme.im.manager.FilterAccIdManager.poi_id";
  public static final String PRIMARY_TAG_ID_KEY = "com.sankuai.wme.im.manager.FilterAccIdManager.primary_tag_id";
  public static final String REQUEST_TAG = "getFilterAccIdInfo";

  /**
   * The shared instance, created on the first getInstance call; getInstance is synchronized, so
   * concurrent first calls create only one.
   */
  public static FilterAccIdManager sInstance;

  public FilterAccIdManager() {
  }

  /**
   * 获取单例实例
   */
  public static synchronized FilterAccIdManager getInstance() {
    if (sInstance == null) {
      sInstance = new FilterAccIdManager();
    }
    return sInstance;
  }

  /**
   * 从服务器请求filterAccId并缓存到SP
   */
  public void fetchFilterAccIdFromServer() {
    Log.d(TAG, "开始从服务器获取filterAccId");

    // Either lookup may be null; the store id, account id and token then go out as empty strings
    // and the request is still sent.
    PoiInfo poi = PoiManager.getInstance().getPoiInfo();
    User user = AccountManager2.getInstance().getCurrentUser();

    HashMap<String, Object> body = new HashMap<>();
    body.put("clientType", ImRequests.getRoleCode());
    body.put("wmPoiId", poi != null ? poi.wmPoiId : "");

    HashMap<String, String> header = new HashMap<>();
    header.put("wmPoiId", poi != null ? poi.wmPoiId : "");
    header.put("acctId", user != null ? user.getAcct_id() : "");
    header.put("token", user != null ? user.getAccess_token() : "");
    header.put("clientType", ImRequests.getRoleCode());
    header.put("appId", "4");
    // The appType header is added only when the other-category check is false; appId is always
    // sent.
    if (!PoiCategoryChecker.isOtherCategory()) {
      header.put("appType", "4");
    }

    WMNetwork.a(
        ImRequests.fetchFilterAccId(body, header),
        new ResponseSubscriber<BaseResponse<IMAccIdInfo>>() {
          @Override
          public final void onSuccess(@NonNull BaseResponse<IMAccIdInfo> response) {
            // When the response or its data is null, nothing is written, so the previously cached
            // values stay in place.
            if (response != null && response.data != null) {
              IMAccIdInfo info = response.data;
              // Saves through getInstance rather than the enclosing object, so the result always
              // lands in the shared instance.
              FilterAccIdManager.getInstance().saveFilterAccIdInfo(info);
              Log.d(TAG, "成功获取filterAccId: " + info.getFilterAccId());
            } else {
              Log.e(TAG, "服务器返回数据为空");
            }
          }

          @Override
          public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMAccIdInfo>> errorResponse) {
            // A failed request is only logged; the cache keeps whatever it held before.
            Log.e(TAG, "获取filterAccId失败");
          }
        },
        REQUEST_TAG
    );
  }

  /**
   * 从缓存中读取filterAccId
   */
  public String getCachedFilterAccId() {
    // Returns the default "" when nothing has been saved under the current key, including after a
    // category change that alters the key suffix.
    return SpManager.clearObservers().get(buildStorageKey(FILTER_ACC_ID_KEY), "");
  }

  /**
   * 从缓存中读取主标签ID
   */
  private String getCachedPrimaryTagId() {
    return SpManager.clearObservers().get(buildStorageKey(PRIMARY_TAG_ID_KEY), "");
  }

  /**
   * 保存完整的筛选账号信息到缓存
   */
  public void saveFilterAccIdInfo(IMAccIdInfo info) {
    // A null info is ignored; otherwise all four fields are written, with the numeric ones stored
    // as strings through String.valueOf.
    if (info != null) {
      SpManager.clearObservers().put(buildStorageKey(FILTER_ACC_ID_KEY), info.getFilterAccId());
      SpManager.clearObservers().put(buildStorageKey(BRAND_ID_KEY), String.valueOf(info.getBrandId()));
      SpManager.clearObservers().put(buildStorageKey(POI_ID_KEY), String.valueOf(info.getPoiId()));
      SpManager.clearObservers().put(buildStorageKey(PRIMARY_TAG_ID_KEY), String.valueOf(info.getPrimaryTagId()));
    }
  }

  /**
   * 构建存储Key，门店品类为2时添加_SG后缀
   */
  private String buildStorageKey(String key) {
    // The category is checked on every call, not once. For example, FILTER_ACC_ID_KEY becomes
    // "com.sankuai.wme.im.manager.FilterAccIdManager.filter_acc_id_SG" while the category-2 check
    // passes, and the plain key otherwise.
    if (PoiCategoryChecker.isPoiCategory(2)) {
      return key + "_SG";
    }
    return key;
  }
}
