/*
 * Turns platform-message pushes into either an in-app dialog or a system notification, then
 * refreshes platform message state. onMessage checks that the URI equals PLATFORM_MESSAGE_URI,
 * that a current activity exists, and that extra is present. When reminder is 1 and an activity is
 * in the foreground, it fills a MessageDisplayInfo and queues it on ImDialogManager. Otherwise it
 * posts a notification whose intent opens RetailIMMessageTransferActivity with the message's id,
 * link and type. After that branch, whether or not the checks passed, it may re-query contacts,
 * sends a platform-change broadcast and reports the tip as shown.
 */
package com.sankuai.meituan.retail.im.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.common.notice.NoticeReporter;
import com.sankuai.meituan.retail.flutter.ImBroadcastSender;
import com.sankuai.meituan.retail.im.dialog.MessageDisplayInfo;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.im.manager.ImDialogManager;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.transfer_page.RetailIMMessageTransferActivity;
import com.sankuai.meituan.retail.manager.PlatformSessionManager;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlatformMessagePushHandler implements PushCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String INFO_ID_KEY = "info_id";
    /**
     * LINK_URL_KEY and MSG_TYPE_KEY name both the field read from extra and the intent extra
     * written for the transfer page, so renaming one renames both.
     */
    public static final String LINK_URL_KEY = "link_url";
    public static final String MSG_TYPE_KEY = "msgType";
    public static final String PLATFORM_MESSAGE_URI = "itakeawaybiz://push.im.smb.platform.message";
    /**
     * These match the literal key and value that onMessage and handlePushData compare against:
     * "reminder" equal to 1 selects the dialog path.
     */
    public static final String REMINDER_KEY = "reminder";
    public static final int REMINDER_VALUE = 1;

    static {
        Paladin.record(-2070226327323759598L);
    }

    @Override // com.sankuai.wme.push.PushCallback
    public final void onMessage(PushMessage pushMessage, String source, JSONObject extra, String rawData) {
        try {
            Object[] params = {pushMessage, extra};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // The redirect key is the same one handlePushData uses. A redirect replaces the whole
            // branch below, but the refresh steps after it still run.
            if (PatchProxy.isSupport(params, this, redirect, false, "dcf39968f8ea6713238422569083e321", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "dcf39968f8ea6713238422569083e321");
            } else {
                Uri uri = Uri.parse(pushMessage.uri);
                Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
                // All three conditions must hold. Otherwise no dialog or notification is produced,
                // though the steps after this branch still run.
                if (PLATFORM_MESSAGE_URI.equals(uri.toString()) && currentActivityIfIncluded != null && extra != null) {
                    AppLogger.logError("handlePushData " + extra);
                    // optInt gives 0 when reminder is absent or not numeric, so such pushes take
                    // the notification path. Reminder 1 with no foreground activity also falls
                    // through to a notification.
                    if (extra.optInt("reminder") == 1 && ActivityStackTracker.hasForegroundActivity()) {
                        MessageDisplayInfo.Builder builder = new MessageDisplayInfo.Builder();
                        builder.result.type = 2;
                        String title = extra.optString("infoTitle");
                        String summary = extra.optString("summary");
                        String categoryName = extra.optString("categoryName");
                        String linkUrl = extra.optString(LINK_URL_KEY);
                        long infoId = extra.optLong("info_id");
                        int msgType = extra.optInt(MSG_TYPE_KEY);
                        // Unlike the optString reads above, getString throws JSONException when
                        // timestamp is absent. That abandons the dialog and jumps to the outer
                        // catch, which skips the refresh steps as well.
                        String timestamp = extra.getString("timestamp");
                        // Fields are mapped into the display info as follows: infoTitle goes to
                        // sendTime, msgType to level, info_id to timestamp, summary to hint,
                        // categoryName to extra, link_url to info, and timestamp to subtitle.
                        builder.result.sendTime = title;
                        builder.result.level = msgType;
                        Object[] idParams = {Long.valueOf(infoId)};
                        ChangeQuickRedirect builderRedirect = MessageDisplayInfo.Builder.changeQuickRedirect;
                        // Mirrors a Builder setter. If the Builder's PatchProxy reports a
                        // redirect, that call runs and the builder it returns is discarded;
                        // otherwise infoId is written directly.
                        if (PatchProxy.isSupport(idParams, builder, builderRedirect, false, "fbbcb99e9ffbbceccedad95ce11635ad", 4611686018427387904L)) {
                            MessageDisplayInfo.Builder dispatched = (MessageDisplayInfo.Builder) PatchProxy.accessDispatch(idParams, builder, builderRedirect, false, "fbbcb99e9ffbbceccedad95ce11635ad");
                        } else {
                            builder.result.timestamp = infoId;
                        }
                        builder.result.hint = summary;
                        builder.result.extra = categoryName;
                        builder.result.info = linkUrl;
                        builder.result.subtitle = timestamp;
                        // When buttonInfo is missing or is not a JSON object, the JSONObject
                        // constructor throws. The failure is only logged, and the dialog is queued
                        // without label and tip.
                        String buttonInfo = extra.optString("buttonInfo");
                        JSONObject buttonJson = null;
                        try {
                            buttonJson = new JSONObject(buttonInfo);
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }
                        if (buttonJson != null) {
                            String buttonName = buttonJson.optString("buttonName");
                            String buttonUrl = buttonJson.optString("buttonUrl");
                            builder.result.label = buttonName;
                            builder.result.tip = buttonUrl;
                        }
                        // The dialog is queued rather than shown directly, and this path plays no
                        // sound.
                        ImDialogManager.getInstance().enqueue(builder.result);
                    } else {
                        // Notification path: the intent targets the transfer activity and carries
                        // source 1 along with the numeric id and type.
                        Intent intent = new Intent(currentActivityIfIncluded, RetailIMMessageTransferActivity.class);
                        // getString throws when any of these three keys is missing, and
                        // Long.valueOf or Integer.valueOf throw NumberFormatException on
                        // non-numeric text. For example, info_id "42" becomes 42L, while "4x"
                        // aborts before the sound plays; both failures reach the outer catch.
                        String infoIdText = extra.getString("info_id");
                        String linkUrlText = extra.getString("link_url");
                        String msgTypeText = extra.getString("msgType");
                        intent.putExtra("info_id", Long.valueOf(infoIdText));
                        intent.putExtra(LINK_URL_KEY, linkUrlText);
                        intent.putExtra(MSG_TYPE_KEY, Integer.valueOf(msgTypeText));
                        intent.putExtra("source", 1);
                        RetailIMManager.getInstance();
                        SoundManager.playSound(21);
                        IMNotifier.postTextNotification(intent, pushMessage.title, pushMessage.message);
                    }
                }
            }
            // Contacts are re-queried only when the Msg_List_Api_Over_Query switch is on, and the
            // switch defaults to false.
            if (FlutterRemouldConfig.getSwitchValue("Msg_List_Api_Over_Query", false)) {
                PlatformSessionManager.getInstance().queryAllContacts(1);
            }
            ImBroadcastSender.sendPlatformChangeBroadcast();
            // With a null extra this call throws and is reported by the catch below, after the
            // broadcast has been sent. Otherwise info_id is read leniently and gives 0 when
            // absent.
            NoticeReporter.reportTipShown(String.valueOf(extra.optLong("info_id")));
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Applies the same checks and branches as the inline code in onMessage, under the same
     * PatchProxy key, but without the refresh, broadcast and report steps; a change to one path
     * must be matched in the other. Unlike onMessage, it lets JSONException and number-parsing
     * errors propagate to its caller.
     */
    private void handlePushData(PushMessage pushMessage, JSONObject extra) throws JSONException {
        Object[] params = {pushMessage, extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "dcf39968f8ea6713238422569083e321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "dcf39968f8ea6713238422569083e321");
            return;
        }
        Uri uri = Uri.parse(pushMessage.uri);
        Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (!PLATFORM_MESSAGE_URI.equals(uri.toString()) || currentActivityIfIncluded == null || extra == null) {
            return;
        }
        AppLogger.logError("handlePushData " + extra);
        if (extra.optInt("reminder") == 1 && ActivityStackTracker.hasForegroundActivity()) {
            MessageDisplayInfo.Builder builder = new MessageDisplayInfo.Builder();
            builder.result.type = 2;
            String title = extra.optString("infoTitle");
            String summary = extra.optString("summary");
            String categoryName = extra.optString("categoryName");
            String linkUrl = extra.optString(LINK_URL_KEY);
            long infoId = extra.optLong("info_id");
            int msgType = extra.optInt(MSG_TYPE_KEY);
            String timestamp = extra.getString("timestamp");
            builder.result.sendTime = title;
            builder.result.level = msgType;
            Object[] idParams = {Long.valueOf(infoId)};
            ChangeQuickRedirect builderRedirect = MessageDisplayInfo.Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(idParams, builder, builderRedirect, false, "fbbcb99e9ffbbceccedad95ce11635ad", 4611686018427387904L)) {
                MessageDisplayInfo.Builder dispatched = (MessageDisplayInfo.Builder) PatchProxy.accessDispatch(idParams, builder, builderRedirect, false, "fbbcb99e9ffbbceccedad95ce11635ad");
            } else {
                builder.result.timestamp = infoId;
            }
            builder.result.hint = summary;
            builder.result.extra = categoryName;
            builder.result.info = linkUrl;
            builder.result.subtitle = timestamp;
            String buttonInfo = extra.optString("buttonInfo");
            JSONObject buttonJson = null;
            try {
                buttonJson = new JSONObject(buttonInfo);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            if (buttonJson != null) {
                String buttonName = buttonJson.optString("buttonName");
                String buttonUrl = buttonJson.optString("buttonUrl");
                builder.result.label = buttonName;
                builder.result.tip = buttonUrl;
            }
            ImDialogManager.getInstance().enqueue(builder.result);
            // Returning here keeps the dialog path from also posting a notification.
            return;
        }
        Intent intent = new Intent(currentActivityIfIncluded, RetailIMMessageTransferActivity.class);
        String infoIdText = extra.getString("info_id");
        String linkUrlText = extra.getString("link_url");
        String msgTypeText = extra.getString("msgType");
        intent.putExtra("info_id", Long.valueOf(infoIdText));
        intent.putExtra(LINK_URL_KEY, linkUrlText);
        intent.putExtra(MSG_TYPE_KEY, Integer.valueOf(msgTypeText));
        intent.putExtra("source", 1);
        RetailIMManager.getInstance();
        SoundManager.playSound(21);
        IMNotifier.postTextNotification(intent, pushMessage.title, pushMessage.message);
    }

    /**
     * The tag equals the URI compared in onMessage and handlePushData, so they must change
     * together.
     */
    @Override // com.sankuai.wme.push.PushCallback
    public final String[] getTags() {
        return new String[]{PLATFORM_MESSAGE_URI};
    }

    @Override // com.sankuai.wme.push.PushCallback
    public final boolean isEnabled() {
        return false;
    }
}
