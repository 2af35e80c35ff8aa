/*
 * Holds the string names used across the bridge: event names that are pushed out to bridge
 * callers, method names that callers invoke, and plain source identifiers for the calling
 * frameworks. Every Event and Method value is NAMESPACE plus a dot and a camel-case suffix, so
 * LOGIN_STATUS_CHANGE is "dxsdk.loginStatus". The source identifiers carry no prefix. Each value
 * is a compile-time constant expression, so the full strings are inlined into any class that
 * references them. A change to NAMESPACE or to a suffix therefore takes effect there only after
 * that class is recompiled.
 */
package com.sankuai.xm.im.bridge;

/**
 * im标准化桥接常量
 */
public class BridgeConst {
    /**
     * Shared prefix for every Event and Method value; it is not applied to the source identifiers
     * at the bottom of the class.
     */
    public static final String NAMESPACE = "dxsdk";

    //通知名
    public static class Event {

        public static final String LOGIN_STATUS_CHANGE = NAMESPACE + ".loginStatus";

        public static final String MESSAGES = NAMESPACE + ".messages";

        public static final String MSG_STATUS_CHANGE = NAMESPACE + ".messagesStatusChange";

        public static final String SESSION_CHANGE = NAMESPACE + ".sessionsChange";

        /**
         * A listener matches on the string value, not the field name; here the field says
         * SESSION_EXT while the value ends in ".sessionExtensionChange".
         */
        public static final String SESSION_EXT = NAMESPACE + ".sessionExtensionChange";

        public static final String AUDIO_RECORD = NAMESPACE + ".audioRecord";

        public static final String AUDIO_PLAY = NAMESPACE + ".audioPlay";

        public static final String MEDIA_DOWNLOAD = NAMESPACE + ".mediaDownload";

        public static final String GROUP_OPPOSITE = NAMESPACE + ".groupOpposite";

        public static final String PUB_OPPOSITE = NAMESPACE + ".pubOpposite";

        public static final String PERSON_OPPOSITE = NAMESPACE + ".personOpposite";

        public static final String DATA_SYNC_STATUS = NAMESPACE + ".dataSyncStatus";

        public static final String MSG_ADDITION = NAMESPACE + ".msgAddition";

        /**
         * Field and value names diverge: SESSION_TAG resolves to "dxsdk.specialTagChange".
         */
        public static final String SESSION_TAG = NAMESPACE + ".specialTagChange";
    }

    /**
     * 桥接接口名
     */
    public static class Method {

        //登录类
        public static final String LOGIN_CANCEL = NAMESPACE + ".loginCancel";

        /**
         * Resolves to "dxsdk.setAllowBackgroundLogin"; callers must send this setter-style suffix,
         * not the field name.
         */
        public static final String ALLOW_BACKGROUND = NAMESPACE + ".setAllowBackgroundLogin";

        public static final String LOGIN_UID = NAMESPACE + ".loginUid";

        public static final String LOGIN_PASSPORT = NAMESPACE + ".loginPassport";

        /**
         * The value uses ".logout" although the field is named LOGOFF.
         */
        public static final String LOGOFF = NAMESPACE + ".logout";

        public static final String IS_LOGIN = NAMESPACE + ".isDXSDKLogin";

        public static final String SDK_INIT = NAMESPACE + ".init";

        public static final String GET_MY_UID = NAMESPACE + ".getMyDXUid";

        //消息类
        public static final String SEND_MSG = NAMESPACE + ".sendMessage";

        public static final String CANCEL_MSG = NAMESPACE + ".cancelMessage";

        public static final String RESEND_MSG = NAMESPACE + ".resendMessage";

        public static final String GET_MESSAGES = NAMESPACE + ".getMessages";

        public static final String GET_MESSAGE_BY_UUID = NAMESPACE + ".getMessageByUUID";

        public static final String INSERT_LOCAL_MSG = NAMESPACE + ".insertLocalMessage";

        public static final String UPDATE_LOCAL_MSG = NAMESPACE + ".updateLocalMessage";

        public static final String DELETE_LOCAL_MSG = NAMESPACE + ".deleteLocalMessage";

        public static final String ADD_DOWNLOAD = NAMESPACE + ".addDownload";

        public static final String URI_TO_MEDIA_PATH = NAMESPACE + ".uriToMediaPath";

        public static final String START_AUDIO_RECORD = NAMESPACE + ".startAudioRecord";

        public static final String RECORD_AMPLITUDE = NAMESPACE + ".recordAmplitude";

