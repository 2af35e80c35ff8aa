/*
 * Receives three in-app broadcast actions and routes them: a phone-call request, a chat-session
 * start from a URL, and a message send. Phone calls run on the UI thread after a 600 ms delay,
 * against whichever activity is current at that moment. Send requests are parsed from JSON into IM
 * messages and appended to a queue. They are drained one at a time, 600 ms apart, under the
 * isSending flag. registerReceiver4 must run before any broadcast is handled, and
 * unregisterReceiver3 detaches the receiver and throws away any queued or pending sends.
 */
package com.sankuai.wme.im.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.chat.bean.IMMessageHolder;
import com.sankuai.wme.im.chat.bean.IMSendMessage;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 管理IM相关广播：拨打电话、发起会话、发送消息
 *
 */

public final class IMBroadcastReceiverManager {


    public static final String TAG = "IMBroadcastReceiverManager";

    /**
     * Tags the delayed send tasks, so unregisterReceiver3 can cancel a pending one by tag.
     */
    public static final String SEND_MESSAGE_TAG = "IM_SEND_MESSAGE_GLOBAL_TAG";

    //----------------消息发送相关-----------------------
    /**
     * 待发消息队列
     */
    public ConcurrentLinkedQueue<IMMessageHolder> pendingMessages = new ConcurrentLinkedQueue<>();

    /**
     * 当前是否正在发送消息
     */
    public boolean isSending = false;

    public IMBroadcastReceiverManager() {
    }

    /**
     * Actions are matched one by one, and unmatched actions are ignored.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if ("im_make_phone_call".equals(action)) {
                makePhoneCallFromIntent(intent);
                return;
            }
            if ("im_start_session_from_customer_service".equals(action)) {
                startSessionFromUrl(intent);
                return;
            }
            if ("im_send_message".equals(action)) {
                // The suppressed flag gates only message sending; phone calls and session starts
                // are still handled while it is set.
                if (IMManager.getInstance().suppressed) {
                    return;
                }
                handleSendMessageIntent(intent);
            }
        }
    };

    /**
     * 注册广播接收器
     */
    void registerReceiver4() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("im_make_phone_call");
        intentFilter.addAction("im_start_session_from_customer_service");
        intentFilter.addAction("im_send_message");
        // On API 33 and above, RECEIVER_NOT_EXPORTED keeps other apps out. Below that, senders
        // must hold the package-scoped permission named here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppEnv.getAppContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppEnv.getAppContext().registerReceiver(receiver, intentFilter, AppEnv.getAppContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * 取消注册广播接收器并清空待发消息
     */
    void unregisterReceiver3() {
        // Android throws IllegalArgumentException if the receiver is not currently registered, so
        // this must follow a registerReceiver4 call.
        AppEnv.getAppContext().unregisterReceiver(receiver);
        // Cancels the delayed send that may be waiting, then clears the queue and the flag, so a
        // later registration starts with no stale state.
        ThreadManager.getInstance().removeTask(SEND_MESSAGE_TAG);
        pendingMessages.clear();
        isSending = false;
    }

