/*
 * Bridges the IM client's session query to the reply-count pipeline. It holds the IM adapter,
 * context, callback and log tag from ReplyApi.requestNeedReplySessionCount. When the query result
 * arrives, it logs the list size and connection state in debug builds, then passes the list on to
 * ReplyApi.requestNeedReplyCountBySessions.
 */
package com.sankuai.wme.im.manager.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;

import java.util.List;

import pnf.this_.object.does.not.Exist;

final class SessionListCallback extends IMClient.OperationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final ReplyApi.ReplyCountCallback callback;
    /**
     * Used here only by the debug log, which reads the connection state through getKit().
     */
    private final IIM im;
    private final String logTag;

    SessionListCallback(IIM im, Context context, ReplyApi.ReplyCountCallback replyCountCallback, String str) {
        this.im = im;
        this.context = context;
        this.callback = replyCountCallback;
        this.logTag = str;
    }

    @Override
    public final void onResult(Object obj) {
        handleSessionList((List) obj);
    }

    private void handleSessionList(List<Session> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ce5832a519906b33e012fad7511127ac", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            if (AppContext.isDebug()) {
                StringBuilder stringBuilder = new StringBuilder("requestNeedReplySessionCount session size:");
                // A null list is logged as size -1 and still forwarded; OverdueUserIdTask then
                // builds an empty id array, so the caller receives a success with default data.
                stringBuilder.append(list == null ? -1 : list.size());
                stringBuilder.append(" connected:");
                stringBuilder.append(this.im.getKit().checkConnected());
                LogUtils2.log("ReplyApi", stringBuilder.toString());
            }
            ReplyApi.requestNeedReplyCountBySessions(this.context, this.callback, list, this.logTag);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ce5832a519906b33e012fad7511127ac", new Class[]{List.class}, Void.TYPE);
    }
}
