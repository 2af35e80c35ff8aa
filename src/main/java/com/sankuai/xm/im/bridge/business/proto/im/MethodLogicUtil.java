/*
 * Static handlers that carry out bridge requests. Each takes a JSON parameter object, calls
 * IMClient or a service from ServiceManager, and answers through an IProtoMethodResult, either
 * with success(JSONObject) or with fail(code, message). Most handlers read their inputs with opt*
 * defaults and reject bad values before calling the SDK. Asynchronous results are turned back into
 * JSON through ProtoUtil inside the callback, and SDK error codes usually pass through
 * ProtoUtil.convertErrorCode first. Private helpers do the shared work: session filtering and
 * paging, building message replies, unread totals for tags, and parsing session id lists.
 * OnlineMessageCallback merges local and server history pages. The only state the class holds is
 * the KNB_MEDIA_PREFIX constant.
 */
package com.sankuai.xm.im.bridge.business.proto.im;

import android.content.Context;
import android.net.Uri;

import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.base.EnvContext;
import com.sankuai.xm.base.callback.CallbackHelper;
import com.sankuai.xm.base.entity.BatchQueryRes;
import com.sankuai.xm.base.hornconfig.HornSDK;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.JavaUtil;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.base.voicemail.IRecordListener;
import com.sankuai.xm.group.GroupService;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.IMBridge;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoMethodResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.message.api.MsgAdditionService;
import com.sankuai.xm.im.message.bean.DataMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.message.history.HistoryController;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.IMUtils;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.ui.vcard.VCardController;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imextra.service.chatpresent.SessionMsgSpecialTag;
import com.sankuai.xm.imextra.service.chatpresent.SessionPresentService;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.monitor.MonitorSDKUtils;
import com.sankuai.xm.monitor.cat.CATInfo;
import com.sankuai.xm.network.setting.EnvType;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;
import com.sankuai.xm.ui.service.EmotionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state, so every entry point is a static method and can be called from any
 * thread. Replies go to whatever thread the SDK or the IO pool uses to run the callback.
 */
public class MethodLogicUtil {
    /**
     * protoToUriPath strips this marker. Everything after its first occurrence in a URI is treated
     * as the real URI to resolve.
     */
    public static final String KNB_MEDIA_PREFIX = "knb-media://client?url=";

