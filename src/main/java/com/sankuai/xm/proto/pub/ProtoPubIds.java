/*
 * Holds the integer message identifiers for the pub protocol as compile-time constants; the class
 * has no behaviour, so code that builds or dispatches packets refers to these values by name.
 * Request and response ids come in pairs where the response is the request plus one, for example
 * URI_PUB_MENU_LIST_REQ 26869763 and URI_PUB_MENU_LIST_RES 26869764.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;

public class ProtoPubIds {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int URI_PUB_MENU_LIST_REQ = 26869763;
    public static final int URI_PUB_MENU_LIST_RES = 26869764;
    public static final int URI_PUB_MENU_ACTION_REQ = 26869765;
    public static final int URI_PUB_MENU_ACTION_RES = 26869766;
    /**
     * SEND_TT uses 26869769 and 26869770, which come after ACK_MSGS (26869767) even though
     * ACK_MSGS is declared later; the constants are not in numeric order, so never infer a value
     * from its position.
     */
    public static final int URI_PUB_SEND_TT_REQ = 26869769;
    public static final int URI_PUB_SEND_TT_RES = 26869770;
    /**
     * ACK_MSGS has no paired response constant, and 26869768 is not assigned to any name in this
     * class.
     */
    public static final int URI_PUB_ACK_MSGS = 26869767;
    public static final int URI_PUB_SEND_MSG_S2US_REQ = 26869771;
    public static final int URI_PUB_SEND_MSG_S2US_RES = 26869772;
    public static final int URI_PUB_BC_MSG_REQ = 26869773;
    public static final int URI_PUB_BC_MSG_RES = 26869774;
    public static final int URI_PUB_BC_NOTIFY = 26869775;
    public static final int URI_PUB_BC_GET_MSG = 26869776;
    public static final int URI_PUB_SEND_MSG_KF_REQ = 26869777;
    public static final int URI_PUB_SEND_MSG_KF_RES = 26869778;
    public static final int URI_PUB_TEXT_INFO = 26869781;
    public static final int URI_PUB_AUDIO_INFO = 26869782;
    /**
     * IMAGE_INFO (26869784) and VIDEO_INFO (26869783) are declared in reverse numeric order; only
     * the values matter.
     */
    public static final int URI_PUB_IMAGE_INFO = 26869784;
    public static final int URI_PUB_VIDEO_INFO = 26869783;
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
    /**
     * These two names start with URL_ rather than URI_, so references must use that exact
     * spelling; their values continue the run after 26869794.
     */
    public static final int URL_PUB_GENERAL_INFO = 26869795;
    public static final int URL_PUB_GVCARD_INFO = 26869796;
    public static final int URI_PUB_NOTICE = 26869806;
    /**
     * MARK_READS is 26869808 and MARK_READ is 26869807, one apart and declared out of order, so
     * swapping the two names would silently send the other id.
     */
    public static final int URI_PUB_MARK_READS = 26869808;
    public static final int URI_PUB_MARK_READ = 26869807;
    public static final int URI_PUB_SYNC_READ = 26869803;
    public static final int URI_PUB_SYNC_READ_GET = 26869804;
    public static final int URI_PUB_SYNC_READ_MSGS = 26869805;
    public static final int URI_PUB_SYNC_READ_ITEM = 26869802;
    public static final int URI_PUB_ACK_SYNC_MSGS = 26869801;
    /**
     * CANCEL_MSG and CANCEL_MSG_RES follow the request-plus-one pairing: 26869809 and 26869810.
     */
    public static final int URI_PUB_CANCEL_MSG = 26869809;
    public static final int URI_PUB_CANCEL_MSG_RES = 26869810;

    /**
     * Instances carry no state, because every member is static.
     */
    public ProtoPubIds() {
    }
}
