/*
 * Carries the outcome of a send as a ProtoPacket with public fields and get/set pairs: a rescode,
 * plus the msgUuid, msgId, cts, deviceType, seqId, clusterId and sessionSeqId fields that
 * PBaseSendMsg also has. setSeqId and setSessionSeqId first consult PatchProxy and skip their own
 * assignment when a replacement handles the call; every other setter assigns directly.
 */
package com.sankuai.xm.base.proto.send;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PBaseSendMsgRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-992426741509110533L);
    }

    public String msgUuid;
    public long msgId;
    public long cts;
    /**
     * Numeric result code; nothing in this class interprets it, so callers decide which values
     * mean success.
     */
    public int rescode;

    public byte deviceType;

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public int getRescode() {
        return rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long seqId;

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        // Boxes the argument for PatchProxy; if a replacement is registered under this signature
        // key, it handles the call and seqId is left untouched here.
        Object[] os = {new Long(seqId)};
        ChangeQuickRedirect changeQuickRedirect = PBaseSendMsgRes.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c8967e594a4174f30169d4d7057a44d9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c8967e594a4174f30169d4d7057a44d9");
            return;
        }
        this.seqId = seqId;
    }

    public int clusterId;

    public int getClusterId() {
        return clusterId;
    }

    public void setClusterId(int clusterId) {
        this.clusterId = clusterId;
    }

    public long sessionSeqId; //会话队列的顺序号

    public void setSessionSeqId(long sessionSeqId) {
        // Same patch gate as setSeqId, with its own key; getSessionSeqId has no such gate and
        // always reads the field.
        Object[] os = {new Long(sessionSeqId)};
        ChangeQuickRedirect changeQuickRedirect = PBaseSendMsgRes.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3e91f723113bdc0f438700e309705e91",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3e91f723113bdc0f438700e309705e91");
            return;
        }
        this.sessionSeqId = sessionSeqId;
    }

    public long getSessionSeqId() {
        return sessionSeqId;
    }

}
