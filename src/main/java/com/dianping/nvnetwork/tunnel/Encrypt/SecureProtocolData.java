package com.dianping.nvnetwork.tunnel.Encrypt;

/**
 * One packet of the secure tunnel protocol (filled by SecureProtocolHelper's native reader or by
 * the tunnel before writing): the packet flag (SecureProtocol.DataPacketType), protocol version and
 * device type, whether it is encrypted, the JSON payload (plain, or to encrypt as securePayload),
 * the binary array / source body, lengths, request id and zip type.
 */
public class SecureProtocolData {
    public int flag;
    public int encryptFlag;
    public int version;
    public int deviceType;
    public boolean isSecure;
    public String payload;
    public String securePayload;
    public byte[] array;
    public byte[] source;
    public int totalLength;
    public int noSecureLength;
    public String id;
    public int zip;
}
