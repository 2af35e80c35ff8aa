/*
 * Turns callbacks from the IM client, audio player and recorder, media downloads, opposite-read
 * controllers, message additions and session extensions into JSON events delivered through an
 * IProtoEventResult. Each public factory method captures one result object in an anonymous
 * listener and holds no other state. When a callback fires, it builds either a Map, which goes
 * through publish, or a JSONObject, which goes straight to result.publish. Callbacks that publish
 * catch Throwable and log it through BridgeLog instead of letting it reach the caller.
 */
package com.sankuai.xm.im.bridge.business.proto.im;

import android.media.MediaPlayer;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.base.voicemail.IRecordListener;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.message.api.MsgAdditionService;
import com.sankuai.xm.im.message.bean.DataMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.message.bean.SyncRead;
import com.sankuai.xm.im.message.opposite.GroupOppositeController;
import com.sankuai.xm.im.message.opposite.OppositeController;
import com.sankuai.xm.im.message.opposite.PubOppositeController;
import com.sankuai.xm.im.notice.bean.IMNotice;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.session.listener.SessionExtensionEvent;
import com.sankuai.xm.im.transfer.download.DownloadOperationListener;
import com.sankuai.xm.login.AccountManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless helper: every member is static, and each returned listener keeps only the result
 * passed to its factory, so one listener's events always go to the same result.
 */
public class EventLogicUtil {
    /**
     * Converts a flat key/value map into a JSONObject and publishes it. A null or empty map
     * publishes nothing and logs nothing. Conversion or publish failures are logged, not thrown,
     * so a caller's own try block only sees errors raised while building the map.
     */
    public static void publish(IProtoEventResult result, final Map<String, Object> body) {
        try {
            // The size check means an event with no fields is dropped silently instead of
            // publishing an empty object.
            if (body != null && body.size() > 0) {
                final JSONObject jsonObject = new JSONObject(body);
                result.publish(jsonObject);
            }
        } catch (Throwable e) {
            BridgeLog.e("publish exception:" + e);
        }
    }

    /**
     * Builds a send callback that reports success, failure and each status change of a sent
     * message as the same "messages" event. Attach, progress and media-status callbacks publish
     * nothing.
     */
    public static IMClient.SendMessagePreProcessableCallback messagesStatusChange(final IProtoEventResult result) {
        return new IMClient.SendMessagePreProcessableCallback() {
            @Override
            public void onSuccess(IMMessage msg) {
                try {
                    // Success publishes the message in its current state; no separate success flag
                    // is added, so the receiver reads the outcome from the serialized message.
                    publishMessageStatusChange(result, msg);
                } catch (Throwable e) {
                    BridgeLog.e("messagesStatusChange::onSuccess exception:" + e);
                }
            }

            @Override
            public void onFailure(IMMessage msg, int errorCode) {
                try {
                    // The error code is not forwarded; only the message's own serialized state is
                    // published, exactly as for success.
                    publishMessageStatusChange(result, msg);
                } catch (Throwable e) {
                    BridgeLog.e("messagesStatusChange::onFailure exception:" + e);
                }
            }

            @Override
            public void onAttached(IMMessage msg) {
            }

            @Override
            public void onProgress(MediaMessage msg, double per, double speed) {
            }

            @Override
            public void onMediaStatusChanged(MediaMessage msg, int status) {

            }

            @Override
            public void onStatusChanged(IMMessage msg, int status) {
                try {
                    publishMessageStatusChange(result, msg);
                } catch (Throwable e) {
                    BridgeLog.e("messagesStatusChange::onStatusChanged exception:" + e);
                }
            }

            // Pre-processing is a pass-through: the message is handed back unchanged and
            // synchronously, so sending proceeds at once. This is the only callback here without a
            // try block, so an exception from the callback propagates to the caller.
            @Override
            public void onPreProcess(IMMessage msg, Callback<IMMessage> callback) {
                callback.onSuccess(msg);
            }
        };
    }

    /**
     * Wraps one message in a one-element "messages" array, the same key that received-message
     * events use, so a receiver can handle both with one parser.
     */
    private static void publishMessageStatusChange(IProtoEventResult result, IMMessage msg) {
        try {
            JSONObject jsonObj = new JSONObject();
            JSONObject jsonMsg = ProtoUtil.messageToProto(msg);
            JSONArray jsonMessageArray = new JSONArray();
            jsonMessageArray.put(jsonMsg);
            jsonObj.put("messages", jsonMessageArray);
            result.publish(jsonObj);
        } catch (Throwable e) {
            BridgeLog.e("publishMessageStatusChange exception:" + e);
        }
    }

