/*
 * Turns a set of IM session extras into a call to the video recorder and hands the recorded video
 * back to its caller. On creation it parses chat id, peer uid, app id, channel id, sid and session
 * type from string extras into a SessionId, picks a maximum length from the session's category,
 * and opens the recorder with that limit and request code 1001. When the recorder returns,
 * onActivityResult packs path, duration and size into a JSON string under "resultData", sets
 * RESULT_OK and closes; any other outcome just closes.
 */
package com.sankuai.meituan.retail.common.im.message.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.video.VideoPreviewHelper;
import com.meituan.android.ptcommonim.video.model.VideoRecordParam;
import com.meituan.android.ptcommonim.video.utils.VideoRecordUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.wme.utils.ErrorLogUtils;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.utils.MessageUtils;

import org.json.JSONObject;

public class RetailIMVideoContainerActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2741295034284466083L);
    }

    /**
     * Passed to the recorder inside VideoRecordParam and checked again in onActivityResult, so
     * both uses must stay equal. The durations below are seconds multiplied by 1000 when the
     * recorder is opened: a category-2 session gets 180 × 1000 = 180000, any other session 600 ×
     * 1000 = 600000. They are public and non-final and are read on every call.
     */
    public static final int REQUEST_CODE_JUMP_TO_VIDEO = 1001;
    /*录像群聊最大时长*/
    public static int videoDurationInGroupChat = 180;
    /*录像单聊最大时长*/
    public static int videoDurationInPeerChat = 600;

    /**
     * Every key here is read with getString, so numeric values must arrive as strings; a value
     * stored under another type reads as null and leaves its field at the default.
     */
    public static final String KEY_CHAT_ID = "key_chat_id";

    public static final String KEY_PEER_UID = "key_peer_uid";

    public static final String KEY_PEER_APP_ID = "key_peer_app_id";
    public static final String KEY_PEER_CHANNEL_ID = "key_peer_channel_id";

    public static final String KEY_PEER_SID = "key_peer_sid";

    public static final String KEY_SESSION_TYPE = "key_session_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetailVideoParam();
    }

    private void initRetailVideoParam() {
        Object[] objArr = new Object[0];
        // When the PatchProxy check matches, the call goes to accessDispatch and the body below
        // does not run.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d2e481cd959e2041ca869fedbadbceb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "5d2e481cd959e2041ca869fedbadbceb");
            return;
        }

        Bundle bundle = getIntent().getExtras();

        // Without extras there is nothing to build a session from, so the screen closes before the
        // recorder is opened.
        if (bundle == null) {
            finish();
            return;
        }

        // 会话参数
        long chatId = 0;
        // Each value stays at zero or null when its key is absent or its string is null.
        long peerUid = 0;
        short peerAppId = 0;
        short peerChannelId = 0;
        String peerSid = null;
        int sessionType = 0;
        // The four numeric parses share one try block, so a failure stops at that field. For
        // example, a valid chat id with peer uid "abc" keeps chatId, reports the error, and leaves
        // peerUid, app id and channel id at 0; a short value such as "70000" fails the same way.
        try {
            if (bundle.containsKey(KEY_CHAT_ID)) {
                String tempChatId = bundle.getString(KEY_CHAT_ID);
                if (tempChatId != null) {
                    chatId = Long.parseLong(tempChatId);
                }
            }
            if (bundle.containsKey(KEY_PEER_UID)) {
                String tempPeerUid = bundle.getString(KEY_PEER_UID);
                if (tempPeerUid != null) {
                    peerUid = Long.parseLong(tempPeerUid);
                }
            }
            if (bundle.containsKey(KEY_PEER_APP_ID)) {
                String tempPeerAppId = bundle.getString(KEY_PEER_APP_ID);
                if (tempPeerAppId != null) {
                    peerAppId = Short.parseShort(tempPeerAppId);
                }
            }
            if (bundle.containsKey(KEY_PEER_CHANNEL_ID)) {
                String tempChannelId = bundle.getString(KEY_PEER_CHANNEL_ID);
                if (tempChannelId != null) {
                    peerChannelId = Short.parseShort(tempChannelId);
                }
            }
        } catch (Exception e1) {
            ErrorLogUtils.report(e1);
        }

        // Sid and session type are read outside the try block, so they are still taken when a
        // numeric parse has failed.
        if (bundle.containsKey(KEY_PEER_SID)) {
            peerSid = bundle.getString(KEY_PEER_SID);
        }
        if (bundle.containsKey(KEY_SESSION_TYPE)) {
            String tempSessionType = bundle.getString(KEY_SESSION_TYPE);
            if (tempSessionType != null) {
                // The type string is converted by MessageUtils.pushChatTypeToCategory before it is
                // passed to SessionId.obtain.
                sessionType = MessageUtils.pushChatTypeToCategory(tempSessionType);
            }
        }

        SessionId sessionId = SessionId.obtain(
                chatId,
                peerUid,
                sessionType,
                peerAppId,
                peerChannelId,
                peerSid
        );
        JSONObject sessionIdJson;
        // Any Throwable from getJson falls back to an empty JSONObject, so the recorder and the
        // start event still receive a non-null session object.
        try {
            sessionIdJson = sessionId.getJson();
        } catch (Throwable t) {
            sessionIdJson = new JSONObject();
        }

        // 会话类别 2 为群聊
        VideoRecordParam videoRecordParam = new VideoRecordParam(sessionIdJson,
                (sessionId.getCategory()
                        == 2 ?
                        videoDurationInGroupChat :
                        videoDurationInPeerChat)
                        * 1000L, true, REQUEST_CODE_JUMP_TO_VIDEO);

        // A missing POI id becomes "", so PTIMCommonBean never gets null for it.
        String poiId = RestaurantManager.getWmPoiId();
        if (poiId == null) {
            poiId = "";
        }
        PTIMCommonBean commonBean = new PTIMCommonBean(
                "1702",
                poiId,
                "c_ixvoza_online_e_uy2cisgs",
                "",
                PTIMCommonBean.UserType.TYPE_B);

        // The recorder opens first, then the start event is reported with the same session JSON
        // and the limit stored in videoRecordParam; the outcome arrives later in onActivityResult.
        VideoPreviewHelper.openVideoRecord(this, videoRecordParam,commonBean);
        JSONObject args = sessionIdJson;
        VideoRecordUtils.onRecordStart(commonBean, args,videoRecordParam.getMaxDuration());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Paired with afterActivityResult on both exit paths below, each time after finish().
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a different request code or missing data closes the screen without setResult,
        // so the caller gets the default RESULT_CANCELED.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_JUMP_TO_VIDEO || data == null) {
            finish();
            PrivacyAspect.afterActivityResult();
            return;
        }
        String videoPath = data.getStringExtra("videoPath");
        // Missing extras give 0 for duration, width and height; a missing videoPath stays null,
        // and JSONObject.put with a null value leaves that key out.
        int duration = data.getIntExtra("duration", 0);
        short width = data.getShortExtra("width", (short) 0);
        short height = data.getShortExtra("height", (short) 0);
        Intent resultIntent = new Intent();
        JSONObject result = new JSONObject();
        try {
            result.put("videoPath", videoPath);
            result.put("duration", duration);
            result.put("width", width);
            result.put("height", height);
            // screenshotPath is always written as an empty string.
            result.put("screenshotPath", "");
            resultIntent.putExtra("resultData", result.toString());
            // setResult runs only if every put succeeds; if one throws, the error is printed, no
            // OK result is set, and finally still closes the screen.
            setResult(Activity.RESULT_OK, resultIntent);
        } catch (Exception e) {
            ErrorLogUtils.print(e);
        } finally {
            finish();
        }
        PrivacyAspect.afterActivityResult();
    }
}
