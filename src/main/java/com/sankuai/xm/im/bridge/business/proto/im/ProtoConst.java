/*
 * Constants for the proto conversion layer, grouped into nested classes by concern. String
 * identifiers cover session, vcard and history types. Integer codes cover message, login, file,
 * audio, download, opposite and data-sync states, plus error results. The integer families reuse
 * the same small numbers, so a bare 2 means different things in FileStatus, AudioPlayStatus and
 * MediaDownloadStatus, and the surrounding context decides which class applies.
 */
package com.sankuai.xm.im.bridge.business.proto.im;

/**
 * Proto 转换层常量
 */
public class ProtoConst {
    /**
     * 会话类型
     */
    public static class SessionType {

        /**
         * Only peer, pub-service and pub-proxy have a "-custom" variant; there is no custom group
         * type.
         */
        public static final String PEER = "im-peer";

        public static final String GROUP = "im-group";

        public static final String PEER_CUSTOM = "im-peer-custom";

        public static final String PUB_USER = "pub-service";

        public static final String PUB_USER_CUSTOM = "pub-service-custom";

        public static final String PUB_KF = "pub-proxy";

        public static final String PUB_KF_CUSTOM = "pub-proxy-custom";
    }

    /**
     * 消息状态
     */
    public static class MessageStatus {

        /**
         * Though declared out of order, the eleven values cover 1 through 11 with no gaps and none
         * is 0, so a status of 0 matches no constant here.
         */
        public static final int STATE_PLAYED = 10;
        public static final int STATE_READ = 9;
        public static final int STATUS_CANCEL_ERR = 7;
        public static final int STATUS_ADMIN_CANCELED = 6;
        public static final int STATUS_CANCELED = 5;
        public static final int STATUS_CANCELING = 4;
        public static final int STATUS_SEND_ERR = 3;
        public static final int STATUS_SUCCESS = 2;
        public static final int STATUS_SENDING = 1;
        public static final int STATE_DELETE = 11;
        public static final int STATE_RECEIVED = 8;
    }

    /**
     * proto错误码
     */
    public static class ErrorCode {
        /**
         * RES_SUCCESS (0) and ERROR_OK (10000) are different ints, so a check against one will not
         * match the other.
         */
        public static final int RES_SUCCESS = 0;
        public static final int ERROR_CACHE_FILE_CREATE = 10011;
        public static final int ERROR_FILE_UPLOAD_ERROR = 10012;
        public static final int ERROR_PARAMETER = 10009;
        public static final int ERROR_NO_PERMISSION = 10010;
        public static final int ERROR_UNSUPPORT_MSG_TYPE = 10008;
        public static final int ERROR_NOT_LOGIN = 10007;
        public static final int ERROR_FILE_FORMAT = 10006;
        public static final int ERROR_FILE_TOO_LARGE = 10005;
        public static final int ERROR_LOCAL_FILE_NOT_EXISTS = 10004;
        public static final int ERROR_OK = 10000;
        public static final int ERROR_NETWORK = 10001;
        /**
         * Apart from RES_SUCCESS, the only code outside the 10000 range; it is negative.
         */
        public static final int ERROR_UNKNOWN = -1;
        /**
         * The other 10000-range codes run contiguously from 10000 to 10012; this one stands apart
         * at 10020.
         */
        public static final int ERROR_TIMEOUT = 10020;
        public static final int ERROR_TEXT_TOO_LONG = 10003;
        public static final int ERROR_TEXT_EMPTY = 10002;

    }

    /**
     * 消息内容类型
     */
    public static class DataType {
        public static final int NORMAL_MESSAGE = 0;
        public static final int DATA_MESSAGE = 1;
        public static final int NOTICE = 2;

    }

    /**
     * 默认历史消息拉去类型
     */
    public static class HistoryType {

        /**
         * History types are strings rather than ints, unlike most groups here.
         */
        public static final String MID = "mid";

        public static final String TIMERANGE = "timeRange";
    }

    /**
     * VCard类型
     */
    public static class VCardType {

        public static final String CS = "cs";

        public static final String USER = "user";

        public static final String CUSTOM_PEER = "custom-peer";

        public static final String GROUP = "group";

        public static final String PUB = "pub";

        public static final String CUSTOM_PUB_PROXY = "custom-pub-proxy";

        public static final String CUSTOM_PUB_SERVICE = "custom-pub-service";
    }

    /**
     * 登录状态
     */
    public static class LoginStatus {
        /**
         * Seven contiguous values from 0 to 6, with DEFAULT as 0.
         */
        public static final int DEFAULT = 0;

        public static final int CONNECTING = 1;

        public static final int DISCONNECTED = 2;

        public static final int AUTH_SUCCESS = 3;

        public static final int AUTH_FAILED = 4;

        public static final int KICK_OFF = 5;

        public static final int LOG_OFF = 6;
    }

    /**
     * 文件状态
     */
    public static class FileStatus {

        public static final int STATUS_DEFAULT = 0;

        public static final int STATUS_UPLOADING = 1;

        public static final int STATUS_UPLOADED = 2;

        public static final int STATUS_UPLOAD_ERR = 3;
    }

    /**
     * 音频播放（语音消息）状态
     */
    public static class AudioPlayStatus {

        /**
         * Shares 0, 2 and 3 with AudioRecordStatus under the same names, but 1 is PREPARE here and
         * START there.
         */
        public static final int STATUS_DEFAULT = 0;

        public static final int STATUS_PREPARE = 1;

        public static final int STATUS_FINISH = 2;

        public static final int STATUS_FAIL = 3;
    }

    /**
     * 音频录制（语音消息）状态
     */
    public static class AudioRecordStatus {

        public static final int STATUS_DEFAULT = 0;

        public static final int STATUS_START = 1;

        public static final int STATUS_FINISH = 2;

        public static final int STATUS_FAIL = 3;

        /**
         * Only the record family has a fifth value; CANCEL has no counterpart in AudioPlayStatus.
         */
        public static final int STATUS_CANCEL = 4;

    }

    /**
     * 媒体文件下载状态
     */
    public static class MediaDownloadStatus {

        public static final int STATUS_DEFAULT = 0;

        public static final int STATUS_DOWNLOADING = 1;

        public static final int STATUS_SUCCESS = 2;

        public static final int STATUS_FAIL = 3;
    }

    /**
     * 文件上传类型
     */
    public static class FileUploadType {

        public static final int UPLOAD_DEFAULT = 0;

        public static final int UPLOAD_FORWARD_DX = 1;

        public static final int UPLOAD_FORWARD_RHINO = 2;

        public static final int UPLOAD_FORWARD_RHINO_SHARE = 3;

        /**
         * UPLOAD_NONE is 4, distinct from UPLOAD_DEFAULT at 0.
         */
        public static final int UPLOAD_NONE = 4;
    }


    /**
     * 系统点赞状态
     */
    public static class OppositeStatus {

        public static final int STATUS_DEFAULT = 0;

        public static final int STATUS_CONFIG_CHANGED = 1;

        public static final int STATUS_UPDATE = 2;
    }

    /**
     * Three values, 0 to 2, shaped like OppositeStatus: a default at 0 and two further states.
     */
    public static class DataSyncStatusValue {

        public static final int STATUS_DEFAULT = 0;

        public static final int STATUS_BEGIN = 1;

        public static final int STATUS_END = 2;
    }
}
