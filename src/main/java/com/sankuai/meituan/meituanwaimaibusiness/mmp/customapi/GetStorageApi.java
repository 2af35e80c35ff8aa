/*
 * Exposes a storage read to the MMP container. onInvoke reports the call under "klGetStorage",
 * reads the shared value for the given key through StorageUtil, and returns it as the value field
 * of a WMGetStorageResult. It works alongside ClearStorageApi, which removes values by key through
 * StorageUtil.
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

public class GetStorageApi extends ApiFunction<GetStorageApi.WMGetStorageParams, GetStorageApi.WMGetStorageResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4023745649240921024L);
    }

    @Override
    public void onInvoke(String func, WMGetStorageParams params, IApiCallback callback) {
Object[] objArr = {func, params, callback};
ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
// If PatchProxy reports a replacement for this method, the call is handed to it and the read below
// is skipped.
if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43e1c3f29ec81a959c802b2412a9b107", 4611686018427387904L)) {
PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43e1c3f29ec81a959c802b2412a9b107");
return;
} else {
        PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "klGetStorage");
        // The lookup result is passed on unchanged; no default is put in its place when nothing is
        // stored under the key.
        final String result = StorageUtil.getSharedValue(AppEnv.getAppContext(), params.key);
        returnSuccess(new WMGetStorageResult(result), callback);
}
    }

    protected static class WMGetStorageParams implements d {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Required
        public String key;

        public WMGetStorageParams() {}
    }

    /**
     * Result shape sent back to the caller, with the stored string in a single value field.
     */
    protected static class WMGetStorageResult implements d {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;

        /**
         * Stores the given string without checks, so a null lookup result stays null.
         */
        public WMGetStorageResult(String value) {
            this.value = value;
        }
    }
}
