/*
 * Loads order details for an IM conversation in two stages. First a local lookup by order view id
 * runs on the IM background thread. Only if that returns null is a network request made with the
 * user id and order view id. The callback gets exactly one of onLoaded, with the local or network
 * result, or onFailed when the network request reports an error.
 */
package com.sankuai.wme.im.view.generalMsg.customerservice;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.thread.ThreadManager;

public final class OrderInfoLoader {


    static {
        Paladin.record(5424822201676680641L);
    }

    interface OrderInfoCallback {
        /**
         * 加载完成,数据可能来自本地,也可能来自网络请求
         */
        void onLoaded(IMOrderInfo orderInfo);

        /**
         * 网络请求错误等异常情况下的回调
         */
        void onFailed();

    }

    /**
     * userId is used only by the network fallback; the local lookup needs only orderViewId. The
     * task must be executed for anything to happen, which the trailing execute call does.
     */
    public static void loadOrderInfo(final long orderViewId, final String userId, final OrderInfoCallback callback) {
        new ThreadManager.ThreadTask<Void, IMOrderInfo>() {
            @Override
            public IMOrderInfo doInBackground(Void params) {
                // Runs on the background thread, so the local lookup does not block the caller.
                return OrderApi.getOrder().getOrderInfo(orderViewId);
            }

            @Override
            public void onPostExecute(IMOrderInfo imOrderInfo) {
                if (imOrderInfo != null) {
                    //已经在本地拿到了
                    callback.onLoaded(imOrderInfo);
                } else {
                    //本地没有,从网络请求
                    OrderApi.getOrder().requestOrderInfo(userId, null, orderViewId, new ResponseSubscriber<IMOrderInfo>() {
                        @Override
                        public void onSuccess(IMOrderInfo imOrderInfo) {
                            // Whatever the network returns is passed on as is, so implementations
                            // should handle the result without assuming it came from the local
                            // store.
                            callback.onLoaded(imOrderInfo);
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper<IMOrderInfo> responseWrapper) {
                            // The default error handling from super runs before onFailed is
                            // reported.
                            super.handleError(responseWrapper);
                            callback.onFailed();
                        }
                    });
                }
            }
        }.execute(ThreadManager.ThreadType.IM);
    }


}