        public static final String RECORD_DURATION = NAMESPACE + ".recordDuration";

        public static final String STOP_AUDIO_RECORD = NAMESPACE + ".stopAudioRecord";

        public static final String PLAY_VOICE = NAMESPACE + ".playVoice";

        public static final String STOP_PLAY_VOICE = NAMESPACE + ".stopPlayVoice";

        public static final String GROUP_SUPPORT_OPPOSITE = NAMESPACE + ".isSupportGroupOpposite";

        public static final String GROUP_SEND_OPPOSITE = NAMESPACE + ".sendGroupOpposite";

        public static final String GROUP_QUERY_OPPOSITE = NAMESPACE + ".queryGroupOpposite";

        public static final String PERSON_SUPPORT_OPPOSITE = NAMESPACE + ".isSupportPersonOpposite";

        public static final String PERSON_SEND_OPPOSITE = NAMESPACE + ".sendPersonOpposite";

        public static final String PERSON_QUERY_OPPOSITE = NAMESPACE + ".queryPersonOpposite";

        public static final String PUB_SUPPORT_OPPOSITE = NAMESPACE + ".isSupportPubOpposite";

        public static final String PUB_QUERY_OPPOSITE = NAMESPACE + ".queryPubOpposite";

        public static final String PUB_SEND_OPPOSITE = NAMESPACE + ".sendPubOpposite";

        //会话类
        public static final String GET_SESSIONS = NAMESPACE + ".getSessionList";

        /**
         * Differs from GET_SESSIONS, whose value is ".getSessionList"; both suffixes begin with
         * ".getSession", so compare whole strings rather than prefixes.
         */
        public static final String GET_SESSION = NAMESPACE + ".getSession";

        public static final String DELETE_SESSION = NAMESPACE + ".deleteSession";

        public static final String CLEAN_SESSION = NAMESPACE + ".cleanSessions";

        /**
         * Suffix is ".getSessionListUnreadCount", which also starts with the GET_SESSIONS value,
         * another reason to match names exactly.
         */
        public static final String GET_UNREAD_COUNT = NAMESPACE + ".getSessionListUnreadCount";

        public static final String LEAVE_SESSION = NAMESPACE + ".leaveSession";

        public static final String READ_SESSION = NAMESPACE + ".readSession";

        public static final String ENDTER_SESSION = NAMESPACE + ".enterSession";

        /**
         * Resolves to "dxsdk.getSpecialTags" despite the BY_TAG field name.
         */
        public static final String GET_SESSION_BY_TAG = NAMESPACE + ".getSpecialTags";

        //表情类
        public static final String GET_STICKER_PACKAGES = NAMESPACE + ".getStickerPackages";

        public static final String GET_STICKER = NAMESPACE + ".getSticker";

        public static final String OPEN_DXSDK_EVENT = NAMESPACE + ".openDXSDKEvent";

        /**
         * REGISTER_EVENT, UNREGISTER_EVENT and OPEN_DXSDK_EVENT all end in "DXSDKEvent"; only the
         * verb prefix tells the three apart.
         */
        public static final String REGISTER_EVENT = NAMESPACE + ".registerDXSDKEvent";

        public static final String UNREGISTER_EVENT = NAMESPACE + ".unregisterDXSDKEvent";

        public static final String GET_VCARD = NAMESPACE + ".getVcard";

        /**
         * GET_VCARDS adds a trailing "s" to the GET_VCARD value, so only an exact comparison tells
         * the two apart.
         */
        public static final String GET_VCARDS = NAMESPACE + ".getVcards";

        public static final String GET_GROUP_PERMISSION = NAMESPACE + ".getGroupPermission";

        public static final String GET_GROUP_MEMBERS = NAMESPACE + ".getGroupMembers";

        public static final String QUERY_MSG_ADDITION = NAMESPACE + ".queryMsgAddition";

    }

    //桥接模块来源
    public static final String MMP_SOURCE = "mmp";

    /**
     * Source identifiers are bare lowercase strings with no NAMESPACE prefix, unlike the Event and
     * Method names.
     */
    public static final String MSC_SOURCE = "msc";

    public static final String MRN_SOURCE = "mrn";

    public static final String KNB_SOURCE = "knb";

    public static final String PICASSO_SOURCE = "picasso";

    public static final String WEB_SOURCE = "web";

    public static final String MT_FLUTTER_SOURCE = "mtflutter";

    public static final String UNKNOWN_SOURCE = "known";

}
