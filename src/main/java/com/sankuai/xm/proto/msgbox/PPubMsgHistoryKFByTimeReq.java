/*
 * Defines a request packet that asks for message history from a given timestamp. It carries a user
 * id, timestamp, svid, limit, pub id, peer uid, device type and request id, and converts them to
 * and from bytes using ProtoPacket's push and pop helpers. The constructor sets a fixed URI.
 * Marshall pushes the fields in a fixed order and then calls the base marshall; unmarshall hands
 * the data to the base and then pops the fields in the same order. Several methods first ask
 * PatchProxy, through the shared static changeQuickRedirect, whether a replacement exists; if one
 * does, they dispatch to it and skip their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * Builds on ProtoPacket's push and pop helpers and its base marshall and unmarshall.
 */
public class PPubMsgHistoryKFByTimeReq extends ProtoPacket {
  // Set by the Robust hot-fix runtime when a patch for this class is loaded.
  public static ChangeQuickRedirect changeQuickRedirect;
  private long uid;
  /**
   * Takes the slot that a message id takes in the id-based request, with the same 64-bit width.
   */
  private long timestamp;
  /**
   * Kept as a short so pushShort and popShort agree; a type change alters the layout.
   */
  private short svid;
  /**
   * Written with pushInt and read with popInt.
   */
  private int limit;
  private long pubId;
  private long peerUid;
  private byte deviceType;
  private long requestId;

