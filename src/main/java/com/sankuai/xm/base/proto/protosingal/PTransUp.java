package com.sankuai.xm.base.proto.protosingal;

import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

/**
 * Upload packet (svid, uid, buf), built and sent only; the same wire order and uri as
 * com.sankuai.xm.login.proto.PTransUp.
 */
public class PTransUp extends ProtoPacketV2 {
    public byte[] buf;
    public long uid;
    public short svid;

    public void setBuf(byte[] buf) {
        this.buf = buf;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    @Override
    public byte[] marshall() {
        setUri(1966080004);
        pushShort(this.svid);
        pushInt64(this.uid);
        pushBytes(this.buf);
        return super.marshall();
    }
}
