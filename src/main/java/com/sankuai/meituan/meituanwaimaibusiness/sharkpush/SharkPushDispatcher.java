package com.sankuai.meituan.meituanwaimaibusiness.sharkpush;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command.WaiMaiEPreOrder;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command.WmAppCommand;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command.WmCancelOrderCommand;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command.WmCancelOrderInOneMinuteCommand;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.mainapi.MainApiFactory;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.event.RequestPreOrderEvent;
import com.sankuai.wme.push.PushTokenCache;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.push.vo.RefundPushMessage;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 接收到消息，根据消息类型分别进行解析、处理。
 */
public final class SharkPushDispatcher<T> {

    public static final String TAG = "SharkPush";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Process-wide switch read at the start of each dispatch; it is a plain static field and
     * starts as false, so pushes are handled until setSharkPushDisabled(true) is called.
     */
    public static boolean sharkPushDisabled;

    static {
        Paladin.record(-8779397228795842968L);
        sharkPushDisabled = false;
    }

    /**
     * Shared decoder for push bodies; it returns null rather than throwing when the bytes cannot
     * be decoded, including a null array, so every caller checks for null.
     */
    public static String toText(byte[] data) {
        return decodeUtf8(data);
    }

    public static void setSharkPushDisabled(boolean isDisabled) {
        sharkPushDisabled = isDisabled;
    }

    private static boolean isSharkPushDisabled() {
        return sharkPushDisabled;
    }

    /**
     * 分发各种Shark push
     *
     * @param type Shark PUSH的类型
     * @param data Shark PUSH的消息体
     */
    public static void dispatchPush(String type, byte[] data) {
        Object[] objArr = {type, data};
        ChangeQuickRedirect changeQuickRedirect = SharkPushDispatcher.changeQuickRedirect;
        // When PatchProxy reports support for this call through changeQuickRedirect,
        // accessDispatch handles the push and nothing below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "65fc499e6efca7e91e27a8036d6a471a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "65fc499e6efca7e91e27a8036d6a471a");
            return;
        }
        AppLogger.logInfo(TAG, type);

        // The raw body is reported for retail stores before the disabled check, so the report
        // still runs while Shark push is disabled; any exception here is swallowed so it cannot
        // stop dispatch.
        try {
            // The switch counts as on when the key has never been stored.
            boolean pushUrlCountSwitch = SpManager.clearObservers().getBoolean("push_url_count_switch", true);
            boolean isRetail = PoiManager.getInstance().getPoi().isRetail();
            if (pushUrlCountSwitch && isRetail) {
                String urlStr = toText(data);
                if (!TextUtils.isEmpty(urlStr)) {
                    RetailOrderMonitor.reportPushUrl(type, urlStr);
                }
            }
        } catch (Exception ignore) {
        }

