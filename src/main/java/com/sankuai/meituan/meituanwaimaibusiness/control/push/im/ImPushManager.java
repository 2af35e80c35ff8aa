/*
 * Receives IM push messages as a command name plus a raw byte payload, decodes the payload on a
 * background thread, and routes the decoded string by command once decoding finishes. Three
 * commands are handled in-process: to-do changes drive refund and reminder handling plus several
 * counters for the logged-in account, while status and scene-tag changes are emitted through two
 * PublishSubjects. Any other command is re-sent as a local broadcast, and two event names also
 * fire an app-wide chat-info refresh. One shared instance holds the subjects, and a static paused
 * flag makes dispatch drop messages after logging them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.im;

import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.UnreadMessageCountUtil;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.im.command.WmToDoCommandChanged;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class ImPushManager {

    /**
     * Built in the static initializer right after Paladin.record, and getInstance hands back this
     * same object.
     */
    public static final ImPushManager INSTANCE;

    public static final String TAG = "IMPush";
    /**
     * Receivers must register for this exact action with LocalBroadcastManager to get generic IM
     * payloads under the "data" extra.
     */
    public static final String IM_PUSH_ACTION = "com.meituan.waimai.e.mtf.im.push.message";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This and the next command still get the generic broadcast, but they also trigger the
     * chat-info refresh broadcast.
     */
    public static final String ORDER_INFO_CHANGE_EVENT = "wm_im_b_order_info_change";
    public static final String CHAT_INPUT_TOP_BAR_EVENT = "wm_im_b_user_chat_input_top_bar";

    static {
        Paladin.record(5077967115650014297L);
        INSTANCE = new ImPushManager();
    }

    /**
     * A PublishSubject delivers only to observers subscribed at the time of onNext, so status
     * strings sent earlier are not replayed to late subscribers.
     */
    public PublishSubject<String> statusSubject;
    public PublishSubject<String> sceneTagSubject;

    /**
     * Static, so it is shared by every instance; dispatchPushMessage checks it before scheduling
     * any work.
     */
    public static boolean paused = false;

    static {
        paused = false;
    }

    public ImPushManager() {
        statusSubject = PublishSubject.create();
        sceneTagSubject = PublishSubject.create();
    }

    public static ImPushManager getInstance() {
        return INSTANCE;
    }

    private static void setPaused(boolean paused) {
        ImPushManager.paused = paused;
    }

    private static boolean isPaused() {
        return paused;
    }

    /**
     * str is the command name and bArr the encoded payload. The command is logged before the
     * paused check, so dropped messages still show up in the log.
     */
    public void dispatchPushMessage(String str, byte[] bArr) {
        Object[] objArr = {str, bArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the body is handed to
        // PatchProxy.accessDispatch and the normal path is skipped. The other methods below repeat
        // this guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "515250329a41b6c61a3f3846d04927e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "515250329a41b6c61a3f3846d04927e8");
            return;
        }
        AppLogger.logInfo(TAG, str);
        if (paused) {
            return;
        }
        // Decodes the payload in the background, then routes it by command name
        ThreadManager.ThreadTask<byte[], String> task = new ThreadManager.ThreadTask<byte[], String>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Captures the command so onPostExecute can route on it after the background decode.
            final String command;

            {
                this.command = str;
            }

            @Override
            public final String doInBackground(byte[] bArr) {
                Object[] objArr = {bArr};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c35fbd9136b9d3ba1bc9767cbf35aba2", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c35fbd9136b9d3ba1bc9767cbf35aba2");
                }
                // A null decode result passes through to onPostExecute unchanged, where it still
                // gets routed by command.
                String decodeUtf8 = KeepAliveUtils.decodeUtf8(bArr);
                return decodeUtf8 == null ? null : decodeUtf8;
            }

            @Override
            public final void onPostExecute(String str) {
                String str2 = str;
                Object[] objArr = {str2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88abb393502ff4cfd702f01ed20fdd62", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88abb393502ff4cfd702f01ed20fdd62");
                } else if ("wm_e_todo_changed".equals(this.command)) {
                    ImPushManager.this.onTodoCommandChanged(str2);
                } else if ("wm_im_user_first_status_change".equals(this.command)) {
                    ImPushManager.this.onImPushStatusChange(str2);
                } else if ("wm_im_scene_tag_change".equals(this.command)) {
                    ImPushManager.this.onSceneTagChanged(str2);
                } else {
                    // The local broadcast is sent before the refresh. If the payload is empty, no
                    // local broadcast goes out, but the refresh below still does.
                    ImPushManager.this.sendIMPushBroadcast(str2);
                    if (ImPushManager.ORDER_INFO_CHANGE_EVENT.equals(this.command) || ImPushManager.CHAT_INPUT_TOP_BAR_EVENT.equals(this.command)) {
                        ImPushManager.this.sendChatInfoRefreshBroadcast();
                    }
                }
            }
        };
        // The payload must be set before execute so that doInBackground receives it as its
        // argument.
        task.params = bArr;
        task.execute(ThreadManager.ThreadType.BACKGROUND);
    }

    private void onImPushStatusChange(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de70dadf4dced7aa328352dc385fae7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de70dadf4dced7aa328352dc385fae7b");
            return;
        }
        AppLogger.logInfo(TAG, "imPushStatusChange:" + str);
        // Emits on whatever thread onPostExecute runs on. Subscribers get the decoded string
        // without parsing.
        this.statusSubject.onNext(str);
    }

    private Observable<String> getImPushStatusObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "576c13918ce1721f631b37aa8c1e76ec", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "576c13918ce1721f631b37aa8c1e76ec");
        }
        // asObservable hides the Subject, so callers can subscribe but cannot push values.
        return this.statusSubject.asObservable();
    }

    private void onSceneTagChanged(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1fedf03dc70ae609e3175e35e4eccc4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1fedf03dc70ae609e3175e35e4eccc4d");
            return;
        }
        AppLogger.logInfo(TAG, "imPushSceneTag:" + str);
        // Same pattern as the status subject: the value goes only to current subscribers.
        this.sceneTagSubject.onNext(str);
    }

    private Observable<String> getSceneTagObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e1ef9daef9544edf9e4949c08e28c4d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e1ef9daef9544edf9e4949c08e28c4d");
        }
        return this.sceneTagSubject.asObservable();
    }

    private void sendIMPushBroadcast(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b99439ea3cad7bac5d26e1016f49993", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b99439ea3cad7bac5d26e1016f49993");
            return;
        }
        AppLogger.logInfo(TAG, "sendIMPushBroadcast:" + str);
        // A null or empty payload is logged but not broadcast.
        if (!TextUtils.isEmpty(str)) {
            Intent intent = new Intent(IM_PUSH_ACTION);
            intent.putExtra("data", str);
            // A LocalBroadcastManager broadcast stays inside this process.
            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
        }
    }

    private void sendChatInfoRefreshBroadcast() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a5b811ee31f7cd41124fe62a5c8f25a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a5b811ee31f7cd41124fe62a5c8f25a");
            return;
        }
        AppLogger.logInfo(TAG, "sendIMChatInfoRefreshBroadcast:");
        Intent intent = new Intent("ACTION_WMB_IM_REFRESH_CHAT_INFO");
        // Sent through Context.sendBroadcast rather than LocalBroadcastManager, with no extras, so
        // it only signals receivers to refresh.
        AppEnv.getAppContext().sendBroadcast(intent);
    }

    private void onTodoCommandChanged(String str) {
        WmToDoCommandChanged wmToDoCommandChanged;
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32fe1ce3ed47de0065d42a0ea4d53d09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32fe1ce3ed47de0065d42a0ea4d53d09");
            return;
        }
        // On a parse failure the exception is logged and the object set to null, so the method
        // then only writes the receipt log and returns.
        try {
            wmToDoCommandChanged = JsonUtils2.fromJson20(str, WmToDoCommandChanged.class);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            wmToDoCommandChanged = null;
        }
        AppLogger.logInfo("push_received", "IM 收到消息 ：" + (wmToDoCommandChanged != null ? wmToDoCommandChanged.msgUnionID : null));
        if (wmToDoCommandChanged != null) {
            // Messages with no wmPoiId, or one that differs from the current account id, are
            // ignored entirely, so no counters change.
            if (wmToDoCommandChanged.wmPoiId == null || !wmToDoCommandChanged.wmPoiId.equals(PoiLicenseHelper.getAccountId())) {
                return;
            }
            // Copied into a final local so the asynchronous callback sees the count from this
            // message.
            final int i = wmToDoCommandChanged.refundCount;
            OrderBaseInfo.getOrderDetails(wmToDoCommandChanged.refundDetails).subscribe((rx.functions.Action1) new rx.functions.Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    // The list may be null; the log prints null instead of a size, and the list is
                    // passed on as is.
                    List list = (List) obj;
                    String str = ImPushManager.TAG;
                    StringBuilder sb = new StringBuilder("退款铃声 refundCount ");
                    sb.append(i);
                    sb.append(" refundList ");
                    sb.append(list != null ? Integer.valueOf(list.size()) : null);
                    AppLogger.logInfo(str, sb.toString());
                    // The refund order list and refundCount are handed to the order layer
                    // together.
                    OrderApi.getOrderOperations().handlePayOrders(AppEnv.getAppContext(), (List<OrderBaseInfo>) list, i);
                }
            });
            // The reminder path mirrors the refund path. The two subscriptions are independent, so
            // their callbacks may complete in either order.
            final int i2 = wmToDoCommandChanged.reminderCount;
            OrderBaseInfo.getOrderDetails(wmToDoCommandChanged.reminderDetails).subscribe((rx.functions.Action1) new rx.functions.Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    List list = (List) obj;
                    String str = ImPushManager.TAG;
                    StringBuilder sb = new StringBuilder("催单铃声 reminderCount ");
                    sb.append(i2);
                    sb.append(" reminderList ");
                    sb.append(list != null ? Integer.valueOf(list.size()) : null);
                    AppLogger.logInfo(str, sb.toString());
                    OrderApi.getOrderOperations().handleReminders(AppEnv.getAppContext(), (List<OrderBaseInfo>) list, i2);
                }
            });
            // A count of zero is still written, and only negative values leave the stored count
            // unchanged. For example, cansunCount 0 resets the count to 0, while -1 skips the
            // update.
            if (wmToDoCommandChanged.cansunCount >= 0) {
                CompensateCountUtil.updateCompensateCount(AppEnv.getAppContext(), wmToDoCommandChanged.cansunCount);
            }
            // Uses the same rule as above: 0 is applied and a negative value is skipped.
            if (wmToDoCommandChanged.unreadMessageCount >= 0) {
                UnreadMessageCountUtil.updateUnreadMessageCount(AppEnv.getAppContext(), wmToDoCommandChanged.unreadMessageCount);
            }
            // Uses the same non-negative rule, this time applied through OrderApi instead of a
            // util class.
            if (wmToDoCommandChanged.responsibleCount >= 0) {
                OrderApi.getOrderOperations().updateResponsible(AppEnv.getAppContext(), wmToDoCommandChanged.responsibleCount);
            }
        }
    }
}
