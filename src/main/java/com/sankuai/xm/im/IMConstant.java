/*
 * Integer, byte, short and string codes the IM module uses for message states, message types,
 * categories, file transfer states, read-sync schemes, push chat kinds, audio codecs, emoticon
 * kinds and receive sources, grouped by topic into nested classes. Each nested class is its own
 * namespace, and the same number often means different things in different classes, so a value
 * only makes sense together with the class it was taken from. Channel is the only nested class
 * that extends another, and it takes its codes from Constant.Channel. Apart from the static
 * initializer and the changeQuickRedirect fields, everything here is a compile-time constant.
 */
package com.sankuai.xm.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.Constant;

/**
 * 常量定义用于IM模块。
 */
public class IMConstant {
    /**
     * 用户类型
     * */
    @Deprecated
    public class UserType {
        /**美团用户*/
        public static final short MEITUAN = 1;
        /**点评用户*/
        public static final short DIANPING = 2;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**经纬度扩大100万倍转换为int用的*/
    public static final int LON_LAT_TO_INT = 1000000;

    /**
     * LON_LAT_TO_INT above turns a degree value into an int by multiplying by 1,000,000. For
     * example, 116.397128 becomes 116397128. Since 180 degrees gives 180,000,000, which is below
     * Integer.MAX_VALUE (2,147,483,647), every longitude and latitude fits.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-712433443174641351L);
    }

    /**
     * 查询方式
     */
    public class Query {
        /**默认*/
        public static final int DEFAULT = 0;
        /**只查询远端*/
        public static final int REMOTE_ONLY = 1;
        /**只查询本地*/
        public static final int LOCAL_ONLY = 2;

        /**
         * DEFAULT is 0, the value an int field holds when nothing sets it. So an unset query mode
         * means neither remote-only nor local-only.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 设置压缩图片上传原图
     */
    public static class Image {
        /**默认值，未设置*/
        public static final byte UPLOAD_ORIGIN_DEFAULT = 0;
        /**不通知接收方去下载原图，只有压缩图*/
        public static final byte NOT_UPLOAD_ORIGIN = 1;
        /**通知接收方去下载原图*/
        public static final byte UPLOAD_ORIGIN = 2;

        /**
         * A byte field that is never assigned holds 0, which reads as UPLOAD_ORIGIN_DEFAULT rather
         * than as either of the explicit choices.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 会话类型
     * */
    public static class SessionType {
        /**IM 方案*/
        public static final byte IM = 1;
        /**拉模式 PUB 方案*/
        public static final byte PUB = 2;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 已读同步类型
     */
    public static class SyncReadType {
        /**IM 方案*/
        public static final byte IM = 1;
        /**拉模式 PUB 方案*/
        public static final byte PUB = 2;
        /**IM2 peer 方案*/
        public static final byte IM_PEER_2 = 5;
        /**PUB2 方案*/
        public static final byte PUB_2 = 6;

        /**
         * IM and PUB keep the same numbers, 1 and 2, as in SessionType, while the two newer
         * schemes take 5 and 6. No code from 3 to 4 is defined here.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 消息相关常量
     * */
    public static class Message {
        /**
         * 消息优先覆盖掉RSP或者本地已有的
         */
        public static final int MSG_OVERWIRTED = 1;

        /**消息发送到对方客户端*/
        public static final int OPPOSITE_STATE_UNREAD = 0;

        /**消息在对方客户端已阅读*/
        public static final int OPPOSITE_STATE_READ = 1;

        /**消息正在发送到对方客户端*/
        public static final int OPPOSITE_STATE_SENDING = 2;

        /**消息在对方部分已读*/
        public static final int OPPOSITE_STATE_READ_PART = 3;

        /** 消息状态：未知 */
        public static final int STATE_UNKNOWN = 0;
        /**草稿*/
        public static final int STATE_DRAFT = 1;
        /**正在发送*/
        public static final int STATE_SENDING = 3;
        /**发送成功*/
        public static final int STATE_SENT = 5;
        /**发送失败*/
        public static final int STATE_SEND_FAILED = 4;
        /**
         * This value and the next one sit in the hundreds, far above the small lifecycle codes.
         * Those codes are also not in lifecycle order: STATE_SEND_FAILED is 4 while STATE_SENT is
         * 5, so a test such as state > STATE_SENDING is true for a failed send too.
         */
        public static final int STATE_FORBIDDEN = 1000;
        /**
         * Only a start value is given here. 900 lies between the ordinary state codes and
         * STATE_FORBIDDEN at 1000, and STATE_STOP_SEND at 2001 is above both.
         */
        public static final int STATE_SEND_FAIL_BEGIN = 900;
        /**接收到，未读状态*/
        public static final int STATE_RECEIVED = 7;
        /**已读消息*/
        public static final int STATE_READ = 9;
        /**音频，已播放音频，点击后变成已读*/
        public static final int STATE_PLAYED = 11;
        /**删除 ，消息撤回*/
        public static final int STATE_DELETE = 13;
        /**正在撤回消息*/
        public static final int STATE_CANCELING = 14;
        /**
         * These are the outcome codes for a recall that reached STATE_CANCELING (14): 15 on
         * success and 16 on failure. They are consecutive, unlike the odd-numbered receive-side
         * states 7, 9, 11 and 13.
         */
        public static final int STATE_CANCEL_SUCCESS = 15;
        public static final int STATE_CANCEL_FAILED = 16;
        public static final int STATE_RECEIPTED = 17;
        /** 停止发送 */
        public static final int STATE_STOP_SEND = 2001;


