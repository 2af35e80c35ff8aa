/*
 * Holds the integer protocol ids that tag messages as compile-time constants, in a class with no
 * methods and no state beyond one static field. The ids fall into numeric bands: login and session
 * control near 196700, data transport near 72155100, direct and group IM near 26279900 with a few
 * cancel ids near 26280200, the ws base transport near 1966080000, the public-account band near
 * 26869700 and a corp binding pair near 52494400. Several requests have a matching response id one
 * higher, but not all of them do. Because these are constant variables, javac copies their values
 * into every class that reads them, so a changed value only reaches callers that are recompiled.
 */
package com.sankuai.xm.base.proto.protobase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Only static members are declared, so callers refer to ids as ProtoIds.NAME and never need an
 * instance.
 */
public class ProtoIds {
    /**
     * This is the only non-final static field; it starts as null, and nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * At 131093 this sits below the login band that follows, even though it is grouped with it
     * here.
     */
    public static final int URI_LVS_REQ = 131093;    // Lvs代理请求

    public static final int URI_LOGIN_BY_UID = 196719;
    public static final int URI_LOGIN_BY_UID_RES = 196720;
    public static final int URI_LOGIN_BY_PASSPORT = 196721;
    public static final int URI_LOGIN_BY_PASSPORT_RES = 196722;

    public static final int URI_LOGIN_VISITOR = 196730;
    public static final int URI_LOGIN_VISITOR_RES = 196731;

    public static final int URI_PING = 196723;
    public static final int URI_LOGOUT = 196724;
    public static final int URI_LOGIN_QRYSRVTIMESTAMP = 196725;
    public static final int URI_LOGIN_QRYSRVTIMESTAMPRES = 196726;
    public static final int URI_DETECT = 196727;
    /**
     * The reply to URI_LOGOUT (196724) is 196729, not 196725, and it is declared ahead of
     * URI_DETECTRES (196728), so look response ids up by name rather than adding one to a request
     * id.
     */
    public static final int URI_LOGOUTRES = 196729;
    public static final int URI_DETECTRES = 196728;
    /**
     * Declaration order does not follow value order (196713 here, 196715 and 196709 below), so
     * scan the whole class before choosing a new value in this band.
     */
    public static final int URI_LOGIN_PBATCH_DISCONNECT = 196713;

    public static final int URI_PLOGIN_RECONNECT = 196715;
    public static final int URI_CLOSE_OTHER_CLIENTS = 196716;
    public static final int URI_CLOSE_OTHER_CLIENTS_ACK = 196717;

    public static final int URI_LOGIN_DISCONNECT = 196709;

    public static final int URI_PEXCHANGREQ = 196732;
    public static final int URI_PEXCHANGRES = 196733;

    public static final int URI_KICK = 196734;

    /**
     * In the data band only SEND_CLIENT_REQ and SEND_CLIENT_RES (72155146 and 72155147) are
     * adjacent; DATA_ACK at 72155157 is not SEND_REQ plus one.
     */
    public static final int URI_DATA_SEND_REQ = 72155137;
    public static final int URI_DATA_ACK = 72155157;
    public static final int URI_DATA_SEND_CLIENT_REQ = 72155146;
    public static final int URI_DATA_SEND_CLIENT_RES = 72155147;
    public static final int URI_DATA_TRANSFER_REQ = 72155236;