        if (isSharkPushDisabled()) {
            AppLogger.logInfo(TAG, "sharkpushDisabled");
            return;
        }
        if ("wm_e_order_changed".equals(type)) {
            AppLogger.logInfo(TAG, "wm_e_order_changed");
            // No body is parsed for this type; the push only tells OrderApi polling to start.
            OrderApi.getPolling().start(null, AppEnv.getAppContext(), 6);
        } else if ("wm_e_app_command".equals(type)) {
            // doInBackground parses and its result, possibly null, is handed to onPostExecute;
            // params must be set before execute so doInBackground receives the bytes.
            ThreadManager.ThreadTask appCommandTask = new ThreadManager.ThreadTask() {

                @Override
                public final void onPostExecute(Object result) {
                    handleAppCommand((WmAppCommand) result);
                }

                @Override
                public final Object doInBackground(Object input) {
                    return parseAppCommand((byte[]) input);
                }

                // Returns null for undecodable bytes or JSON that Gson rejects, after logging, so
                // handleAppCommand then does nothing.
                private WmAppCommand parseAppCommand(byte[] body) {
                    // 解析的是推送传入的原始消息体
                    String json = SharkPushDispatcher.toText(data);
                    if (json == null) {
                        return null;
                    }
                    AppLogger.logInfo(TAG, "wm_e_app_command data=" + json);
                    try {
                        return GsonProvider2.getGson().fromJson(json, WmAppCommand.class);
                    } catch (Exception e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                        return null;
                    }
                }

                private void handleAppCommand(WmAppCommand cmd) {
                    if (cmd == null) {
                        return;
                    }
                    // Only command type 1 is acted on, and values below 10 are ignored:
                    // command_data 30 sets the interval to 30 and stores 30.0f under the key
                    // below, while 5 leaves both the live config and the stored value unchanged.
                    if (cmd.command_type == 1 && cmd.command_data >= 10) {
                        PollingConfig.setIntervalSecond(cmd.command_data);
                        SpManager.clearObservers().putFloat("serverOrderInfo.intervalSecond", (float) cmd.command_data);
                    }
                }
            };
            appCommandTask.params = data;
            appCommandTask.execute(ThreadManager.ThreadType.BACKGROUND);
        } else if ("wm_e_todo_changed".equals(type)) {

            ThreadManager.ThreadTask todoTask = new TodoChangedHandler(data);
            todoTask.params = data;
            todoTask.execute(ThreadManager.ThreadType.BACKGROUND);

        } else if ("waimai_e_preorder".equals(type)) {
            // Same background-parse pattern as the app command task, with a second Gson pass for
            // the nested order list.
            ThreadManager.ThreadTask preOrderTask = new ThreadManager.ThreadTask() {

                @Override
                public final void onPostExecute(Object result) {
                    handlePreOrder((WaiMaiEPreOrder) result);
                }

                @Override
                public final Object doInBackground(Object input) {
                    return parsePreOrder((byte[]) input);
                }

                private WaiMaiEPreOrder parsePreOrder(byte[] body) {
                    // 解析的是推送传入的原始消息体
                    String json = SharkPushDispatcher.toText(data);
                    if (json == null) {
                        return null;
                    }
                    AppLogger.logInfo(TAG, "waimai_e_preorder data=" + json);
                    try {
                        WaiMaiEPreOrder preOrder = GsonProvider2.getGson().fromJson(json, WaiMaiEPreOrder.class);
                        if (preOrder.params != null) {
                            // preOrderDetails arrives as a JSON string inside params, so it is
                            // parsed a second time into a typed list through TypeToken and stored
                            // on params for handlePreOrder.
                            List<OrderBaseInfo> list = GsonProvider2.getGson().fromJson(preOrder.params.preOrderDetails, new TypeToken<List<OrderBaseInfo>>() {
                            }.getType());
                            preOrder.params.preOrderDetailList = list;
                        }
                        return preOrder;
                    } catch (Exception e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                        return null;
                    }
                }

                private void handlePreOrder(WaiMaiEPreOrder preOrder) {
                    if (preOrder != null) {
                        AppLogger.logInfo(TAG, "shark 收到消息 msgUnionID：" + preOrder.uniqueToken);
                        PushTokenCache tokenCache = PushTokenCache.getInstance();
                        long lastPushTime = tokenCache.getTokenTime(preOrder.uniqueToken);
                        // A token with no recorded time (-1) is new: it is recorded first and then
                        // processed. A token already in the cache is treated as a repeat delivery:
                        // it is logged, dropped and removed from the cache.
                        if (lastPushTime == -1) {
                            AppLogger.logInfo(TAG, "deal preorderpush " + preOrder.uniqueToken);
                            tokenCache.recordToken(preOrder.uniqueToken);

                            // Without params, handlePreOrders receives a null list.
                            List<OrderBaseInfo> orderBaseInfo = preOrder.params != null ? preOrder.params.preOrderDetailList : null;
                            // effectiveTime is carried as a string and parsed with a fallback of
                            // 0.
                            OrderApi.getOrder().getOrderOperations().handlePreOrders(AppEnv.getAppContext(), null, NumberUtils.parseInt(preOrder.effectiveTime, 0) , orderBaseInfo);
                            OrderApi.getOrder().notifyRemind("push_pre_order_remind");
                            //异步向服务器拉取拉取预定单最新的数据
                            RequestPreOrderEvent requestPreOrderEvent = new RequestPreOrderEvent();
                            requestPreOrderEvent.needRequestFromNetwork = true;
                            RequestPreOrderEvent.sendRequestPreOrder(requestPreOrderEvent);
                        } else {
                            AppLogger.logInfo(TAG, "discard preorderpush " + preOrder.uniqueToken);
                            tokenCache.removeToken(preOrder.uniqueToken);
                        }
                    }
                }
            };
            preOrderTask.params = data;
            preOrderTask.execute(ThreadManager.ThreadType.BACKGROUND);
        } else if ("messagecenter_order_canceled".equals(type)) {
            // parseAs decodes the params member on the computation scheduler and this action runs
            // on the main thread, where the notification is shown.
            SharkPushDispatcher.<WmCancelOrderCommand>parseAs(data, WmCancelOrderCommand.class).subscribe(new Action1<WmCancelOrderCommand>() {
                private void handleCancelOrder(WmCancelOrderCommand wmCancelOrderCommand) {
                    AppLogger.logInfo(TAG, "shark 收到订单取消消息 wmCancelOrderCommand：" + wmCancelOrderCommand);
                    // A null command means the body was empty or could not be decoded or parsed;
                    // it is logged above and otherwise ignored.
                    if (wmCancelOrderCommand == null) {
                        return;
                    }
                    MainApiFactory.getMain()
                            .showPushNotification(wmCancelOrderCommand.wmOrderViewId, wmCancelOrderCommand.title, wmCancelOrderCommand.message,
                                    wmCancelOrderCommand.cancelOrderSound, wmCancelOrderCommand.cancelOrderSoundContent,
                                    wmCancelOrderCommand.uniqueToken, "reminder", 1);
                }

                @Override
                public void call(WmCancelOrderCommand wmCancelOrderCommand) {
                    handleCancelOrder(wmCancelOrderCommand);
                }
            });
        } else if ("messagecenter_order_canceled_in_oneminute".equals(type)) {
            // Same parseAs path as the cancel push, but the command becomes a RefundPushMessage
            // instead of a notification.
            SharkPushDispatcher.<WmCancelOrderInOneMinuteCommand>parseAs(data, WmCancelOrderInOneMinuteCommand.class).subscribe(new Action1<WmCancelOrderInOneMinuteCommand>() {

                private void handleOneMinuteCancel(WmCancelOrderInOneMinuteCommand wmCancelOrderInOneMinuteCommand) {
                    if (wmCancelOrderInOneMinuteCommand == null) {
                        AppLogger.logError(TAG, "wmCancelOrderInOneMinuteCommand is null");
                        return;
                    }
                    AppLogger.logInfo(TAG, "shark 收到一分钟取消订单消息 wmCancelOrderInOneMinuteCommand1：" + wmCancelOrderInOneMinuteCommand);
                    // Field-by-field copy into the message that onPushReceived takes; a command
                    // field not copied here never reaches the main module.
                    RefundPushMessage pushMsg = new RefundPushMessage();
                    pushMsg.wmOrderViewId = wmCancelOrderInOneMinuteCommand.wmOrderViewId;
                    pushMsg.needPrint = wmCancelOrderInOneMinuteCommand.needPrint;
                    pushMsg.refundType = wmCancelOrderInOneMinuteCommand.refundType;
                    pushMsg.orderPushSeq = wmCancelOrderInOneMinuteCommand.orderPushSeq;
                    pushMsg.message = wmCancelOrderInOneMinuteCommand.message;
                    pushMsg.title = wmCancelOrderInOneMinuteCommand.title;
                    pushMsg.jumpType = wmCancelOrderInOneMinuteCommand.jumpType;
                    pushMsg.preOrder = wmCancelOrderInOneMinuteCommand.isPreOrder;
                    pushMsg.uniqueToken = wmCancelOrderInOneMinuteCommand.uniqueToken;
                    MainApiFactory.getMain().onPushReceived(pushMsg);
                }

                @Override
                public void call(WmCancelOrderInOneMinuteCommand wmCancelOrderInOneMinuteCommand) {
                    handleOneMinuteCancel(wmCancelOrderInOneMinuteCommand);
                }
            });
        } else {
            // Unknown types are only logged and no exception is thrown, so a new push type is
            // ignored until it has its own branch.
            AppLogger.logError("没有对应的方法可以处理" + type);
        }
    }

    /**
     * Builds a one-item Observable of the raw bytes mapped to clazz; nothing runs until subscribe,
     * and both callers subscribe immediately.
     */
    private static <T> Observable<T> parseAs(final byte[] data, final Class<T> clazz) {
        Object[] objArr = {data, clazz};
        ChangeQuickRedirect changeQuickRedirect = SharkPushDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3bb446e77525b48efbac4f7069577363", 4611686018427387904L)) {
            return (Observable<T>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3bb446e77525b48efbac4f7069577363");
        }
        // The first observeOn moves the map onto the computation scheduler, and the second moves
        // delivery to the main thread so subscribers can touch the UI.
        return Observable.just(data)
                .observeOn(Schedulers.computation())
                .map(new Func1<byte[], T>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public T call(byte[] data) {
                        Object[] objArr = {data};
                        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3aa714cbc63b723e2a9ecfb9653ac9ea", 4611686018427387904L)) {
                            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3aa714cbc63b723e2a9ecfb9653ac9ea");
                        }
                        // Empty or undecodable text maps to null, and that null is still emitted,
                        // so subscribers must accept null.
                        String text = toText(data);
                        if (TextUtils.isEmpty(text)) {
                            return null;
                        }
                        String jsonString = null;
                        try {
                            // Only the params member is parsed into clazz. optString yields a
                            // nested object as JSON text, e.g. {"params":{"title":"x"}} gives
                            // {"title":"x"}, and an absent key gives an empty string.
                            jsonString = new JSONObject(text).optString("params");
                            return JsonUtils2.fromJson20(jsonString, clazz);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppLogger.logThrowableWithTag(e);
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static String decodeUtf8(byte[] data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = SharkPushDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "48afcbb3945b105ebe0009834ad05214", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "48afcbb3945b105ebe0009834ad05214");
        }
        try {
            // A null array makes the String constructor throw; the catch logs it and the method
            // returns null, as it does for any other decoding failure.
            return new String(data, "utf-8");
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        return null;
    }
}
