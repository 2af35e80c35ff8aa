/*
 * Exposes a "preloadKNBBundle" bridge method that downloads the web offline bundle for a URL set.
 * The method registers remote config and validates the parameter. It rejects URL sets on the
 * preload blacklist, then asks OfflineBundleManager to load the bundle with a network-only
 * strategy. The load result arrives through a callback and is mapped to success or to a 500 error.
 * Validation failures return 400, and any exception thrown before the load call returns gives 500.
 */
package com.meituan.android.knb.bridge.api.msi_api;

import android.text.TextUtils;

import com.meituan.android.knb.bridge.api.model.PreloadKNBBundleParam;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.core.config.RemoteConfigRegistry;
import com.meituan.android.knb.offline.OfflineBundleManager;
import com.meituan.android.knb.offline.OfflineUtils;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;

/**
 * 预加载离线包
 */
public class PreloadKNBBundleApi implements IMsiApi {

    public static final String TAG = "PreloadKNBBundleApi";
    public static final String METHOD_NAME = "preloadKNBBundle";
    /**
     * This strategy name is turned into a DDLoadStrategy by OfflineUtils.parseLoadStrategy.
     */
    public static final String NET_ONLY_STRATEGY = "net_only";
    public static final String WEB_PREFIX = "web";
    public static final String BUNDLE_TYPE_WEB = "web";

    @MsiApiMethod(name = METHOD_NAME, request = PreloadKNBBundleParam.class, scope = "knb")
    public void preloadKNBBundle(PreloadKNBBundleParam param, MsiCallback callback) {
        try {
            // 1. 初始化配置
            RemoteConfigRegistry.registerAll();

            // A null parameter or an empty urlSetId each return 400 with code 29999 and never
            // reach the blacklist check.
            if (param == null) {
                KnbLog.warn("knb_bridge", TAG, "参数为空");
                callback.onError(400, "参数为空", ApiError.error(29999));
                return;
            }

            // 2. 参数校验
            if (TextUtils.isEmpty(param.urlSetId)) {
                KnbLog.warn("knb_bridge", TAG, "urlSetId为空");
                callback.onError(400, "urlSetId为空", ApiError.error(29999));
                return;
            }

            // 3. 获取拼装参数
            String urlSetId = param.urlSetId;

            // 4. 预加载黑名单检查
            boolean inPreloadBlacklist = OfflineUtils.isInPreloadBlacklist(urlSetId);
            // Blacklisted sets are rejected with the same 400 and 29999 as invalid input.
            if (inPreloadBlacklist) {
                KnbLog.warn("knb_bridge", TAG, "urlSetId在预加载黑名单中: " + urlSetId);
                callback.onError(400, "urlSetId在预加载黑名单中: " + urlSetId, ApiError.error(29999));
                return;
            }

            // For example, urlSetId "abc" produces bundleId "web_abc".
            final String bundleId = "web" + '_' + urlSetId;
            // 5. 加载离线包
            DDLoadStrategy loadStrategy = OfflineUtils.parseLoadStrategy(NET_ONLY_STRATEGY);
            // The try block covers only code that runs before loadBundleWithFlag returns; the
            // result is reported only when the manager invokes this lambda.
            OfflineBundleManager.getInstance().loadBundleWithFlag(bundleId, loadStrategy, null, isSuccess -> {
                // 6. 回调
                notifyPreloadResult(bundleId, callback, isSuccess);
            });
        } catch (Exception e) {
            KnbLog.error("knb_bridge", TAG, "预加载离线包异常", e);
            callback.onError(500, "预加载离线包异常", ApiError.error(57998));
        }
    }

    /**
     * Maps the load result to onSuccess with a fixed message, or to a 500 error with code 57998
     * that names the bundle.
     */
    private static void notifyPreloadResult(String bundleId, MsiCallback callback, boolean isSuccess) {
        if (isSuccess) {
            KnbLog.info("knb_bridge", TAG, "预加载离线包成功: " + bundleId);
            callback.onSuccess("预加载离线包成功");
        } else {
            // 7. 错误回调
            KnbLog.warn("knb_bridge", TAG, "预加载离线包失败: " + bundleId);
            callback.onError(500, "预加载离线包失败: " + bundleId, ApiError.error(57998));
        }
    }

}
