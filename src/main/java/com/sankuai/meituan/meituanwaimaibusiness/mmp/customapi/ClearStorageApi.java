/*
 * Exposes a storage-clearing call to the MMP container. onInvoke reports the call under
 * "klClearStorage", removes the shared value stored under the given key through StorageUtil, and
 * then reports success with a null result. WMClearStorageParams carries the key, which is marked
 * @Required.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.annotation.Required;
import com.meituan.mmp.main.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class ClearStorageApi extends ApiFunction<ClearStorageApi.WMClearStorageParams, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5740243013153155844L);
    }

    @Override
    public void onInvoke(String func, WMClearStorageParams params, IApiCallback callback) {
Object[] objArr = {func, params, callback};
ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
// If PatchProxy reports a replacement for this method, the call is handed to it and the clearing
// below is skipped.
if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2775724c807760e3482df0fdf969115e", 4611686018427387904L)) {
PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2775724c807760e3482df0fdf969115e");
return;
} else {
        PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "klClearStorage");
        StorageUtil.clearShareValue(AppEnv.getAppContext(), params.key);
        // Success is reported whether or not a value existed for the key, since the clear call's
        // outcome is not checked.
        returnSuccess(null, callback);
}
    }

    protected static class WMClearStorageParams implements d {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Required
        public String key;

        public WMClearStorageParams() {}
    }
}
