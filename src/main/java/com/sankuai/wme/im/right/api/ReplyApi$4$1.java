/*
 * Second step of the need-reply count, run on the IM thread. It turns the enclosing task's session
 * list into a JSON array of user ids, filtered by the id set passed in. It then hands that array,
 * with the enclosing task's context, callback and log tag, to ReplyApi.requestUnReplySessionCount.
 */
package com.sankuai.wme.im.right.api;

import android.text.TextUtils;

import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.utils.ImChatHelper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.xm.im.session.entry.Session;

import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public final class ReplyApi$4$1 extends ThreadManager.ThreadTask {
    public final ReplyApi$4 outer;
    public final HashSet val$excludedUserIds;

    public ReplyApi$4$1(final ReplyApi$4 outer, final HashSet val$excludedUserIds) {
        this.outer = outer;
        this.val$excludedUserIds = val$excludedUserIds;
    }

    // Collects the user ids from the session extensions that pass the filter.
    @Override
    public final Object doInBackground(final Object input) {
        final JSONArray idsArray = new JSONArray();
        if (this.outer.val$sessions != null) {
            for (final Session session : (List<Session>) this.outer.val$sessions) {
                final String extension = (session.getIMMessage() == null) ? null : session.getIMMessage().getExtension();
                if (!TextUtils.isEmpty(extension)) {
                    final Extension extBean = GsonProvider2.getGson().fromJson(extension, Extension.class);
                    // A session is skipped if its message is missing, its extension is empty or
                    // parses to null, its user_id is empty, or
                    // ImChatHelper.isSessionExpiredForUser returns true against the given set. For
                    // example, users 12 and 34 where only 34 is rejected give ["12"].
                    if (extBean == null || TextUtils.isEmpty(extBean.user_id) || ImChatHelper.isSessionExpiredForUser(extBean, this.val$excludedUserIds)) {
                        continue;
                    }
                    // Duplicate user ids are kept, since JSONArray does not drop repeats.
                    idsArray.put(extBean.user_id);
                }
            }
        }
        return idsArray;
    }

    @Override
    public final void onPostExecute(final Object result) {
        // The array is never null here, so an empty one reaches the empty branch of
        // requestUnReplySessionCount.
        ReplyApi.requestUnReplySessionCount(this.outer.val$context, this.outer.val$callback, (JSONArray) result, this.outer.val$logTag);
    }
}