  public PPubMsgHistoryKFByTimeReq() {
    // When a patch is reported for the constructor, it runs in place of the URI setup below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01038a97831aa5f6a7dc9d905aab7d26",
        4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "01038a97831aa5f6a7dc9d905aab7d26", new Class[0], void.class);
    } else {
      // Matches the constant that marshall passes to setUri. It is also the only value that
      // differs from the id-based request, whose fields have the same widths.
      setUriOnly(13238311);
    }
  }

  public long getUid() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.uid;
  }

  public void setUid(long uid) {
    Exist.b(Exist.a() ? 1 : 0);
    // The boxed argument and its Class type are passed to PatchProxy; if a patch handles the call,
    // this body does not assign the field.
    if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
        "9fced3fedc39b67dc04d93c43e0579da", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
          "9fced3fedc39b67dc04d93c43e0579da", new Class[]{long.class}, void.class);
    } else {
      this.uid = uid;
    }
  }

  public long getTimestamp() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.timestamp;
  }

  public void setTimestamp(long timestamp) {
    Exist.b(Exist.a() ? 1 : 0);
    // Same patch check as setUid; the timestamp is stored only when no patch takes over.
    if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false,
        "3a5bd9270d3b1f5d13a6c87d3152ef65", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false,
          "3a5bd9270d3b1f5d13a6c87d3152ef65", new Class[]{long.class}, void.class);
    } else {
      this.timestamp = timestamp;
    }
  }

  public int getLimit() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.limit;
  }

  public void setLimit(int limit) {
    // Assigns directly, with no PatchProxy check.
    this.limit = limit;
  }

  public short getSvid() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.svid;
  }

  public void setSvid(short svid) {
    this.svid = svid;
  }

  public long getPubId() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.pubId;
  }

  public void setPubId(long pubId) {
    Exist.b(Exist.a() ? 1 : 0);
    // Patch check as in setUid before the value is stored.
    if (PatchProxy.isSupport(new Object[]{new Long(pubId)}, this, changeQuickRedirect, false,
        "12c2eef3288bf79cbfbb6278cfd28d8e", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(pubId)}, this, changeQuickRedirect, false,
          "12c2eef3288bf79cbfbb6278cfd28d8e", new Class[]{long.class}, void.class);
    } else {
      this.pubId = pubId;
    }
  }

  public long getPeerUid() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.peerUid;
  }

  public void setPeerUid(long peerUid) {
    Exist.b(Exist.a() ? 1 : 0);
    // Patch check as in setUid; the field is written only on the non-patched path.
    if (PatchProxy.isSupport(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false,
        "84b9fb200801d5c9715c66fb31645ef4", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false,
          "84b9fb200801d5c9715c66fb31645ef4", new Class[]{long.class}, void.class);
    } else {
      this.peerUid = peerUid;
    }
  }

  public byte getDeviceType() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.deviceType;
  }

  public void setDeviceType(byte deviceType) {
    this.deviceType = deviceType;
  }

  public long getRequestId() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.requestId;
  }

  public void setRequestId(long requestId) {
    Exist.b(Exist.a() ? 1 : 0);
    // Patch check as in setUid; a handling patch replaces the assignment.
    if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false,
        "8ba5059974bbfa5fe1864b161b60d9ee", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false,
          "8ba5059974bbfa5fe1864b161b60d9ee", new Class[]{long.class}, void.class);
    } else {
      this.requestId = requestId;
    }
  }

  @Override
  public byte[] marshall() {
    Exist.b(Exist.a() ? 1 : 0);
    // A patch, if present, returns the whole byte array, and none of the pushes run.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5a168ca2ef7afca61f645ccac9358e1",
        4611686018427387904L, new Class[0], byte[].class)) {
      return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "c5a168ca2ef7afca61f645ccac9358e1", new Class[0], byte[].class);
    }
    // Sets the URI just before pushing, so it is set even when a patch replaced the constructor
    // body.
    setUri(13238311);
    // This order is the layout: uid, timestamp, svid, limit, pubId, peerUid, deviceType,
    // requestId. Reordering or resizing any push without matching unmarshall shifts every later
    // field.
    pushInt64(uid);
    pushInt64(timestamp);
    pushShort(svid);
    pushInt(limit);
    pushInt64(pubId);
    pushInt64(peerUid);
    pushByte(deviceType);
    pushInt64(requestId);
    // The base marshall returns the bytes built from the pushes above.
    return super.marshall();
  }

  @Override
  public void unmarshall(byte[] data) {
    Exist.b(Exist.a() ? 1 : 0);
    // If a patch takes the data, the local parse is skipped.
    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8c582003cb25bada1ba434c302761f0d",
        4611686018427387904L, new Class[]{byte[].class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
          "8c582003cb25bada1ba434c302761f0d", new Class[]{byte[].class}, void.class);
      // Prevents the fields from also being popped after the patch has handled the data.
      return;
    }
    // The base must consume the data before the pops can read from it.
    super.unmarshall(data);
    // The pops follow marshall's order and widths exactly: 64-bit, 64-bit, short, int, 64-bit,
    // 64-bit, byte, 64-bit.
    uid = popInt64();
    timestamp = popInt64();
    svid = popShort();
    limit = popInt();
    pubId = popInt64();
    peerUid = popInt64();
    deviceType = popByte();
    requestId = popInt64();
  }

  @Override
  public String toString() {
    Exist.b(Exist.a() ? 1 : 0);
    // A patch may provide the string instead.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6547856067593a103afa5ef21a1a5ca",
        4611686018427387904L, new Class[0], String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "a6547856067593a103afa5ef21a1a5ca", new Class[0], String.class);
    }
    // With timestamp=1000, limit=50 and everything else zero, the result is
    // PPubMsgHistoryKFByTimeReq{uid=0, timestamp=1000, svid=0, limit=50, pubId=0, peerUid=0,
    // deviceType=0, requestId=0}.
    final StringBuilder sb = new StringBuilder("PPubMsgHistoryKFByTimeReq{");
    sb.append("uid=").append(uid);
    sb.append(", timestamp=").append(timestamp);
    sb.append(", svid=").append(svid);
    sb.append(", limit=").append(limit);
    sb.append(", pubId=").append(pubId);
    sb.append(", peerUid=").append(peerUid);
    sb.append(", deviceType=").append(deviceType);
    sb.append(", requestId=").append(requestId);
    sb.append('}');
    return sb.toString();
  }
}
