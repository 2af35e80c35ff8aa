/*
 * Handles offline fans-group IM pushes. onMessage checks that the push URI equals FANS_GROUP_URI,
 * that ActivityStackTracker reports a current activity, and that extra is present. It then parses
 * group fields from extra into an IMSession.GroupExtend. A push whose group id is nonzero plays a
 * sound and goes to dispatchPush, which picks an IMNotifier call from the pushChannel field; for
 * the group-event case, buildSessionId supplies the session. The parse helpers report failures and
 * fall back to zero, and anything thrown in onMessage is caught and logged.
 */
package com.sankuai.meituan.retail.im.push;

import android.app.Activity;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.session.SessionId;

import org.json.JSONObject;

public final class FansGroupOfflinePushHandler implements PushCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FANS_GROUP_URI = "itakeawaybiz://push.im.smb.msg.fans.group.offline";
    public static final String LOG_TAG = "PUSH_DATA";

    static {
        Paladin.record(2200230571873807338L);
    }

    @Override // com.sankuai.wme.push.PushCallback
    public final void onMessage(PushMessage pushMessage, String source, JSONObject extra, String rawData) {
        try {
            Uri uri = Uri.parse(pushMessage.uri);
            AppLogger.logVerbose(LOG_TAG, "uri:" + uri.toString());
            AppLogger.logVerbose(LOG_TAG, "extra:" + extra);
            Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
            // If any one check fails, handling ends with no sound or notification. The URI is
            // compared as a whole string, so the same path with a query string appended does not
            // match.
            if (!FANS_GROUP_URI.equals(uri.toString()) || currentActivityIfIncluded == null || extra == null) {
                return;
            }
            IMSession.GroupExtend groupExtend = parseGroupExtend(extra);
            // Zero is what parseGroupId returns for text that is not a number. For example,
            // groupId "abc" gives 0, and nothing is shown for that push.
            if (groupExtend != null && groupExtend.groupId != 0) {
                RetailIMManager.getInstance();
                SoundManager.playSound(21);
                // pushChannel is read as an int and narrowed to short. A missing key throws
                // JSONException, which the catch below logs after the sound has already played.
                dispatchPush((short) extra.getInt("pushChannel"), pushMessage, groupExtend, extra);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * If PatchProxy reports a redirect for this method, the dispatched call replaces the body.
     * Otherwise, channel 1029 posts a group event with a session built from extra, channel 1038
     * posts a customer message keyed only by group id, and any other channel posts nothing.
     */
    private void dispatchPush(short pushChannel, PushMessage pushMessage, IMSession.GroupExtend groupExtend, JSONObject extra) throws Exception {
        Object[] params = {Short.valueOf(pushChannel), pushMessage, groupExtend, extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "e0e919e64f2ee03694fc8b7a700c7d3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "e0e919e64f2ee03694fc8b7a700c7d3d");
            return;
        }
        long groupId = groupExtend.groupId;
        if (pushChannel == 1029) {
            IMNotifier.notifyGroupEvent(pushMessage.title, pushMessage.message, groupId, buildSessionId(groupId, pushChannel, extra), groupExtend);
        } else if (pushChannel == 1038) {
            IMNotifier.notifyCustomerMessage(pushMessage.title, pushMessage.message, groupId);
        }
    }

    /**
     * Fills the group extension from the groupId, groupName and groupUrl keys, in that order. A
     * missing key leaves the later fields unset while the earlier ones keep their values. The
     * object is still returned and the error is reported through failFastException.
     */
    private IMSession.GroupExtend parseGroupExtend(JSONObject extra) {
        IMSession.GroupExtend groupExtend = null;
        try {
            groupExtend = new IMSession.GroupExtend();
            groupExtend.groupId = parseGroupId(extra.getString("groupId")).longValue();
            groupExtend.groupName = extra.getString("groupName");
            groupExtend.groupIcon = extra.getString("groupUrl");
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return groupExtend;
    }

    /**
     * Unless a PatchProxy redirect supplies the result, obtains a SessionId for the group with the
     * incoming channel as the last argument. A missing peerAppId key throws JSONException to the
     * caller; a non-numeric or out-of-range value becomes 0 through parsePeerAppId.
     */
    private SessionId buildSessionId(long groupId, short pushChannel, JSONObject extra) throws Exception {
        Object[] params = {Long.valueOf(groupId), Short.valueOf(pushChannel), extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, this, redirect, false, "64cef73ef4ded56332ad5849a624b1e5", 4611686018427387904L) ? (SessionId) PatchProxy.accessDispatch(params, this, redirect, false, "64cef73ef4ded56332ad5849a624b1e5") : SessionId.obtain(groupId, 0L, 2, parsePeerAppId(extra.getString("peerAppId")).shortValue(), pushChannel);
    }

    @Override // com.sankuai.wme.push.PushCallback
    public final String[] getTags() {
        return new String[]{FANS_GROUP_URI};
    }

    @Override // com.sankuai.wme.push.PushCallback
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Parses decimal text as a Long and returns 0 after reporting any failure. For example,
     * "12345" gives 12345 and "12a" gives 0.
     */
    private Long parseGroupId(String value) {
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return 0L;
        }
    }

    /**
     * Same pattern for a short, whose range is -32768 to 32767. For example, "40000" fails, is
     * reported, and gives 0.
     */
    private Short parsePeerAppId(String value) {
        try {
            return Short.valueOf(value);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return (short) 0;
        }
    }
}
