/*
 * Turns a caller-supplied path into a real path using the calling context's storage provider, and
 * sends it back through the callback. If nothing resolves, it reports a failure instead.
 */
package com.meituan.msi.api.convert;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PathConvertApi implements IMsiApi {
    /**
     * Code passed through ApiError.error on the failure callback when the path resolves to
     * nothing, alongside the generic status 500.
     */
    public static final int ERROR_CODE_PATH_NOT_EXIST = 20001;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4774891827618498671L);
    }

    @MsiApiMethod(name = "pathConvert", request = PathConvertParam.class, response = PathConvertResponse.class)
    public void pathConvert(PathConvertParam param, MsiCallback callback) {
        Object[] args = {param, callback};
        ChangeQuickRedirect changeQuickRedirect = PathConvertApi.changeQuickRedirect;
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "55b7b0c8d6a4ac8fbce164c4519bba44",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "55b7b0c8d6a4ac8fbce164c4519bba44");
            return;
        }
        // The provider comes from the callback, so the same path can resolve differently for each
        // caller.
        StorageProvider storageProvider = callback.getStorageProvider();
        String path = param.path;
        PathConvertResponse response = new PathConvertResponse();
        String realPath = storageProvider.resolvePath(path);
        // TextUtils.isEmpty treats both null and "" as no result. The return stops onSuccess from
        // also firing after onError.
        if (TextUtils.isEmpty(realPath)) {
            callback.onError(500, "real path is not exist",ApiError.error(ERROR_CODE_PATH_NOT_EXIST));
            return;
        }
        // The response carries only the resolved path. The original path is not echoed back.
        response.convertedPath = realPath;
        callback.onSuccess(response);
    }
}