        /**
         * 数据消息
         */
        public static final int TYPE_DATA = -2;
        /**
         * 特殊类型
         */
        public static final int TYPE_TT = -1;
        /**
         * 文本类型
         */
        public static final int TYPE_TEXT = 1;
        public static final int TYPE_AUDIO = 2;  //音频类型
        public static final int TYPE_VIDEO = 3;  //视频类型
        public static final int TYPE_IMAGE = 4;  //图片类型
        public static final int TYPE_CALENDAR = 5;
        public static final int TYPE_LINK = 6; //链接
        public static final int TYPE_MULTI_LINK = 7; //多链接
        public static final int TYPE_FILE = 8; // 文件类型
        public static final int TYPE_GPS = 9; // GPS
        public static final int TYPE_VCARD = 10; // VCARD
        public static final int TYPE_EMOTION = 11; // 表情
        public static final int TYPE_CUSTOM = 13;
        /**
         * 通知消息
         */
        public static final int TYPE_NOTICE = 14;
        public static final int TYPE_CALL = 15;//电话
        /**
         * 12 is declared here, out of numeric order after 13 to 15. With it, the codes 1 through
         * 21 are each used exactly once among the constants from TYPE_TEXT to TYPE_DYNAMIC.
         */
        public static final int TYPE_EVENT = 12; // 事件
        public static final int TYPE_RED_PACKET = 16;
        /**
         * 一般消息类型
         */
        public static final int TYPE_GENERAL = 17;
        /**
         * gvcard消息类型
         */
        public static final int TYPE_GVCARD = 18;
        /**
         * 19 is a separate code from TYPE_EMOTION (11), so a custom emoticon message and a
         * built-in one are told apart by type alone.
         */
        public static final int TYPE_CUSTOM_EMOTION = 19;//自定义表情消息类型
        public static final int TYPE_QUOTE = 20;//引用的消息类型
        /**
         * 动态消息类型
         */
        public static final int TYPE_DYNAMIC = 21;

        /**
         * 错误类型
         */
        public static final int TYPE_UNKNOWN = 100;       // 未知消息type

        /**
         * 强制撤回消息
         */
        public static final int TYPE_FORCE_CANCEL = -100;

        /**默认*/
        public static final int FILE_STATE_DEFAULT = 0;

        /**消息文件待上传*/
        public static final int FILE_STATE_UPLOAD = 1;

        /**消息文件正在上传*/
        public static final int FILE_STATE_UPLOADING = 2;

        /**消息文件上传成功*/
        public static final int FILE_STATE_UPLOAD_SUCCESS = 3;

        /**消息文件上传失败*/
        public static final int FILE_STATE_UPLOAD_FAIL = 4;

        /**消息文件待下载*/
        public static final int FILE_STATE_DOWNLOAD = 5;

        /**消息文件正在下载*/
        public static final int FILE_STATE_DOWNLOADING = 6;

        /**消息文件下载失败*/
        public static final int FILE_STATE_DOWNLOAD_FAIL = 7;

        /**消息文件下载成功*/
        public static final int FILE_STATE_DOWNLOAD_SUCCESS = 8;

        /**消息文件取消下载*/
        public static final int FILE_STATE_DOWNLOAD_CANCEL = 9;

        /**消息文件压缩成功*/
        public static final int FILE_STATE_COMPRESS_SUCCESS = 10;

        /**消息文件压缩失败*/
        public static final int FILE_STATE_COMPRESS_FAIL = 11;

        /**消息文件压缩中*/
        public static final int FILE_STATE_COMPRESSING = 12;

        /** 文件操作类型 */

