/*
 * Sends chat messages within an existing conversation. sendText wraps a string in a text message
 * and send reuses a message as its own session; both go through sendMessage, which copies
 * category, channel and addressing from the session, adds merchant and order fields via
 * attachPoiExtension, then hands the message to IMClient as a plain or a media send. The caller's
 * SendCallback hears only final success or failure; status and progress events are ignored.
 */
package com.sankuai.wme.im.manager;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.util.HashMap;
import java.util.Map;

public final class MessageSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static MessageSender instance;

    static {
        Paladin.record(6539550093867315830L);
    }

    public static MessageSender getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "96a202b28b650de4773acb97965c9571", 4611686018427387904L)) {
            return (MessageSender) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "96a202b28b650de4773acb97965c9571");
        }
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    /**
     * Only the final result is relayed; the callback may be null, in which case results are
     * dropped.
     */
    public interface SendCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Builds a text message from content and sends it in the conversation described by session; a
     * null session means nothing is sent and sendCallback is never called.
     */
    public final void sendText(String content, IMMessage session, final SendCallback sendCallback) {
        Object[] objArr = {content, session, sendCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f45cdee2171b4295686ea6fc651dc352", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f45cdee2171b4295686ea6fc651dc352");
            return;
        }
        sendMessage(IMKitMessageUtils.createTextMessage(content), session, sendCallback);
    }

    /**
     * The message serves as its own session, so its category and channel are copied onto itself
     * and it is addressed to its own chatId and sender app id.
     */
    public final void send(IMMessage message, final SendCallback sendCallback) {
        Object[] objArr = {message, sendCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bd412868f756f218a615d57c7d1341e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bd412868f756f218a615d57c7d1341e");
        } else {
            sendMessage(message, message, sendCallback);
        }
    }

    /**
     * The session supplies routing only and message supplies content and type. Channel is set
     * first because the channel checks below and in attachPoiExtension read it from message.
     */
    private void sendMessage(IMMessage message, IMMessage session, final SendCallback sendCallback) {
        Object[] objArr = {message, session, sendCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc92cb730ad1bdaf1f192010b0e02c3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc92cb730ad1bdaf1f192010b0e02c3e");
            return;
        }
        if (session != null) {
            message.setCategory(session.getCategory());
            message.setChannel(session.getChannel());
            // Only channels 1001 and 1016 also get pub category 5 and the session's peer uid.
            if (message.getChannel() == 1001 || message.getChannel() == 1016) {
                message.setPubCategory(5);
                message.setPeerUid(session.getPeerUid());
            }
            // Read receipts are requested for category 2 chats, or for any chat when
            // IMUIManager.isSupportOpposite() is true.
            if (message.getCategory() == 2 || IMUIManager.isSupportOpposite()) {
                message.setReceipt(true);
            }
            // Replies go to the session's sender app, and both receiver uid and chat id are the
            // session's chat id; the sender uid is the one held by IMManager.
            message.setToAppId(session.getFromAppId());
            message.setFromUid(IMManager.getInstance().uid);
            message.setToUid(session.getChatId());
            message.setChatId(session.getChatId());
            // Runs after the channel is set, since it branches on message.getChannel(); a
            // malformed session extension makes Gson throw out of this method and the message is
            // not sent.
            attachPoiExtension(session, message);
            int msgType = message.getMsgType();
            // Types 2, 3, 4 and 8 are media messages; everything else is sent as a plain message.
            if (msgType != 8) {
                switch (msgType) {
                    case 2:
                    case 3:
                    case 4:
                        break;
                    default:
                        // Plain path: the callback hears final success or failure; attach and
                        // status events are ignored.
                        IMClient.getInstance().sendMessage(message, false, new IMClient.SendMessageCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onAttached(IMMessage sentMessage) {
                            }

                            @Override
                            public final void onStatusChanged(IMMessage sentMessage, int status) {
                            }

                            @Override
                            public final void onSuccess(IMMessage sentMessage) {
                                if (sendCallback != null) {
                                    sendCallback.onSuccess();
                                }
                            }

                            @Override
                            public final void onFailure(IMMessage sentMessage, int code) {
                                if (sendCallback != null) {
                                    sendCallback.onFailure();
                                }
                            }
                        });
                        // Returns so a plain message never reaches the media send below, whose
                        // cast needs a media type.
                        return;
                }
            }
            // Reached for types 2, 3, 4 and 8; the cast requires these to be MediaMessage
            // instances. Progress and media status updates are not relayed.
            IMClient.getInstance().sendMediaMessage((MediaMessage) message, false, new IMClient.SendMediaMessageCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAttached(IMMessage sentMessage) {
                }

                @Override
                public final void onMediaStatusChanged(MediaMessage mediaMessage, int status) {
                }

                @Override
                public final void onProgress(MediaMessage mediaMessage, double d, double d2) {
                }

                @Override
                public final void onStatusChanged(IMMessage sentMessage, int status) {
                }

                @Override
                public final void onSuccess(IMMessage sentMessage) {
                    if (sendCallback != null) {
                        sendCallback.onSuccess();
                    }
                }

                @Override
                public final void onFailure(IMMessage sentMessage, int code) {
                    if (sendCallback != null) {
                        sendCallback.onFailure();
                    }
                }
            });
        }
    }

    /**
     * Adds merchant, customer and order fields from the session's JSON extension to message.
     * Nothing is added when session is null or its extension parses to null, as Gson does for a
     * null or empty string.
     */
    private void attachPoiExtension(IMMessage session, IMMessage message) {
        Extension extension;
        Object[] objArr = {session, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1424d3cd2cc377cfd2f14b0eaee74882", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1424d3cd2cc377cfd2f14b0eaee74882");
            return;
        }
        if (session == null) {
            extension = null;
        } else {
            extension = new Gson().fromJson(session.getExtension(), Extension.class);
        }
        if (extension == null) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // POI id, name and logo are included only when PoiManager has POI info; the other keys are
        // always added, with null values copied as they come.
        if (poiInfo != null) {
            hashMap.put("poi_id", poiInfo.wmPoiId);
            hashMap.put("poi_name", poiInfo.poiName);
            hashMap.put("poi_logo_url", poiInfo.logo);
        }
        hashMap.put("tailNumber", extension.tailNumber);
        hashMap.put("user_id", extension.user_id);
        hashMap.put("order_id", extension.order_id);
        hashMap.put("custom_nick_name", extension.custom_nick_name);
        hashMap.put("poi_nickname", IMSettingHelper.getNickName());
        hashMap.put("poi_order_count", extension.poi_order_count);
        hashMap.put("is_favorite_poi", extension.is_favorite_poi);
        hashMap.put("cts", extension.cts);
        hashMap.put("version", DeviceInfo2.appVersion);
        hashMap.put("source", "android");
        hashMap.put("c_avatar_url", extension.c_avatar_url);
        hashMap.put("c_name", extension.c_name);
        short channel = message.getChannel();
        // Every channel other than 1025 stops here with the common fields only.
        if (channel == 1016 || channel != 1025) {
            message.appendExtension(hashMap);
            return;
        }
        // Channel 1025 also gets im_role 3, and anonymous sessions additionally carry the comment
        // id and conversation_type 1.
        hashMap.put("im_role", 3);
        if (extension.isAnonymous()) {
            hashMap.put("comment_id", extension.comment_id);
            hashMap.put("conversation_type", 1);
        }
        message.appendExtension(hashMap);
    }
}
