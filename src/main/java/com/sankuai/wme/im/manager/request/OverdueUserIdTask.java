/*
 * Second stage of the count pipeline. It turns the owner's IM sessions into a JSON array of
 * customer user ids that still count as needing a reply, then passes that array to
 * ReplyApi.requestUnReplyCountByIds with the owner's context, callback and log tag. doInBackground
 * builds the array, and onPostExecute issues the request with it. A session is kept when its last
 * message is under one day old, or when it is older but its user id is in the set handed over from
 * OverdueSessionTask.
 */
package com.sankuai.wme.im.manager.request;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.utils.SessionUtils;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.xm.im.session.entry.Session;

import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

import pnf.this_.object.does.not.Exist;

final class OverdueUserIdTask extends ThreadManager.ThreadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OverdueSessionTask owner;
    /**
     * Membership in this set keeps a session older than one day in the result; a null or empty set
     * drops every such session.
     */
    private final HashSet overdueUserIds;

    OverdueUserIdTask(OverdueSessionTask overdueSessionTask, HashSet hashSet) {
        this.owner = overdueSessionTask;
        this.overdueUserIds = hashSet;
    }

    @Override
    public final Object doInBackground(Object obj) {
        return collectOverdueUserIds((Void) obj);
    }

    @Override
    public final void onPostExecute(Object obj) {
        requestUnReplyCount((JSONArray) obj);
    }

    private JSONArray collectOverdueUserIds(Void voi) {
        Exist.b(Exist.a() ? 1 : 0);
        JSONArray jsonArray;
        if (!PatchProxy.isSupport(new Object[]{voi}, this, changeQuickRedirect, false, "f984d6ab8a502a7dce065f9fbf7978b2", 4611686018427387904L, new Class[]{Void.class}, JSONArray.class)) {
            jsonArray = new JSONArray();
            // A null session list yields an empty array, which ReplyApi answers with an immediate
            // success and default data.
            if (this.owner.sessions != null) {
                for (Session session : (List<Session>) this.owner.sessions) {
                    String extension;
                    // Sessions without a last message, or whose message has an empty extension,
                    // contribute nothing.
                    if (session.getIMMessage() == null) {
                        extension = null;
                    } else {
                        extension = session.getIMMessage().getExtension();
                    }
                    if (!TextUtils.isEmpty(extension)) {
                        // A malformed extension string is skipped like a missing one.
                        Extension ext = JsonUtils2.fromJson20(extension, Extension.class);
                        // Only extensions carrying a non-empty user_id contribute, and a user id
                        // is added once per matching session with no de-duplication.
                        if (ext != null && !TextUtils.isEmpty(ext.user_id)) {
                            boolean overtime;
                            HashSet overdueUserIds = this.overdueUserIds;
                            // Two patch hooks are checked first: one may replace the whole
                            // decision, the other only the age test; without patches the age test
                            // compares server time minus ext.cts.
                            if (PatchProxy.isSupport(new Object[]{ext, overdueUserIds}, null, SessionUtils.changeQuickRedirect, true, "0b14d49d9b3dd9e3e43849840b0ef98f", 4611686018427387904L, new Class[]{Extension.class, HashSet.class}, Boolean.TYPE)) {
                                overtime = ((Boolean) PatchProxy.accessDispatch(new Object[]{ext, overdueUserIds}, null, SessionUtils.changeQuickRedirect, true, "0b14d49d9b3dd9e3e43849840b0ef98f", new Class[]{Extension.class, HashSet.class}, Boolean.TYPE)).booleanValue();
                            } else if (PatchProxy.isSupport(new Object[]{ext}, null, SessionUtils.changeQuickRedirect, true, "0b734382affb28c6c4c8b1f30b70c757", 4611686018427387904L, new Class[]{Extension.class}, Boolean.TYPE)
                                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{ext}, null, SessionUtils.changeQuickRedirect, true, "0b734382affb28c6c4c8b1f30b70c757", new Class[]{Extension.class}, Boolean.TYPE)).booleanValue()
                                    // older than one day (86400000 ms)
                                    : TimeUtil2.getServerTimeMillis() - ext.cts >= 86400000L) {
                                if (AppContext.isDebug()) {
                                    StringBuilder stringBuilder = new StringBuilder("session isOverTime but order is not finish:");
                                    stringBuilder.append(ext.c_name);
                                    stringBuilder.append(" orderId:");
                                    stringBuilder.append(ext.order_id);
                                    LogUtils2.logMessage(stringBuilder.toString());
                                }
                                // Worked case: cts two days old and user_id "u1" in the set gives
                                // overtime false, so "u1" is kept; if "u1" is absent, or the set
                                // is null or empty, overtime is true and the session is dropped.
                                if (overdueUserIds == null || overdueUserIds.size() <= 0 || !overdueUserIds.contains(ext.user_id)) {
                                    overtime = true;
                                } else {
                                    overtime = false;
                                }
                            } else {
                                // Sessions under one day old are not treated as overtime, so their
                                // user id is kept whatever the set holds.
                                overtime = false;
                            }
                            if (!overtime) {
                                jsonArray.put(ext.user_id);
                            }
                        }
                    }
                }
            }
        } else {
            jsonArray = (JSONArray) PatchProxy.accessDispatch(new Object[]{voi}, this, changeQuickRedirect, false, "f984d6ab8a502a7dce065f9fbf7978b2", new Class[]{Void.class}, JSONArray.class);
        }
        return jsonArray;
    }

    private void requestUnReplyCount(JSONArray jSONArray) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{jSONArray}, this, changeQuickRedirect, false, "bed707161820f0dfd71d0e0af681c06b", 4611686018427387904L, new Class[]{JSONArray.class}, Void.TYPE)) {
            // The array goes out exactly as built here; an empty one makes ReplyApi skip the
            // network request.
            ReplyApi.requestUnReplyCountByIds(this.owner.context, this.owner.callback, jSONArray, this.owner.logTag);
        } else {
            PatchProxy.accessDispatch(new Object[]{jSONArray}, this, changeQuickRedirect, false, "bed707161820f0dfd71d0e0af681c06b", new Class[]{JSONArray.class}, Void.TYPE);
        }
    }
}