    public static final int URI_IM_SEND_MSG = 26279937;
    public static final int URI_IM_SEND_MSG_RES = 26279938;
    /**
     * The second send variant sits at 26279992, far from URI_IM_SEND_MSG, and no matching response
     * constant is declared for it.
     */
    public static final int URI_IM_SEND_MSG2 = 26279992;
    public static final int URI_IM_SEND_GROUP_MSG = 26279939;
    public static final int URI_IM_SEND_GROUP_MSG_RES = 26279940;
    public static final int URI_IM_ACK_MSG = 26279941;
    /**
     * The _INFO ids that follow label message body kinds; their values run from 26279945 to
     * 26279956 but are listed out of order, with TEXT_INFO (26279945) declared last.
     */
    public static final int URI_IM_AUDIO_INFO = 26279946;
    public static final int URI_IM_VIDEO_INFO = 26279947;
    public static final int URI_IM_IMAGE_INFO = 26279948;
    public static final int URI_IM_CALENDAR_INFO = 26279949;
    public static final int URI_IM_VCARD_INFO = 26279954;  //名片
    public static final int URI_IM_GPS_INFO = 26279953;    // GPS
    public static final int URI_IM_FILE_INFO = 26279952;   // 文件
    public static final int URI_IM_TEXT_INFO = 26279945;
    public static final int URI_IM_DELETE_MSG = 26279943;
    public static final int URI_IM_DELETE_MSG_RES = 26279944;
    public static final int URI_IM_SYNC_READ_ITEM = 26279959;
    public static final int URI_IM_ACK_GROUP_MSGS = 26279957;
    public static final int URI_IM_ACK_MSGS = 26279958;
    public static final int URI_IM_ACK_SYNC_MSGS = 26279963;
    public static final int URI_IM_GROUP_NOTICE = 26279964;
    public static final int URI_IM_RECEIPT_MSG = 26279967;
    public static final int URI_IM_RECEIPT_MSG_RES = 26279969;
    public static final int URI_IM_RECEIPT_GROUP_MSG = 26279968;
    public static final int URI_IM_RECEIPT_GROUP_MSG_RES = 26279970;
    public static final int URI_IM_EMOTION_INFO = 26279955;
    public static final int URI_IM_EVENT_INFO = 26279956;
    public static final int URI_IM_ACK_SYNC_GROUP_MSGS = 26279962;
    public static final int URI_IM_SYNC_READ = 26279960;
    public static final int URI_IM_SYNC_READ_GET = 26279961;
    public static final int URI_IM_CUSTOM_INFO = 26279965;    // 自定义消息
    public static final int URI_IM_NOTICE = 26279966;
    public static final int URI_IM_MARK_READ = 26279971;     // 标记已读
    public static final int URI_IM_MARK_READS = 26279972;
    public static final int URI_IM_LINK_INFO = 26279950;
    public static final int URI_IM_MULTI_LINK_INFO = 26279951;
    public static final int URI_IM_PCALL_INFO = 26279976;
    public static final int URI_IM_GVCARD_INFO = 26279975;  //群名片
    public static final int URI_IM_NEWEMOTION_INFO = 26279977;  //新版表情消息
    /**
     * These two use a URL_ prefix rather than URI_, so a search for URI_IM_ will not find them
     * even though their values sit in the IM band.
     */
    public static final int URL_IM_GENERAL_INFO = 26279974;  //通用卡片
    public static final int URL_IM_REDPACKET_INFO = 26279973;  //红包卡片

    /**
     * These cancel ids and the group pair below sit at 26280237 to 26280240, outside the main IM
     * run, whereas URI_IM_CANCEL_MSG2 is 26279995 inside it.
     */
    public static final int URI_IM_CANCEL_MSG = 26280237;
    public static final int URI_IM_CANCEL_MSG_RES = 26280238;
    public static final int URI_IM_CANCEL_MSG2 = 26279995;//撤回消息

    public static final int URI_IM_CANCEL_GROUP_MSG = 26280239;
    public static final int URI_IM_CANCEL_GROUP_MSG_RES = 26280240;

    /**
     * These return to the login band and continue right after URI_KICK (196734).
     */
    public static final int URI_PKICKOFF_WITH_SAME_DEVICEID = 196735;
    public static final int URI_PSET_KEEP_ALIVE_TIMEOUT = 196736;

