/*
 * Turns incoming IM messages on channel 1087 into system notifications that open that channel's
 * chat page, some with a spoken alert. registerListener attaches one ChannelMessageListener to
 * IMClient. Its onReceived moves each batch to the UI thread, checks a shared-storage switch and
 * passes each message to handleMessage. handleMessage skips messages while a channel-1087 session
 * is current and keeps only direction-2 messages. It drops repeated cancellations using a list of
 * recent ids kept in SpManager, then calls openChatWithAlert, which builds the chat intent in
 * openChat and may speak a reminder. Most methods first ask PatchProxy.isSupport and, when it
 * returns true, hand their arguments to PatchProxy.accessDispatch instead of running their own
 * body.
 */
package com.sankuai.waimai.yiyao.im.manager;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.yiyao.utils.ImNotifier;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.im.message.bean.CancelMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.im.session.SessionId;

import java.util.ArrayList;
import java.util.List;

public final class HealthCustomerServiceManager {

    public static final String TAG = "HealthCustomerServiceManager";

    /**
     * Preference key under which recordCancelMessage keeps a JSON array of message-id strings,
     * oldest entry first.
     */
    public static final String CANCEL_LIST_KEY = "health_customer_service_cancel_list";

    /**
     * Sent as the chatID query value in the URL that openChat builds.
     */
    public static final String EMPTY_CHAT_ID = "";

    /**
     * Passed as the notification body when no text is taken from the message: images, videos,
     * cancellations, and general messages without a summary.
     */
    public static final String EMPTY_SESSION_NAME = "";

    /**
     * Read by PatchProxy.isSupport in each static method that checks it; when that call returns
     * true, the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ChannelMessageListener receiveListener;

    /**
     * The JVM initializes this holder, and so builds INSTANCE, only on its first use from
     * getInstance. That gives one lazily created instance without explicit locking.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final HealthCustomerServiceManager INSTANCE = new HealthCustomerServiceManager();

        public InstanceHolder() {
        }

        public static HealthCustomerServiceManager getInstance() {
            return INSTANCE;
        }
    }

    static {
        Paladin.record(-5616128088080094505L);
    }

    /**
     * Builds the single listener tied to channel 1087. registerListener and unregisterListener
     * both pass this same object, so unregistering removes exactly the listener that was
     * registered.
     */
    public HealthCustomerServiceManager() {
        this.receiveListener = new ChannelMessageListener((short) 1087);
    }

    /**
     * Entry point for every received message. The steps run in order: skip if a channel-1087
     * session is current, keep only direction-2 messages, drop a cancellation whose id was seen
     * before, then choose the notification text and alert by message class.
     */
    public static void handleMessage(IMMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L);
        if (!z) {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            // The message continues unless a current session exists on channel 1087. For example,
            // a session on channel 1000, or no session at all, lets it through, while a session on
            // 1087 only logs.
            if (sessionId == null || sessionId.getChannel() == 0 || sessionId.getChannel() != 1087) {
                if (message.getDirection() == 2) {
                    int msgType = message.getMsgType();
                    int msgStatus = message.getMsgStatus();
                    String str = "";
                    // Cancellations are recorded before any notification, so the same cancel
                    // delivered twice notifies once. recordCancelMessage also returns false when
                    // its stored list cannot be read, and that case ends here the same way.
                    if ((msgType == 12 && msgStatus == 15) || isCancelMessage(message)) {
                        if (!recordCancelMessage(message)) {
                            AppLogger.logInfo(TAG, "message isShowCancel 重复的cancel");
                            return;
                        }
                    }
                    // The sender name becomes the notification title; when it is missing, the
                    // empty default set above is kept.
                    if (!TextUtils.isEmpty(message.getFromName())) {
                        str = message.getFromName();
                    }
                    String str2 = str;
                    // Text, image and video messages notify with the spoken alert. General and
                    // cancel messages notify silently. Any other message class produces no
                    // notification.
                    if (message instanceof TextMessage) {
                        openChatWithAlert(str2, ((TextMessage) message).getText(), message.getMsgId(), true);
                    } else if (message instanceof ImageMessage) {
                        openChatWithAlert(str2, EMPTY_SESSION_NAME, message.getMsgId(), true);
                    } else if (message instanceof VideoMessage) {
                        openChatWithAlert(str2, EMPTY_SESSION_NAME, message.getMsgId(), true);
                    } else if (message instanceof GeneralMessage) {
                        GeneralMessage generalMessage = (GeneralMessage) message;
                        // Uses the summary when it is non-empty, else the shared constant body.
                        openChatWithAlert(str2, TextUtils.isEmpty(generalMessage.getSummary()) ? EMPTY_SESSION_NAME : generalMessage.getSummary(), message.getMsgId(), false);
                    } else if (message instanceof CancelMessage) {
                        openChatWithAlert(str2, EMPTY_SESSION_NAME, message.getMsgId(), false);
                    }
                }
            } else {
                AppLogger.logInfo(TAG, "当前是在聊天页面 channel = ?" + ((int) sessionId.getChannel()));
            }
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
    }

