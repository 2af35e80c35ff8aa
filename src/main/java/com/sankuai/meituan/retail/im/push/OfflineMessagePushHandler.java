/*
 * Shows chat notifications for offline IM push messages when the current store is a retail POI.
 * onMessage accepts a push only if its uri starts with the sgim offline prefix or equals the im
 * offline uri, then passes it to showOfflineMessage. That method parses the JSON body into a
 * PushBody and records a receive latency. It may play a sound, drops messages without an avatar or
 * type, builds a "name:text" title and records a show latency before handing the notification to
 * IMNotifier. Any exception thrown while matching or showing is reported through
 * AppLogger.failFastException rather than propagated.
 */
package com.sankuai.meituan.retail.im.push;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.raptor.RaptorMonitor;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.adapter.im.PushBody;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 离线消息推送处理
 */
public final class OfflineMessagePushHandler implements PushCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final String sgimOfflineUri = "itakeawaybiz://push.sgim.msg.offline";
    public final String imOfflineUri = "itakeawaybiz://push.im.msg.offline";

    static {
        Paladin.record(5723429929933171147L);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The check only asks PoiLicenseHelper whether the current POI is a retail one; non-retail
     * stores get no offline notifications.
     */
    private boolean isLoggedIn() {
        return PoiLicenseHelper.isRetailPoi();
    }

    @Override
    public String[] getTags() {
        return new String[]{sgimOfflineUri, imOfflineUri};
    }

    @Override
    public void onMessage(final PushMessage message, String alias, JSONObject extras, String messageId) {
        if (!isLoggedIn()) {
            return;
        }
        try {
            Uri uri = Uri.parse(message.uri);
            // The sgim uri is matched by prefix, so a suffixed uri such as the sgim uri plus
            // "?x=1" passes, while the im uri must match exactly and the same suffix would be
            // rejected.
            if (uri.toString().startsWith(sgimOfflineUri) || imOfflineUri.equals(uri.toString())) {
                showOfflineMessage(AppEnv.getAppContext(), message);
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    private static void showOfflineMessage(Context context, PushMessage message) {
        // When PatchProxy reports support for this call, the call is handed to accessDispatch and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true,
                "c3e55813e7c62c47c5dae49e46c0c6bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true,
                    "c3e55813e7c62c47c5dae49e46c0c6bd");
            return;
        }
        //1.消息展示
        if (message == null || message.body == null) {
            return;
        }
        // The null checks below guard against bodies that Gson maps to null and against bodies
        // lacking an extension, which supplies cts, avatar and name.
        PushBody pushBody = new Gson().fromJson(message.body, PushBody.class);
        if (pushBody == null || pushBody.extension == null) {
            return;
        }

        //上报收到离线消息监控事件
        RaptorMonitor.recordLatency(RaptorMonitor.MSG_RECEIVED_OFFLINE, pushBody.extension.cts);

        // Sound is decided before the avatar, type and public-account filters, so a message that
        // is later dropped can still play the sound.
        if (!TextUtils.isEmpty(message.sound)) {
            //1.2.播发语音
            RetailIMManager.getInstance();
            SoundManager.playSound(21);
        }
        Extension extension = pushBody.extension;
        String senderAvatar = extension.c_avatar_url;
        String messageType = pushBody.messageType;
        //客户无头像或消息类型不存在，不通知
        if (TextUtils.isEmpty(senderAvatar) || TextUtils.isEmpty(messageType)) {
            return;
        }
        //公众号id为3的消息不通知
        if (message.poiPubId == 3L) {
            return;
        }

        //按消息类型生成通知文案
        String text;
        // Only "text" uses the message's own text; audio, image and video use localized
        // placeholders, and any other type, for example "file", falls to the generic description.
        switch (messageType) {
            case "text":
                text = pushBody.body.text;
                break;
            case "audio":
                text = context.getString(R.string.retail_product_im_audio_type_desc);
                break;
            case "image":
                text = context.getString(R.string.retail_product_im_image_type_desc);
                break;
            case "video":
                text = context.getString(R.string.retail_product_im_video_type_desc);
                break;
            default:
                text = context.getString(R.string.retail_product_im_other_type_desc);
        }
        String title;
        // Without a sender name, the title uses the default nickname followed by the message text.
        if (TextUtils.isEmpty(extension.c_name)) {
            title = context.getString(R.string.retail_im_pub_chat_nick_name_default) + ":" + text;
        } else {
            title = extension.c_name + ":" + text;
        }

        //上报离线消息展示事件
        RaptorMonitor.recordLatency(RaptorMonitor.MSG_OFFLINE_SHOW, extension.cts);

        String digest = MsgUtils.getDigest(message);
        IMNotifier.notifyChatMessage(title, message.poiPubId,
                senderAvatar, false, extension.cts, digest);

    }
}