        /**没有操作*/
        public static final int OPERATION_NONE = 0;
        /**内部转发RHINO*/
        public static final int OPERATION_FORWARD_RHINO = 2;
        /**内部转发RHINO_SHARE*/
        public static final int OPERATION_FORWARD_RHINO_SHARE = 3;
        /**文件压缩*/
        public static final int OPERATION_COMPRESS = 5;
        /**上传*/
        public static final int OPERATION_UPLOAD = 4;
        /**转发 DX*/
        public static final int OPERATION_FORWARD_DX = 1;


        /**空 */
        public static final long MSG_FLAG_DEFAULT = 0x0L;
        /**有连贯性 */
        public static final long MSG_FLAG_CONTINUITY = 0x1L;
        /**连续两个 seqId 之差 */
        public static final long MSG_SEQID_CONTINUITY_DIFFERENCE = 0x1L;
        /**seqId 默认值 */
        public static final long MSG_SEQID_DEFAULT = 0L;
        /**seqId 可设置的最大值 */
        public static final long MSG_SEQID_MAX_VALUE = 0x7fffffffffffffffL;

        /** 查询当前用户相关的消息 */
        public static final short QUERY_OWNER = 0;
        /** 查询另外用户相关的消息 */
        public static final short QUERY_OTHER = 1;
        /** 同时查询当前用户和其他用户的消息 */
        public static final short QUERY_BOTH = 2;

        /** 更早 */
        public static final short PULL_DIRECTION_UP = 0;
        /** 更晚 */
        public static final short PULL_DIRECTION_DOWN = 1;

        /** 未知 */
        public static final int DIRECTION_UNKNOWN = 0;
        /** 发出 */
        public static final int DIRECTION_OUT = 1;
        /** 收到 */
        public static final int DIRECTION_IN = 2;

        /** 强制撤回消息 */
        public static final short FORCE_CANCEL_MESSAGE = 1;

        /**消息类别：数据*/
        public static final int CATEGORY_DATA = -2;
        /**个人*/
        public static final int CATEGORY_PERSONAL = 1;
        /**讨论组*/
        public static final int CATEGORY_GROUP = 2;
        /**公共号*/
        public static final int CATEGORY_PUB = 3;

        /**
         * 业务客服消息
         */
        public static final int CATEGORY_KF_BUSINESS = 4;
        /**
         * 自定义客服消息
         */
        public static final int CATEGORY_KF_CUSTOM = 5;

        /**
         * 通用pub消息
         */
        public static final int PUB_CATEGORY_PUB = 4;
        /**
         * 客服消息
         */
        public static final int PUB_CATEGORY_KF = 5;
        /**
         * BC消息
         */
        public static final int PUB_CATEGORY_BC = 6;
        /**
         * BC通知消息
         */
        @Deprecated
        public static final int PUB_CATEGORY_BC_NOTIFY = 7;


        /**
         * 自定义消息分类：个人、公共号、公共号客服
         */
        public static final int CATEGORY_CUSTOM_PERSONAL = 9;
        /**
         * The custom categories run from 9 to 11, above every other CATEGORY_ and PUB_CATEGORY_
         * code (the highest is 7), so they never collide with them. By contrast, PUB_CATEGORY_PUB
         * and PUB_CATEGORY_KF reuse 4 and 5, the same numbers as CATEGORY_KF_BUSINESS and
         * CATEGORY_KF_CUSTOM.
         */
        public static final int CATEGORY_CUSTOM_PUB_PUB = 10;
        public static final int CATEGORY_CUSTOM_PUB_KF = 11;

        public static ChangeQuickRedirect changeQuickRedirect;

    }

    /**
     * 消息通道
     * */
    public static class Channel extends Constant.Channel {
        /**
         * Declares no constants of its own. Static members of Constant.Channel are reachable
         * through this subclass name as well, for example IMConstant.Channel.X for a member X
         * declared there.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 服务类型，这个主要区分IM消息类型
     * {
     * <p>{@link #UNKNOWN } 未知
     * <p>{@link #PEER }    IM2.0方案
     * <p>{@link #GRP }     讨论组
     * <p>{@link #PUB }     公共号
     * } </p>
     * */
    public class Service {
        // service type unknown
        public static final int UNKNOWN = -1;

        //业务类型 IM2.0 方案 一对一
        public static final int PEER = 1;

        //业务类型 讨论组
        public static final int GRP = 2;

        //业务类型 公共号
        public static final int PUB = 3;

        /**
         * UNKNOWN is -1, so 0 matches none of the four service codes. PEER, GRP and PUB carry the
         * same numbers 1, 2 and 3 as CATEGORY_PERSONAL, CATEGORY_GROUP and CATEGORY_PUB in
         * Message.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 远端数据包含 V2
     */
    public static final short REMOTE_DATA_INCLUDE_V2 = 1;

