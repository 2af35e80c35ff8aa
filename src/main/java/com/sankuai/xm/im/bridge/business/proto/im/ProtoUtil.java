package com.sankuai.xm.im.bridge.business.proto.im;

import android.util.Base64;

import com.sankuai.xm.base.IMError;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.bridge.IMBridge;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.DataMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.UNKnownMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.im.message.opposite.GroupOppositeController;
import com.sankuai.xm.im.notice.bean.IMNotice;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.im.vcard.VCardController;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imextra.service.chatpresent.SessionMsgSpecialTag;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;
import com.sankuai.xm.network.setting.EnvType;
import com.sankuai.xm.ui.service.EmotionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts between the SDK's beans and the JSON ("proto") the bridge exchanges with web pages.
 * A session id is given by the fields uid, peerUid, peerAppId, channelId, sessionType and sid (as
 * the bridge's own parseSessionIds reads them); a message carries these fields plus uuid, mid,
 * sts, cts, type, status, fileStatus and its body as the message's server JSON. Ids of 64 bits
 * are written as strings. The keys beyond those the bridge reads itself follow the SDK's bean
 * field names.
 */
public class ProtoUtil {

    private ProtoUtil() {
    }

    // ---------------------------------------------------------------- session id

    public static short protoToChannelId(JSONObject params) {
        return params == null ? 0 : (short) params.optInt("channelId", 0);
    }

    public static int protoToSessionCategory(JSONObject params) {
        return params == null ? 0 : protoSessionTypeToCategory(params.optString("sessionType"));
    }

    public static int protoSessionTypeToCategory(String sessionType) {
        return MessageUtils.pushChatTypeToCategory(sessionType);
    }

    /**
     * The pub sub category of the session type: customer service for "pub-proxy", the pub account
     * for "pub-service", none otherwise.
     */
    public static int protoToSessionSubCategory(JSONObject params) {
        String type = params == null ? null : params.optString("sessionType");
        if (ProtoConst.SessionType.PUB_KF.equals(type)) {
            return IMConstant.Message.PUB_CATEGORY_KF;
        }
        if (ProtoConst.SessionType.PUB_USER.equals(type)) {
            return IMConstant.Message.PUB_CATEGORY_PUB;
        }
        return 0;
    }

    public static boolean isPubSession(int category) {
        return MessageUtils.isPubService(category);
    }

    public static SessionId protoToSessionId(JSONObject params) {
        if (params == null) {
            return null;
        }
        long uid = parseId(params, "uid");
        long peerUid = parseId(params, "peerUid");
        short peerAppId = (short) params.optInt("peerAppId", 0);
        return SessionId.obtain(uid, peerUid, protoToSessionCategory(params), peerAppId,
                protoToChannelId(params), params.optString("sid", ""));
    }

    public static JSONObject sessionIdToProto(SessionId sessionId) throws JSONException {
        if (sessionId == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("uid", String.valueOf(sessionId.getChatId()));
        json.put("peerUid", String.valueOf(sessionId.getSubChatId()));
        json.put("peerAppId", sessionId.getPeerAppId());
        json.put("channelId", sessionId.getChannel());
        json.put("sessionType", sessionId.getChatType());
        json.put("sid", sessionId.getSID() == null ? "" : sessionId.getSID());
        return json;
    }

    public static JSONObject sessionToProto(Session session) throws JSONException {
        if (session == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("sessionId", sessionIdToProto(session.getSessionId()));
        json.put("unread", session.getUnRead());
        IMMessage last = session.getIMMessage();
        if (last != null) {
            json.put("message", messageToProto(last));
        }
        return json;
    }

    public static JSONArray sessionsToProto(List<Session> sessions) throws JSONException {
        JSONArray array = new JSONArray();
        if (sessions != null) {
            for (Session session : sessions) {
                JSONObject json = sessionToProto(session);
                if (json != null) {
                    array.put(json);
                }
            }
        }
        return array;
    }

    public static JSONArray sessionExtsToJson(Map<SessionId, JSONObject> exts) throws JSONException {
        JSONArray array = new JSONArray();
        if (exts != null) {
            for (Map.Entry<SessionId, JSONObject> entry : exts.entrySet()) {
                JSONObject json = new JSONObject();
                json.put("sessionId", sessionIdToProto(entry.getKey()));
                json.put("extension", entry.getValue() == null ? new JSONObject() : entry.getValue());
                array.put(json);
            }
        }
        return array;
    }

    /**
     * The tags, each with its session (a SessionId or a Session), tag id and value and the tagged
     * message's uuid, id and stamp.
     */
    public static JSONArray sessionTagsToJson(List<? extends SessionMsgSpecialTag<?>> tags) throws JSONException {
        JSONArray array = new JSONArray();
        if (tags != null) {
            for (SessionMsgSpecialTag<?> tag : tags) {
                if (tag == null) {
                    continue;
                }
                Object session = tag.getSession();
                SessionId sessionId = session instanceof Session ? ((Session) session).getSessionId()
                        : session instanceof SessionId ? (SessionId) session : null;
                JSONObject json = new JSONObject();
                json.put("sessionId", sessionIdToProto(sessionId));
                json.put("tagId", tag.getTagId());
                json.put("tagValue", tag.getTagValue() == null ? "" : tag.getTagValue());
                json.put("uuid", tag.getMsgUuid() == null ? "" : tag.getMsgUuid());
                json.put("mid", String.valueOf(tag.getMsgId()));
                json.put("sts", tag.getSts());
                array.put(json);
            }
        }
        return array;
    }

    // ---------------------------------------------------------------- message

    public static JSONObject messageToProto(IMMessage message) throws JSONException {
        return messageToProto(message, IMBridge.getInstance().getBridgeMessageProcessCallback());
    }

    /**
     * The message as proto, after the bridge's message processor (when one is given) has
     * specialised it.
     */
    public static JSONObject messageToProto(IMMessage message, IMBridge.BridgeMessageCallback processor) throws JSONException {
        if (processor != null && message != null) {
            message = processor.process(message);
        }
        if (message == null) {
            return null;
        }
        JSONObject json = sessionIdToProto(message.getSessionId());
        json.put("uuid", message.getMsgUuid() == null ? "" : message.getMsgUuid());
        json.put("mid", String.valueOf(message.getMsgId()));
        json.put("sts", message.getSts());
        json.put("cts", message.getCts());
        json.put("type", message.getMsgType());
        json.put("status", messageStatusToProto(message.getMsgStatus()));
        json.put("fileStatus", fileStatusToProto(message.getFileStatus()));
        json.put("fromUid", String.valueOf(message.getFromUid()));
        json.put("fromName", message.getFromName() == null ? "" : message.getFromName());
        json.put("fromAppId", message.getFromAppId());
        json.put("toUid", String.valueOf(message.getToUid()));
        json.put("toAppId", message.getToAppId());
        json.put("direction", message.getDirection());
        json.put("extension", message.getExtension() == null ? "" : message.getExtension());
        json.put("dataType", message instanceof DataMessage ? ProtoConst.DataType.DATA_MESSAGE
                : ProtoConst.DataType.NORMAL_MESSAGE);
        JSONObject body = message.toServerJson();
        if (message instanceof DataMessage) {
            byte[] data = ((DataMessage) message).getData();
            body.put("data", data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP));
            body.put("dataType", ((DataMessage) message).getDataType());
        }
        json.put("body", body);
        return json;
    }

    public static JSONArray messagesToProto(List<IMMessage> messages) throws JSONException {
        JSONArray array = new JSONArray();
        if (messages != null) {
            for (IMMessage message : messages) {
                JSONObject json = messageToProto(message);
                if (json != null) {
                    array.put(json);
                }
            }
        }
        return array;
    }

    /**
     * The message a proto describes, of the bean class of its type (its body read back with the
     * keys messageToProto writes); null for null.
     */
    public static IMMessage protoToMessage(JSONObject proto) {
        if (proto == null) {
            return null;
        }
        JSONObject body = proto.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        int type = proto.optInt("type", body.optInt("type", IMConstant.Message.TYPE_UNKNOWN));
        IMMessage message;
        switch (type) {
            case IMConstant.Message.TYPE_TEXT:
                TextMessage text = new TextMessage();
                text.setText(body.optString("text"));
                message = text;
                break;
            case IMConstant.Message.TYPE_EVENT:
                EventMessage event = new EventMessage();
                event.setText(body.optString("text"));
                event.setType(body.optInt("eventType"));
                message = event;
                break;
            case IMConstant.Message.TYPE_GENERAL:
                GeneralMessage general = new GeneralMessage();
                general.setData(decodeBase64(body.optString("data")));
                general.setType(body.optInt("generalType"));
                general.setSummary(body.optString("summary"));
                message = general;
                break;
            case IMConstant.Message.TYPE_DATA:
                DataMessage dataMessage = new DataMessage();
                dataMessage.setData(decodeBase64(body.optString("data")));
                dataMessage.setDataType(body.optInt("dataType"));
                message = dataMessage;
                break;
            case IMConstant.Message.TYPE_IMAGE:
                ImageMessage image = new ImageMessage();
                image.setThumbnailUrl(body.optString("thumbnail"));
                image.setNormalUrl(body.optString("normal"));
                image.setOriginUrl(body.optString("original"));
                image.setThumbnailWidth(body.optInt("width"));
                image.setThumbnailHeight(body.optInt("height"));
                image.setType(body.optString("imageType"));
                message = image;
                break;
            case IMConstant.Message.TYPE_AUDIO:
                AudioMessage audio = new AudioMessage();
                audio.setUrl(body.optString("url"));
                audio.setDuration((short) body.optInt("duration"));
                audio.setCodec((short) body.optInt("codec"));
                message = audio;
                break;
            case IMConstant.Message.TYPE_VIDEO:
                VideoMessage video = new VideoMessage();
                video.setUrl(body.optString("url"));
                video.setScreenshotUrl(body.optString("screenshotUrl"));
                video.setDuration(body.optInt("duration"));
                video.setSize(body.optLong("size"));
                video.setWidth((short) body.optInt("width"));
                video.setHeight((short) body.optInt("height"));
                video.setTimestamp(body.optLong("timestamp"));
                message = video;
                break;
            case IMConstant.Message.TYPE_FILE:
                FileMessage file = new FileMessage();
                file.setUrl(body.optString("url"));
                file.setName(body.optString("name"));
                file.setSize(body.optLong("size"));
                file.setFormat(body.optString("format"));
                file.setToken(body.optString("token"));
                message = file;
                break;
            default:
                message = new UNKnownMessage();
                message.setMsgType(type);
                break;
        }
        String uuid = proto.optString("uuid");
        if (!uuid.isEmpty()) {
            message.setMsgUuid(uuid);
        }
        message.setMsgId(parseId(proto, "mid"));
        message.setSts(proto.optLong("sts", 0));
        if (proto.has("cts")) {
            message.setCts(proto.optLong("cts"));
        }
        message.setCategory(protoToSessionCategory(proto));
        message.setPubCategory(protoToSessionSubCategory(proto));
        message.setChannel(protoToChannelId(proto));
        message.setChatId(parseId(proto, "uid"));
        message.setPeerUid(parseId(proto, "peerUid"));
        message.setPeerAppId((short) proto.optInt("peerAppId", 0));
        message.setSID(proto.optString("sid", ""));
        message.setFromUid(parseId(proto, "fromUid"));
        message.setFromName(proto.optString("fromName", ""));
        message.setFromAppId((short) proto.optInt("fromAppId", 0));
        long toUid = parseId(proto, "toUid");
        message.setToUid(toUid != 0 ? toUid : message.getChatId());
        message.setToAppId((short) proto.optInt("toAppId", message.getPeerAppId()));
        String extension = proto.optString("extension", "");
        if (!extension.isEmpty()) {
            message.setExtension(extension);
        }
        return message;
    }

    public static List<IMMessage> protoToMessages(JSONArray array) {
        List<IMMessage> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                IMMessage message = protoToMessage(array.optJSONObject(i));
                if (message != null) {
                    list.add(message);
                }
            }
        }
        return list;
    }

    public static int messageStatusToProto(int status) {
        switch (status) {
            case IMConstant.Message.STATE_SENDING:
                return ProtoConst.MessageStatus.STATUS_SENDING;
            case IMConstant.Message.STATE_SENT:
            case IMConstant.Message.STATE_RECEIPTED:
                return ProtoConst.MessageStatus.STATUS_SUCCESS;
            case IMConstant.Message.STATE_SEND_FAILED:
            case IMConstant.Message.STATE_STOP_SEND:
                return ProtoConst.MessageStatus.STATUS_SEND_ERR;
            case IMConstant.Message.STATE_CANCELING:
                return ProtoConst.MessageStatus.STATUS_CANCELING;
            case IMConstant.Message.STATE_CANCEL_SUCCESS:
                return ProtoConst.MessageStatus.STATUS_CANCELED;
            case IMConstant.Message.STATE_CANCEL_FAILED:
                return ProtoConst.MessageStatus.STATUS_CANCEL_ERR;
            case IMConstant.Message.STATE_RECEIVED:
                return ProtoConst.MessageStatus.STATE_RECEIVED;
            case IMConstant.Message.STATE_READ:
                return ProtoConst.MessageStatus.STATE_READ;
            case IMConstant.Message.STATE_PLAYED:
                return ProtoConst.MessageStatus.STATE_PLAYED;
            case IMConstant.Message.STATE_DELETE:
                return ProtoConst.MessageStatus.STATE_DELETE;
            default:
                if (status >= IMConstant.Message.STATE_SEND_FAIL_BEGIN && status <= IMConstant.Message.STATE_FORBIDDEN) {
                    return ProtoConst.MessageStatus.STATUS_SEND_ERR;
                }
                return 0;
        }
    }

    public static int fileStatusToProto(int fileStatus) {
        switch (fileStatus) {
            case IMConstant.Message.FILE_STATE_UPLOAD:
            case IMConstant.Message.FILE_STATE_UPLOADING:
                return ProtoConst.FileStatus.STATUS_UPLOADING;
            case IMConstant.Message.FILE_STATE_UPLOAD_SUCCESS:
                return ProtoConst.FileStatus.STATUS_UPLOADED;
            case IMConstant.Message.FILE_STATE_UPLOAD_FAIL:
                return ProtoConst.FileStatus.STATUS_UPLOAD_ERR;
            default:
                return ProtoConst.FileStatus.STATUS_DEFAULT;
        }
    }

    /**
     * The notices, in the message shape with dataType NOTICE: the session fields, mid, type and
     * the notice's data.
     */
    public static JSONArray noticesToProto(List<IMNotice> notices) throws JSONException {
        JSONArray array = new JSONArray();
        if (notices != null) {
            for (IMNotice notice : notices) {
                if (notice == null) {
                    continue;
                }
                JSONObject json = sessionIdToProto(SessionId.obtain(notice.getChatId(), notice.getPeerUid(),
                        notice.getCategory(), notice.getPeerAppId(), notice.getChannel()));
                json.put("mid", String.valueOf(notice.getMsgId()));
                json.put("type", notice.getType());
                json.put("dataType", ProtoConst.DataType.NOTICE);
                json.put("body", notice.getData() == null ? "" : notice.getData());
                array.put(json);
            }
        }
        return array;
    }

    public static JSONArray msgAdditionsToProto(List<MsgAddition> additions) throws JSONException {
        JSONArray array = new JSONArray();
        if (additions != null) {
            for (MsgAddition addition : additions) {
                if (addition == null) {
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("mid", String.valueOf(addition.getMsgId()));
                json.put("sts", addition.getSts());
                json.put("data", addition.getAdditionData() == null ? "" : addition.getAdditionData());
                array.put(json);
            }
        }
        return array;
    }

    public static JSONArray groupOppositeMsgStatusToProto(List<GroupOppositeController.GroupOppositeMsgStatus> statusList) throws JSONException {
        JSONArray array = new JSONArray();
        if (statusList != null) {
            for (GroupOppositeController.GroupOppositeMsgStatus status : statusList) {
                if (status == null) {
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("mid", String.valueOf(status.getMsgId()));
                json.put("status", status.getStatus());
                array.put(json);
            }
        }
        return array;
    }

    public static JSONArray toStringJSONArray(List<Long> ids) {
        JSONArray array = new JSONArray();
        if (ids != null) {
            for (Long id : ids) {
                if (id != null) {
                    array.put(String.valueOf(id));
                }
            }
        }
        return array;
    }

    // ---------------------------------------------------------------- downloads

    /**
     * The message type of an SDK download type (2 image, 3 file, 4 audio, 5 video, as the
     * message screens pass them to IMClient.addDownload).
     */
    public static int fileDownloadTypeToMsgType(int downloadType) {
        switch (downloadType) {
            case 2:
                return IMConstant.Message.TYPE_IMAGE;
            case 3:
                return IMConstant.Message.TYPE_FILE;
            case 4:
                return IMConstant.Message.TYPE_AUDIO;
            case 5:
                return IMConstant.Message.TYPE_VIDEO;
            default:
                return IMConstant.Message.TYPE_UNKNOWN;
        }
    }

    public static int msgTypeToFileDownloadType(int msgType) {
        switch (msgType) {
            case IMConstant.Message.TYPE_IMAGE:
                return 2;
            case IMConstant.Message.TYPE_FILE:
                return 3;
            case IMConstant.Message.TYPE_AUDIO:
                return 4;
            case IMConstant.Message.TYPE_VIDEO:
                return 5;
            default:
                return 0;
        }
    }

    // ---------------------------------------------------------------- state and errors

    public static int connectStatusToProto(ConnectStatus status) {
        if (status == null) {
            return ProtoConst.LoginStatus.DEFAULT;
        }
        switch (status) {
            case CONNECTING:
                return ProtoConst.LoginStatus.CONNECTING;
            case CONNECTED:
                return ProtoConst.LoginStatus.AUTH_SUCCESS;
            case NONE_NET:
            case DISCONNECTED:
                return ProtoConst.LoginStatus.DISCONNECTED;
            case AUTH_FAILURE:
                return ProtoConst.LoginStatus.AUTH_FAILED;
            case KICKOFF:
                return ProtoConst.LoginStatus.KICK_OFF;
            case LOGOFF:
                return ProtoConst.LoginStatus.LOG_OFF;
            default:
                return ProtoConst.LoginStatus.DEFAULT;
        }
    }

    /**
     * The proto error code of an SDK error code ({@link IMError}); codes with no proto
     * counterpart pass unchanged.
     */
    public static int convertErrorCode(int code) {
        switch (code) {
            case IMError.ERR_OK:
                return ProtoConst.ErrorCode.RES_SUCCESS;
            case IMError.ERR_FAIL:
                return ProtoConst.ErrorCode.ERROR_UNKNOWN;
            case IMError.ERR_TEXT_EMPTY:
                return ProtoConst.ErrorCode.ERROR_TEXT_EMPTY;
            case IMError.ERR_TEXT_TOO_LONG:
                return ProtoConst.ErrorCode.ERROR_TEXT_TOO_LONG;
            case IMError.ERR_LOCAL_FILE_NOT_EXISTS:
            case IMError.ERR_LOCAL_FILE_PATH_IS_NULL:
                return ProtoConst.ErrorCode.ERROR_LOCAL_FILE_NOT_EXISTS;
            case IMError.ERR_FILE_TOO_LARGE:
                return ProtoConst.ErrorCode.ERROR_FILE_TOO_LARGE;
            case IMError.ERR_FILE_FORMAT:
                return ProtoConst.ErrorCode.ERROR_FILE_FORMAT;
            case IMError.ERR_NOT_LOGIN:
                return ProtoConst.ErrorCode.ERROR_NOT_LOGIN;
            case IMError.ERR_NOT_SUPPORT:
                return ProtoConst.ErrorCode.ERROR_UNSUPPORT_MSG_TYPE;
            case IMError.ERR_PARAM:
            case IMError.ERR_UID_ZERO:
                return ProtoConst.ErrorCode.ERROR_PARAMETER;
            case IMError.ERR_NO_PERMISSION:
                return ProtoConst.ErrorCode.ERROR_NO_PERMISSION;
            case IMError.ERR_CACHE_FILE_CREATE:
                return ProtoConst.ErrorCode.ERROR_CACHE_FILE_CREATE;
            case IMError.ERR_TIME_OUT:
                return ProtoConst.ErrorCode.ERROR_TIMEOUT;
            default:
                if (code > IMError.ERR_FILE_BASE_ERROR && code < IMError.ERR_FILE_BASE_ERROR + 1000) {
                    return ProtoConst.ErrorCode.ERROR_FILE_UPLOAD_ERROR;
                }
                return code;
        }
    }

    /**
     * The environment of the proto's envType, in the order of {@link EnvType}; release for an
     * unknown value.
     */
    public static EnvType protoToEvnType(int envType) {
        EnvType[] values = EnvType.values();
        return envType >= 0 && envType < values.length ? values[envType] : EnvType.ENV_RELEASE;
    }

    // ---------------------------------------------------------------- cards, groups, stickers

    public static short protoVCardTypeToCategory(String type) {
        if (ProtoConst.VCardType.GROUP.equals(type)) {
            return VCardController.INFO_TYPE_GROUP;
        }
        if (ProtoConst.VCardType.PUB.equals(type) || ProtoConst.VCardType.CUSTOM_PUB_PROXY.equals(type)
                || ProtoConst.VCardType.CUSTOM_PUB_SERVICE.equals(type)) {
            return VCardController.INFO_TYPE_PUB;
        }
        if (ProtoConst.VCardType.USER.equals(type) || ProtoConst.VCardType.CS.equals(type)
                || ProtoConst.VCardType.CUSTOM_PEER.equals(type)) {
            return VCardController.INFO_TYPE_USER;
        }
        return VCardController.INFO_TYPE_UNKNOWN;
    }

    public static JSONObject vCardToProto(VCardInfo info, String type) throws JSONException {
        if (info == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("uid", String.valueOf(info.infoId));
        json.put("type", type == null ? "" : type);
        json.put("name", info.name == null ? "" : info.name);
        json.put("avatarUrl", info.avatarUrl == null ? "" : info.avatarUrl);
        json.put("bigAvatarUrl", info.bigAvatarUrl == null ? "" : info.bigAvatarUrl);
        json.put("status", info.status);
        json.put("inGroup", info.inGroup);
        json.put("sid", info.sid == null ? "" : info.sid);
        return json;
    }

    public static JSONArray vcardsToProto(List<VCardInfo> infos, String type) throws JSONException {
        JSONArray array = new JSONArray();
        if (infos != null) {
            for (VCardInfo info : infos) {
                JSONObject json = vCardToProto(info, type);
                if (json != null) {
                    array.put(json);
                }
            }
        }
        return array;
    }

    public static JSONArray groupMembersToProto(List<GroupMember> members) throws JSONException {
        JSONArray array = new JSONArray();
        if (members != null) {
            for (GroupMember member : members) {
                if (member == null) {
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("gid", String.valueOf(member.getGid()));
                json.put("uid", String.valueOf(member.getUid()));
                json.put("role", member.getRole() == null ? "" : member.getRole());
                json.put("joinTime", member.getJoinTime());
                array.put(json);
            }
        }
        return array;
    }

    public static JSONArray groupPermissionToProto(List<GroupPermit> permits) throws JSONException {
        JSONArray array = new JSONArray();
        if (permits != null) {
            for (GroupPermit permit : permits) {
                if (permit == null) {
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("gid", String.valueOf(permit.getGid()));
                json.put("name", permit.getName() == null ? "" : permit.getName());
                json.put("value", permit.getStringValue() == null ? String.valueOf(permit.getValue()) : permit.getStringValue());
                array.put(json);
            }
        }
        return array;
    }

    public static JSONArray emoticonPackagesToProto(List<? extends EmotionService.EmotionPackage> packages) throws JSONException {
        JSONArray array = new JSONArray();
        if (packages != null) {
            for (EmotionService.EmotionPackage emotionPackage : packages) {
                if (emotionPackage == null) {
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("packageId", emptyIfNull(emotionPackage.packageId));
                json.put("ver", emptyIfNull(emotionPackage.ver));
                json.put("baseUrl", emptyIfNull(emotionPackage.baseUrl));
                json.put("name", emptyIfNull(emotionPackage.name));
                json.put("type", emptyIfNull(emotionPackage.type));
                json.put("iconMediaId", emptyIfNull(emotionPackage.iconMediaId));
                JSONArray stickers = new JSONArray();
                if (emotionPackage.stickers != null) {
                    for (EmotionService.EmotionSticker sticker : emotionPackage.stickers) {
                        JSONObject stickerJson = stickerToProto(sticker);
                        if (stickerJson != null) {
                            stickers.put(stickerJson);
                        }
                    }
                }
                json.put("stickers", stickers);
                array.put(json);
            }
        }
        return array;
    }

    public static JSONObject emoticonStickerToProto(EmotionService.EmotionSticker sticker) throws JSONException {
        return stickerToProto(sticker);
    }

    private static JSONObject stickerToProto(EmotionService.EmotionSticker sticker) throws JSONException {
        if (sticker == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("keyword", emptyIfNull(sticker.keyword));
        json.put("packageId", emptyIfNull(sticker.packageId));
        json.put("stickerId", emptyIfNull(sticker.stickerId));
        json.put("primaryMediaId", emptyIfNull(sticker.primaryMediaId));
        json.put("thumbMediaId", emptyIfNull(sticker.thumbMediaId));
        json.put("primaryMediaUrl", emptyIfNull(sticker.primaryMediaUrl));
        json.put("thumbMediaUrl", emptyIfNull(sticker.thumbMediaUrl));
        json.put("primaryMediaPath", emptyIfNull(sticker.primaryMediaPath));
        json.put("thumbMediaPath", emptyIfNull(sticker.thumbMediaPath));
        return json;
    }

    // ---------------------------------------------------------------- helpers

    /** A 64-bit id given as a string (as this proto writes them) or as a number. */
    private static long parseId(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    private static byte[] decodeBase64(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            return Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
