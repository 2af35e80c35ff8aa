/*
 * Static entry points that pass each remote-assistance request to the gateway in
 * RemoteAssistanceManager's netClient. When netClient is null, each public method logs a warning
 * that names itself and calls onFailure, so the caller still gets an answer. A private path skips
 * the gateway: it builds a Retrofit client from the manager's baseUrl and fetches room info on a
 * new thread. Every outcome on that path ends in the same NetworkCallback.
 */
package com.sankuai.wme.remoteassistance.net;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.f;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.CommentModuleDataVO;
import com.sankuai.wme.remoteassistance.bean.CommentTaskRequest;
import com.sankuai.wme.remoteassistance.bean.PushRecordInfo;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.bean.SubmitComment;
import com.sankuai.wme.remoteassistance.bean.ViewerData;
import com.sankuai.wme.remoteassistance.bean.TitleContent;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.bean.LabelCount;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;

/**
 * 网络请求类
 */
public final class RemoteAssistanceNetwork {

    static {
        Paladin.record(-8660149294063059414L);
    }

    /**
     * Prefix for every log line this class writes.
     */
    public static final String LOG_TAG = "[RA]Network";

    public static void getRoomInfo(RemoteAssistRequest remoteAssistRequest, NetworkCallback<RoomInfo> networkCallback) {
        // The client is read on every call rather than cached, so a gateway installed or replaced
        // later is used from the next request on.
        RemoteAssistanceGateway ra = RemoteAssistanceManager.getInstance().netClient;
        // With no client, a warning is logged and the callback gets onFailure.
        if (ra == null) {
            RemoteAssistanceLogger.logWarn(LOG_TAG, "没有找到 getRoomInfo 网络方法！！！");
            networkCallback.onFailure();
            return;
        }
        // The outcome comes only through the gateway; this method adds no thread switch or timeout
        // of its own.
        ra.getRoomInfo(remoteAssistRequest, networkCallback);
    }

    /**
     * Same null-check-then-forward pattern as getRoomInfo, applied to viewer data.
     */
    public static void getViewData(TitleContent titleContent, NetworkCallback<ViewerData> networkCallback) {
        RemoteAssistanceGateway ra = RemoteAssistanceManager.getInstance().netClient;
        if (ra != null) {
            ra.getViewData(titleContent, networkCallback);
        } else {
            RemoteAssistanceLogger.logWarn(LOG_TAG, "没有找到 getViewData 网络方法！！！");
            // networkCallback must not be null here, because onFailure is called on it directly.
            networkCallback.onFailure();
        }
    }

    /**
     * Forwards a refusal; on the no-client path it fails exactly like the other requests.
     */
    public static void refuse(TitleContent titleContent, NetworkCallback<Void> networkCallback) {
        RemoteAssistanceGateway ra = RemoteAssistanceManager.getInstance().netClient;
        if (ra != null) {
            ra.refuse(titleContent, networkCallback);
        } else {
            RemoteAssistanceLogger.logWarn(LOG_TAG, "没有找到 refuse 网络方法！！！");
            networkCallback.onFailure();
        }
    }

    /**
     * Same pattern, applied to push-record info keyed by a LabelCount.
     */
    public static void getPushRecordInfo(LabelCount labelCount, NetworkCallback<PushRecordInfo> networkCallback) {
        RemoteAssistanceGateway ra = RemoteAssistanceManager.getInstance().netClient;
        if (ra != null) {
            ra.getPushRecordInfo(labelCount, networkCallback);
        } else {
            RemoteAssistanceLogger.logWarn(LOG_TAG, "没有找到 getPushRecordInfo 网络方法！！！");
            networkCallback.onFailure();
        }
    }

