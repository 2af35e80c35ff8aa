/*
 * Holds the server-reported gray flag that HealthGrayNetInterceptor checks together with its own
 * flag before rewriting paths. refreshGrayState first enables and registers the interceptor. It
 * then asks the server through getHealthGray and stores the answer, so rewriting actually starts
 * only once a true response arrives. The static default of this flag is false. disableGray
 * switches off only the interceptor's flag and leaves this one alone.
 */
package com.sankuai.meituan.retail.health.health;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**Description 大健康灰度logic
 **/
public final class HealthGrayNetManager {

    public static final String TAG = "HealthGrayNetManager";
    public static boolean grayEnabled;

    public static boolean setGrayEnabled(boolean gray) {
        // The assignment expression returns the new value, so a caller can use the stored flag
        // directly.
        return grayEnabled = gray;
    }

    public static boolean isGrayEnabled() {
        return grayEnabled;
    }

    /**
     * 更新灰度状态
     * <p>
     * 本地初始状态为true，内部根据请求成功结果来设置
     */
    public static void refreshGrayState(final Runnable callback) {
        // This registers the handlers before the query is sent. The query's own
        // "hscapp/.../common/v1/gray" path matches no GRAY_URIS entry, so it is never rewritten.
        HealthGrayNetInterceptor.setGrayEnabled(true);

        RetailHealthShopDecorationService service =
                WMNetwork.getService(RetailHealthShopDecorationService.class);
        WMNetwork.request(
                service.getHealthGray(),
                new ResponseSubscriber<BaseResponse<Boolean>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<Boolean> response) {
                        // A null data counts as false. The null check also stops the Boolean from
                        // being unboxed when it is null.
                        HealthGrayNetManager.setGrayEnabled(response.data != null && response.data);

                        if (callback != null) {
                            // The callback runs after the flag is stored, on success and on error
                            // alike. Code inside it therefore sees the final state.
                            callback.run();
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<Boolean>> response) {
                        // After an error, the interceptor flag stays true but this flag becomes
                        // false. isGrayAvailable then returns false, and requests go out
                        // unchanged.
                        HealthGrayNetManager.setGrayEnabled(false);

                        if (callback != null) {
                            callback.run();
                        }
                    }
                }, TAG);
    }

    /**
     * This flag is left unchanged. A later refreshGrayState turns the interceptor flag back on.
     */
    public static void disableGray() {
        HealthGrayNetInterceptor.setGrayEnabled(false);
    }
}