    /**
     * 发起通话
     *
     * @param intent 带有电话号码的intent
     */
    private void makePhoneCallFromIntent(final Intent intent) {
        // The current activity is looked up when the delayed runnable runs, not when the broadcast
        // arrives. If no activity is current, or data is missing or empty, nothing happens. A
        // missing phoneNumber key makes optString return "".
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                try {
                    Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                    if (intent.hasExtra("data") && currentActivity != null) {
                        String data = intent.getStringExtra("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonobj = new JSONObject(data);
                            String phoneNumber = jsonobj.optString("phoneNumber");
                            PhoneNumberUtil.makeCall(currentActivity, phoneNumber);
                        }
                    }
                } catch (Exception ex) {
                    // Malformed JSON and call failures are logged here and not rethrown to the
                    // broadcast thread.
                    ex.printStackTrace();
                    AppLogger.logExceptionWithTag("IMBroadcastReceiverManager", ex);
                }

            }
        }, 600);
    }

    /**
     * 发起会话
     *
     * @param intent 带有url的intent
     */
    private void startSessionFromUrl(final Intent intent) {
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String poiId = uri.getQueryParameter("poiPubId");
        String userXmId = uri.getQueryParameter("userXmId");
        String groupId = uri.getQueryParameter("groupId");
        String orderId = uri.getQueryParameter("orderId");
        String userId = uri.getQueryParameter("userId");

        IMUtils2.openChatByIds(AppEnv.getAppContext(), poiId, userXmId, groupId, orderId, userId);
    }

    private void handleSendMessageIntent(Intent intent) {
        try {
            if (!intent.hasExtra("data")) {
                return;
            }
            String data = intent.getStringExtra("data");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // A JSON syntax error thrown here is caught by the outer handler and logged.
            Gson gson = new Gson();
            IMSendMessage sendMessage = gson.fromJson(data, IMSendMessage.class);
            if (null == sendMessage) {
                return;
            }
            IMMessage message = null;
            GeneralMessage msg2;
            // Types 1, 2 and 3 map to text, event and general messages. Any other type leaves
            // message null, and the method returns before queueing.
            switch (sendMessage.messageType) {
                case 1:
                    message = IMKitMessageUtils.createTextMessage(sendMessage.text);
                    break;
                case 2:
                    message = IMKitMessageUtils.createEventMessage(sendMessage.text);
                    break;
                case 3:
                    // 容器阻断消息不发送
                    if (isContainerBlockMessage(sendMessage)) return;

                    // The body is encoded as UTF-8 bytes. A null body throws here and is caught
                    // and logged by the outer handler, so nothing is queued.
                    msg2 = IMKitMessageUtils.createGeneralMessage(sendMessage.body.getBytes("utf-8"));
                    if (!TextUtils.isEmpty(sendMessage.summary)) {
                        msg2.setSummary(sendMessage.summary);
                    }
                    message = msg2;
            }

            if (null == message) {
                return;
            }
            // Both the recipient and the chat id are set to sendMessage.chatId, and every message
            // gets category 3 and channel 1001.
            message.setCategory(3);
            message.setToUid(sendMessage.chatId);
            message.setChatId(sendMessage.chatId);
            message.setChannel(Short.valueOf("1001"));
            message.setPeerUid(sendMessage.peerUid);

            //添加到队列
            pendingMessages.add(new IMMessageHolder(sendMessage.sendType, message));
            //开始发送消息
            sendNextMessage();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logExceptionWithTag("IMBroadcastReceiverManager", ex);
        }
    }

    /**
     * 延迟600ms依次发送队列中的消息
     */
    private void sendNextMessage() {
        //正在发送或队列为空 则不继续
        if (isSending || pendingMessages.isEmpty()) {
            // This early return keeps at most one delayed send in flight.
            return;
        }

        // The flag is set before posting, so calls made while the delay is pending only add to the
        // queue. The runnable sends one message, clears the flag and calls this method again. For
        // example, three messages queued together go out at about 600, 1200 and 1800 ms.
        isSending = true;
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                IMMessageHolder messageHolder = pendingMessages.poll();
                dispatchMessage(messageHolder.type, messageHolder.message);
                // The flag must be cleared before the recursive call; otherwise that call would
                // return at once, and the remaining queue would never drain.
                isSending = false;
                sendNextMessage();
            }
        }, 600, SEND_MESSAGE_TAG);
    }

    /**
     * Only sendType 1 is actually sent. Messages with other types are still queued and still use
     * up a 600 ms slot.
     */
    private void dispatchMessage(int type, IMMessage message) {
        //type 等于1时发送消息，其他值不发送
        if (null != message && 1 == type) {
            // The callback is null, so success or failure of the send is not observed here.
            MessageSender.getInstance().send(message, null);
        }
    }

    /**
     * 是否是容器阻断消息
     */
    public static boolean isContainerBlockMessage(IMSendMessage sendMessage) {
        // 若容器阻断管控开关未开启，则阻断失效
        if (!GrayStrategyManager.getInstance().isGrayEnabled()) {
            // The gray switch is checked first; with it off, no message is ever blocked, whatever
            // its body.
            return false;
        }

        if (sendMessage == null || TextUtils.isEmpty(sendMessage.body)) {
            return false;
        }

        // 非指定品类门店不阻断
        if (!PoiCategoryChecker.isPoiCategory(1)) {
            // Only stores that pass the category-1 check can have messages blocked.
            return false;
        }

        JsonObject crmExtension = JsonUtils2.parseJsonObject(sendMessage.body);
        if (crmExtension == null) {
            // A body that does not parse to a JSON object is never blocked.
            return false;
        }

        // For example, a body of {"newContainerBlock":true} with the switch on and a category-1
        // store returns true, and the caller skips sending that message.
        return JsonUtils2.getBoolean(crmExtension, "newContainerBlock", false);
    }
}
