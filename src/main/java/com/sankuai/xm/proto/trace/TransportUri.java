/*
 * Holds the integer uris that stamp transport packets; PBaseTraceReq, PBaseTraceAck and
 * PChatRoomBroadcast each set theirs from here in marshall. All fourteen values share the high
 * half 0x7530 and differ only in the low bits. No two are equal, so one uri names one packet kind.
 */
package com.sankuai.xm.proto.trace;

import com.meituan.robust.ChangeQuickRedirect;

public class TransportUri {
    /**
     * 消息类URI
     */
    //single unicast
    public static final int URI_TRANS_UNICAST = 0x75300001;                  //1966080001
    //broadcast
    public static final int URI_TRANS_BROADCAST = 0x75300003;                //1966080003
    //multicast
    public static final int URI_TRANS_MULTICAST = 0x75300002;                //1966080002
    //group message upload
    public static final int URI_TRANS_UP = 0x75300004;                       //1966080004
    /**
     * Set by PBaseTraceReq.marshall on the wrapper that carries another packet's bytes as its
     * payload.
     */
    public static final int URI_TRANS_WRAP = 0x7530000f;                     //1966080015
    /**
     * Set by PBaseTraceAck.marshall on the acknowledgement packet.
     */
    public static final int URI_TRANS_WRAP_ACK = 0x75300010;                 //1966080016
    public static final int URI_TRANS_UNICAST_FAILED = 0x75300011;           //1966080017
    public static final int URI_TRANS_MULTICAST_FAILED = 0x75300012;         //1966080018
    public static final int URI_TRANS_INNER_MULTICAST_FAILED = 0x75300013;   //1966080019
    public static final int URI_REPORT_USER_LEAVE = 0x75300014;              //1966080020
    public static final int URI_NODE_ADDRESS = 0x75300015;                   //1966080021
    /**
     * 消息类URI
     */
    //group broadcast
    public static final int URI_TRANS_INNER_MULTICAST = 0x75300007;          //1966080007

    public static final int URI_PACKET_LOSS_STAT_ACK = 0x7530000e;          //1966080014

    /**
     * Set by PChatRoomBroadcast.marshall; that class keeps no URI constant of its own.
     */
    public static final int URI_CHATROOM_BROADCAST = 0x75300016;  //1966080022
    /**
     * Static hook that PatchProxy consults; no method here checks it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