    /**
     * Each SYNC2 variant ending in 2 is exactly ten above its base id: 26279980 becomes 26279990
     * and 26279981 becomes 26279991.
     */
    public static final int URI_IM_OPPOSITE_SYNC2_READ = 26279980;
    public static final int URI_IM_OPPOSITE_SYNC2_READ2 = 26279990;
    public static final int URI_IM_OPPOSITE_SYNC2_READ_ITEM = 26279981;
    public static final int URI_IM_OPPOSITE_SYNC2_READ_ITEM2 = 26279991;
    public static final int URI_IM_OPPOSITE_SYNC2_READ_RES = 26279982;
    public static final int URI_IM_SYNC_READ_RES = 26279984;

    public static final int URI_IM_REFERENCE_INFO = 26279983;   //回复消息

    public static final int URI_IM_ADDITION_MSG = 26279996;   //附加信息
    public static final int URI_IM_GROUP_ADDITION_MSG = 26279997;   //附加信息

    public static final int URI_IM_DYNAMIC_INFO = 26279989;    // 动态链接相关

    public static final int URI_IM_SYNC_READ_ITEM2 = 26279994;
    public static final int URI_IM_SYNC_READ2 = 26279993;

    public static final int URI_GROUP_OPPOSITE_READ = 26279985;
    public static final int URI_GROUP_OPPOSITE_READ_ITEM = 26279986;
    public static final int URI_GROUP_OPPOSITE_READ_RES = 26279987;
    public static final int URI_GROUP_OPPOSITE_READ_RECV = 26279988;

    /**
     * ws协议id
     */

    //base
    public static final int URI_UNI_TRANSUP = 1966080026;
    /**
     * The ws ids are the largest values here; 1966080029 leaves 181403618 of headroom below
     * Integer.MAX_VALUE (2147483647), so new ids in this band must stay under that limit.
     */
    public static final int URI_UNI_TRANSUP_ACK = 1966080027;
    public static final int URI_UNI_TRANSDOWN = 1966080028;
    public static final int URI_UNI_TRANSDOWN_ACK = 1966080029;

    //公海
    public static final int URI_PUB_SEND_MSG_REQ = 26869761;
    public static final int URI_PUB_SEND_MSG_RES = 26869762;
    /**
     * As in the IM band, the REQ2 variant (26869822) is far from its base request (26869761) and
     * has no response constant of its own.
     */
    public static final int URI_PUB_SEND_MSG_REQ2 = 26869822;
    public static final int URI_PUB_MENU_LIST_REQ = 26869763;
    public static final int URI_PUB_MENU_LIST_RES = 26869764;
    public static final int URI_PUB_MENU_ACTION_REQ = 26869765;
    public static final int URI_PUB_MENU_ACTION_RES = 26869766;
    public static final int URI_PUB_ACK_MSGS = 26869767;

    public static final int URI_PUB_SEND_TT_REQ = 26869769;
    public static final int URI_PUB_SEND_TT_RES = 26869770;
    public static final int URI_PUB_SEND_MSG_S2US_REQ = 26869771;
    public static final int URI_PUB_SEND_MSG_S2US_RES = 26869772;
    public static final int URI_PUB_BC_MSG_REQ = 26869773;
    public static final int URI_PUB_BC_MSG_RES = 26869774;
    public static final int URI_PUB_BC_NOTIFY = 26869775;
    public static final int URI_PUB_BC_GET_MSG = 26869776;

