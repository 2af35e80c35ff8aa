/*
 * Holds the int uri codes that transport packets stamp via setUri in marshall.
 * PTransUnicastFailed, PTransUp, PTransWrap and PTransWrapAck each use one of them, so editing a
 * value here changes what those packets put on the wire.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;

public class TransportUris {
	public static final int URI_TRANS_UNICAST = 1966080001;
	public static final int URI_TRANS_MULTICAST = 1966080002;
	public static final int URI_TRANS_BROADCAST = 1966080003;
	public static final int URI_TRANS_UP = 1966080004;
	public static final int URI_TRANS_INNER_MULTICAST = 1966080007;
	public static final int URI_TRANS_UNICAST_FAILED = 1966080017;
	public static final int URI_TRANS_MULTICAST_FAILED = 1966080018;
	public static final int URI_TRANS_INNER_MULTICAST_FAILED = 1966080019;
	public static final int URI_REPORT_USER_LEAVE = 1966080020;//离开会话
	public static final int URI_NODE_ADDRESS = 1966080021;
	/**
	 * The values are not listed in numeric order: 1966080014 to 1966080016 appear after
	 * 1966080021. Check the whole list for a clash before adding a code.
	 */
	public static final int URI_PACKET_LOSS_STAT_ACK = 1966080014;
	public static final int URI_TRANS_WRAP = 1966080015;
	public static final int URI_TRANS_WRAP_ACK = 1966080016;
	public static final int URI_CHATROOM_BROADCAST = 1966080022;//聊天室广播
	public static ChangeQuickRedirect changeQuickRedirect;
}
