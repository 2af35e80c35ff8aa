/*
 * Lets Flutter code send an IM text reply over the method channel "com.wme.voice/im". Either
 * registerWith or onAttachedToEngine creates the channel and installs this object as its handler,
 * and onDetachedFromEngine removes it. For "sendMessage", handleSendMessage reads the reply text
 * and a JSON description of the message being answered, finds that message in the local IM store
 * or builds a text message from the parsed fields, and hands it to sendToIM. sendToIM sends
 * through MessageSender; on success it acknowledges the session and marks it read, and the outcome
 * is broadcast back as a map with "sendResult".
 */
package com.sankuai.wme.im.flutter;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.im.chat.bean.VoiceIMMessage;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.manager.MessageSender;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class VoiceAssistIMPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String CHANNEL_NAME = "com.wme.voice/im";

    /**
     * Set only by registerWith; onAttachedToEngine leaves it null.
     */
    public PluginRegistry.Registrar registrar;
    public MethodChannel channel;

    static {
        Paladin.record(2342512530579982717L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        this.channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull @NotNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull @NotNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The null check makes a detach before any attach, or a second detach, do nothing.
        if (this.channel != null) {
            this.channel.setMethodCallHandler(null);
            this.channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NotNull MethodChannel.Result result) {
        String method = call.method;
        AppLogger.logInfo("VoiceAssistIMPlugin onMethodCall: " + method);
        // Only "sendMessage" is handled; any other method is logged and answered as not implemented.
        switch (method) {
            case "sendMessage":
                handleSendMessage(call);
                // Success is returned as soon as handleSendMessage comes back, even when it
                // skipped the send or caught an error; the real outcome arrives later by
                // broadcast.
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private void handleSendMessage(@NonNull MethodCall call) {
        Object[] objArr = {call};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2af5b8eb1c00554f3fc7b298301205a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2af5b8eb1c00554f3fc7b298301205a7");
            return;
        }
        try {
            String content = (String) call.argument("messageText");
            String messageInfo = (String) call.argument("pushExtra");
            // If either argument is empty the call ends here: nothing is sent and no result
            // broadcast follows.
            if (TextHighlightUtils.isEmptyOrNullText(messageInfo) || TextHighlightUtils.isEmptyOrNullText(content)) {
                return;
            }
            // Malformed pushExtra JSON makes Gson throw, which the catch below logs.
            final VoiceIMMessage msgInfo = new Gson().fromJson(messageInfo, VoiceIMMessage.class);

            final int category = msgInfo.category;
            final long msgId = msgInfo.msgId;
            final short channel = msgInfo.channel;
            // The stored message is looked up by the category and message id taken from the parsed
            // info.
            IMMessage myAppMsg = IMManager.getInstance().getIMClient().getMessageByID(category, msgId, true);
            // Build a reply target when the original message is not stored locally
            if (myAppMsg == null) {
                myAppMsg = IMKitMessageUtils.createTextMessage(msgInfo.content);
                myAppMsg.setCategory(msgInfo.category);
                myAppMsg.setChannel(msgInfo.channel);
                myAppMsg.setPubCategory(5);
                myAppMsg.setPeerUid(msgInfo.peerUid);
                myAppMsg.setToAppId(msgInfo.fromAppId);
                // The sender is the current IM user, and the target app is the one the original
                // message came from.
                myAppMsg.setFromUid(IMManager.getInstance().uid);
                myAppMsg.setChatId(msgInfo.chatId);
                myAppMsg.setExtension(msgInfo.extension);
            }
            // The channel passed on is the one from the parsed info, even when the message was
            // found locally with its own channel.
            sendToIM(content, myAppMsg, channel);
        } catch (Exception e) {
            // Every exception, parse failures included, is only logged; Flutter gets neither an
            // error result nor a failure broadcast.
            AppLogger.logInfo("发送消息异常" + e);
        }
    }


    private void sendToIM(String content, IMMessage message, int channel) {
        Object[] objArr = {content, message, new Integer(channel)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f15619c6e367f927ea11fef092edb368", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f15619c6e367f927ea11fef092edb368");
            return;
        }
        MessageSender.getInstance().sendText(content, message, new MessageSender.SendCallback() {

            @Override
            public final void onSuccess() {
                // With a null message no acknowledgement, read marking or broadcast takes place.
                if (message != null) {
                    SessionId sessionId = SessionId.obtain(message);
                    // Channels 1025 and 1026 acknowledge by message, the rest by session
                    if (channel == 1025 || channel == 1026) {
                        List<IMMessage> messageList = new ArrayList<>();
                        messageList.add(message);
                        IMClient.getInstance().sendGroupOpposite(sessionId, messageList);
                    } else {
                        // The current time is sent as the acknowledgement time for the whole
                        // session.
                        IMClient.getInstance().sendPubOpposite(sessionId, System.currentTimeMillis());
                    }
                    List<SessionId> sessionIds = new ArrayList<>();
                    sessionIds.add(sessionId);
                    // The session is then marked read, with no callback given.
                    IMClient.getInstance().readSessionSync(sessionIds, null);
                    Map<String,Object> map = new HashMap<>();
                    map.put("sendResult", "true");
                    // Success and failure use the same broadcast action and differ only in the
                    // sendResult value, which is a string rather than a boolean.
                    BroadcastUtil.sendMapBroadcast("waimai_e_flutter/send_im_message_callback", map);
                }
            }

            @Override
            public final void onFailure() {
                Map<String,Object> map = new HashMap<>();
                map.put("sendResult", "false");
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter/send_im_message_callback", map);
            }
        });
    }
}
