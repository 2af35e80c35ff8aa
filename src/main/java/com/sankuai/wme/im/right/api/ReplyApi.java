/*
 * Queries the server for IM reply data: a count of sessions that still need a reply, and
 * keyword-matched replies for a user and group. For the count, sessions come from the IIM adapter
 * or from the caller. They go to ReplyApi$4 on the ORDER thread, then ReplyApi$4$1 on the IM
 * thread builds the user id array. requestUnReplySessionCount then sends that array or reports an
 * empty result. Every outcome reaches the caller only through the supplied callback, with false
 * and null on failure.
 */
package com.sankuai.wme.im.right.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.chat.bean.MatchedReplyData;
import com.sankuai.wme.im.chat.bean.ReplyCountData;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;

import java.util.List;

import org.json.JSONArray;

import rx.Observable;

public final class ReplyApi {
    static {
        Paladin.record(7793129634026865623L);
    }

    public ReplyApi() {
    }

    public static final String TAG = "ReplyApi";

    public interface MatchedRepliesCallback {
        void onMatchedReplies(List<MatchedReplyData> repliesData);
    }

    /**
     * Receives a success flag and the count data; every call with false passes null data.
     */
    public interface ReplyCountCallback {
        void onReplyCount(boolean success, ReplyCountData replyCountData);
    }

    /**
     * Asks the IIM adapter for all sessions of its platform code and feeds the result to
     * requestNeedReplyCountBySessions. With no adapter registered, the callback gets a failure at
     * once, on the calling thread.
     */
    private static void requestNeedReplySessionCount(Context context,
                                                     @NonNull ReplyCountCallback callback,
                                                     String logTag) {
        AppLogger.logInfo(TAG, "requestNeedReplySessionCount");
        final IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        if (im == null) {
            callback.onReplyCount(false, null);
        } else {
            im.querySessions(im.getPlatformCode(), new IMClient.OperationCallback<List<Session>>() {
                @Override
                public void onResult(List<Session> result) {
                    // Only debug builds log the session count (-1 for a null list) and the
                    // connection state.
                    if (AppEnv.isDebugMode()) {
                        AppLogger.logInfo(TAG, "requestNeedReplySessionCount session size:" + (result == null ? -1 : result.size()) + " connected:" + im.getKit().checkConnected());
                    }
                    requestNeedReplyCountBySessions(context, callback, result, logTag);
                }
            });
        }
    }

    /**
     * Entry point when the sessions are already known. It returns at once, and the count arrives
     * later through the callback after the two chained tasks. A null list is allowed and ends as
     * an empty count.
     */
    public static void requestNeedReplyCountBySessions(Context context,
                                                       @NonNull ReplyCountCallback callback,
                                                       List<Session> sessions,
                                                       String logTag) {
        new ReplyApi$4(sessions, context, callback, logTag).execute(ThreadManager.ThreadType.ORDER);
    }

    /**
     * Sends the id array as its JSON text, for example ["12","34"], in the userIds form field. A
     * null or empty array skips the request and reports success with a new ReplyCountData, so no
     * ids is not treated as a failure.
     */
    public static void requestUnReplySessionCount(Context context,
                                                  final ReplyCountCallback callback,
                                                  final JSONArray idsArray,
                                                  final String logTag) {
        if (idsArray != null && idsArray.length() != 0) {
            String userIds = idsArray.toString();
            ResponseSubscriber<BaseResponse<ReplyCountData>> subscriber = new ResponseSubscriber<BaseResponse<ReplyCountData>>() {

                @Override
                public void onSuccess(@NonNull BaseResponse<ReplyCountData> replyCountDataBaseResponse) {
                    // A response without data is reported as a failure even though the request
                    // itself succeeded.
                    if (replyCountDataBaseResponse.data != null) {
                        AppLogger.logInfo(TAG, "requestUnReplySessionCount success:" +
                                replyCountDataBaseResponse.data.customerCount + ",logTag:" + logTag);
                        callback.onReplyCount(true, replyCountDataBaseResponse.data);
                    } else {
                        callback.onReplyCount(false, null);
                    }
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<BaseResponse<ReplyCountData>> responseWrapper) {
                    // The base handler runs first; only then is the caller told of the failure.
                    super.handleError(responseWrapper);
                    callback.onReplyCount(false, null);
                }
            };
            AppLogger.logInfo(TAG, "requestUnReplySessionCount ids:" + userIds + ",logTag:" + logTag);
            // The request is tied to the context's identity, or to null when no context is given.
            WMNetwork.sendRequest(WMNetwork
                            .getService(IMRequestAPI.class)
                            .requestNeedReplyCount(userIds),
                    subscriber,
                    context != null ? ObjectIdentity.identityOf(context) : null);
        } else {
            IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
            if (AppEnv.isDebugMode() && im != null) {
                AppLogger.logInfo(TAG, "requestUnReplySessionCount idsArray isEmpty, logTag:" + logTag + " connected:" + im.getKit().checkConnected());
            }
            // The empty result is posted to the UI thread type, so the callback also arrives
            // asynchronously in this branch.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {

                @Override
                public void run() {
                    callback.onReplyCount(true, new ReplyCountData());
                }
            });
        }
    }

    /**
     * Loads keyword-matched replies for a user id and group id. On error the callback gets null,
     * but a successful response without data never invokes the callback.
     */
    public static void loadMatchedReply(Context context, long userId, long groupId, final MatchedRepliesCallback callback) {
        ResponseSubscriber<BaseResponse<List<MatchedReplyData>>> subscriber = new ResponseSubscriber<BaseResponse<List<MatchedReplyData>>>() {

            @Override
            public void onSuccess(@NonNull BaseResponse<List<MatchedReplyData>> baseResponse) {
                if (baseResponse.data == null) {
                    return;
                }
                callback.onMatchedReplies(baseResponse.data);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<List<MatchedReplyData>>> responseWrapper) {
                super.handleError(responseWrapper);
                callback.onMatchedReplies(null);
            }
        };
        WMNetwork.sendRequest(WMNetwork
                        .getService(IMRequestAPI.class)
                        .requestMatchedReply(userId, groupId),
                subscriber,
                context != null ? ObjectIdentity.identityOf(context) : null);
    }

    /**
     * Service interface used through WMNetwork.getService. Both calls post form-encoded fields and
     * return an rx Observable of the wrapped response.
     */
    public interface IMRequestAPI {

        @FormUrlEncoded
        @POST("/api/poi/v5/wait/reply/dialogue/count")
        Observable<BaseResponse<ReplyCountData>> requestNeedReplyCount(@Field("userIds") String userIds);

        @FormUrlEncoded
        @POST("/api/instant/message/getKeywordMatching")
        Observable<BaseResponse<List<MatchedReplyData>>> requestMatchedReply(@Field("userId") long userId, @Field("groupId") long groupId);


    }
}