    public static final int URI_PUB_SEND_MSG_KF_REQ = 26869777;
    public static final int URI_PUB_SEND_MSG_KF_REQ2 = 26869823;
    public static final int URI_PUB_SEND_MSG_KF_RES = 26869778;
    //S2C
    public static final int URI_PUB_TEXT_INFO = 26869781;
    /**
     * Public body ids track the IM ones at a fixed offset of 589836 only from TEXT through EVENT
     * (26279945 plus 589836 gives 26869781); CUSTOM_INFO breaks this (26279965 against 26869793),
     * so never derive one band's id from the other.
     */
    public static final int URI_PUB_AUDIO_INFO = 26869782;
    public static final int URI_PUB_VIDEO_INFO = 26869783;
    public static final int URI_PUB_IMAGE_INFO = 26869784;
    public static final int URI_PUB_CALENDAR_INFO = 26869785;
    public static final int URI_PUB_LINK_INFO = 26869786;
    public static final int URI_PUB_MULTI_LINK_INFO = 26869787;
    public static final int URI_PUB_FILE_INFO = 26869788;
    public static final int URI_PUB_GPS_INFO = 26869789;
    public static final int URI_PUB_VCARD_INFO = 26869790;
    public static final int URI_PUB_EMOTION_INFO = 26869791;
    public static final int URI_PUB_EVENT_INFO = 26869792;
    public static final int URI_PUB_CUSTOM_INFO = 26869793;
    public static final int URI_PUB_NOTICE_INFO = 26869794;
    public static final int URI_PUB_ADDITION_MSG = 26869834;  //附加信息
    public static final int URL_PUB_GENERAL_INFO = 26869795;
    public static final int URL_PUB_GVCARD_INFO = 26869796;
    public static final int URI_PUB_NEWEMOTION_INFO = 26869811; //新版表情消息

    /**
     * This is a separate id from URI_PUB_NOTICE_INFO (26869794); the two are not interchangeable.
     */
    public static final int URI_PUB_NOTICE = 26869806;

    public static final int URI_PUB_ACK_SYNC_MSGS = 26869801;
    public static final int URI_PUB_SYNC_READ_ITEM = 26869802;
    public static final int URI_PUB_SYNC_READ = 26869803;
    public static final int URI_PUB_SYNC_READ_GET = 26869804;
    public static final int URI_PUB_SYNC_READ_MSGS = 26869805;
    public static final int URI_PUB_MARK_READ = 26869807;
    public static final int URI_PUB_MARK_READS = 26869808;

    /**
     * Unlike the IM cancel ids, the public cancel ids all stay inside the public band, and the KF
     * pair is split with the response (26869832) falling between the first request (26869831) and
     * its second variant (26869833).
     */
    public static final int URI_PUB_CANCEL_MSG = 26869809;
    public static final int URI_PUB_CANCEL_MSG2 = 26869829;//撤回消息
    public static final int URI_PUB_CANCEL_MSG_RES = 26869810;
    public static final int URI_PUB_CANCEL_KF_MSG = 26869831;
    public static final int URI_PUB_CANCEL_KF_MSG2 = 26869833;
    public static final int URI_PUB_CANCEL_KF_MSG_RES = 26869832;
    public static final int URI_PUB_REFERENCE_INFO = 26869814;//回复消息
    public static final int URI_PUB_DYNAMIC_INFO = 26869821; // 动态链接信息
    public static final int URI_PUB_SYNC_READ_ITEM2 = 26869828;
    public static final int URI_PUB_SYNC_READ2 = 26869827;
    public static final int URI_PUB_OPPOSITE_READ = 26869816;
    public static final int URI_PUB_OPPOSITE_READ_TS_ITEM = 26869817;
    public static final int URI_PUB_OPPOSITE_READ_RES = 26869818;
    public static final int URI_PUB_SYNC_READ_RES = 26869820;
    public static final int URI_PUB_OPPOSITE_READ_TS_ITEM2 = 26869826;
    public static final int URI_PUB_OPPOSITE_READ2 = 26869825;

    //企业绑定
    public static final int URI_CORP_BIND = 52494436;
    /**
     * Bind and unbind are adjacent values, and no response ids are declared for either.
     */
    public static final int URI_CORP_UNBIND = 52494437;

    static {
        // This block runs once, when the class is initialised; reading only the constant ids does
        // not trigger initialisation in Java, so this call runs only when something else, such as
        // access to changeQuickRedirect, loads the class.
        Paladin.record(-4735767625614669363L);
    }
}
