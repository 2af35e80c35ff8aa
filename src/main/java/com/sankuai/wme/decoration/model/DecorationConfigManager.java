/*
 * Serves decoration settings from a JSON string kept in shared storage under CONFIG_KEY. It falls
 * back to built-in constants when that string is absent or empty, or when it yields no config.
 * Most getters call loadCachedConfig, which reads storage on every call but parses only when the
 * text differs from the last text seen, keeping cachedJson and cachedConfig in step.
 * isNewPosterStyle instead checks the current POI's first tag against excludedTagIds. Every method
 * except getInstance opens with a PatchProxy check: when isSupport returns true, the body is
 * skipped and the value from accessDispatch, cast to the return type, is returned.
 */
package com.sankuai.wme.decoration.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.decoration.poster.model.DecorateInitResponse;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class DecorationConfigManager {
    static {
        Paladin.record(4440211581503610118L);
    }

    /**
     * Shared-storage key whose value loadCachedConfig parses as a DecorateInitInfo.
     */
    public static final String CONFIG_KEY = "wmbShopDecorationConfig";
    public static final String POST_URL = "https://academy.example/post/detail/945";
    public static final String DETAIL_POST_URL = "https://academy.example/post/detail/1526";
    public static final String DIAGONALLEY_URL = "https://market.example/diagonalley/mobile#/index?from_market=shangjiaapp_&id=1";
    /**
     * DEFAULT_PAGE_SIZE (50) and DEFAULT_START_PAGE (1) are what getMaxCount and getMinCount
     * return when no config is loaded.
     */
    public static final int DEFAULT_PAGE_SIZE = 50;
    public static final int DEFAULT_START_PAGE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly and shared by every caller of getInstance, so the two cache fields below are
     * shared as well.
     */
    public static final DecorationConfigManager INSTANCE = new DecorationConfigManager();

    /**
     * Anonymous ArrayList subclass filled in its instance initializer; isNewPosterStyle returns
     * false for a POI whose first tag id matches an entry here.
     */
    public final List<Long> excludedTagIds = new ArrayList<Long>() {
        {
            add(20L);
            add(21L);
            add(22L);
            add(5001L);
            add(5018L);
            add(5007L);
            add(5012L);
        }
    };
    /**
     * The last parsed config, or null when the stored text was null or empty; it is only
     * meaningful together with cachedJson.
     */
    public DecorateInitResponse.DecorateInitInfo cachedConfig;
    /**
     * The raw text that cachedConfig was parsed from; each load compares against it to decide
     * whether to parse again.
     */
    public String cachedJson;

    public static DecorationConfigManager getInstance() {
        return INSTANCE;
    }

    private Observable<DecorateInitResponse> requestDecorateInit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fadb2a0f1c2e990c566e4c7fc83f0e3b", 4611686018427387904L)) {
            return (Observable<DecorateInitResponse>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fadb2a0f1c2e990c566e4c7fc83f0e3b");
        } else {
            // Builds the init request through ShopDecorationService.getDecorateInit; this method
            // does not store the response.
            return WMNetwork.getService(ShopDecorationService.class).getDecorateInit();
        }
    }

    @Nullable
    private DecorateInitResponse.DecorateInitInfo loadCachedConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e6b38c8a6a4658ceb973cec1f7f07f3", 4611686018427387904L)) {
            return (DecorateInitResponse.DecorateInitInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e6b38c8a6a4658ceb973cec1f7f07f3");
        }
        // Storage is read on every call, so a value written elsewhere is picked up by the next
        // getter call.
        String s = StorageUtil.getSharedValue(AppEnv.getAppContext(), CONFIG_KEY);
        // TextUtils.equals treats two nulls as equal, so with nothing stored the first call skips
        // parsing and returns null. If the stored text changes from A to B, B is parsed once, and
        // later calls that see B reuse the same object.
        if (!TextUtils.equals(s, cachedJson)) {
            cachedJson = s;
            // Empty text sets the cache to null instead of being passed to the JSON parser.
            cachedConfig = TextUtils.isEmpty(s) ? null : JsonUtils2.fromJson20(s, DecorateInitResponse.DecorateInitInfo.class);
        }
        return cachedConfig;
    }

    public final int getMaxCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "12e43c164067e8485d4ab331f87efbfb", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "12e43c164067e8485d4ab331f87efbfb");
        } else {
            // loadCachedConfig runs twice here, reading storage each time. With no config the
            // result is 50; otherwise posterSpuMaxLimit is returned as stored, even if it is 0.
            return loadCachedConfig() == null ? DEFAULT_PAGE_SIZE : loadCachedConfig().posterSpuMaxLimit;
        }
    }

    public final int getMinCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e36066f05b4662e1e4e179cab4c68a1a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e36066f05b4662e1e4e179cab4c68a1a");
        } else {
            // Falls back to DEFAULT_START_PAGE (1) when no config is loaded; otherwise returns
            // posterSpuMinLimit unchanged.
            return loadCachedConfig() == null ? DEFAULT_START_PAGE : loadCachedConfig().posterSpuMinLimit;
        }
    }

    private int getRetryCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd81e538ae869de0659a837a0dc18860", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd81e538ae869de0659a837a0dc18860");
        } else {
            // Returns the config's businessID, or 0 when no config is loaded.
            return loadCachedConfig() != null ? loadCachedConfig().businessID : 0;
        }
    }

    private int getSignBusinessID() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c9b73c6e410544b6311677a40fc008c1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c9b73c6e410544b6311677a40fc008c1");
        } else {
            // Returns signBusinessID from the config, or 0 when there is none.
            return loadCachedConfig() != null ? loadCachedConfig().signBusinessID : 0;
        }
    }

    public final int getSortType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7b26def5979cc6b4eea7361233d7aacd", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7b26def5979cc6b4eea7361233d7aacd");
        } else {
            // Returns themeBusinessID from the config, or 0 when there is none.
            return loadCachedConfig() != null ? loadCachedConfig().themeBusinessID : 0;
        }
    }

    @NonNull
    public final String getPostUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e572dea3e01fd8665b54b112ece19ae6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e572dea3e01fd8665b54b112ece19ae6");
        } else {
            // A null config, or a null or empty fineCaseLink, both lead to POST_URL, so the result
            // is never null.
            String s = loadCachedConfig() == null ? null : loadCachedConfig().fineCaseLink;
            return TextUtils.isEmpty(s) ? POST_URL : s;
        }
    }

    @Nullable
    public final String getPurchaseUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a5cef39f2c2945c065026b38aa4699b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a5cef39f2c2945c065026b38aa4699b");
        } else {
            // Same fallback rule as getPostUrl, using marketLink and DIAGONALLEY_URL.
            String s = loadCachedConfig() == null ? null : loadCachedConfig().marketLink;
            return TextUtils.isEmpty(s) ? DIAGONALLEY_URL : s;
        }
    }

    public final boolean isNewPosterStyle() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a65a5326a00d1ecd487d47af0bfab21d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a65a5326a00d1ecd487d47af0bfab21d");
        } else {
            // Does not read the stored config; the answer depends only on the current POI from
            // PoiManager.
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // With no POI info, the newer style is reported as off.
            if (poiInfo == null) {
                return false;
            }
            return !excludedTagIds.contains(poiInfo.firstTagId);
        }

    }

    public final boolean isEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2fa63170eef65ce6972f990a74757c9f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2fa63170eef65ce6972f990a74757c9f");
        } else {
            // True only when a config is loaded and kangarooShopownerSwitch is exactly 1; a value
            // of 0 or 2, or a missing config, gives false.
            return loadCachedConfig() != null && loadCachedConfig().kangarooShopownerSwitch == 1;
        }

    }

    private String getDetailPostUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DecorationConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5673ecbf422c779d28867a9b3f052772", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5673ecbf422c779d28867a9b3f052772");
        } else {
            // Always returns the constant; unlike getPostUrl, no stored field overrides it.
            return DETAIL_POST_URL;
        }
    }

}