    /** 推送会话类型*/
    public static class PushChatType {
        /**IM 点对点聊天 */
        public static final String IM_PEER = "im-peer";
        /**IM 点对点聊天(自定义消息) */
        public static final String IM_PEER_CUSTOM = "im-peer-custom";
        /**IM 讨论组聊天 */
        public static final String IM_GROUP = "im-group";
        /**PUB 公共号 */
        public static final String PUB_PROXY = "pub-proxy";
        /**PUB 公共号(自定义消息) */
        public static final String PUB_PROXY_CUSTOM = "pub-proxy-custom";
        /**PUB 公共号服务 */
        public static final String PUB_SERVICE = "pub-service";
        /**PUB 公共号服务(自定义消息) */
        public static final String PUB_SERVICE_CUSTOM = "pub-service-custom";

        /**
         * Each custom variant is its base string with "-custom" appended, for example "im-peer"
         * and "im-peer-custom". String codes are compared by content with equals, since ==
         * compares references.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 音频编码格式
     * */
    public static class AudioCodec {
        /**arm格式**/
        public static final short ARM = 1;
        /**mp3格式**/
        public static final short MP3 = 2;
        /**silk格式**/
        public static final short SILK = 3;

        /**
         * Codes start at 1, so 0 matches no codec here.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * @deprecated rhino 文件上传类型
     */
    @Deprecated
    public static class RhinoUploadType {
        /**
         * These numbers differ from Message types with the same names: image is 1 here but 4 in
         * Message, video 2 versus 3, audio 3 versus 2, and file 4 versus 8. Only the unknown code,
         * 100, is shared, so values from the two classes are not interchangeable.
         */
        public static final int TYPE_IMAGE = 1;
        public static final int TYPE_VIDEO = 2;
        public static final int TYPE_AUDIO = 3;
        public static final int TYPE_FILE = 4;
        public static final int TYPE_UNKNOWN = 100;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 自定义表情库的获取方式
     */
    public static class EmotionGetType {
        /** 用于消息列表的缩略图 */
        public static final String THUMB = "THUMB";
        /** 用于聊天气泡中的静态图 */
        public static final String STATIC = "STATIC";
        /** 用于点击表情时消息大图 */
        public static final String BIG = "BIG";

        /**
         * Each value is its constant's name in upper case, while EmotionCategory below uses
         * lower-case words.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 表情种类定义
     */
    public static class EmotionCategory {
        /**默认表情分类*/
        public static final String DEFAULT = "default";
        /**自定义表情*/
        public static final String CUSTOM = "custom";
        /**商城表情*/
        public static final String MARKET = "market";

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * These four sources use 0 to 3. The similar names in the RECEIVE_TYPE_ codes use other
     * numbers: NEW_MSG is 2 here but RECEIVE_TYPE_NEW_MSG is 1, and SESSION_LIST is 1 here but
     * RECEIVE_TYPE_SESSION_LIST is 6.
     */
    public static class CancelMsgSource {
        public static final int MESSAGE         = 0;
        public static final int SESSION_LIST    = 1;
        public static final int NEW_MSG         = 2;
        public static final int HISTORY_MESSAGE = 3;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * The codes 0 to 4 are consecutive. Codes 3 and 4 both describe history messages and differ
     * from 2 only in skipping the database or removing duplicates.
     */
    public static final int RECEIVE_TYPE_ONLINE = 0; //在线下发消息
    public static final int RECEIVE_TYPE_NEW_MSG = 1; //首次登录的新消息
    public static final int RECEIVE_TYPE_HISTORY = 2; //拉取的历史消息
    public static final int RECEIVE_TYPE_NOT_SAVE_DB = 3; //历史消息，不用保存数据库
    public static final int RECEIVE_TYPE_HISTORY_WITHOUT_DUPLICATE = 4; //历史消息，去重
    public static final int RECEIVE_TYPE_INSERT_BY_USER = 7; //用户插入的消息

    /**
     * This one is declared apart from the others. With it, the receive types use 0 to 4, 6 and 7,
     * and no constant here has the value 5.
     */
    public static final int RECEIVE_TYPE_SESSION_LIST = 6;//会话列表

    /**
     * 公共号的已读类型
     */
    public static class PubSyncReadType {
        /** 公共号 */
        public static final byte PUB = 1;

        /** 普通客服 */
        public static final byte KF = 2;
        /**
         * Here PUB is 1, whereas SessionType.PUB and SyncReadType.PUB are 2, so a byte means a
         * public-account read type only in this class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 会话有效状态
     */
    public static class ChatValidStatus {
        /**
         * Only 1 and 3 are defined, so a value of 0 or 2 matches neither constant.
         */
        public static final short VALID_STATUS = 1;
        /** 无效 */
        public static final short INVALID_STATUS = 3;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
