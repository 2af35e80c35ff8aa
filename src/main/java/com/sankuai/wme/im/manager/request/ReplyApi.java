/*
 * Counts IM dialogues that still wait for a reply. requestNeedReplySessionCount asks the IM
 * adapter for sessions, and SessionListCallback forwards the list to
 * requestNeedReplyCountBySessions. That method runs OverdueSessionTask and then OverdueUserIdTask
 * to pick user ids, and the chain ends in requestUnReplyCountByIds. That last step either posts an
 * empty success or POSTs the ids to the server and reports through ReplyCountResponseCallback.
 * Each failure reported in these files passes null data.
 */
package com.sankuai.wme.im.manager.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.manager.bean.ReplyCountData;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.xm.im.session.entry.Session;

import java.util.List;

import org.json.JSONArray;

import pnf.this_.object.does.not.Exist;

import rx.Observable;

public final class ReplyApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logTag = "ReplyApi";

    /**
     * Receives the outcome of a count request; in these files false always comes with null data,
     * while true comes with a ReplyCountData, possibly a default one.
     */
    public interface ReplyCountCallback {
        void onCountResult(boolean success, ReplyCountData data);
    }

    /**
     * Retrofit service declaration: userIds is sent as a form field holding the JSON array text,
     * for example ["u1","u2"].
     */
    public interface IMRequestAPI {
        @FormUrlEncoded
        @POST("/api/poi/v5/wait/reply/dialogue/count")
        Observable<BaseResponse<ReplyCountData>> requestNeedReplyCount(@Field("userIds") String str);
    }

    public ReplyApi() {
        // Nothing runs here unless a patch is installed for this constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "780dd342b5e51bccb362d0bab2350b87", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "780dd342b5e51bccb362d0bab2350b87", new Class[0], Void.TYPE);
        }
    }

    private static void requestNeedReplySessionCount(Context context, @NonNull ReplyCountCallback cb, String tag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{context, cb, tag}, null, changeQuickRedirect, true, "3aa1e056e4aaaccf653114e65d3a2deb", 4611686018427387904L, new Class[]{Context.class, ReplyCountCallback.class, String.class}, Void.TYPE)) {
            LogUtils2.log(logTag, "requestNeedReplySessionCount");
            // Without an IM adapter the request fails at once with false and null data.
            IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
            if (im == null) {
                cb.onCountResult(false, null);
            } else {
                // The session list arrives in SessionListCallback.onResult, which continues the
                // chain; cb is called later, from the empty-result or network path.
                im.querySessions((short) 1001, new SessionListCallback(im, context, cb, tag));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context, cb, tag}, null, changeQuickRedirect, true, "3aa1e056e4aaaccf653114e65d3a2deb", new Class[]{Context.class, ReplyCountCallback.class, String.class}, Void.TYPE);
        }
    }

    static void requestNeedReplyCountBySessions(Context context, @NonNull ReplyCountCallback cb, List<Session> sessions, String tag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{context, cb, sessions, tag}, null, changeQuickRedirect, true, "b6ed3c37a3e65612b32818b38f0ffc58", 4611686018427387904L, new Class[]{Context.class, ReplyCountCallback.class, List.class, String.class}, Void.TYPE)) {
            // OverdueSessionTask reads order data on the ORDER thread type before the session
            // filtering moves to the IM thread type.
            new OverdueSessionTask(sessions, context, cb, tag).execute(ThreadManager.ThreadType.ORDER);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, cb, sessions, tag}, null, changeQuickRedirect, true, "b6ed3c37a3e65612b32818b38f0ffc58", new Class[]{Context.class, ReplyCountCallback.class, List.class, String.class}, Void.TYPE);
        }
    }

    static void requestUnReplyCountByIds(Context context, ReplyCountCallback cb, JSONArray idsArray, String tag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{context, cb, idsArray, tag}, null, changeQuickRedirect, true, "f066b7065dfc5e94a3eb545e13c0daa9", 4611686018427387904L, new Class[]{Context.class, ReplyCountCallback.class, JSONArray.class, String.class}, Void.TYPE)) {
            // Null or empty ids skip the network, but the callback still gets a success, posted
            // through EmptyCountRunnable on the UI thread type rather than called inline.
            if (idsArray == null || idsArray.length() == 0) {
                IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                // The connection state is logged only in debug builds and only when the IM adapter
                // exists, since getKit() is reached through it.
                if (AppContext.isDebug() && im != null) {
                    StringBuilder stringBuilder = new StringBuilder("requestUnReplySessionCount idsArray isEmpty, logTag:");
                    stringBuilder.append(tag);
                    stringBuilder.append(" connected:");
                    stringBuilder.append(im.getKit().checkConnected());
                    LogUtils2.log(logTag, stringBuilder.toString());
                }
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new EmptyCountRunnable(cb));
                return;
            }
            String ids = idsArray.toString();
            ReplyCountResponseCallback responseCallback = new ReplyCountResponseCallback(cb, tag);
            StringBuilder message = new StringBuilder("requestUnReplySessionCount ids:");
            message.append(ids);
            message.append(",logTag:");
            message.append(tag);
            LogUtils2.log(logTag, message.toString());
            // A null context sends no request tag; otherwise the tag comes from
            // ContextTagUtils.getTag(context).
            WMNetwork.sendRequest(WMNetwork.getService(IMRequestAPI.class).requestNeedReplyCount(ids), responseCallback, context == null ? null : ContextTagUtils.getTag(context));
        } else {
            PatchProxy.accessDispatch(new Object[]{context, cb, idsArray, tag}, null, changeQuickRedirect, true, "f066b7065dfc5e94a3eb545e13c0daa9", new Class[]{Context.class, ReplyCountCallback.class, JSONArray.class, String.class}, Void.TYPE);
        }
    }
}
