/*
 * Handles offline group-message pushes. onMessage accepts only a push whose URI equals GROUP_URI,
 * while ActivityStackTracker reports a current activity and extra is present. It parses group id,
 * name and icon from extra, and for a nonzero group id plays a sound and posts a group-message
 * notification through IMNotifier. The session attached to that notification comes from
 * buildSessionId, which fixes the channel at 1027 and reads peerAppId from extra. Each private
 * helper first offers its call to PatchProxy and runs its own body only when no redirect is
 * reported; numeric parse failures become 0.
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

public final class GroupOfflinePushHandler implements PushCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String GROUP_URI = "itakeawaybiz://push.im.smb.msg.group.offline";
    public static final String LOG_TAG = "PUSH_DATA";

    static {
        Paladin.record(-1943267480830938041L);
    }

    @Override // com.sankuai.wme.push.PushCallback
    public final void onMessage(PushMessage pushMessage, String source, JSONObject extra, String rawData) {
        try {
            Uri uri = Uri.parse(pushMessage.uri);
            AppLogger.logVerbose(LOG_TAG, "uri:" + uri.toString());
            AppLogger.logVerbose(LOG_TAG, "extra:" + extra);
            Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
            // This is an exact string comparison with GROUP_URI. A push for another tag, a missing
            // activity or a null extra returns silently.
            if (!GROUP_URI.equals(uri.toString()) || currentActivityIfIncluded == null || extra == null) {
                return;
            }
            IMSession.GroupExtend groupExtend = parseGroupExtend(extra);
            if (groupExtend != null) {
                // Zero is what parseGroupId returns for unparseable text, so such pushes end here
                // before any sound plays.
                if (groupExtend.groupId == 0) {
                    return;
                }
                long groupId = groupExtend.groupId;
                RetailIMManager.getInstance();
                SoundManager.playSound(21);
                // The session id is built as an argument before notifyGroupMessage runs. If
                // peerAppId is missing, getString throws, the catch below reports it, and no
                // notification is posted even though the sound has played.
                IMNotifier.notifyGroupMessage(pushMessage.title, pushMessage.message, groupId, buildSessionId(groupId, extra), groupExtend);
            }
        } catch (Exception e) {
            // Errors here go to failFastException, whereas the fans-group handler only logs them
            // with logThrowableWithTag.
            AppLogger.failFastException(e);
        }
    }

    /**
     * Unless PatchProxy redirects, fills a new GroupExtend from groupId, groupName and groupUrl,
     * in that order. On a JSON error the partly filled object is returned, so the caller's
     * group-id check decides whether the push continues.
     */
    private IMSession.GroupExtend parseGroupExtend(JSONObject extra) {
        Object[] params = {extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "9788451fe803e2a80c1c079539fd6e0e", 4611686018427387904L)) {
            return (IMSession.GroupExtend) PatchProxy.accessDispatch(params, this, redirect, false, "9788451fe803e2a80c1c079539fd6e0e");
        }
        IMSession.GroupExtend groupExtend = null;
        try {
            groupExtend = new IMSession.GroupExtend();
            groupExtend.groupId = parseGroupId(extra.getString("groupId")).longValue();
            groupExtend.groupName = extra.getString("groupName");
            groupExtend.groupIcon = extra.getString("groupUrl");
            return groupExtend;
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return groupExtend;
        }
    }

    /**
     * The channel is fixed at 1027, while groupId and the parsed peerAppId vary per push. For
     * example, groupId 500 and peerAppId "3" give SessionId.obtain(500, 0, 2, 3, 1027).
     */
    private SessionId buildSessionId(long groupId, JSONObject extra) throws Exception {
        Object[] params = {Long.valueOf(groupId), extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, this, redirect, false, "6b44f2369dd9705326ee962fd6bc532f", 4611686018427387904L) ? (SessionId) PatchProxy.accessDispatch(params, this, redirect, false, "6b44f2369dd9705326ee962fd6bc532f") : SessionId.obtain(groupId, 0L, 2, parsePeerAppId(extra.getString("peerAppId")).shortValue(), (short) 1027);
    }

    /**
     * The single tag is the same URI that onMessage compares against, so the two must change
     * together.
     */
    @Override // com.sankuai.wme.push.PushCallback
    public final String[] getTags() {
        return new String[]{GROUP_URI};
    }

    @Override // com.sankuai.wme.push.PushCallback
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Long parse with a 0 fallback: "987" gives 987, while "x9" is reported and gives 0.
     */
    private Long parseGroupId(String value) {
        Object[] params = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "7aa0bc354d35eb55fa0e26dcd56daceb", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(params, this, redirect, false, "7aa0bc354d35eb55fa0e26dcd56daceb");
        }
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return 0L;
        }
    }

    /**
     * Short parse with a 0 fallback: "70000" exceeds the short range, is reported, and gives 0.
     */
    private Short parsePeerAppId(String value) {
        Object[] params = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "de55c3ff33e1c63c0df7a648eefa5c12", 4611686018427387904L)) {
            return (Short) PatchProxy.accessDispatch(params, this, redirect, false, "de55c3ff33e1c63c0df7a648eefa5c12");
        }
        try {
            return Short.valueOf(value);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return (short) 0;
        }
    }
}
