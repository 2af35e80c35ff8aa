/*
 * Starts order polling for a logged-in user, either right away or lazily through an RxJava
 * Observable. Each entry point ends in startPollingInternal, which checks the context and login,
 * logs, asks OrderUtil to poll, and schedules keep-alive polling at the configured interval.
 * createPollingObservable defers the work until subscription. Then PollingOnSubscribe either
 * completes at once, when the context is gone or no user is logged in, or passes a PollingCallback
 * that turns the polling response into subscriber events.
 */
package com.sankuai.wme.polling;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.user.permission.TimerJobManager;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;

public final class PollingUtil2 {

    public static void startPolling(String source, Context context, int type) {
        // A null callback means the polling result is not reported back to the caller.
        startPollingWithCallback(source, context, null, type);
    }

    public static void startPollingWithOrder(String source, Context context, long orderId, int type) {
        startPollingInternal(source, context, orderId, type, null);
    }

    public static void startPollingWithCallback(String source, Context context, OrderOperations.ResponseCallback callback, int type) {
        // An orderId of -1 fails both orderId > 0 checks, so no order-specific log lines are
        // written.
        startPollingInternal(source, context, -1, type, callback);
    }

    public static Observable<BaseResponse> createPollingObservable(String source, Context context, long orderId, int type) {
        // Observable.create runs the polling on every subscription, so two subscribers start two
        // polling calls.
        return Observable.create(new PollingOnSubscribe(source, context, orderId, type));
    }

    static final class PollingOnSubscribe implements Observable.OnSubscribe<BaseResponse> {

        /**
         * Held weakly so the Observable does not keep the context alive between creation and
         * subscription.
         */
        public WeakReference<Context> contextRef;
        public String source;
        public long orderId;
        public int type;

        public PollingOnSubscribe(String source, Context context, long orderId, int type) {
            this.source = source;
            this.contextRef = new WeakReference<>(context);
            this.orderId = orderId;
            this.type = type;
        }

        @Override
        public final void call(Subscriber<? super BaseResponse> subscriber) {
            doPolling(subscriber);
        }

        private void doPolling(Subscriber<? super BaseResponse> subscriber) {
            final Context context = contextRef.get();
            // Completing with no items lets subscribers finish instead of waiting for a callback
            // that will never come.
            if (context == null || !isLoggedIn()) {
                AppLogger.i(TAG, "startPolling,not login");
                subscriber.onCompleted();
                return;
            }
            startPollingInternal(source, context, orderId, type, new PollingCallback(this, subscriber));
        }
    }

    public static final String TAG = "PollingUtil";

    public static void startPollingInternal(String source, Context context, long orderId, int type,
                                            OrderOperations.ResponseCallback callback) {
        // Returns without touching the callback, so a caller-supplied callback gets no
        // notification in this case.
        if (context == null || !isLoggedIn()) {
            AppLogger.i(TAG, "startPolling,not login");
            if (orderId > 0) {
                AppLogger.i("新订单到达" + orderId, "开始轮询startPolling：用户未登录");
            }
            return;
        }
        if (orderId > 0) {
            AppLogger.i("新订单到达" + orderId, "开始轮询 startPolling：开启轮询");
        }
        OrderUtil.startPolling(source, orderId, callback, type);
        // The configured interval is scaled by 1000 before it is passed, so an interval of 30 is
        // sent as 30000.
        com.sankuai.meituan.keepalive.wrapper.KeepAliveManager.startPolling(context, 1, PollingConfig.getInterval() * 1000);
    }

    private static boolean isLoggedIn() {
        // Logged in means only that the account manager has a current user.
        return AccountManager2.getInstance().getCurrentUser() != null;
    }

    /**
     * Runs the timer jobs whether or not polling has been started.
     */
    public static void runTimerJobs() {
        AppLogger.i(TAG, "doJob");
        TimerJobManager.getInstance().runJobs();
    }

}
