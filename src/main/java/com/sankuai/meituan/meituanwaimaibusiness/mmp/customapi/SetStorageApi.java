/*
 * Implements the klSetStorage API. It writes one key/value pair at the caller's level through
 * StorageUtil.putSharedValue, then answers success with a null result. The write uses the
 * application context from AppEnv, so it does not depend on the current activity. saveStorage
 * performs the same report, write and reply as onInvoke.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.ApiData;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.annotation.Required;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class SetStorageApi extends ApiFunction<SetStorageApi.WMSetStorageParams, Object> {
    /**
     * Passed to PatchProxy at the top of each method. An accepted call goes to accessDispatch and
     * skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2499870213058082050L);
    }

    @Override
    public void onInvoke(String str, WMSetStorageParams wMSetStorageParams, IApiCallback iApiCallback) {
        Object[] objArr = {str, wMSetStorageParams, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "116462d582e312f828441c3f7b634fb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "116462d582e312f828441c3f7b634fb2");
            return;
        }
        // Counted under the name klSetStorage before the write.
        PerfReportBridgeUtil.reportApiCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "klSetStorage");
        // All three parameters go straight to StorageUtil with no checks here. How level selects
        // storage is decided inside putSharedValue.
        StorageUtil.putSharedValue(AppEnv.getAppContext(), wMSetStorageParams.key, wMSetStorageParams.value, wMSetStorageParams.level);
        // The result type is Object, so success carries no payload.
        returnSuccess(null, iApiCallback);
    }

    /**
     * Performs the same report, write and null-result success as onInvoke.
     */
    private void saveStorage(String str, WMSetStorageParams wMSetStorageParams, IApiCallback iApiCallback) {
        Object[] objArr = {str, wMSetStorageParams, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "116462d582e312f828441c3f7b634fb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "116462d582e312f828441c3f7b634fb2");
            return;
        }
        PerfReportBridgeUtil.reportApiCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "klSetStorage");
        StorageUtil.putSharedValue(AppEnv.getAppContext(), wMSetStorageParams.key, wMSetStorageParams.value, wMSetStorageParams.level);
        returnSuccess(null, iApiCallback);
    }

    /**
     * Input of klSetStorage. level is a primitive int, so it can never be null and reads 0 when it
     * is never assigned.
     */
    protected static class WMSetStorageParams implements ApiData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Required
        public String key;
        @Required
        public int level;
        @Required
        public String value;

        public WMSetStorageParams() {
        }
    }
}
