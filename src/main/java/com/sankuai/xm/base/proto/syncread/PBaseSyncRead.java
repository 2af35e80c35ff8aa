/*
 * Abstract base for sync-read messages. It holds a user id, a device type, a list of raw item
 * payloads and a message UUID, and leaves getUri to each subclass. Of the setters, only setUid
 * checks the patch redirect before writing; the others assign the field directly.
 */
package com.sankuai.xm.base.proto.syncread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.protobase.IProtoHeader;
import com.sankuai.xm.base.proto.protobase.ProtoWrapper;

public abstract class PBaseSyncRead<T extends IProtoHeader> extends ProtoWrapper<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid;
    public byte deviceType;
    /**
     * Each inner array is one item payload; the setter stores the given array reference without
     * copying it.
     */
    public byte[][] syncReadItems;
    public String msgUuid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        // Boxes uid into an Object array, the form the patch dispatcher takes its arguments in.
        Object[] os = {new Long(uid)};
        ChangeQuickRedirect changeQuickRedirect = PBaseSyncRead.changeQuickRedirect;
        // Hot-patch hook: a patched implementation takes over when present
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2cf778882103db5071ff87e8ba5fb191",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2cf778882103db5071ff87e8ba5fb191");
            // Returning here skips the field write, so uid changes only if the patch sets it.
            return;
        }
        this.uid = uid;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte[][] getSyncReadItems() {
        return syncReadItems;
    }

    public void setSyncReadItems(byte[][] syncReadItems) {
        this.syncReadItems = syncReadItems;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    /**
     * Each subclass returns its own message URI.
     */
    public abstract int getUri();
}