    /**
     * Same pattern for loading comment data.
     */
    public static void initAndGetComment(CommentTaskRequest commentTaskRequest, NetworkCallback<CommentModuleDataVO> networkCallback) {
        RemoteAssistanceGateway ra = RemoteAssistanceManager.getInstance().netClient;
        if (ra != null) {
            ra.initAndGetComment(commentTaskRequest, networkCallback);
        } else {
            RemoteAssistanceLogger.logWarn(LOG_TAG, "没有找到 initAndGetComment 网络方法！！！");
            networkCallback.onFailure();
        }
    }

    /**
     * Same pattern for submitting a comment.
     */
    public static void submitComment(SubmitComment submitComment, NetworkCallback<Void> networkCallback) {
        RemoteAssistanceGateway ra = RemoteAssistanceManager.getInstance().netClient;
        if (ra != null) {
            ra.submitComment(submitComment, networkCallback);
        } else {
            RemoteAssistanceLogger.logWarn(LOG_TAG, "没有找到 submitComment 网络方法！！！");
            networkCallback.onFailure();
        }
    }

    /**
     * Fetches room info straight over Retrofit, bypassing the gateway. Every time it runs it first
     * logs a warning that this path should not be reached.
     */
    private static void requestRoomInfo(RemoteAssistRequest remoteAssistRequest, NetworkCallback<RoomInfo> callback) {
        RemoteAssistanceLogger.logWarn(LOG_TAG, "***目前的逻辑不应该走到这个方法！！！");
        // The client and the call are built on a new thread, off the caller's thread, and enqueue
        // then sends the request asynchronously.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Retrofit retrofit = newRetrofit();
                    RemoteAssistanceApi api = retrofit.create(RemoteAssistanceApi.class);
                    // Copies the five request fields into getRoomInfo2's parameters in the order
                    // it declares them.
                    Call<RoomInfo> roomInfoCall = api.getRoomInfo2(remoteAssistRequest.sceneCode,
                            remoteAssistRequest.wmPoiId,
                            remoteAssistRequest.taskId,
                            remoteAssistRequest.bdUid,
                            remoteAssistRequest.deviceId);
                    roomInfoCall.enqueue(new f<RoomInfo>() {
                        @Override
                        public void onResponse(Call<RoomInfo> call, Response<RoomInfo> response) {
                            // Success needs three things: a non-null response, a successful status
                            // and a non-null body. For example, a 200 response whose body parses
                            // to null still ends in onFailure.
                            if (response != null && response.isSuccessful()) {
                                RoomInfo roomInfo = response.body();
                                if (roomInfo != null) {
                                    callback.onSuccess(roomInfo);
                                    return;
                                }
                            }
                            callback.onFailure();
                        }

                        @Override
                        public void onFailure(Call<RoomInfo> call, Throwable t) {
                            // Transport errors are logged together with their throwable before the
                            // caller is told.
                            RemoteAssistanceLogger.logErrorThrowable(LOG_TAG, "getRoomInfo 请求异常", t);
                            callback.onFailure();
                        }
                    });
                } catch (Throwable throwable) {
                    RemoteAssistanceLogger.logErrorThrowable(LOG_TAG, "创建请求服务异常", throwable);
                    callback.onFailure();
                }
            }
        }).start();
    }

    /**
     * Builds a Retrofit instance from the manager's current baseUrl and sets nothing else on the
     * builder.
     */
    private static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(RemoteAssistanceManager.getInstance().baseUrl)
                .build();
    }

    /**
     * Returns a new Retrofit on each call, reading baseUrl at that moment, so a changed baseUrl
     * applies only to clients built afterwards.
     */
    public static Retrofit newRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(RemoteAssistanceManager.getInstance().baseUrl)
                .build();
    }

    /**
     * Result channel for every request in this class. Here, each failure branch calls onFailure
     * and the one success branch calls onSuccess with a non-null body.
     */
    public interface NetworkCallback<T> {
        void onSuccess(T data);

        /**
         * Failure carries no error detail; causes appear only in the log.
         */
        void onFailure();
    }
}