    /**
     * Maps connection callbacks to "loginStatus" events; dedicated callbacks add fields such as
     * resCode, uid and tokens where they have them.
     */
    public static IMClient.IConnectListener loginStatus(final IProtoEventResult result) {
        return new IMClient.IConnectListener() {
            @Override
            public void onStatusChanged(ConnectStatus status) {
                try {
                    // Only these three states are forwarded from the generic status callback. The
                    // connected, logoff, kicked-out and auth-failure states are published by their
                    // own callbacks below, and any other status passed here produces no event.
                    if (status == ConnectStatus.NONE_NET || status == ConnectStatus.CONNECTING || status == ConnectStatus.DISCONNECTED) {
                        Map<String, Object> body = new HashMap<>();
                        body.put("loginStatus", ProtoUtil.connectStatusToProto(status));
                        publish(result, body);
                    }
                } catch (Throwable e) {
                    BridgeLog.e("loginStatus::onStatusChanged exception:" + e);
                }
            }

            @Override
            public void onLogoff(boolean wasKickedOut) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("loginStatus", ProtoUtil.connectStatusToProto(ConnectStatus.LOGOFF));
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("loginStatus::onLogoff exception:" + e);
                }
            }

            @Override
            public void onKickedOut(long uid, int dispatchResult) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("loginStatus", ProtoUtil.connectStatusToProto(ConnectStatus.KICKOFF));
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("loginStatus::onKickedOut exception:" + e);
                }
            }

            @Override
            public void onAuthError(int resCode) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("loginStatus", ProtoUtil.connectStatusToProto(ConnectStatus.AUTH_FAILURE));
                    // The server's resCode is forwarded as is, next to the AUTH_FAILURE status, so
                    // the receiver can tell failure reasons apart.
                    body.put("resCode", resCode);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("loginStatus::onAuthError exception:" + e);
                }
            }

            @Override
            public void onConnected(long uid, String xmtoken, String indexInfo, String s2) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("loginStatus", ProtoUtil.connectStatusToProto(ConnectStatus.CONNECTED));
                    body.put("resCode", 0);
                    // The uid is sent as a string, not a number; for example 1234567 is published
                    // as "1234567".
                    body.put("uid", uid + "");
                    body.put("xmToken", xmtoken);
                    body.put("alToken", indexInfo);
                    body.put("businessInfo", s2);
                    // Reads the device-change flag from the AccountManager singleton when the
                    // event fires, so it reflects the account state at connect time, not at
                    // listener creation.
                    body.put("isDeviceChange", AccountManager.getInstance().isDeviceChange());
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("loginStatus::onConnected exception:" + e);
                }
            }
        };
    }

    /**
     * Reports message sync as "syncStatus": start publishes 1 and completion publishes 2. Progress
     * ticks are not forwarded, and the start callback's showProgress flag is ignored.
     */
    public static IMClient.SyncMessageListener dataSyncStatus(final IProtoEventResult result) {
        return new IMClient.SyncMessageListener() {
            @Override
            public void onSyncMessageStart(boolean showProgress) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("syncStatus", 1);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("dataSyncStatus::onSyncMessageStart exception:" + e);
                }
            }

            @Override
            public void onSyncMessageProgress(int progress) {
            }

            @Override
            public void onSyncMessageComplete() {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("syncStatus", 2);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("dataSyncStatus::onSyncMessageComplete exception:" + e);
                }
            }
        };
    }

    /**
     * Change and delete notifications share one payload shape and differ only in the isDeleted
     * flag passed to onSessionChangedEvent.
     */
    public static IMClient.OnSessionChangeListener sessionsChange(final IProtoEventResult result) {
        return new IMClient.OnSessionChangeListener() {
            @Override
            public void onSessionChanged(List<Session> sessions) {
                try {
                    onSessionChangedEvent(result, sessions, false);
                } catch (Throwable e) {
                    BridgeLog.e("sessionsChange::onSessionChanged exception:" + e);
                }
            }

            @Override
            public void onSessionDeleted(List<Session> sessions) {
                try {
                    onSessionChangedEvent(result, sessions, true);
                } catch (Throwable e) {
                    BridgeLog.e("sessionsChange::onSessionDeleted exception:" + e);
                }
            }
        };
    }

    /**
     * Publishes the serialized session list with an isDeleted flag. An empty or null list is not
     * filtered here; it is passed to the serializer as is, and any failure is logged.
     */
    public static void onSessionChangedEvent(IProtoEventResult result, List<Session> sessions, boolean isDeleted) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessions", ProtoUtil.sessionsToProto(sessions));
            jsonObject.put("isDeleted", isDeleted);
            result.publish(jsonObject);
        } catch (Throwable e) {
            BridgeLog.e("onSessionChangedEvent exception:" + e);
        }

    }

    /**
     * The "remain" flag from the client is not forwarded; each batch is published on its own.
     */
    public static IMClient.ReceiveMessageListener receiveMessage(final IProtoEventResult result) {
        return new IMClient.ReceiveMessageListener() {
            @Override
            public void onReceived(List<IMMessage> messages, boolean remain) {
                try {
                    onReceiveMessages(result, messages);
                } catch (Throwable e) {
                    BridgeLog.e("receiveMessage::onReceived exception:" + e);
                }
            }
        };
    }

    /**
     * Data messages reuse the normal received-message path, so they arrive under the same
     * "messages" key as ordinary messages.
     */
    public static IMClient.OnReceiveDataMsgListener receiveDataMessage(final IProtoEventResult result) {
        return new IMClient.OnReceiveDataMsgListener() {
            @Override
            public void onReceived(List<DataMessage> messages, boolean remain) {
                try {
                    onReceiveDataMessages(result, messages);
                } catch (Throwable e) {
                    BridgeLog.e("receiveDataMessage::onReceived exception:" + e);
                }
            }
        };
    }

    /**
     * Serializes a batch of messages and publishes it, logging the batch size and the publish time
     * in milliseconds. A null or empty batch is logged and skipped, so no empty "messages" event
     * is sent.
     */
    private static void onReceiveMessages(IProtoEventResult result, List<IMMessage> messages) {
        try {
            if (CollectionUtils.isEmpty(messages)) {
                BridgeLog.i("onReceiveMessages, messages is null");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            // The serializer gets a fresh ArrayList copy of the batch, not the caller's list.
            jsonObject.put("messages", ProtoUtil.messagesToProto(new ArrayList<>(messages)));

            BridgeLog.i("onReceiveMessages, messages: %d", CollectionUtils.getSize(messages));
            // The timer covers only result.publish, not the serialization above; for example, a
            // start at 1000 and an end at 1035 log a cost of 35.
            long startTime = System.currentTimeMillis();
            result.publish(jsonObject);
            BridgeLog.i("onReceiveMessages, messages publish time cost: %s ", (System.currentTimeMillis() - startTime));
        } catch (Throwable e) {
            BridgeLog.e("onReceiveMessages exception:" + e);
        }

    }

    /**
     * Copies DataMessage items into a List<IMMessage> because Java generics are invariant: a
     * List<DataMessage> cannot be passed where a List<IMMessage> is expected. There is no try
     * block here; the listener that calls it catches errors.
     */
    private static void onReceiveDataMessages(IProtoEventResult result, List<DataMessage> messages) {
        // Empty batches stop here, before the copy, so onReceiveMessages's own empty check is not
        // reached for them.
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }

        List<IMMessage> imMessages = new ArrayList<>();
        imMessages.addAll(messages);
        onReceiveMessages(result, imMessages);
    }


    /**
     * Notices go out under the "messages" key, like messages, but are serialized by the notice
     * converter. An empty or null list publishes nothing.
     */
    public static IMClient.ReceiveNoticeListener receiveNotice(final IProtoEventResult result) {
        return new IMClient.ReceiveNoticeListener() {
            @Override
            public void onReceived(List<IMNotice> notices) {
                try {
                    if (CollectionUtils.isEmpty(notices)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("messages", ProtoUtil.noticesToProto(notices));
                    result.publish(jsonObject);
                } catch (Throwable e) {
                    BridgeLog.e("receiveNotice::onReceived exception:" + e);
                }

            }
        };
    }

    /**
     * Audio playback: onPrepared publishes status 1, onCompletion status 2 and onError status 3.
     * The MediaPlayer instance and the error codes are not forwarded.
     */
    public static IAudioPlayListener audioPlay(final IProtoEventResult result) {
        return new IAudioPlayListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 1);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("audioPlay::onPrepared exception:" + e);
                }
            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 2);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("audioPlay::onCompletion exception:" + e);
                }
            }

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 3);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("audioPlay::onError exception:" + e);

                }
                // Returns false whether or not publishing succeeded; the error is only reported,
                // not marked as handled.
                return false;
            }
        };
    }

    /**
     * Audio recording: start publishes status 1 and error status 3, each with the path string
     * given by the recorder.
     */
    public static IRecordListener audioRecord(final IProtoEventResult result) {
        return new IRecordListener() {
            @Override
            public void onStart(String s) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 1);
                    body.put("filePath", s);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("audioRecord::onStart exception:" + e);
                }
            }

            @Override
            public void onError(String s) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 3);
                    body.put("filePath", s);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("audioRecord::onError exception:" + e);
                }
            }

            // The finish callback's first long is published as "duration" and its second as
            // "size".
            @Override
            public void onFinish(long l, long l1, File file) {
                try {
                    Map<String, Object> body = new HashMap<>();

                    // A missing file turns the finish into status 4 with an empty filePath; for
                    // example, a null file with 1200 and 0 publishes status 4, filePath "",
                    // duration 1200 and size 0.
                    body.put("status", file != null ? 2 : 4);
                    body.put("filePath", file == null ? "" : file);
                    body.put("duration", l);
                    body.put("size", l1);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("audioRecord::onFinish exception:" + e);
                }
            }
        };
    }

	/**
	 * Group read-status events: a config change publishes status 1 with no data, and both received
	 * read info and send results publish status 2 with a serialized status list.
	 */
	public static GroupOppositeController.OnGroupOppositeChangeListener groupOpposite(final IProtoEventResult result) {

        return new GroupOppositeController.OnGroupOppositeChangeListener() {

            @Override
			public void onOppositeConfigChanged() {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 1);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("groupOpposite::onOppositeConfigChanged exception:" + e);
                }

			}

            @Override
            public void onReceiveOppositeInfo(List<GroupOppositeController.GroupOppositeMsgStatus> statusList) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 2);
                    body.put("data", ProtoUtil.groupOppositeMsgStatusToProto(statusList));
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("groupOpposite::onReceiveOppositeInfo exception:" + e);
                }
            }

            // Turns a send result into the same status-2 shape as received read info, so the
            // receiver handles both cases with one code path.
            @Override
            public void onSendOppositeRes(int statusCode, List<Long> msgUuids) {
                try {
                    // With no message ids there is nothing to report, so no event is published,
                    // not even an empty list.
                    if (CollectionUtils.isEmpty(msgUuids)) {
                        return;
                    }
                    List<GroupOppositeController.GroupOppositeMsgStatus> statusList = new ArrayList<>();
                    // Every id gets the same status code; for example, statusCode 0 with ids [5,
                    // 7] gives two entries, (5, 0) and (7, 0).
                    for (Long msgUuid : msgUuids) {
                        GroupOppositeController.GroupOppositeMsgStatus status = new GroupOppositeController.GroupOppositeMsgStatus();
                        status.setMsgId(msgUuid);
                        status.setStatus(statusCode);
                        statusList.add(status);
                    }
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 2);
                    body.put("data", ProtoUtil.groupOppositeMsgStatusToProto(statusList));
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("groupOpposite::onSendOppositeRes exception:" + e);
                }

            }
        };
	}

    /**
     * Media download events keyed by url and local path: progress publishes status 1, success
     * status 2 and failure status 3. State changes publish nothing.
     */
    public static DownloadOperationListener mediaDownload(final IProtoEventResult result) {
        return new DownloadOperationListener() {
            @Override
            public void onStateChanged(String s, String s1, int i) {

            }

            @Override
            public void onProgress(String s, String s1, int i) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 1);
                    body.put("url", s);
                    body.put("localPath", s1);
                    // The percent value is passed through unchanged from the download callback; no
                    // range check is done here.
                    body.put("percent", i);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("mediaDownload::onProgress exception:" + e);
                }
            }

            @Override
            public void onSuccess(String s, String s1) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 2);
                    body.put("url", s);
                    body.put("localPath", s1);
                    // Success always reports percent as 100, whatever the last progress value was,
                    // so the receiver can treat it as complete.
                    body.put("percent", 100);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("mediaDownload::onSuccess exception:" + e);
                }
            }

            @Override
            public void onFailure(String s, String s1, int i, String s2) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 3);
                    body.put("url", s);
                    body.put("localPath", s1);
                    // The download error code is mapped by ProtoUtil.convertErrorCode before
                    // publishing, while the failure message string is sent unchanged.
                    body.put("code", ProtoUtil.convertErrorCode(i));
                    body.put("message", s2);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("mediaDownload::onFailure exception:" + e);

                }
            }
        };
    }

    /**
     * One-to-one read-status events: a config change publishes status 1, and a read-state change
     * publishes status 2 with two id lists.
     */
    public static OppositeController.OnOppositeChangeListener personOpposite(final IProtoEventResult result) {
        return new OppositeController.OnOppositeChangeListener() {
            @Override
            public void onOppositeConfigChanged() {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 1);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("personOpposite::onOppositeConfigChanged exception:" + e);
                }
            }

            @Override
            public void onOppositeChanged(List<Long> unreadMsgIds, List<Long> readMsgIds) {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 2);
                    // Message ids are sent as an array of strings, not numbers, for both the
                    // unread and the read list.
                    body.put("unreadMsgIds", ProtoUtil.toStringJSONArray(unreadMsgIds));
                    body.put("readMsgIds", ProtoUtil.toStringJSONArray(readMsgIds));
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("personOpposite::onOppositeChanged exception:" + e);
                }
            }
        };
    }

    /**
     * Public-account read events: a config change publishes status 1 through publish, while a read
     * change publishes the session id object directly.
     */
    public static PubOppositeController.PubOppositeChangeListener pubOpposite(final IProtoEventResult result) {
        return new PubOppositeController.PubOppositeChangeListener() {
            @Override
            public void onOppositeConfigChanged() {
                try {
                    Map<String, Object> body = new HashMap<>();
                    body.put("status", 1);
                    publish(result, body);
                } catch (Throwable e) {
                    BridgeLog.e("pubOpposite::onOppositeConfigChanged exception:" + e);
                }
            }

            @Override
            public void onOppositeChanged(SessionId sessionId, long minMsgId, long receiveTime) {
                try {
                    // The session id's JSON is used as the event body itself, so "status" and
                    // "receiveOppositeTime" sit next to the session fields instead of under a
                    // nested key. A null conversion publishes nothing.
                    JSONObject body = ProtoUtil.sessionIdToProto(sessionId);
                    if (body == null) {
                        return;
                    }
                    body.put("status", 2);
                    body.put("receiveOppositeTime", receiveTime);
                    result.publish(body);
                } catch (Throwable e) {
                    BridgeLog.e("pubOpposite::onOppositeChanged exception:" + e);
                }
            }
        };
    }

    /**
     * Message-addition changes are published as serialized additions together with the numeric
     * source passed by the service, unchanged.
     */
    public static MsgAdditionService.MsgAdditionListener msgAddition(final IProtoEventResult result) {
        return new MsgAdditionService.MsgAdditionListener() {
            @Override
            public void onAdditionChange(int i, List<MsgAddition> list) {
                try {
                    JSONObject body = new JSONObject();
                    body.put("additions", ProtoUtil.msgAdditionsToProto(list));
                    body.put("source", i);
                    result.publish(body);
                } catch (Throwable e) {
                    BridgeLog.e("msgAddition::onAdditionChange exception:" + e);
                }
            }
        };
    }

    /**
     * Publishes one "sessionReads" entry per sync-read record. A null or empty list still
     * publishes, with an empty array, unlike most other listeners here.
     */
    public static IMClient.SynReadChangeListener syncReadChange(final IProtoEventResult result) {
        return new IMClient.SynReadChangeListener() {
            @Override
            public void onSyncReadChange(List<SyncRead> list) {
                try {
                    JSONObject body = new JSONObject();
                    JSONArray array = new JSONArray();
                    if (!CollectionUtils.isEmpty(list)) {
                        for (SyncRead sr : list) {
                            JSONObject obj = new JSONObject();
                            // The stamp is the larger of the two timestamps on the record; for
                            // example, lsts 100 and rsts 250 give a stamp of 250.
                            obj.put("stamp", Math.max(sr.getLsts(), sr.getRsts()));
                            // The session id is nested under "sessionId" here, unlike the
                            // public-account read event, which merges the session fields into the
                            // top level.
                            obj.put("sessionId", ProtoUtil.sessionIdToProto(sr.getSessionId()));
                            array.put(obj);
                        }
                    }
                    body.put("sessionReads", array);
                    result.publish(body);
                } catch (Throwable e) {
                    // This listener logs the Throwable object itself, not just its string form.
                    BridgeLog.e(e, "syncReadChange error.");
                }
            }
        };
    }

    /**
     * Forwards session extension data as "sessionExts". Returns false on every path, whether or
     * not publishing succeeded.
     */
    public static OnEventListener<SessionExtensionEvent> sessionsExtensionChange(final IProtoEventResult result) {
        return new OnEventListener<SessionExtensionEvent>() {
            @Override
            public boolean onEvent(SessionExtensionEvent sessionExtensionEvent) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The event data is cast to a raw Map. If it is not a Map, the resulting
                    // ClassCastException is caught and logged below, and nothing is published.
                    jsonObject.put("sessionExts", ProtoUtil.sessionExtsToJson((Map) sessionExtensionEvent.getData()));
                    result.publish(jsonObject);
                } catch (Throwable e) {
                    BridgeLog.e("sessionsExtension::onSessionsExtensionChange exception:" + e);
                }
                return false;
            }
        };
    }
}
