/*
 * Defines a request packet that inserts one message for a batch of receivers. It carries a sender
 * uid, arrays of receiver uids and message ids, the message bytes, cts, a target app id, svid, seq
 * and channel. Setters fill the fields, and marshall sets the URI, pushes the fields in a fixed
 * order and calls the base marshall. Unmarshall lets the base take the data and pops the fields in
 * the same order. Array fields are stored and returned by reference. Several methods consult
 * PatchProxy through the shared static changeQuickRedirect and skip their own body when a patch
 * handles the call.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Uses ProtoPacket's scalar and array push and pop helpers for its fields.
 */
public class PPubMsgInsertBatchReq extends ProtoPacket {
  // Set by the Robust hot-fix runtime when a patch for this class is loaded.
  public static ChangeQuickRedirect changeQuickRedirect;
  private byte deviceType;
  private long fromUid;
  /**
   * Pushed and popped as one 64-bit array, kept separate from msgIds.
   */
  private long[] toUids;
  private long[] msgIds;
  /**
   * Raw payload, written with pushBytes and read with popBytes.
   */
  private byte[] message;
  private long cts;
  private short toAppId;
  /**
   * An int here, pushed with pushInt, unlike the short svid in the history requests.
   */
  private int svid;
  private int seq;
  private short channel;

  /**
   * Unlike the history requests, this constructor sets no URI; only marshall sets one.
   */
  public PPubMsgInsertBatchReq() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92121c7465795d4aec8e47026dabd7c1",
        4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "92121c7465795d4aec8e47026dabd7c1", new Class[0], void.class);
    }
  }

  public byte getDeviceType() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.deviceType;
  }

  public void setDeviceType(byte deviceType) {
    this.deviceType = deviceType;
  }

  public long getFromUid() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.fromUid;
  }

  public void setFromUid(long fromUid) {
    Exist.b(Exist.a() ? 1 : 0);
    // The boxed argument and its Class type go to PatchProxy; when a patch applies, this body does
    // not assign the field.
    if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false,
        "ba3fb2723b0c24738a542ade49c2b660", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false,
          "ba3fb2723b0c24738a542ade49c2b660", new Class[]{long.class}, void.class);
    } else {
      this.fromUid = fromUid;
    }
  }

  public long[] getMsgIds() {
    Exist.b(Exist.a() ? 1 : 0);
    // Returns the stored array itself, so the caller's changes show up in the packet.
    return this.msgIds;
  }

  public void setMsgIds(long[] msgIds) {
    // Keeps the caller's array reference, so later changes to that array reach the next marshall.
    this.msgIds = msgIds;
  }

  public byte[] getMessage() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.message;
  }

  public void setMessage(byte[] message) {
    // Stores the reference as given; the bytes are not copied here.
    this.message = message;
  }

  public long getCts() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.cts;
  }

  public void setCts(long cts) {
    Exist.b(Exist.a() ? 1 : 0);
    // Patch check as in setFromUid before the value is stored.
    if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false,
        "484848597d843f018039b624cf13a38b", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false,
          "484848597d843f018039b624cf13a38b", new Class[]{long.class}, void.class);
    } else {
      this.cts = cts;
    }
  }

  public short getToAppId() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.toAppId;
  }

  public void setToAppId(short toAppId) {
    this.toAppId = toAppId;
  }

  public int getSvid() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.svid;
  }

  public void setSvid(int svid) {
    this.svid = svid;
  }

  public long[] getToUids() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.toUids;
  }

  public void setToUids(long[] toUids) {
    this.toUids = toUids;
  }

  public int getSeq() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.seq;
  }

  public void setSeq(int seq) {
    this.seq = seq;
  }

  public short getChannel() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.channel;
  }

  public void setChannel(short channel) {
    this.channel = channel;
  }

  /**
   * Without a patch, the URI is set on every call to marshall, since the constructor never sets
   * it.
   */
  @Override
  public byte[] marshall() {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2985de7253eaab0678763fd1266265fc",
        4611686018427387904L, new Class[0], byte[].class)) {
      return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "2985de7253eaab0678763fd1266265fc", new Class[0], byte[].class);
    }
    // The URI is set here, before any field is pushed.
    setUri(13238293);
    // Layout order: deviceType, fromUid, toUids, msgIds, message, cts, toAppId, svid, seq,
    // channel. Unmarshall pops in this order, so any change must be made on both sides.
    pushByte(deviceType);
    pushInt64(fromUid);
    pushInt64Array(toUids);
    pushInt64Array(msgIds);
    pushBytes(message);
    pushInt64(cts);
    pushShort(toAppId);
    pushInt(svid);
    pushInt(seq);
    pushShort(channel);
    // Returns the bytes the base builds from the pushes above.
    return super.marshall();
  }

  @Override
  public void unmarshall(byte[] data) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "610b54f4bb28ac336711507b0bdcf1b8",
        4611686018427387904L, new Class[]{byte[].class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
          "610b54f4bb28ac336711507b0bdcf1b8", new Class[]{byte[].class}, void.class);
      return;
    }
    // The base takes the data first so the pops below read from it.
    super.unmarshall(data);
    deviceType = popByte();
    fromUid = popInt64();
    // Array pops replace the fields with new arrays read from the data, in the same order marshall
    // pushed them.
    toUids = popInt64Array();
    msgIds = popInt64Array();
    message = popBytes();
    cts = popInt64();
    toAppId = popShort();
    svid = popInt();
    seq = popInt();
    channel = popShort();
  }

  @Override
  public String toString() {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28e5a73aeac71b3f44dee34b8525fd2b",
        4611686018427387904L, new Class[0], String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "28e5a73aeac71b3f44dee34b8525fd2b", new Class[0], String.class);
    }
    final StringBuilder sb = new StringBuilder("PPubMsgInsertBatchReq{");
    sb.append("deviceType=").append(deviceType);
    sb.append(", fromUid=").append(fromUid);
    // Arrays.toString prints null for a null array and otherwise the elements, for example toUids
    // {5, 9} prints as [5, 9].
    sb.append(", toUids=").append(Arrays.toString(toUids));
    sb.append(", msgIds=").append(Arrays.toString(msgIds));
    // The message is shown as signed byte values, for example [104, -1], not as text.
    sb.append(", message=").append(Arrays.toString(message));
    sb.append(", cts=").append(cts);
    sb.append(", toAppId=").append(toAppId);
    sb.append(", svid=").append(svid);
    sb.append(", seq=").append(seq);
    sb.append(", channel=").append(channel);
    sb.append('}');
    return sb.toString();
  }
}
