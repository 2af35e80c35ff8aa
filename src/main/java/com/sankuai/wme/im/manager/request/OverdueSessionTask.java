/*
 * First stage of the count pipeline. It holds the session list, context, callback and log tag from
 * ReplyApi.requestNeedReplyCountBySessions, which starts it on the ORDER thread type.
 * doInBackground reads a set of user ids from the order database, and onPostExecute hands that set
 * to a new OverdueUserIdTask on the IM thread type. The fields are package-visible because
 * OverdueUserIdTask reads sessions, context, callback and logTag through its owner reference
 * instead of holding its own copies.
 */
package com.sankuai.wme.im.manager.request;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.thread.ThreadManager;

import java.util.HashSet;
import java.util.List;

import pnf.this_.object.does.not.Exist;

final class OverdueSessionTask extends ThreadManager.ThreadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final ReplyApi.ReplyCountCallback callback;
    final String logTag;
    /**
     * May be null; OverdueUserIdTask checks for that and then yields an empty id array.
     */
    final List sessions;

    OverdueSessionTask(List list, Context context, ReplyApi.ReplyCountCallback replyCountCallback, String str) {
        this.sessions = list;
        this.context = context;
        this.callback = replyCountCallback;
        this.logTag = str;
    }

    @Override
    public final Object doInBackground(Object obj) {
        return collectOrderUserIds((Void) obj);
    }

    @Override
    public final void onPostExecute(Object obj) {
        checkOverdueSessions((HashSet) obj);
    }

    private HashSet<String> collectOrderUserIds(Void voi) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{voi}, this, changeQuickRedirect, false, "23a8233ec54c2700a3b041d746e5ab18", 4611686018427387904L, new Class[]{Void.class}, HashSet.class)) {
            return (HashSet) PatchProxy.accessDispatch(new Object[]{voi}, this, changeQuickRedirect, false, "23a8233ec54c2700a3b041d746e5ab18", new Class[]{Void.class}, HashSet.class);
        } else {
            // OverdueUserIdTask uses the returned set to decide whether a session older than one
            // day keeps its user id in the request.
            return OrderDbUtils.getImValidUserIds();
        }
    }

    private void checkOverdueSessions(HashSet<String> hashSet) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{hashSet}, this, changeQuickRedirect, false, "a18ddff8fa2c3817ed42b7dc002fa76a", 4611686018427387904L, new Class[]{HashSet.class}, Void.TYPE)) {
            new OverdueUserIdTask(this, hashSet).execute(ThreadManager.ThreadType.IM);
        } else {
            PatchProxy.accessDispatch(new Object[]{hashSet}, this, changeQuickRedirect, false, "a18ddff8fa2c3817ed42b7dc002fa76a", new Class[]{HashSet.class}, Void.TYPE);
        }
    }
}