    /**
     * Returns the holder's instance unless PatchProxy redirects the call.
     */
    public static HealthCustomerServiceManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L) ? (HealthCustomerServiceManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "") : InstanceHolder.getInstance();
    }

    /**
     * Must run before channel-1087 messages can reach handleMessage through this listener.
     */
    public final void registerListener() {
        AppLogger.logInfo(TAG, "initListener");
        IMClient imClient = IMClient.getInstance();
        imClient.registerReceiveMessageListener((short) 1087, this.receiveListener);
    }

    public final void unregisterListener() {
        AppLogger.logInfo(TAG, "unregisterListener");
        IMClient.getInstance().unregisterReceiveMessageListener((short) 1087, this.receiveListener);
    }

    /**
     * Runs the same sequence of checks and notifications as handleMessage for a single message.
     */
    private static void dispatchMessage(IMMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId == null || sessionId.getChannel() == 0 || sessionId.getChannel() != 1087) {
            if (message.getDirection() == 2) {
                int msgType = message.getMsgType();
                int msgStatus = message.getMsgStatus();
                String str = "";
                if ((msgType == 12 && msgStatus == 15) || isCancelMessage(message)) {
                    if (!recordCancelMessage(message)) {
                        AppLogger.logInfo(TAG, "message isShowCancel 重复的cancel");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(message.getFromName())) {
                    str = message.getFromName();
                }
                String str2 = str;
                if (message instanceof TextMessage) {
                    openChatWithAlert(str2, ((TextMessage) message).getText(), message.getMsgId(), true);
                } else if (message instanceof ImageMessage) {
                    openChatWithAlert(str2, EMPTY_SESSION_NAME, message.getMsgId(), true);
                } else if (message instanceof VideoMessage) {
                    openChatWithAlert(str2, EMPTY_SESSION_NAME, message.getMsgId(), true);
                } else if (message instanceof GeneralMessage) {
                    GeneralMessage generalMessage = (GeneralMessage) message;
                    openChatWithAlert(str2, TextUtils.isEmpty(generalMessage.getSummary()) ? EMPTY_SESSION_NAME : generalMessage.getSummary(), message.getMsgId(), false);
                } else if (message instanceof CancelMessage) {
                    openChatWithAlert(str2, EMPTY_SESSION_NAME, message.getMsgId(), false);
                }
            }
        } else {
            AppLogger.logInfo(TAG, "当前是在聊天页面 channel = ?" + ((int) sessionId.getChannel()));
        }
    }

    /**
     * True for type 12 with status 15, or for any message of type -100. For example, type 12 with
     * status 14 gives false.
     */
    private static boolean isCancelMessage(IMMessage message) {
        int msgType = message.getMsgType();
        int msgStatus = message.getMsgStatus();
        return (msgType == 12 && msgStatus == 15) || msgType == -100;
    }

    // Returns true the first time a message id is seen; the last 30 ids are kept in preferences.
    private static boolean recordCancelMessage(IMMessage iMMessage) {
        // z starts true, meaning a first sighting, and becomes false only when the stored list
        // already holds this id.
        boolean z = true;
        Object[] objArr = {iMMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "")).booleanValue();
        }
        List cancelledIds;
        try {
            String savedJson = SpManager.getInstance().getString(CANCEL_LIST_KEY, "");
            cancelledIds = new ArrayList<>();
            if (!TextUtils.isEmpty(savedJson)) {
                // Gson yields a list of strings. Ids are compared as String.valueOf of the long
                // id, so an id of 42 matches the stored "42".
                cancelledIds = (List) GsonProvider2.getGson().fromJson(savedJson, new TypeToken<List<String>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                }.getType());
                if (cancelledIds.contains(String.valueOf(iMMessage.getMsgId()))) {
                    z = false;
                }
            }
        } catch (Throwable th) {
            // Any read or parse failure returns false, which handleMessage treats as a repeated
            // cancel, so the message is dropped.
            AppLogger.logInfo(TAG, "isHandleCancelMsg fail " + th);
            return false;
        }
        if (!z) {
            return z;
        }
        try {
            // Caps the list at 30 by removing the oldest entry first. With 30 ids stored, index 0
            // is removed and the new id appended, leaving 30.
            if (cancelledIds.size() >= 30) {
                cancelledIds.remove(0);
            }
            cancelledIds.add(String.valueOf(iMMessage.getMsgId()));
            SpManager.getInstance().putString(CANCEL_LIST_KEY, GsonProvider2.getGson().toJson(cancelledIds));
            return z;
        } catch (Throwable th) {
            // A failure while saving still returns true, so the message is notified even though
            // its id may not have been stored.
            AppLogger.logInfo(TAG, "isHandleCancelMsg fail " + th);
            return z;
        }
    }

    /**
     * Shows the notification first; then, only when z is true, SoundManager speaks a fixed Chinese
     * reminder.
     */
    private static void openChatWithAlert(String str, String str2, long j, boolean z) {
        Object[] objArr = {str, str2, Long.valueOf(j), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        openChat(str, str2, j);
        if (z) {
            SoundManager.playTTSSound(0, "您有示例医药专属运营的消息未查看，请尽快处理", false);
        }
    }

    private static void openChat(String str, String str2, long j) {
        Object[] objArr = {str, str2, Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        try {
            // The chat URL puts the channel number 1087 in the path, followed by a pub-service
            // sessionType and the chatID query.
            String str3 = "itakeawaybiz://waimaieapi.example/chat/" + 1087 + "?sessionType=pub-service&chatID=" + EMPTY_CHAT_ID;
            AppLogger.logInfo(TAG, "url=" + str3);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str3));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Narrowing the message id to int for the notification id keeps its low 32 bits; for
            // example, 4294967297 becomes 1.
            ImNotifier.showNotification(intent, str, str2, (int) j);
        } catch (Throwable th) {
        }
    }

    /**
     * Receives message batches from IMClient and keeps the channel number given to its
     * constructor.
     */
    private static final class ChannelMessageListener implements IMClient.ReceiveMessageListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public short channel;

        public ChannelMessageListener(short s) {
            Object[] objArr = {new Short(s)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                return;
            }
            this.channel = s;
        }

        @Override // com.sankuai.xm.im.IMClient.ReceiveMessageListener
        public final void onReceived(List<IMMessage> list, boolean z) {
            // Work is posted to the UI thread, so handleMessage, the notification and the sound
            // run there whatever thread IMClient calls from.
            Object[] objArr = {list, new Byte(z ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            } else {
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public final void run() {
                        // TextUtils.equals returns false for a null value, so a batch is processed
                        // only when the shared value is exactly "true". A null list is skipped as
                        // well.
                        if (list != null && android.text.TextUtils.equals(StorageUtil.getSharedValue(AppEnv.getAppContext(), "yiyao_o2o_contact_service_switch"), "true")) {
                            for (IMMessage iMMessage : list) {
                                AppLogger.logInfo(HealthCustomerServiceManager.TAG, "收到新的消息监听" + iMMessage.toString());
                                HealthCustomerServiceManager.handleMessage(iMMessage);
                            }
                        }
                    }
                });
            }
        }
    }
}