    /**
     * Reads the session first, because the listener must receive the Session object fetched before
     * deletion. A session that does not exist counts as already deleted and gets an empty success.
     */
    public static void deleteSession(final JSONObject params, final IProtoMethodResult iLogicCallback, final IMClient.OnSessionChangeListener onSessionChangeListener) {
        try {
            // Defaults to false, so the stored messages are removed only when the caller sets this
            // flag.
            final boolean shouldDeleteMessage = params.optBoolean("shouldDeleteMessage", false);
            final SessionId sessionId = ProtoUtil.protoToSessionId(params);
            // Rejects the request with 10009 before any SDK call when no session id can be built
            // from params.
            if (sessionId == null) {
                iLogicCallback.fail(10009, "param error");
                return;
            }

            IMClient.getInstance().getSession(sessionId, new IMClient.OperationCallback<Session>() {
                @Override
                public void onResult(final Session content) {
                    // A missing session is reported as success rather than as an error.
                    if (content == null) {
                        iLogicCallback.success(new JSONObject());
                    } else {
                        // The deletion runs only after the lookup finds a session, so the listener
                        // never hears about a session that did not exist.
                        IMClient.getInstance().deleteSessionSync(sessionId, shouldDeleteMessage, new Callback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // Wraps the pre-deletion Session in a one-element list, which is
                                // the form onSessionDeleted accepts.
                                List<Session> sessions = new ArrayList<>();
                                sessions.add(content);
                                // The listener is optional. With null, only the bridge callback is
                                // told about the deletion.
                                if (onSessionChangeListener != null) {
                                    onSessionChangeListener.onSessionDeleted(sessions);
                                }
                                iLogicCallback.success(new JSONObject());
                            }

                            @Override
                            public void onFailure(int errorCode, String reason) {
                                // The SDK error code is mapped through convertErrorCode before it
                                // reaches the bridge. The reason text passes through unchanged.
                                iLogicCallback.fail(ProtoUtil.convertErrorCode(errorCode), reason);
                            }
                        });
                    }
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("deleteSession exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Success is reported as soon as joinSession returns. Nothing in this method waits for any
     * outcome of the join.
     */
    public static void enterSession(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            IMClient.getInstance().joinSession(ProtoUtil.protoToSessionId(params));
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("enterSession exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Looks a message up by uuid or by numeric mid. When both are given, the uuid wins.
     */
    public static void getMessageByUUID(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            String msgUuid = params.optString("uuid");
            // The mid arrives as a string and is parsed. A missing or non-numeric value becomes 0,
            // which counts as absent.
            long msgId = TextUtils.parseLong(params.optString("mid"), 0L);
            // Fails only when neither key is usable. For example, uuid "" with mid "abc" gives mid
            // 0, so the request is rejected with 10009.
            if (TextUtils.isEmpty(msgUuid) && msgId <= 0) {
                iLogicCallback.fail(10009, "params error");
                return;
            }
            IMClient.OperationCallback<IMMessage> callback = new IMClient.OperationCallback<IMMessage>() {
                @Override
                public void onResult(IMMessage message) {
                    // The message found, possibly null, goes straight to onMessageResult, which
                    // wraps it under the key "message".
                    onMessageResult(iLogicCallback, message);
                }
            };
            // Both lookups take the session category from params, so the caller must send the
            // category that matches the message.
            if (!TextUtils.isEmpty(msgUuid)) {
                IMClient.getInstance().getMessage(ProtoUtil.protoToSessionCategory(params), msgUuid, callback);
            } else {
                IMClient.getInstance().getMessageByID(ProtoUtil.protoToSessionCategory(params), msgId, callback);
            }
        } catch (Throwable e) {
            BridgeLog.e("getMessageByUUID exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * The session from getSession is converted even when it is null. ProtoUtil.sessionToProto
     * decides what a null session looks like in the reply.
     */
    public static void getSession(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            IMClient.getInstance().getSession(ProtoUtil.protoToSessionId(params), new IMClient.OperationCallback<Session>() {
                @Override
                public void onResult(Session result) {
                    // Needs its own try block because the outer catch does not cover code that
                    // runs later in the callback.
                    try {
                        JSONObject content = new JSONObject();
                        content.put("session", ProtoUtil.sessionToProto(result));
                        iLogicCallback.success(content);
                    } catch (Throwable e) {
                        iLogicCallback.fail(-1, "exception:" + e);
                    }
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("getSession exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Lists sessions of one channel, either from IMClient or, when tagIds is given, from
     * SessionPresentService by tag. The list is then filtered by category, sub-category and peer
     * app and optionally paged in handleByConditions.
     */
    public static void getSessionList(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            final short channel = ProtoUtil.protoToChannelId(params);
            final int category = ProtoUtil.protoToSessionCategory(params);
            final int appid = params.optInt("peerAppId", 0);
            final JSONArray tagIds = params.optJSONArray("tagIds");

            // Missing offset and limit both default to 0. That combination means "return
            // everything" and switches paging off.
            int offset = params.optInt("offset", 0);
            int limit = params.optInt("limit", 0);
            boolean bGetAllSessionTmp = false;
            // The all-sessions mode needs both values to be zero or negative. For example, offset
            // 10 with limit 0 still pages, starting at index 10.
            if (limit <= 0 && offset <= 0) {
                bGetAllSessionTmp = true;
            }
            // Clamps the page size to 1..30. Limit 0 or -5 becomes 30, limit 50 becomes 30, and
            // limit 20 stays 20.
            if (limit <= 0 || limit > 30) {
                limit = 30;
            }
            // The final copies exist because the anonymous callbacks can capture only effectively
            // final locals, and limit and the flag are reassigned above.
            final int pageLimit = limit;
            final int subCategory = ProtoUtil.protoToSessionSubCategory(params);

            final boolean bGetAllSession = bGetAllSessionTmp;
            BridgeLog.i("GetSessionsJsHandler::innerExe channel:" + channel + " category:" + category
                    + " offset:" + offset + " limit:" + pageLimit + " subCategory:" + subCategory + " bGetAllSession:" + bGetAllSession);

            // Without tagIds, every session of the channel comes from IMClient. With tagIds, the
            // service lookup by tag supplies the candidates instead.
            if (tagIds == null) {
                IMClient.getInstance().getAllSessionByChannel(channel, new IMClient.OperationCallback<List<Session>>() {
                    @Override
                    public void onResult(List<Session> result) {
                        handleByConditions(iLogicCallback, bGetAllSession, result, category,
                                subCategory, appid, offset, pageLimit);
                    }
                });
            } else {
                // The tag path needs SessionPresentService. If it is not registered, the request
                // fails with 10009 and no IO task is started.
                final SessionPresentService service = ServiceManager.getService(SessionPresentService.class);
                if (service == null) {
                    iLogicCallback.fail(10009, "exception:SessionPresentService not available.");
                    return;
                }
                // getByTag runs on the IO pool. Filtering, paging and the bridge reply all then
                // run on that thread.
                ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
                    public void run() {
                        // The JSON array is copied into a set, so repeated tag ids are looked up
                        // once.
                        Set<String> tagIdSet = new HashSet<>(tagIds.length());
                        for (int i = 0; i < tagIds.length(); i++) {
                            tagIdSet.add(tagIds.optString(i));
                        }
                        handleByConditions(iLogicCallback, bGetAllSession, service.getByTag(0, channel, tagIdSet), category,
                                subCategory, appid, offset, pageLimit);
                    }
                });
            }
        } catch (Throwable e) {
            BridgeLog.e("getSessionList exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Builds the filtered list first and then either returns all of it or a single page. A null or
     * empty input gives an empty "sessions" array.
     */
    private static void handleByConditions(IProtoMethodResult iLogicCallback, boolean bGetAllSession, List<Session> result,
                                           int category, int subCategory, int appid, int offset, int pageLimit) {
        List<Session> sessions = new ArrayList<>();
        if (!CollectionUtils.isEmpty(result)) {
            for (Session session : result) {
                // Null entries in the source list are skipped, not passed on to ProtoUtil.
                if (session == null) {
                    continue;
                }
                SessionId id = session.getSessionId();
                // Category 0 accepts any category and also skips the sub-category test. A non-zero
                // category requires both category and subCategory to match. A non-zero appid keeps
                // only sessions whose category passes MessageUtils.isIMPeerService and whose
                // peerAppId equals appid.
                if ((category != 0 && id.getCategory() != category)
                        || (category != 0 && subCategory != id.getSubCategory())
                        || (appid != 0 && (!MessageUtils.isIMPeerService(id.getCategory()) || appid != id.getPeerAppId()))) {
                    continue;
                }
                sessions.add(session);
            }
        }

        // 获取全部
        if (bGetAllSession) {
            // In all-sessions mode the filtered list is returned whole, with no size cap.
            onSessionsResult(iLogicCallback, sessions);
            return;
        }
        // 分页获取
        if (offset >= 0 && offset < sessions.size()) {
            int index = offset + pageLimit;
            if (index > sessions.size()) {
                index = sessions.size();
            }
            BridgeLog.i("GetSessionsJsHandler::innerExe result sessions:" + CollectionUtils.getSize(result) + " filter sessions:" + CollectionUtils.getSize(sessions));
            // subList is a view backed by sessions, so it is copied into a separate ArrayList
            // before conversion.
            onSessionsResult(iLogicCallback, new ArrayList<>(sessions.subList(offset, index)));
        } else {
            onSessionsResult(iLogicCallback, new ArrayList<>());
        }
    }

    /**
     * Wraps a list under the key "sessions". A conversion exception turns into a -1 failure
     * instead of leaving the request unanswered.
     */
    private static void onSessionsResult(IProtoMethodResult iLogicCallback, List<Session> result) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("sessions", ProtoUtil.sessionsToProto(result));
            iLogicCallback.success(obj);
        } catch (Throwable e) {
            BridgeLog.e("onSessionsResult exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Reports whether the connection client is currently authenticated. params is not read.
     */
    public static void isDXSDKLogin(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            boolean result = IMClient.getInstance().getConnectionClient().isAuthed();
            JSONObject content = new JSONObject();
            content.put("isLogin", result);
            iLogicCallback.success(content);
        } catch (Throwable e) {
            BridgeLog.e("isDXSDKLogin exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Like enterSession, this answers success as soon as leaveSession returns.
     */
    public static void leaveSession(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            IMClient.getInstance().leaveSession(ProtoUtil.protoToSessionId(params));
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("leaveSession exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Marks one session as read. The single id is passed as a one-element list because
     * readSessionSync takes a list of ids.
     */
    public static void readSession(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            SessionId sessionId = ProtoUtil.protoToSessionId(params);
            BridgeLog.i("ReadSessionJsHandler::innerExe sessionid:" + sessionId);
            IMClient.getInstance().readSessionSync(CollectionUtils.asList(sessionId), new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    iLogicCallback.success(new JSONObject());
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    iLogicCallback.fail(ProtoUtil.convertErrorCode(errorCode), reason);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("readSessions exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Builds a message from params, sets its app ids according to the session category, and hands
     * it to doSendMessage as a first send.
     */
    public static void sendMessage(JSONObject params, final IProtoMethodResult iLogicCallback, final IMClient.SendMessagePreProcessableCallback callback) {
        try {
            IMMessage message = ProtoUtil.protoToMessage(params);
            // A null message means params could not be turned into a message, and the request is
            // rejected with 10009.
            if (message == null) {
                iLogicCallback.fail(10009, "param error");
                return;
            }
            // For categories that ProtoUtil.isPubSession accepts, both peer and target app ids are
            // forced to 0. For any other category, peerAppId is copied from toAppId.
            if (ProtoUtil.isPubSession(message.getCategory())) {
                message.setPeerAppId((short) 0);
                message.setToAppId((short) 0);
            } else {
                message.setPeerAppId(message.getToAppId());
            }

            doSendMessage(iLogicCallback, message, false, callback);
        } catch (Throwable e) {
            BridgeLog.e("sendMessage exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Sends a message and answers the bridge straight away with its current state. Later progress,
     * status and final results flow only through the send callbacks. Both sendMessage and
     * resendMessage use this method.
     */
    public static void doSendMessage(final IProtoMethodResult iLogicCallback, final IMMessage message, final boolean isResend, final IMClient.SendMessagePreProcessableCallback callback) {
        // IMBridge may hold a process-wide pre-process callback. When it is set, its events are
        // combined with the caller's callback.
        final IMClient.SendMessagePreProcessableCallback udfCallback = IMBridge.getInstance().getSendMessagePreProcessCallback();

        IMClient.SendMessagePreProcessableCallback tmpCallback = callback;
        if (udfCallback != null) {
            // In the combined callback, onPreProcess goes only to the bridge-wide callback, so
            // that callback alone decides how pre-processing finishes. Every other event goes to
            // the bridge-wide callback first and then to the caller's callback.
            tmpCallback = new IMClient.SendMessagePreProcessableCallback() {
                @Override
                public void onPreProcess(IMMessage message, com.sankuai.xm.base.callback.Callback<IMMessage> callback) {
                    udfCallback.onPreProcess(message, callback);
                }

                @Override
                public void onProgress(MediaMessage message, double max, double progress) {
                    udfCallback.onProgress(message, max, progress);
                    callback.onProgress(message, max, progress);
                }

                @Override
                public void onMediaStatusChanged(MediaMessage message, int status) {
                    udfCallback.onMediaStatusChanged(message, status);
                    callback.onMediaStatusChanged(message, status);
                }

                @Override
                public void onAttached(IMMessage message) {
                    udfCallback.onAttached(message);
                    callback.onAttached(message);
                }

                @Override
                public void onSuccess(IMMessage message) {
                    udfCallback.onSuccess(message);
                    callback.onSuccess(message);
                }

                @Override
                public void onFailure(IMMessage message, int errorCode) {
                    // The error code is converted once, and both callbacks receive the same
                    // converted value.
                    errorCode = ProtoUtil.convertErrorCode(errorCode);
                    udfCallback.onFailure(message, errorCode);
                    callback.onFailure(message, errorCode);
                }

                @Override
                public void onStatusChanged(IMMessage message, int status) {
                    udfCallback.onStatusChanged(message, status);
                    callback.onStatusChanged(message, status);
                }
            };
        } else {
            tmpCallback = callback;
        }
        int ret = 0;
        // DataMessage instances go through sendDataMessage with the caller's callback as given.
        // That path uses neither the combined callback nor the isResend flag.
        if (message instanceof DataMessage) {
            ret = IMClient.getInstance().sendDataMessage((DataMessage) message, callback);
        } else {
            ret = IMClient.getInstance().sendPreProcessableMessage(message, isResend, tmpCallback);
        }
        // A return value of 0 is treated as accepted and answered with the message as it now
        // stands. Any other value is converted and reported as a failure with a fixed text.
        if (ret == 0) {
            onMessageResult(iLogicCallback, message);
        } else {
            iLogicCallback.fail(ProtoUtil.convertErrorCode(ret), "send message failed.");
        }
    }

    /**
     * Wraps one message under the key "message". A conversion exception becomes a -1 failure, so
     * the bridge always gets an answer.
     */
    private static void onMessageResult(IProtoMethodResult iLogicCallback, IMMessage message) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("message", ProtoUtil.messageToProto(message));
            iLogicCallback.success(msg);
        } catch (Throwable e) {
            BridgeLog.e("onMessageResult exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Starts a download in one of two ways. A non-zero downloadType downloads the bare URL. A
     * downloadType of 0 derives the file type from a media message sent in "body".
     */
    public static void addDownload(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            String url = params.optString("url", "");
            if (TextUtils.isEmpty(url)) {
                iLogicCallback.fail(10009, "url param error");
                return;
            }
            // downloadType defaults to 0, which selects the message-based path.
            int fileType = params.optInt("downloadType", 0);
            if (fileType != 0) {
                int msgType = ProtoUtil.fileDownloadTypeToMsgType(fileType);
                // The target path is the media folder for the mapped message type plus a file name
                // derived from the URL by FileUtils.getCacheFileName.
                String localPath = FileUtils.makePath(IMClient.getInstance().getMediaFolder(msgType), FileUtils.getCacheFileName(url));
                BridgeLog.i("AddDownloadJsHandler::innerExe url:" + url + " localPath:" + localPath + " fileType:" + fileType);
                IMClient.getInstance().addDownload(url, localPath, fileType, true);
            } else {
                // The body must convert into a MediaMessage. A null result or any other message
                // type is rejected with 10009.
                IMMessage msg = ProtoUtil.protoToMessage(params.optJSONObject("body"));
                if (!(msg instanceof MediaMessage)) {
                    iLogicCallback.fail(10009, "cannot obtain IMMessage from json.");
                    return;
                }
                int msgType = msg.getMsgType();
                // Here the file type is derived from the message type, the reverse of the mapping
                // used in the first branch.
                fileType = ProtoUtil.msgTypeToFileDownloadType(msg.getMsgType());

                String localPath = FileUtils.makePath(IMClient.getInstance().getMediaFolder(msgType), FileUtils.getCacheFileName(url));
                BridgeLog.i("AddDownloadJsHandler::innerExe url:" + url + " localPath:" + localPath + " fileType:" + fileType + " message:" + msg.keyParamToString());
                IMClient.getInstance().addDownload((MediaMessage) msg, url, localPath, fileType);
            }
            // Success is reported once addDownload returns. Whether the download finishes is not
            // reported through this callback.
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("addDownload exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Looks up a stored message by category and uuid, then sends a cancel for it. A missing uuid
     * or an unknown message fails with -1.
     */
    public static void cancelMessage(JSONObject params, final IProtoMethodResult iLogicCallback, final IMClient.SendMessagePreProcessableCallback sendMessagePreProcessableCallback) {
        try {
            final String msgUuid = params.optString("uuid");
            if (TextUtils.isEmpty(msgUuid)) {
                BridgeLog.e("CancelMessageJsHandler,msgUuid cannot be null" + msgUuid);
                iLogicCallback.fail(-1, "msgUuid cannot be null" + msgUuid);
                return;
            }
            final boolean isCancelledByAdmin = params.optBoolean("isAdminCancel", false);
            BridgeLog.i("CancelMessageJsHandler::innerExe category:" + ProtoUtil.protoToSessionCategory(params) + " msgUuid:" + msgUuid + " isCancelledByAdmin:" + isCancelledByAdmin);
            IMClient.getInstance().getMessage(ProtoUtil.protoToSessionCategory(params), msgUuid, new IMClient.OperationCallback<IMMessage>() {
                @Override
                public void onResult(IMMessage message) {
                    if (message != null) {
                        // When isAdminCancel is true, the current user's uid is set as the
                        // message's adminUid before the cancel is sent.
                        if (isCancelledByAdmin) {
                            message.setAdminUid(IMClient.getInstance().getUid());
                        }

                        // Any non-zero return from sendCancelMessage is converted and reported as
                        // a failure. 0 is reported as success.
                        int ret = IMClient.getInstance().sendCancelMessage(message, sendMessagePreProcessableCallback);
                        if (ret != 0) {
                            iLogicCallback.fail(ProtoUtil.convertErrorCode(ret), "cancel message fail");
                        } else {
                            iLogicCallback.success(new JSONObject());
                        }
                    } else {
                        BridgeLog.e("CancelMessageJsHandler,cannot find msg with msgUuid" + msgUuid);
                        iLogicCallback.fail(-1, "cannot find msg with msgUuid " + msgUuid);
                    }
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("cancelMessage exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Collects optional channel and category filters and a timestamp, and passes them to
     * IMClient.cleanSessions.
     */
    public static void cleanSessions(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            JSONArray channelIds = params.optJSONArray("channelIds");
            JSONArray sessionTypes = params.optJSONArray("sessionTypes");
            // optLong with no default gives 0 when cleanTs is missing.
            long cleanTs = params.optLong("cleanTs");

            // An absent or empty array stays null and is passed as null, not as an empty array.
            // How null is handled is up to cleanSessions.
            short[] channels = null;
            if (channelIds != null && channelIds.length() > 0) {
                channels = new short[channelIds.length()];
                for (int i = 0; i < channelIds.length(); i++) {
                    // Each channel number is cast to short, so values outside the short range
                    // wrap. For example, 70000 becomes 4464.
                    channels[i] = (short) channelIds.optInt(i);
                }
            }

            int[] categories = null;
            if (sessionTypes != null && sessionTypes.length() > 0) {
                categories = new int[sessionTypes.length()];
                for (int i = 0; i < sessionTypes.length(); i++) {
                    String sessionType = sessionTypes.optString(i);
                    // Session type strings are mapped to category numbers one by one, in the same
                    // order as the input array.
                    categories[i] = ProtoUtil.protoSessionTypeToCategory(sessionType);
                }
            }
            IMClient.getInstance().cleanSessions(channels, categories, cleanTs, new Callback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    iLogicCallback.success(new JSONObject());
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    iLogicCallback.fail(ProtoUtil.convertErrorCode(errorCode), reason);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("cleanSessions exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Deletes a stored message. On success it returns whatever message object the SDK passes back,
     * converted under the key "message".
     */
    public static void deleteLocalMessage(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            IMMessage message = ProtoUtil.protoToMessage(params);
            if (message == null) {
                iLogicCallback.fail(10009, "cannot obtain IMMessage from json.");
                return;
            }
            BridgeLog.i("DeleteLocalMsgJsHandler::innerExe message:" + message.keyParamToString());
            IMClient.getInstance().deleteMessage(message, new Callback<IMMessage>() {
                @Override
                public void onSuccess(IMMessage data) {
                    try {
                        JSONObject msg = new JSONObject();
                        msg.put("message", ProtoUtil.messageToProto(data));
                        iLogicCallback.success(msg);
                    } catch (Throwable e) {
                        BridgeLog.e("DeleteLocalMsgJsHandler::exception info: " + e);
                        iLogicCallback.fail(-1, "DeleteLocalMsgJsHandler::exception info: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    // On failure the SDK's errorCode and reason are not forwarded. The bridge
                    // always gets -1 with a fixed text.
                    iLogicCallback.fail(-1, "failed in inserting local message.");
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("deleteLocalMessage exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Fetches one page of messages. A positive direction selects a directional server query.
     * Otherwise type picks mid or time-range bounds, and queryType picks local storage, the
     * server, or local first with a server top-up.
     */
    public static void getMessages(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            final SessionId sessionId = ProtoUtil.protoToSessionId(params);
            final String type = params.optString("type", "mid");
            // Page size defaults to 30 and is clamped to 1..30. For example, 100 becomes 30, and 0
            // or -5 also become 30.
            int limit = params.optInt("limit", 30);
            if (limit > 30) {
                BridgeLog.w("GetMessagesJsHandler::innerExe params limit");
                limit = 30;
            }

            if (limit <= 0) {
                limit = 30;
            }
            final int pageLimit = limit;
            // The defaults leave the range open: mid, end and sts start at Long.MAX_VALUE and
            // start at 0.
            final long mid = params.optLong("mid", Long.MAX_VALUE);
            final long st = params.optLong("start", 0L);
            final long et = params.optLong("end", Long.MAX_VALUE);
            final long sts = params.optLong("sts", Long.MAX_VALUE);
            final int direction = params.optInt("direction", 0);
            final String queryType = params.optString("queryType", "");
            BridgeLog.i("GetMessagesJsHandler::innerExe sid:" + sessionId + " type:" + type + " limit:" + pageLimit + " mid:" + mid + " st:" + st + " et:" + et + " sts:" + sts + " direction:" + direction + " queryType:" + queryType);

            // A positive direction takes precedence over type and queryType. The server query
            // starts an OnlineMessageCallback with an empty local list, so the reply is the server
            // list alone.
            if (direction > 0) {
                IMClient.getInstance().queryMessagesByIDWithDirection(sessionId, mid, pageLimit, 1, new OnlineMessageCallback(iLogicCallback, new ArrayList<IMMessage>()));
            } else if (TextUtils.equalsAny(type, "mid", "timeRange")) {
                // For type "mid" the upper bound comes from sts, and for "timeRange" it comes from
                // end. For example, type mid with sts 500 and start 100 reads local messages
                // between 100 and 500.
                final long queryEt = TextUtils.equals(type, "mid") ? sts : et;
                // The local-only path never sets hasMore, because it passes null to
                // onMessageResult.
                if (TextUtils.equals(queryType, "local")) {
                    IMClient.OperationCallback<List<IMMessage>> callback = new IMClient.OperationCallback<List<IMMessage>>() {
                        @Override
                        public void onResult(List<IMMessage> result) {
                            onMessageResult(iLogicCallback, result, null);
                        }
                    };
                    if (TextUtils.equals(type, "mid")) {
                        IMClient.getInstance().getMessages(sessionId, queryEt, st, pageLimit, callback);
                    } else {
                        IMClient.getInstance().getMessagesByTimeRange(sessionId, st, queryEt, pageLimit, (short) 0, callback);
                    }
                } else if (TextUtils.equals(queryType, "server")) {
                    HistoryController.HistoryMessageCallback callback = new HistoryController.HistoryMessageCallback() {
                        @Override
                        public void onFailure(int code, String reason) {
                            iLogicCallback.fail(ProtoUtil.convertErrorCode(code), reason);
                        }

                        @Override
                        public void onSuccess(SessionId sessionId, List<IMMessage> serverList, boolean hasMoreHistory) {
                            onMessageResult(iLogicCallback, serverList, hasMoreHistory);
                        }
                    };
                    if (TextUtils.equals(type, "timeRange")) {
                        IMClient.getInstance().queryMessagesByTimeRange(sessionId, st, queryEt, pageLimit, callback);
                    } else if (TextUtils.equals(type, "mid")) {
                        IMClient.getInstance().queryMessageByMsgId(sessionId, mid, st, pageLimit, false, callback);
                    }
                } else { // 都查 优先查本地
                    IMClient.OperationCallback<List<IMMessage>> callback = new IMClient.OperationCallback<List<IMMessage>>() {
                        @Override
                        public void onResult(List<IMMessage> localList) {
                            int localSize = CollectionUtils.getSize(localList);
                            // A short local page triggers a server query with the same bounds, and
                            // OnlineMessageCallback merges the two lists. With limit 30, 12 local
                            // messages cause a server query. With 30 local messages, the local
                            // page is returned alone and has no hasMore.
                            if (localSize < pageLimit) {
                                if (TextUtils.equals(type, "timeRange")) {
                                    IMClient.getInstance().queryMessagesByTimeRange(sessionId, st, queryEt, pageLimit, new OnlineMessageCallback(iLogicCallback, localList));
                                } else if (TextUtils.equals(type, "mid")) {
                                    IMClient.getInstance().queryMessageByMsgId(sessionId, mid, st, pageLimit, false, new OnlineMessageCallback(iLogicCallback, localList));
                                }
                            } else {
                                onMessageResult(iLogicCallback, localList, null);
                            }
                        }
                    };
                    if (TextUtils.equals(type, "mid")) {
                        IMClient.getInstance().getMessages(sessionId, queryEt, st, pageLimit, callback);
                    } else {
                        IMClient.getInstance().getMessagesByTimeRange(sessionId, st, queryEt, pageLimit, (short) 0, callback);
                    }
                }
            } else {
                // Reached only when direction is not positive and type is neither "mid" nor
                // "timeRange".
                iLogicCallback.fail(-1, "unknown type for getting messages.");
            }
        } catch (Throwable e) {
            BridgeLog.e("getMessages exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Sorts the list with IMUtils.sortBySts, logs the message ids, and wraps the list under the
     * key "messages". This runs before the reply is built, so callers that still hold the list see
     * the order set here.
     */
    public static void onMessageResult(IProtoMethodResult iLogicCallback, List<IMMessage> result, Boolean hasMore) {
        JSONObject msg = new JSONObject();
        try {
            IMUtils.sortBySts(result, true);
            MessageUtils.printMsgIds(result);
            msg.put("messages", ProtoUtil.messagesToProto(result));
            // hasMore is added only when it is given, so replies from local data have no such key.
            if (hasMore != null) {
                msg.put("hasMore", hasMore.booleanValue());
            }
            iLogicCallback.success(msg);
        } catch (Throwable e) {
            BridgeLog.e("onMessageResult exception:" + e);
            iLogicCallback.fail(-1, "onMessageResult exception:" + e);
        }
    }

    /**
     * The uid is concatenated into a decimal string rather than written as a JSON number. getVCard
     * and getMessageByUUID likewise parse their ids from strings.
     */
    public static void getMyDxUid(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            JSONObject result = new JSONObject();
            result.put("uid", "" + IMClient.getInstance().getUid());
            iLogicCallback.success(result);
        } catch (Throwable e) {
            BridgeLog.e("getMyDxUid exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Reports a total unread count for a channel, optionally limited to sessions carrying the
     * given tags. The count comes from getByConditions.
     */
    public static void getSessionListUnreadCount(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            final short channel = ProtoUtil.protoToChannelId(params);
            final JSONArray tagIds = params.optJSONArray("tagIds");
            getByConditions(iLogicCallback, channel, tagIds, new Callback<Integer>() {

                @Override
                public void onSuccess(Integer unreadCount) {
                    IMLog.i("GetUnreadCountJsHandler::innerExe channel:%d tagIds %s unreadCount:%s", channel, tagIds, unreadCount);
                    JSONObject content = new JSONObject();
                    try {
                        content.put("unreadCount", unreadCount);
                        iLogicCallback.success(content);
                    } catch (JSONException e) {
                        iLogicCallback.fail(-1, "getSessionListUnreadCount exception:" + e);
                    }
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    iLogicCallback.fail(ProtoUtil.convertErrorCode(errorCode), reason);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("getSessionListUnreadCount exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * With tagIds null, IMClient computes the channel's unread count. Otherwise the tagged
     * sessions are summed on the IO pool.
     */
    private static void getByConditions(IProtoMethodResult iLogicCallback, final short channel, final JSONArray tagIds, final Callback<Integer> callback) {
        if (tagIds == null) {
            IMClient.getInstance().getUnreadByChannel(channel, callback);
        } else {
            final SessionPresentService service = ServiceManager.getService(SessionPresentService.class);
            // A missing service fails the bridge callback directly, so the Callback<Integer> is
            // never called in that case.
            if (service == null) {
                iLogicCallback.fail(10009, "SessionPresentService is not available.");
                return;
            }
            ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
                @Override
                public void run() {
                    Set<String> tagIdSet = new HashSet<>(tagIds.length());
                    for (int i = 0; i < tagIds.length(); i++) {
                        tagIdSet.add(tagIds.optString(i));
                    }
                    List<Session> sessions = service.getByTag(0, channel, tagIdSet);
                    int unreadCount = 0;
                    if (!CollectionUtils.isEmpty(sessions)) {
                        for (Session session : sessions) {
                            // A channel of -1 counts sessions from every channel. Any other value
                            // counts only matching sessions. For channel 3, tagged sessions with 2
                            // unread in channel 3 and 4 unread in channel 5 give 2.
                            if (channel == -1 || session.getSessionId().getChannel() == channel) {
                                unreadCount += session.getUnRead();
                            } else {
                                continue;
                            }
                        }
                    }
                    // Delivers the sum through CallbackHelper, which onSuccess of the caller then
                    // turns into the "unreadCount" reply.
                    CallbackHelper.success(callback, unreadCount);
                }
            });
        }
    }

    /**
     * Returns the special tags stored for the given sessions as one flat "specialTags" array.
     */
    public static void getSessionsByTag(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            JSONArray sessionIds = params.optJSONArray("sessionIds");
            // The array is checked here because parseSessionIds returns null for a missing or
            // empty array.
            if (sessionIds == null || sessionIds.length() <= 0) {
                iLogicCallback.fail(10009, "GetSessionByTagJsHandler::sessionIds is empty");
                return;
            }
            final List<SessionId> list = parseSessionIds(params);
            final SessionPresentService service = ServiceManager.getService(SessionPresentService.class);
            if (service == null) {
                iLogicCallback.fail(10009, "SessionPresentService is not available.");
                return;
            }
            ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
                public void run() {
                    // The service lookup runs on the IO pool, and the reply is sent from that
                    // thread.
                    Map<SessionId, List<SessionMsgSpecialTag<SessionId>>> map = service.getBySession(0, list);
                    // When nothing matches, the reply is an empty object with no "specialTags"
                    // key, not an empty array.
                    if (map == null || map.isEmpty()) {
                        iLogicCallback.success(new JSONObject());
                        return;
                    }
                    List<SessionMsgSpecialTag<SessionId>> result = new ArrayList<SessionMsgSpecialTag<SessionId>>();
                    // The per-session lists are flattened into one list in the map's iteration
                    // order. Null lists are skipped.
                    for (List<SessionMsgSpecialTag<SessionId>> tmp : map.values()) {
                        if (tmp == null) {
                            continue;
                        }
                        result.addAll(tmp);
                    }
                    try {
                        JSONObject content = new JSONObject();
                        content.put("specialTags", ProtoUtil.sessionTagsToJson(result));
                        iLogicCallback.success(content);
                    } catch (JSONException e) {
                        iLogicCallback.fail(-1, "GetSessionByTagJsHandler::result convert error");
                    }

                }
            });

        } catch (Throwable t) {
            iLogicCallback.fail(-1, "getSessionsByTag: exception: " + t);
        }
    }

    /**
     * Queries one contact card and replies with it converted according to the requested type name.
     */
    public static void getVCard(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            // The uid is parsed from a string, so a missing or non-numeric uid becomes 0.
            final long uid = TextUtils.parseLong(params.optString("uid"), 0L);
            // A missing channelId defaults to -1, and the value is cast to short.
            short bizId = (short) params.optInt("channelId", -1);
            final String typeName = params.optString("type");
            short category = ProtoUtil.protoVCardTypeToCategory(typeName);
            // The appId passed to the query is read from the "uuid" key.
            String appId = params.optString("uuid");
            String relatedSid = params.optString("sid", "");
            long cacheExpire = params.optLong("cacheExpire", 0);

            // The category value is given as both the second and the fifth argument of obtain.
            InfoQueryParams queryParams = InfoQueryParams.obtain(uid, category, bizId, appId, category, cacheExpire);
            queryParams.setRelatedSid(relatedSid);
            IMUIManager.getInstance().getVCardWithDesensitization(queryParams, new Callback<VCardInfo>() {
                @Override
                public void onSuccess(VCardInfo info) {
                    try {
                        JSONObject content = new JSONObject();
                        // typeName is passed along so that ProtoUtil.vCardToProto can shape the
                        // card for the requested type.
                        content.put("vcard", ProtoUtil.vCardToProto(info, typeName));
                        iLogicCallback.success(content);
                    } catch (Throwable e) {
                        iLogicCallback.fail(-1, "queryUIInfo exception:" + e);
                    }
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    iLogicCallback.fail(ProtoUtil.convertErrorCode(errorCode), reason);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("getVCard exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Initialises the client singleton, then applies the swimlane and multi-device settings to it.
     * The setters run after init.
     */
    public static void initSDK(JSONObject params, IProtoMethodResult iLogicCallback, Context appContext) {
        try {
            short appId = (short) params.optInt("appId", 0);
            // appId is cast to short before the check, so large values wrap. For example, 40000
            // becomes -25536 and is rejected with 10009.
            if (appId <= 0) {
                iLogicCallback.fail(10009, "appId param error");
                return;
            }
            String appVersion = params.optString("appVersion", "");
            // The integer envType is mapped to an EnvType by ProtoUtil. It defaults to 0.
            EnvType env = ProtoUtil.protoToEvnType(params.optInt("envType", 0));
            long uid = TextUtils.parseLong(params.optString("uid"), 0L);
            short bizId = ProtoUtil.protoToChannelId(params);
            String swim = params.optString("swim", "");
            boolean supportMultiDevice = params.optBoolean("supportMultiDevice", false);

            // uid is parsed from a string (non-numeric gives 0), and bizId comes from the channel
            // fields of params.
            IMClient.getInstance().init(appContext, appId, appVersion, env, uid, bizId);
            IMClient.getInstance().setSwimlane(swim);
            IMClient.getInstance().setSupportMultiDevices(supportMultiDevice);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("initSDK exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Stores a message locally, updating the stored copy when one with the same category and uuid
     * already exists and inserting it otherwise.
     */
    public static void insertLocalMessage(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            // The "notified" field, defaulting to false, becomes the received flag for both the
            // update and the insert.
            final boolean received = params.optBoolean("notified");
            final IMMessage message = ProtoUtil.protoToMessage(params);
            if (message == null) {
                iLogicCallback.fail(10009, "cannot obtain IMMessage from json.");
                return;
            }
            BridgeLog.i("InsertLocalMsgJsHandler::innerExe message:" + message);
            // The lookup uses the message's own category and uuid, which decides between update
            // and insert.
            IMClient.getInstance().getMessage(message.getCategory(), message.getMsgUuid(), new IMClient.OperationCallback<IMMessage>() {
                @Override
                public void onResult(IMMessage result) {
                    // 更新消息
                    if (result != null) {
                        IMClient.getInstance().updateMessage(message, received, new IMClient.OperationCallback<IMMessage>() {
                            @Override
                            public void onResult(IMMessage data) {
                                if (data == null) {
                                    iLogicCallback.fail(10009, "failed in inserting local message.");
                                } else {
                                    onMessageResult(iLogicCallback, data);
                                }
                            }
                        });
                    } else {// 插入消息
                        // The single message is inserted as a one-element list, and the first
                        // element of the returned list is reported. An empty or null result fails
                        // with 10009.
                        IMClient.getInstance().insertLocalMessages(CollectionUtils.asList(message), received, new IMClient.OperationCallback<List<IMMessage>>() {
                            @Override
                            public void onResult(List<IMMessage> data) {
                                if (CollectionUtils.isEmpty(data)) {
                                    iLogicCallback.fail(10009, "failed in inserting local message.");
                                } else {
                                    onMessageResult(iLogicCallback, data.get(0));
                                }
                            }
                        });
                    }
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("insertLocalMessage exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Asks whether the channel supports the group variant. A negative channel is rejected before
     * IMClient is asked. The channel is computed twice from the same params.
     */
    public static void isSupportGroupOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            if (ProtoUtil.protoToChannelId(params) < 0) {
                iLogicCallback.fail(10009, "channel param error");
                return;
            }
            boolean isSupport = IMClient.getInstance().supportGroupOppositeChannel(ProtoUtil.protoToChannelId(params));
            JSONObject content = new JSONObject();
            content.put("isSupport", isSupport);
            iLogicCallback.success(content);
        } catch (Throwable e) {
            BridgeLog.e("isSupportGroupOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Same shape as isSupportGroupOpposite, but checks supportOppositeChannel.
     */
    public static void isSupportPersonOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            if (ProtoUtil.protoToChannelId(params) < 0) {
                iLogicCallback.fail(10009, "channel param error");
                return;
            }
            boolean isSupport = IMClient.getInstance().supportOppositeChannel(ProtoUtil.protoToChannelId(params));
            JSONObject content = new JSONObject();
            content.put("isSupport", isSupport);
            iLogicCallback.success(content);
        } catch (Throwable e) {
            BridgeLog.e("isSupportPersonOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);

        }
    }

    /**
     * Same shape as isSupportGroupOpposite, but checks supportPubOppositeChannel.
     */
    public static void isSupportPubOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            if (ProtoUtil.protoToChannelId(params) < 0) {
                iLogicCallback.fail(10009, "channel param error");
                return;
            }
            boolean isSupport = IMClient.getInstance().supportPubOppositeChannel(ProtoUtil.protoToChannelId(params));
            JSONObject content = new JSONObject();
            content.put("isSupport", isSupport);
            iLogicCallback.success(content);
        } catch (Throwable e) {
            BridgeLog.e("isSupportPubOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);

        }
    }

    /**
     * Disconnects and reports success as soon as disconnect returns.
     */
    public static void loginCancel(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            IMClient.getInstance().disconnect();
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("loginCancel exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Both passport and token must be non-empty. Success means connect was started, not that the
     * login finished; isDXSDKLogin reports isAuthed afterwards.
     */
    public static void loginPassport(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            String passport = params.optString("passport", "");
            if (TextUtils.isEmpty(passport)) {
                iLogicCallback.fail(10009, "passport param error");
                return;
            }
            String token = params.optString("token", "");
            if (TextUtils.isEmpty(token)) {
                iLogicCallback.fail(10009, "token param error");
                return;
            }

            BridgeLog.i("LoginByPassportJsHandler::innerExe passport:" + passport);
            IMClient.getInstance().connect(passport, token);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("loginPassport exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Requires a positive uid and a non-empty token. As with loginPassport, success is reported as
     * soon as connect returns.
     */
    public static void loginUid(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            long uid = params.optLong("uid", 0L);
            if (uid <= 0) {
                iLogicCallback.fail(10009, "uid param error");
                return;
            }
            String token = params.optString("token", "");
            if (TextUtils.isEmpty(token)) {
                iLogicCallback.fail(10009, "token param error");
                return;
            }

            BridgeLog.i("LoginByUidJsHandler::innerExe passport:" + uid);
            IMClient.getInstance().connect(uid, token);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("loginUid exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Success follows logoff returning. No outcome of the logoff is awaited.
     */
    public static void logout(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            BridgeLog.i("LogoffJsHandler::innerExe");
            IMClient.getInstance().logoff();
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("logout exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Sends the "data" object to one of four processors chosen by "type": log, report, config or
     * cat. Both type and data are required, and any other type fails with -1.
     */
    public static void openDXSDKEvent(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            final String type = params.optString("type", "");
            JSONObject data = params.optJSONObject("data");
            if (TextUtils.isEmpty(type) || data == null) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            if (TextUtils.equals(type, "log")) {
                logProcess(iLogicCallback, data);
            } else if (TextUtils.equals(type, "report")) {
                reportProcess(iLogicCallback, data);
            } else if (TextUtils.equals(type, "config")) {
                configProcess(iLogicCallback, data);
            } else if (TextUtils.equals(type, "cat")) {
                catProcess(iLogicCallback, data);
            } else {
                BridgeLog.e("not found type:" + type);
                iLogicCallback.fail(-1, "not found type:" + type);
            }
        } catch (Throwable e) {
            BridgeLog.e("openDXSDKEvent exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Writes a bridge-supplied text to MLog at the level named by data.type, with the tag "IMKNB",
     * or starts a log upload.
     */
    public static void logProcess(IProtoMethodResult iLogicCallback, JSONObject data) {
        try {
            if (data == null) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            final String type = data.optString("type", "");
            if (TextUtils.isEmpty(type)) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            if (TextUtils.equals(type, "debug")) {
                MLog.d("IMKNB", data.optString("text", ""));
            } else if (TextUtils.equals(type, "info")) {
                MLog.i("IMKNB", data.optString("text", ""));
            } else if (TextUtils.equals(type, "warn")) {
                MLog.w("IMKNB", data.optString("text", ""));
            } else if (TextUtils.equals(type, "error")) {
                MLog.e("IMKNB", data.optString("text", ""));
            } else if (TextUtils.equals(type, "upload")) {
                // The upload is labelled with the device id and the uid joined by an underscore.
                MLog.uploadLoganFiles(AccountManager.getInstance().getDevice() + "_" + AccountManager.getInstance().getUid());
            } else {
                // An unknown level is only logged. The request still ends in success below.
                BridgeLog.e("not found type:" + type);
            }
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("logProcess exception:" + e);
            // Reports the exception's own message, which can be null, instead of the "exception:"
            // text used elsewhere.
            iLogicCallback.fail(-1, e.getMessage());
        }
    }

    /**
     * Forwards a monitoring event. Only type "magic" is handled, and subType becomes the event
     * name.
     */
    public static void reportProcess(IProtoMethodResult iLogicCallback, JSONObject data) {
        try {
            if (data == null) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            final String type = data.optString("type", "");
            final String subType = data.optString("subType", "");
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(subType)) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            if (TextUtils.equals(type, "magic")) {
                JSONArray array = data.optJSONArray("data");
                Map<String, Object> params = null;
                // Without a "data" array no event is logged, yet the request still succeeds.
                if (array != null) {
                    params = new HashMap<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        if (object != null) {
                            // Each element is a key/value pair. Missing fields become empty
                            // strings, and a repeated key keeps the last value.
                            params.put(object.optString("key"), object.optString("value"));
                        }
                    }
                    MonitorSDKUtils.logEvent(subType, params);
                }
            } else {
                // Unknown report types are logged and still answered with success, unlike
                // configProcess.
                BridgeLog.e("not found type:" + type);
            }
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("reportProcess exception:" + e);
            iLogicCallback.fail(-1, e.getMessage());
        }
    }

    /**
     * Reads or writes a string value by key. localGet and localSet use ElephantSharedPreference,
     * and onlineGet reads HornSDK configuration. Every branch needs a non-empty key.
     */
    public static void configProcess(IProtoMethodResult iLogicCallback, JSONObject data) {
        try {
            if (data == null) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            final String type = data.optString("type", "");
            final String key = data.optString("key", "");
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(key)) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            if (TextUtils.equals(type, "localGet")) {
                JSONObject ret = new JSONObject();
                // An absent local key reads as "".
                ret.put("value", ElephantSharedPreference.getInstance().getString(key, ""));
                iLogicCallback.success(ret);
            } else if (TextUtils.equals(type, "localSet")) {
                // The stored value is echoed back. A missing value stores and returns "".
                String value = data.optString("value", "");
                ElephantSharedPreference.getInstance().put(key, value);
                JSONObject ret = new JSONObject();
                ret.put("value", value);
                iLogicCallback.success(ret);
            } else if (TextUtils.equals(type, "onlineGet")) {
                JSONObject ret = new JSONObject();
                ret.put("value", HornSDK.getInstance().getConfigStringValue(key));
                iLogicCallback.success(ret);
            } else {
                // Unlike logProcess and reportProcess, an unknown type here is reported as a
                // failure.
                BridgeLog.e("not found type:" + type);
                iLogicCallback.fail(-1, "not found type:" + type);
            }
        } catch (Throwable e) {
            BridgeLog.e("configProcess exception:" + e);
            iLogicCallback.fail(-1, e.getMessage());
        }
    }

    /**
     * Builds a CATInfo from the bridge's network measurement and passes it to the reporter
     * service. A non-empty url is required, and the other fields default to 0 or "".
     */
    public static void catProcess(IProtoMethodResult iLogicCallback, JSONObject data) {
        try {
            if (data == null) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            final String url = data.optString("url", "");
            if (TextUtils.isEmpty(url)) {
                iLogicCallback.fail(-1, "param error");
                return;
            }
            CATInfo catInfo = new CATInfo();
            catInfo.url = url;
            catInfo.code = data.optInt("code", 0);
            catInfo.requestSize = data.optInt("requestSize", 0);
            catInfo.responseSize = data.optInt("responseSize", 0);
            // time is read as a long and cast to int, so values above the int range wrap. For
            // example, 3000000000 becomes -1294967296.
            catInfo.responseTime = (int) data.optLong("time", 0);
            catInfo.extraData = data.optString("extra", "");
            catInfo.tunnel = data.optInt("tunnel", 0);
            ServiceManager.reporterService().reportCat(catInfo);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("catProcess exception:" + e);
            iLogicCallback.fail(-1, e.getMessage());
        }
    }

    /**
     * Plays a stored voice file for a message. Both uuid and path must be non-empty, and playback
     * events go to the supplied listener.
     */
    public static void playVoice(JSONObject params, IProtoMethodResult iLogicCallback, IAudioPlayListener audioPlayer) {
        try {
            String msgUuid = params.optString("uuid", "");
            if (android.text.TextUtils.isEmpty(msgUuid)) {
                iLogicCallback.fail(10009, "msgUuid param error");
                return;
            }

            String path = params.optString("path", "");
            if (android.text.TextUtils.isEmpty(path)) {
                iLogicCallback.fail(10009, "path param error");
                return;
            }

            BridgeLog.i("PlayVoiceJsHandler::innerExe msgUuid:" + msgUuid + " path:" + path);
            IMClient.getInstance().playVoiceMail(msgUuid, path, audioPlayer);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("playVoice exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Needs a non-empty "messages" array, converted by ProtoUtil. Success is reported once
     * queryGroupOpposite returns.
     */
    public static void queryGroupOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            JSONArray msgArray = params.optJSONArray("messages");
            if (msgArray == null || msgArray.length() <= 0) {
                iLogicCallback.fail(10009, "messages param error");
                return;
            }
            IMClient.getInstance().queryGroupOpposite(ProtoUtil.protoToSessionId(params), ProtoUtil.protoToMessages(msgArray));
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("queryGroupOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);

        }
    }

    /**
     * Collects sent and received message ids from two optional arrays and requires at least one of
     * them to be non-empty.
     */
    public static void queryPersonOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            List<Long> msgIdsSend = new ArrayList<>();
            JSONArray msgIdsSendArray = params.optJSONArray("msgIdsSend");
            if (msgIdsSendArray != null && msgIdsSendArray.length() > 0) {
                for (int i = 0; i < msgIdsSendArray.length(); i++) {
                    // getLong throws on entries that are not numbers or numeric strings. The catch
                    // below turns that into a -1 failure for the whole request.
                    msgIdsSend.add(msgIdsSendArray.getLong(i));
                }
            }

            List<Long> msgIdsRecv = new ArrayList<>();
            JSONArray msgIdsRecvArray = params.optJSONArray("msgIdsRecv");
            if (msgIdsRecvArray != null && msgIdsRecvArray.length() > 0) {
                for (int i = 0; i < msgIdsRecvArray.length(); i++) {
                    msgIdsRecv.add(msgIdsRecvArray.getLong(i));
                }
            }

            if (CollectionUtils.isEmpty(msgIdsSend) && CollectionUtils.isEmpty(msgIdsRecv)) {
                iLogicCallback.fail(10009, "messages param error");
                return;
            }
            IMClient.getInstance().queryOpposite(ProtoUtil.protoToSessionId(params), msgIdsSend, msgIdsRecv);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("queryPersonOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);

        }
    }

    /**
     * No input check here. The session id from params goes straight to queryPubOpposite.
     */
    public static void queryPubOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            IMClient.getInstance().queryPubOpposite(ProtoUtil.protoToSessionId(params));
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("queryPubOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Returns the current value from IMClient.getAmplitude. params is not read.
     */
    public static void recordAmplitude(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            int amplitude = IMClient.getInstance().getAmplitude();
            JSONObject content = new JSONObject();
            content.put("amplitude", amplitude);
            iLogicCallback.success(content);
        } catch (Throwable e) {
            BridgeLog.e("recordAmplitude exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * The maximum recording duration must be positive. 0 or a missing value is rejected with
     * 10009.
     */
    public static void recordDuration(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            int duration = params.optInt("duration", 0);
            if (duration <= 0) {
                iLogicCallback.fail(10009, "duration param error");
                return;
            }

            IMClient.getInstance().setRecordMaxDuration(duration);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("recordDuration exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Looks up a stored message by category and uuid and sends it again through doSendMessage with
     * isResend set. Unlike sendMessage, the stored app ids are not adjusted.
     */
    public static void resendMessage(JSONObject params, final IProtoMethodResult iLogicCallback, final IMClient.SendMessagePreProcessableCallback sendMessagePreProcessableCallback) {
        try {
            final String msgUuid = params.optString("uuid");
            if (TextUtils.isEmpty(msgUuid)) {
                BridgeLog.e("ResendMessageJsHandler,msg uuid cannot be null.");
                iLogicCallback.fail(-1, "msg uuid cannot be null.");
                return;
            }
            BridgeLog.i("ResendMessageJsHandler::innerExe category:" + ProtoUtil.protoToSessionCategory(params) + " msgUuid:" + msgUuid);
            IMClient.getInstance().getMessage(ProtoUtil.protoToSessionCategory(params), msgUuid, new IMClient.OperationCallback<IMMessage>() {
                @Override
                public void onResult(IMMessage message) {
                    if (message == null) {
                        BridgeLog.e("ResendMessageJsHandler, cannot find msg with uuid " + msgUuid);
                        iLogicCallback.fail(-1, "cannot find msg with uuid " + msgUuid);
                        return;
                    }
                    doSendMessage(iLogicCallback, message, true, sendMessagePreProcessableCallback);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("resendMessage exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Needs a non-empty messages array, which is converted and passed whole to sendGroupOpposite.
     */
    public static void sendGroupOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            JSONArray msgArray = params.optJSONArray("messages");
            if (msgArray == null || msgArray.length() <= 0) {
                iLogicCallback.fail(10009, "messages param error");
                return;
            }
            IMClient.getInstance().sendGroupOpposite(ProtoUtil.protoToSessionId(params), ProtoUtil.protoToMessages(msgArray));
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("sendGroupOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Converts the messages and sends only their message ids.
     */
    public static void sendPersonOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            JSONArray msgArray = params.optJSONArray("messages");
            if (msgArray == null || msgArray.length() <= 0) {
                iLogicCallback.fail(10009, "messages param error");
                return;
            }
            List<IMMessage> messages = ProtoUtil.protoToMessages(msgArray);
            // Conversion can yield an empty list even when the JSON array is non-empty, so the
            // check is repeated on the result.
            if (CollectionUtils.isEmpty(messages)) {
                iLogicCallback.fail(10009, "messages param error");
                return;
            }
            List<Long> msgIds = new ArrayList<>();
            for (int i = 0; i < messages.size(); i++) {
                msgIds.add(messages.get(i).getMsgId());
            }
            IMClient.getInstance().sendOpposite(ProtoUtil.protoToSessionId(params), msgIds);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("sendPersonOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * The time value must be positive. It is passed on unchanged with the session id.
     */
    public static void sendPubOpposite(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            long time = params.optLong("time", 0);
            if (time <= 0) {
                iLogicCallback.fail(10009, "time param error");
                return;
            }
            IMClient.getInstance().sendPubOpposite(ProtoUtil.protoToSessionId(params), time);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("sendPubOpposite exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * allow defaults to false, so a request without the key turns background connecting off.
     */
    public static void setAllowBackgroundLogin(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            boolean allow = params.optBoolean("allow", false);
            IMClient.getInstance().getConnectionClient().setAllowConnectAtBackground(allow);
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("setAllowBackgroundLogin exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Starts recording with the given listener. A non-zero return is forwarded as the failure code
     * without conversion and with an empty message.
     */
    public static void startAudioRecord(JSONObject params, IProtoMethodResult iLogicCallback, IRecordListener callback) {
        try {
            BridgeLog.i("StartRecordVoiceJsHandler::innerExe");
            int ret = IMClient.getInstance().startRecordVoice(callback);
            if (ret != 0) {
                iLogicCallback.fail(ret, "");
            } else {
                iLogicCallback.success(new JSONObject());
            }
        } catch (Throwable e) {
            BridgeLog.e("startAudioRecord exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    public static void stopAudioRecord(JSONObject params, IProtoMethodResult iLogicCallback, IRecordListener callback) {
        try {
            BridgeLog.i("StopRecordVoiceJsHandler::innerExe");
            // Null params are tolerated here and mean stop, not cancel.
            boolean isCancel = params != null && params.optBoolean("isCancel", false);
            if (isCancel) {
                // On cancel, the listener is called directly with onFinish(0, 0, null). The stop
                // branch does not call it here.
                IMClient.getInstance().cancelRecordVoice();
                callback.onFinish(0, 0, null);
            } else {
                IMClient.getInstance().stopRecordVoice();
            }
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Success follows stopPlayVoiceMail returning.
     */
    public static void stopPlayVoice(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            BridgeLog.i("StopPlayVoiceJsHandler::innerExe");
            IMClient.getInstance().stopPlayVoiceMail();
            iLogicCallback.success(new JSONObject());
        } catch (Throwable e) {
            BridgeLog.e("stopPlayVoice exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Updates a stored message in place. Unlike insertLocalMessage, there is no lookup first, no
     * insert fallback and no received flag, and a non-empty uuid is required.
     */
    public static void updateLocalMessage(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            IMMessage message = ProtoUtil.protoToMessage(params);
            if (message == null || TextUtils.isEmpty(message.getMsgUuid())) {
                iLogicCallback.fail(10009, "cannot obtain IMMessage from json.");
                return;
            }
            BridgeLog.i("UpdateLocalMsgJsHandler::innerExe message:" + message);
            IMClient.getInstance().updateMessage(message, new IMClient.OperationCallback<IMMessage>() {
                @Override
                public void onResult(IMMessage data) {
                    if (data == null) {
                        iLogicCallback.fail(10009, "failed in updateMessage local message.");
                    } else {
                        onMessageResult(iLogicCallback, data);
                    }
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("updateLocalMessage exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Queries additions for a list of message ids in one session type and channel, replying with
     * them under "additions".
     */
    public static void queryMsgAddition(JSONObject params, IProtoMethodResult iLogicCallback) {
        try {
            final JSONArray msgIdArray = params.optJSONArray("mids");
            final String sessionType = params.optString("sessionType");
            final short channel = (short) params.optInt("channelId", 0);
            // Needs a non-empty mids array and a sessionType. channelId defaults to 0.
            if (msgIdArray == null || msgIdArray.length() <= 0 || TextUtils.isEmpty(sessionType)) {
                iLogicCallback.fail(10009, "messages param error");
                return;
            }

            List<Long> msgIds = new ArrayList<>();
            for (int i = 0; i < msgIdArray.length(); i++) {
                String msgId = msgIdArray.optString(i);
                if (!TextUtils.isEmpty(msgId)) {
                    // Empty entries are skipped. A non-numeric id makes Long.parseLong throw, and
                    // the catch below fails the whole request with -1.
                    msgIds.add(Long.parseLong(msgId));
                }
            }
            // The session type string is mapped to a category with
            // MessageUtils.pushChatTypeToCategory, the same mapping parseSessionIds uses.
            IMClient.getInstance().getService(MsgAdditionService.class).queryMsgAdditions(msgIds, channel, MessageUtils.pushChatTypeToCategory(sessionType), 0, new Callback<List<MsgAddition>>() {
                @Override
                public void onSuccess(List<MsgAddition> data) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("additions", ProtoUtil.msgAdditionsToProto(data));
                        iLogicCallback.success(obj);
                    } catch (JSONException e) {
                        iLogicCallback.fail(-1, e.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String reason) {
                    iLogicCallback.fail(ProtoUtil.convertErrorCode(code), "QueryMsgAdditionJsHandler::exception info: message=" + reason);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("queryMsgAddition exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Marks several sessions read up to given timestamps. It builds a map from session id to stamp
     * and fails with 10009 when no entry is valid.
     */
    public static void readSessionsWithStamp(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            JSONArray sessions = params.optJSONArray("sessionReads");
            if (sessions == null || sessions.length() <= 0) {
                iLogicCallback.fail(10009, "param error");
                return;
            }

            HashMap<SessionId, Long> map = new HashMap<>();
            for (int i = 0; i < sessions.length(); i++) {
                JSONObject ses = sessions.optJSONObject(i);
                // An entry is skipped when it is not an object, when its sessionId cannot be
                // built, or when its stamp is 0 or less.
                if (ses != null) {
                    SessionId sessionId = ProtoUtil.protoToSessionId(ses.optJSONObject("sessionId"));
                    if (sessionId != null) {
                        long stamp = ses.optLong("stamp", 0);
                        if (stamp > 0) {
                            // Duplicate session ids overwrite earlier entries, so the last stamp
                            // for a session wins.
                            map.put(sessionId, stamp);
                        }
                    }
                }
            }
            if (map.isEmpty()) {
                iLogicCallback.fail(10009, "param error");
                return;
            }

            IMClient.getInstance().readSessionsWithStamp(map, new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    iLogicCallback.success(new JSONObject());
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    // The error code is forwarded without convertErrorCode, and the reason gets a
                    // prefix.
                    iLogicCallback.fail(errorCode, "readSessionsWithStamp info: message=" + reason);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("readSessionsWithStamp exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Batch-queries contact cards for a list of uids and replies only with the cards found.
     */
    public static void getVcards(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            short bizId = ProtoUtil.protoToChannelId(params);
            final String typeName = params.optString("type");
            JSONArray uids = params.optJSONArray("uids");
            List<Long> uidList = new ArrayList<>();

            if (uids != null && uids.length() > 0) {
                for (int i = 0; i < uids.length(); i++) {
                    // optLong turns non-numeric entries into 0, and such entries stay in the list.
                    uidList.add(uids.optLong(i));
                }
            }
            short category = ProtoUtil.protoVCardTypeToCategory(typeName);
            long cacheExpire = params.optLong("cacheExpire", 0);

            InfoQueryParams queryParams = InfoQueryParams.obtain(uidList, category, bizId, cacheExpire);
            VCardController.getInstance().batchQueryUIInfos(queryParams, new Callback<BatchQueryRes<VCardInfo, Long>>() {
                @Override
                public void onSuccess(BatchQueryRes<VCardInfo, Long> data) {
                    try {
                        JSONObject content = new JSONObject();
                        // Only data.getFound() is converted. Uids with no card are simply missing
                        // from "vcards".
                        content.put("vcards", ProtoUtil.vcardsToProto(data.getFound(), typeName));
                        iLogicCallback.success(content);
                    } catch (JSONException e) {
                        iLogicCallback.fail(-1, e.getMessage());
                    }
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    iLogicCallback.fail(ProtoUtil.convertErrorCode(errorCode), reason);
                }
            });
        } catch (Throwable e) {
            BridgeLog.e("getMessageByUUID exception:" + e);
            iLogicCallback.fail(-1, "exception:" + e);
        }
    }

    /**
     * Fetches extension JSON for the given sessions of a channel. This method has no try block, so
     * a synchronous exception reaches the caller instead of the bridge callback.
     */
    public static void getSessionExtensions(JSONObject params, final IProtoMethodResult iLogicCallback) {
        short channel = ProtoUtil.protoToChannelId(params);
        // parseSessionIds returns null when sessionIds is missing or empty, and that null is
        // passed on as is.
        List<SessionId> sessions = parseSessionIds(params);
        IMClient.getInstance().getSessionExtension(channel, sessions, new Callback<Map<SessionId, JSONObject>>() {
            @Override
            public void onSuccess(Map<SessionId, JSONObject> data) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("sessionExts", ProtoUtil.sessionExtsToJson(data));
                    iLogicCallback.success(ret);
                } catch (Throwable t) {
                    BridgeLog.e("sessionsExtension::getSessionExtensions exception:" + t);
                    iLogicCallback.fail(-1, "sessionsExtension::getSessionExtensions exception:" + t);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // The SDK code and message are forwarded without conversion.
                iLogicCallback.fail(i, s);
            }
        });
    }

    /**
     * Lists group members, either all of them or only those with the given roles, for the group
     * named by the gid string.
     */
    public static void getGroupMembers(JSONObject body, final IProtoMethodResult callback) {
        GroupService service = ServiceManager.getService(GroupService.class);
        if (service == null) {
            callback.fail(-1, "group service not found.");
            return;
        }
        // The gid string is parsed (non-numeric gives 0) and combined with fixed remaining
        // arguments, the same ones getGroupPermission uses.
        final SessionId session = SessionId.obtain(TextUtils.parseLong(body.optString("gid"), 0), 0, 2, (short) 0, (short) 0);
        JSONArray rolesArray = body.optJSONArray("roles");
        Callback<List<GroupMember>> callbackWrapper = new Callback<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> members) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("members", ProtoUtil.groupMembersToProto(members));
                    callback.success(ret);
                } catch (Exception e) {
                    BridgeLog.e(e);
                    // The failure text carries the full stack trace string instead of only the
                    // exception text.
                    callback.fail(-1, "getGroupMembers exception:" + JavaUtil.getStackTraceString(e));
                }
            }

            @Override
            public void onFailure(int i, String s) {
                callback.fail(i, s);
            }
        };
        // With no roles array, or an empty one, the full member list is requested.
        if (rolesArray == null || rolesArray.length() <= 0) {
            service.getGroupMemberList(session, true, callbackWrapper);
        } else {
            ArrayList<String> roles = new ArrayList<>(rolesArray.length());
            for (int i = 0; i < rolesArray.length(); i++) {
                String role = rolesArray.optString(i);
                // Empty role strings are dropped. If every entry is empty, the role-based query
                // still runs with an empty list.
                if (TextUtils.isEmpty(role)) {
                    continue;
                }
                roles.add(role);
            }
            service.getGroupMemberListByRole(session, true, roles, callbackWrapper);
        }
    }

    /**
     * Builds the group session id the same way as getGroupMembers and replies with the converted
     * permit list under "permission".
     */
    public static void getGroupPermission(JSONObject body, final IProtoMethodResult callback) {
        GroupService service = ServiceManager.getService(GroupService.class);
        if (service == null) {
            callback.fail(-1, "group service not found.");
            return;
        }
        SessionId session = SessionId.obtain(TextUtils.parseLong(body.optString("gid"), 0), 0, 2, (short) 0, (short) 0);
        service.getGroupPermits(session, true, new Callback<List<GroupPermit>>() {
            @Override
            public void onSuccess(List<GroupPermit> groupPermits) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("permission", ProtoUtil.groupPermissionToProto(groupPermits));
                    callback.success(ret);
                } catch (Exception e) {
                    BridgeLog.e(e);
                    callback.fail(-1, "getGroupPermission exception:" + JavaUtil.getStackTraceString(e));
                }
            }

            @Override
            public void onFailure(int i, String s) {
                callback.fail(i, s);
            }
        });
    }

    /**
     * Fetches sticker packages by id. Blank ids are dropped, and an empty result list is rejected
     * with 10009 before the service is called.
     */
    public static void getStickerPackages(JSONObject body, final IProtoMethodResult callback) {
        EmotionService service = ServiceManager.getService(EmotionService.class);
        if (service == null) {
            callback.fail(-1, "emoticon service not found.");
            return;
        }

        JSONArray packageIdsArray = body.optJSONArray("packageIds");
        ArrayList<String> packageIds = new ArrayList<>();
        if (packageIdsArray != null) {
            for (int i= 0; i < packageIdsArray.length(); i++) {
                String packageId = packageIdsArray.optString(i);
                if (TextUtils.isEmpty(packageId)) {
                    continue;
                }
                packageIds.add(packageId);
            }
        }

        if (packageIds.isEmpty()) {
            callback.fail(10009, "packageIds is not valid.");
            return;
        }

        service.fetchPackages(EmotionService.QueryParams.obtain(packageIds), new Callback<List<? extends EmotionService.EmotionPackage>>() {
            @Override
            public void onSuccess(List<? extends EmotionService.EmotionPackage> emotionPackages) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("packages", ProtoUtil.emoticonPackagesToProto(emotionPackages));
                    callback.success(ret);
                } catch (Exception e) {
                    BridgeLog.e(e);
                    callback.fail(-1, "getStickerPackages exception:" + JavaUtil.getStackTraceString(e));
                }
            }

            @Override
            public void onFailure(int i, String s) {
                callback.fail(i, s);
            }
        });
    }

    /**
     * Fetches one sticker. Both packageId and stickerId must be non-empty.
     */
    public static void getSticker(JSONObject body, final IProtoMethodResult callback) {
        EmotionService service = ServiceManager.getService(EmotionService.class);
        if (service == null) {
            callback.fail(-1, "emoticon service not found.");
            return;
        }

        final String packageId = body.optString("packageId");
        String stickerId = body.optString("stickerId");

        if (TextUtils.isEmpty(packageId) || TextUtils.isEmpty(stickerId)) {
            callback.fail(10009, "packageId or stickerId is not valid.");
            return;
        }

        // The value 3 is passed to fetchSticker unchanged.
        service.fetchSticker(packageId, stickerId, 3, new Callback<EmotionService.EmotionSticker>() {
            @Override
            public void onSuccess(EmotionService.EmotionSticker emotionPackage) {
                try {
                    JSONObject ret = new JSONObject();
                    // The single sticker is returned under the key "packages".
                    ret.put("packages", ProtoUtil.emoticonStickerToProto(emotionPackage));
                    callback.success(ret);
                } catch (Exception e) {
                    BridgeLog.e(e);
                    callback.fail(-1, "getSticker exception:" + JavaUtil.getStackTraceString(e));
                }
            }

            @Override
            public void onFailure(int i, String s) {
                callback.fail(i, s);
            }
        });
    }



    /**
     * Turns the sessionIds array into SessionId objects in input order. It returns null, not an
     * empty list, when the array is missing or empty.
     */
    private static List<SessionId> parseSessionIds(JSONObject params) {
        JSONArray array = params.optJSONArray("sessionIds");
        if (array == null || array.length() <= 0) {
            return null;
        }

        List<SessionId> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each element must be a JSON object. For any other element optJSONObject gives null,
            // and the next call throws.
            JSONObject obj = array.optJSONObject(i);
            long uid = obj.optLong("uid");
            long peerUid = obj.optLong("peerUid");
            short peerAppId = (short) obj.optInt("peerAppId");
            short channel = (short) obj.optInt("channelId");
            String type = obj.optString("sessionType");
            String sid = obj.optString("sid");

            // Missing numeric fields become 0 and missing strings become "". The sessionType
            // string is mapped to a category with pushChatTypeToCategory.
            list.add(SessionId.obtain(uid, peerUid, MessageUtils.pushChatTypeToCategory(type), peerAppId, channel, sid));
        }
        return list;
    }

    /**
     * Resolves each URI to a local file path and returns a list of {uri, path} pairs. This handler
     * uses 10011 as its error code for a missing or empty uris array.
     */
    public static void uriToMediaPath(JSONObject params, final IProtoMethodResult iLogicCallback) {
        try {
            JSONArray uriArray = params.optJSONArray("uris");
            if (uriArray == null || uriArray.length() <= 0) {
                iLogicCallback.fail(10011, "uris param error");
                return;
            }

            JSONArray pathArray = new JSONArray();
            for (int i = 0; i < uriArray.length(); i++) {
                // getString throws on an entry that cannot be read as a string, and the catch
                // below then fails the whole request.
                String originUri = uriArray.getString(i);
                String uri = protoToUriPath(originUri);
                if (!TextUtils.isEmpty(uri)) {
                    Uri media = Uri.parse(uri);
                    JSONObject path = new JSONObject();
                    // The reply echoes the original entry with its prefix intact, so callers can
                    // match each path to the URI they sent.
                    path.put("uri", uriArray.getString(i));
                    path.put("path", media == null ? "" : FileUtils.compatPath(EnvContext.get().getContext(), media));
                    pathArray.put(path);
                }
            }
            JSONObject info = new JSONObject();
            info.put("paths", pathArray);
            iLogicCallback.success(info);
        } catch (Throwable throwable) {
            IMLog.e(throwable, "UriToMediaPath::exception info: ");
            iLogicCallback.fail(-1, "UriToMediaPath::exception info: " + throwable.getMessage());
        }
    }

    /**
     * Returns the part after the first KNB_MEDIA_PREFIX, wherever it occurs in the string. Input
     * without the prefix, and null or empty input, comes back unchanged.
     */
    private static String protoToUriPath(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return uri;
        }
        int position = uri.indexOf(KNB_MEDIA_PREFIX);
        if (position < 0) {
            return uri;
        }
        int start = position + KNB_MEDIA_PREFIX.length();
        return uri.substring(start);
    }

    /**
     * Handles a server history reply by merging in a list of local messages gathered earlier, then
     * answers through onMessageResult with the server's hasMore flag.
     */
    public static final class OnlineMessageCallback implements HistoryController.HistoryMessageCallback {

        public List<IMMessage> localList;
        public IProtoMethodResult mILogicCallback;

        public OnlineMessageCallback(IProtoMethodResult ILogicCallback, List<IMMessage> localList) {
            // A null local list is replaced with an empty one, so onSuccess can iterate it without
            // a check.
            this.localList = localList == null ? new ArrayList<IMMessage>() : localList;
            mILogicCallback = ILogicCallback;
        }

        @Override
        public void onFailure(int i, String s) {
            // Server failures are converted and reported, and the local messages are discarded.
            mILogicCallback.fail(ProtoUtil.convertErrorCode(i), s);
        }

        @Override
        public void onSuccess(SessionId sessionId, List<IMMessage> serverList, boolean hasMoreHistory) {
            // With a non-empty server list, local messages not already in it are appended to that
            // list, so the server list itself is changed. Server [A, B] and local [B, C] give [A,
            // B, C] before sorting.
            if (!CollectionUtils.isEmpty(serverList)) {
                for (IMMessage message : localList) {
                    // contains relies on IMMessage.equals, so which messages count as duplicates
                    // depends on that method.
                    if (!serverList.contains(message)) {
                        serverList.add(message);
                    }
                }
            } else {
                // With an empty or null server list, the reply is the local list alone, still with
                // the server's hasMore flag.
                serverList = localList;
            }
            onMessageResult(mILogicCallback, serverList, hasMoreHistory);
        }
    }
}
