/*
 * Defines a request packet that asks for message history around a given message id. It carries a
 * user id, message id, svid, limit, pub id, peer uid, device type and request id, and converts
 * them to and from bytes using the push and pop helpers of ProtoPacket. The constructor tags the
 * packet with a fixed URI. Setters fill the fields, marshall pushes them in a fixed order and
 * hands off to the base marshall, and unmarshall lets the base take the data before popping the
 * fields back in that same order. Several methods first ask PatchProxy, through the shared static
 * changeQuickRedirect, whether a replacement is installed; if one is, they dispatch to it and skip
 * their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * Inherits the push and pop helpers and the base marshall and unmarshall that this class builds
 * on.
 */
public class PPubMsgHistoryKFByIdReq extends ProtoPacket {
  // Set by the Robust hot-fix runtime when a patch for this class is loaded.
  public static ChangeQuickRedirect changeQuickRedirect;
  private long uid;
  private long msgId;
  /**
   * Held as a short, so it is written with pushShort and read with popShort; changing its type
   * changes the byte layout on both sides.
   */
  private short svid;
  /**
   * Written with pushInt and read with popInt; its width must stay the same in marshall and
   * unmarshall.
   */
  private int limit;
  private long pubId;
  private long peerUid;
  /**
   * A single byte on the wire, pushed with pushByte and popped with popByte.
   */
  private byte deviceType;
  private long requestId;

  public PPubMsgHistoryKFByIdReq() {
    // If a patch is reported for this constructor, the patch runs instead, and the URI below is
    // not set by this body.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c18d0076ca07198f38a97cc9e6b45295",
        4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "c18d0076ca07198f38a97cc9e6b45295", new Class[0], void.class);
    } else {
      // Same URI constant that marshall passes to setUri; the two must be kept equal.
      setUriOnly(13238312);
    }
  }

  public long getUid() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.uid;
  }

  public void setUid(long uid) {
    Exist.b(Exist.a() ? 1 : 0);
    // The boxed argument and its Class type go to PatchProxy so a patch receives the same value;
    // when a patch applies, this method leaves the field to it.
    if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
        "ba716e07803d6c66a163dc42876025cd", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
          "ba716e07803d6c66a163dc42876025cd", new Class[]{long.class}, void.class);
    } else {
      this.uid = uid;
    }
  }

  public long getMsgId() {
    Exist.b(Exist.a() ? 1 : 0);
    return this.msgId;
  }

  public void setMsgId(long msgId) {
    Exist.b(Exist.a() ? 1 : 0);
    // Same patch check as setUid; the field is assigned only when no patch handles the call.
    if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false,
        "f17bddedec7530585779a47f6ebd718d", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false,
          "f17bddedec7530585779a47f6ebd718d", new Class[]{long.class}, void.class);
    } else {
      this.msgId = msgId;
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
    // Patch check as in setUid; without a patch the value is stored as given.
    if (PatchProxy.isSupport(new Object[]{new Long(pubId)}, this, changeQuickRedirect, false,
        "6147cd41d0aabb88a160b8f8013d0d2a", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(pubId)}, this, changeQuickRedirect, false,
          "6147cd41d0aabb88a160b8f8013d0d2a", new Class[]{long.class}, void.class);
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
    // Patch check as in setUid; the field changes only on the non-patched path.
    if (PatchProxy.isSupport(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false,
        "dcb90b51593e07fcb06dae6adafdeff6", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false,
          "dcb90b51593e07fcb06dae6adafdeff6", new Class[]{long.class}, void.class);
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
    // Patch check as in setUid; a patch that handles the call decides whether the field is set.
    if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false,
        "873ff2961b371f126c53a599074feb2a", 4611686018427387904L, new Class[]{long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false,
          "873ff2961b371f126c53a599074feb2a", new Class[]{long.class}, void.class);
    } else {
      this.requestId = requestId;
    }
  }

  @Override
  public byte[] marshall() {
    Exist.b(Exist.a() ? 1 : 0);
    // A patch, if present, produces the whole byte array, and none of the pushes below run.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "077844d86eea8fc83b535e01b3573a73",
        4611686018427387904L, new Class[0], byte[].class)) {
      return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "077844d86eea8fc83b535e01b3573a73", new Class[0], byte[].class);
    }
    // Sets the URI right before the fields are pushed, so marshall sets it even when a patch
    // skipped the constructor body.
    setUri(13238312);
    // The push order defines the byte layout: uid, msgId, svid, limit, pubId, peerUid, deviceType,
    // requestId. Unmarshall must pop in exactly this order and with the same widths, or every
    // later field reads the wrong bytes.
    pushInt64(uid);
    pushInt64(msgId);
    pushShort(svid);
    pushInt(limit);
    pushInt64(pubId);
    pushInt64(peerUid);
    pushByte(deviceType);
    pushInt64(requestId);
    // The base marshall builds and returns the byte array after the pushes above.
    return super.marshall();
  }

  @Override
  public void unmarshall(byte[] data) {
    Exist.b(Exist.a() ? 1 : 0);
    // If a patch handles the data, the local parse below is skipped entirely.
    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fc0855076fd3b5ffe4f0a7969fed926e",
        4611686018427387904L, new Class[]{byte[].class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
          "fc0855076fd3b5ffe4f0a7969fed926e", new Class[]{byte[].class}, void.class);
      // This return is needed so the fields are not popped a second time after a patch has
      // consumed the data.
      return;
    }
    // The base must take the data first so the pops below read from it.
    super.unmarshall(data);
    // The pops mirror marshall's push order and widths field by field: 64-bit, 64-bit, short, int,
    // 64-bit, 64-bit, byte, 64-bit.
    uid = popInt64();
    msgId = popInt64();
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
    // A patch may supply the whole string instead of the builder below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c249b7c4baf0a145f6891047154c627",
        4611686018427387904L, new Class[0], String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "9c249b7c4baf0a145f6891047154c627", new Class[0], String.class);
    }
    // With uid=7, limit=20 and everything else zero, the result is PPubMsgHistoryKFByIdReq{uid=7,
    // msgId=0, svid=0, limit=20, pubId=0, peerUid=0, deviceType=0, requestId=0}.
    final StringBuilder sb = new StringBuilder("PPubMsgHistoryKFByIdReq{");
    sb.append("uid=").append(uid);
    sb.append(", msgId=").append(msgId);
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
