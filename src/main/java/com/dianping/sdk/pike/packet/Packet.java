/*
 * Frame that carries one command, holding a version, a command code, a request id and text data,
 * plus raw header and payload bytes. One constructor builds a packet from received parts and turns
 * the header bytes into data. The other wraps an outgoing bean, takes the command, payload and
 * header from it, and leaves data empty. Most send codes are odd, and their reply code is the next
 * number.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Packet {

    /**
     * Version used when a bean supplies no packet version of its own, and always used by the
     * byte-array constructor.
     */
    public static final int PACKET_VERSION = 1;

    public static final int CMD_LB_SEND = 1;
    public static final int CMD_LB_REPLY = 2;
    public static final int CMD_LOGIN_SEND = 5;
    public static final int CMD_LOGIN_REPLY = 6;
    public static final int CMD_ADD_ALIAS_SEND = 7;
    public static final int CMD_ADD_ALIAS_REPLY = 8;
    public static final int CMD_LOGOUT_USER_ID_SEND = 9;
    public static final int CMD_LOGOUT_USER_ID_REPLY = 10;

    public static final int CMD_BIND_TAG_SEND = 11;
    public static final int CMD_BIND_TAG_REPLY = 12;

    public static final int CMD_MESSAGE_DOWN_SEND = 13;
    public static final int CMD_MESSAGE_DOWN_REPLY = 14;

    public static final int CMD_MESSAGE_UP_SEND = 15;
    public static final int CMD_MESSAGE_UP_REPLY = 16;

    public static final int CMD_LOGOUT_BIZ_ID_SEND = 23;
    public static final int CMD_LOGOUT_BIZ_ID_REPLY = 24;

    public static final int CMD_LOGIN_USER_ID_SEND = 25;
    public static final int CMD_LOGIN_USER_ID_REPLY = 26;

    public static final int CMD_BIZ_LOGIN_SEND = 33;
    public static final int CMD_BIZ_LOGIN_REPLY = 34;

    public static final int CMD_SYNC_SEND = 35;
    public static final int CMD_SYNC_REPLY = 36;

    public static final int CMD_RRPC_MESSAGE_DOWN_SEND = 37;
    public static final int CMD_RRPC_MESSAGE_DOWN_REPLY = 38;

    public static final int CMD_RRPC_MESSAGE_UP_SEND = 39;
    public static final int CMD_RRPC_MESSAGE_UP_REPLY = 40;

    /**
     * Client status has no matching reply code here, and 44 is a reply code with no send code.
     */
    public static final int CMD_CLIENT_STATUS_SEND = 41;

    public static final int CMD_RRPC_MESSAGE_DOWN_ACK_REPLY = 44;
    public static final int CMD_RRPC_CONSUME_REPORT_UP_SEND = 45;
    public static final int CMD_RRPC_CONSUME_REPORT_UP_REPLY = 46;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("v")
    public int version;
    @Expose
    @SerializedName("c")
    public int command;
    @Expose
    @SerializedName("d")
    public String data;

    @Expose
    @SerializedName("r")
    public String requestId;

    /**
     * Only the bean constructor sets this field; the byte-array constructor leaves it null.
     */
    public BaseBean bean;
    public byte[] payload;
    public byte[] variableHeader;
    /**
     * Neither constructor sets buffer, so it stays null until other code assigns it.
     */
    public byte[] buffer;

    static {
        Paladin.record(2369123060511196805L);
    }

    public Packet(int requestId, int command, byte[] variableHeader, byte[] payload) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestId), new Integer(command), variableHeader, payload}, this, changeQuickRedirect, false, "1b7238dd460743245fa2c5669aeb95e8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestId), new Integer(command), variableHeader, payload}, this, changeQuickRedirect, false, "1b7238dd460743245fa2c5669aeb95e8");
            return;
        }
        this.version = PACKET_VERSION;
        // A request id of zero or less becomes the empty string: 42 gives "42", while 0 gives "".
        this.requestId = requestId > 0 ? String.valueOf(requestId) : "";
        this.command = command;
        this.payload = payload;
        this.variableHeader = variableHeader;
        // The header bytes are decoded into data with the platform default charset. A null header
        // gives "", so data is never null.
        this.data = variableHeader != null ? new String(variableHeader) : "";
    }

    /**
     * Builds an outgoing packet from a bean. A null bean gives command 0, no payload and no
     * header.
     */
    public Packet(String requestId, BaseBean data) {
        if (PatchProxy.isSupport(new Object[]{requestId, data}, this, changeQuickRedirect, false, "b74d8fd906ccbf9501c011bbc4ad088d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{requestId, data}, this, changeQuickRedirect, false, "b74d8fd906ccbf9501c011bbc4ad088d");
            return;
        }
        // The bean's own packet version is used when it has one; otherwise the version is
        // PACKET_VERSION, which is 1.
        this.version = data != null && data.getPacketVersion() != null ? data.getPacketVersion().intValue() : PACKET_VERSION;
        this.requestId = requestId;
        this.bean = data;
        this.command = data != null ? data.command() : 0;
        this.payload = data != null ? data.payload() : null;
        // The text from the bean's data() is encoded into header bytes with the default charset,
        // and the data field is left empty.
        this.variableHeader = data != null ? data.data().getBytes() : null;
        this.data = "";
    }

    /**
     * Prints only the version, command, data and request id, leaving out the bean and the byte
     * arrays.
     */
    @Override
    public String toString() {
        return "Packet{" +
                "version=" + version +
                ", command=" + command +
                ", data='" + data + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
