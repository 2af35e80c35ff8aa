/*
 * Handles preloadBiz by choosing one preload provider, passing it the request, and turning its
 * callback into the caller's success or error. When a feature switch is on, a locally registered
 * SDK provider is tried first and used only if it accepts the parameters. Otherwise the provider
 * is looked up by the requested container name. Results and failures come back asynchronously
 * through PreloadCallback.
 */
package com.meituan.msi.api.preload;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.util.FeatureSwitch;
import com.sankuai.meituan.serviceloader.ServiceFactory;
import com.sankuai.meituan.serviceloader.ServiceLoader;

/**
 * 容器预加载能力
 */
public class PreloadBizApi implements IMsiApi {
    public static final int ERROR_PROVIDER_UNAVAILABLE = 10001;
    public static final int ERROR_PRELOAD_FAILED = 10002;
    public static final int ERROR_CALLBACK_FAILED = 20001;
    /**
     * Replaced on each call that takes the container-name path; left unchanged when the SDK
     * provider is used.
     */
    public ServiceFactory<IContainerPreloadBizProvider> preloadProviderService;

    @MsiApiMethod(name = "preloadBiz", request = PreloadBizParam.class, response = PreloadBizResp.class)
    public void preloadBiz(PreloadBizParam param, MsiCallback callback) {
        IContainerPreloadBizProvider preloadBizProvider = null;
        // br优先级高 优先使用sdk预加载的能力
        if (FeatureSwitch.isEnabled("1245200_91814501_preloadWithSDK")) {
            ServiceFactory<SdkPreloadProvider> sdkPreloadService =
                    ServiceLoader.getService(SdkPreloadProvider.class, SdkPreloadProvider.TAG);
            if (sdkPreloadService != null) {
                SdkPreloadProvider preloadProvider = sdkPreloadService.load();
                if (preloadProvider != null && preloadProvider.canPreload(param)) {
                    // Source is overwritten with the environment's value only when the SDK
                    // provider is chosen.
                    param.source = MsiEnvironment.getEnvInfo().source;
                    preloadBizProvider = preloadProvider;
                }
            }
        }
        if (preloadBizProvider == null) {
            preloadProviderService = ServiceLoader.getService(IContainerPreloadBizProvider.class, param.preloadContainer);
            if (preloadProviderService == null) {
                callback.onError(param.preloadContainer + " preload provider not impl", ApiError.fatal(ERROR_PROVIDER_UNAVAILABLE));
                return;
            }
            preloadBizProvider = preloadProviderService.load();
        }
        // Covers a registered factory whose load returns null.
        if (preloadBizProvider == null) {
            callback.onError(param.preloadContainer + " provider create service fail", ApiError.fatal(ERROR_PROVIDER_UNAVAILABLE));
            return;
        }
        preloadBizProvider.preload(param, new PreloadCallback() {
            @Override
            public void onSuccess(PreloadBizResp resp) {
                callback.onSuccess(resp);
            }

            @Override
            public void onFail(String msg, int code) {
                ApiError apiError;
                // Provider code 1 maps to ERROR_PRELOAD_FAILED; any other code, such as 5, is
                // passed into ApiError together with ERROR_CALLBACK_FAILED.
                if (code == 1) {
                    apiError = ApiError.fatal(ERROR_PRELOAD_FAILED);
                } else {
                    apiError = new ApiError(code, ERROR_CALLBACK_FAILED);
                }
                callback.onError(msg, apiError);
            }

        });

    }
}
