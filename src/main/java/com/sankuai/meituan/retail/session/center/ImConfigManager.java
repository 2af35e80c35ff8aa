/*
 * Holds two pieces of per-store IM configuration. A raw JSON config is written to shared storage
 * under a key built from the current poiId. A display config is kept only in memory, and the
 * fans-group setting is read from it. saveImConfig needs a non-empty poiId to build its key, and
 * getFansGroupConfig returns null until setDisplayConfig has been given a non-null value.
 */
package com.sankuai.meituan.retail.session.center;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.ImModuleDisplayConfigVO;
import com.sankuai.meituan.retail.domain.bean.RetailImChatListFansGroup;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class ImConfigManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String IM_CONFIG_SUFFIX = "_retail_im_config";
    /**
     * Static, so one display config is shared process-wide and is not tied to any poiId.
     */
    public static ImModuleDisplayConfigVO displayConfig;

    static {
        Paladin.record(2162886039195937150L);
    }

    public static void saveImConfig(JSONObject jSONObject) {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this call, the call is dispatched
        // to it and the local body is skipped; every method that opens with this guard works the
        // same way.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "478a9cc79d181ebbbfab5fb97795db51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "478a9cc79d181ebbbfab5fb97795db51");
            return;
        }
        String key = getImConfigKey();
        // Without a poiId there is no key, so nothing is written and any earlier stored value
        // stays as it was.
        if (TextUtils.isEmpty(key)) {
            AppLogger.logInfo("IMConfig:: saveIMConfig failed. poiId is empty.");
        } else if (jSONObject == null) {
            AppLogger.logInfo("IMConfig:: saveIMConfig failed. json is empty. clear SP");
            StorageUtil.putSharedValue(AppEnv.getApplication(), key, "", 1);
        } else {
            StorageUtil.putSharedValue(AppEnv.getApplication(), key, jSONObject.toString(), 1);
        }
    }

    public static void setDisplayConfig(ImModuleDisplayConfigVO imModuleDisplayConfigVO) {
        displayConfig = imModuleDisplayConfigVO;
    }

    private static String getImConfigKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab66515c36417a11c7485ebded2074f5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab66515c36417a11c7485ebded2074f5");
        }
        String poiId = UserCenter2.getPoiId();
        if (TextUtils.isEmpty(poiId)) {
            return "";
        }
        // For example, poiId 1234 yields the key 1234_retail_im_config.
        return poiId + IM_CONFIG_SUFFIX;
    }

    @Nullable
    public static RetailImChatListFansGroup getFansGroupConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2ff6860b16a4745e9b7e82d35425e5d4", 4611686018427387904L)) {
            return (RetailImChatListFansGroup) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2ff6860b16a4745e9b7e82d35425e5d4");
        }
        // Copied to a local first, so the null check and the field read use the same reference
        // even if setDisplayConfig runs in between.
        ImModuleDisplayConfigVO config = displayConfig;
        if (config != null) {
            return config.retailImChatListFansGroup;
        } else {
            return null;
        }
    }
}
