/*
 * Carries read-sync state for one uid as a ProtoPacket. marshall writes uid, deviceType and the
 * syncReadItems list of byte arrays under uri 27197443, and unmarshall reads them back in that
 * order. Each list entry stays as raw bytes in the packet. Of the methods here, only toString
 * decodes the entries, by unmarshalling each one into a PKFSyncReadItem. The constructor,
 * marshall, unmarshall, toString and setUid consult PatchProxy first.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PKFSyncRead extends ProtoPacket {

    /**
     * Static hook shared by all instances and passed to each PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private byte deviceType;
    /**
     * toString treats each element as one encoded PKFSyncReadItem. marshall and unmarshall move
     * the list as it is with pushBytesArray and popBytesArray, without decoding any entry.
     */
    private byte[][] syncReadItems;

    public PKFSyncRead() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "032f4fe184e6020b3584bb7385429187", 4611686018427387904L, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "032f4fe184e6020b3584bb7385429187", new Class[0], void.class);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "76691868a29e7a52eda4c873f4295369", 4611686018427387904L, new Class[0], byte[].class)){
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76691868a29e7a52eda4c873f4295369", new Class[0], byte[].class);
        }
        // The uri is set before the fields are pushed, following the request's 27197441 and the
        // reply's 27197442.
        setUri(27197443);
        // Order here must match unmarshall: uid, then deviceType, then the list.
        pushInt64(uid);
        pushByte(deviceType);
        pushBytesArray(syncReadItems);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d1b940974af55868795023ec0771c738", 4611686018427387904L, new Class[]{byte[].class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d1b940974af55868795023ec0771c738", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class receives the buffer before the three pops read uid, deviceType and the
        // list in push order.
        super.unmarshall(data);
        uid = popInt64();
        deviceType = popByte();
        syncReadItems = popBytesArray();

    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4ce5961d4b28defc1c5125340dcd31c0", 4611686018427387904L, new Class[0], String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ce5961d4b28defc1c5125340dcd31c0", new Class[0], String.class);
        }
        // This local array shadows the field, so this.syncReadItems below still means the raw byte
        // entries.
        PKFSyncReadItem[] syncReadItems;
        // A null field yields an empty array, which Arrays.toString prints as [] instead of null.
        if (this.syncReadItems == null) {
            syncReadItems = new PKFSyncReadItem[0];
        } else {
            syncReadItems = new PKFSyncReadItem[this.syncReadItems.length];
            // Each raw entry is decoded into a new PKFSyncReadItem at the same index, so two
            // entries print as a two-element list using each item's own toString.
            for (int i = 0; i < this.syncReadItems.length; i++) {
                PKFSyncReadItem item = new PKFSyncReadItem();
                item.unmarshall(this.syncReadItems[i]);
                syncReadItems[i] = item;
            }

        }
        final StringBuilder sb = new StringBuilder("PKFSyncRead{");
        sb.append("uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", syncReadItems=").append(Arrays.toString(syncReadItems));
        sb.append('}');
        return sb.toString();
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    /**
     * setUid checks PatchProxy first, and a patch for it replaces the assignment; setDeviceType
     * and setSyncReadItems assign directly.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "0d2d88093a94cf70f870dceef43f559f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "0d2d88093a94cf70f870dceef43f559f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored outer array itself, so changes by the caller reach the next marshall.
     */
    public byte[][] getSyncReadItems() {
        Exist.b(Exist.a() ? 1 : 0);
        return syncReadItems;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setSyncReadItems(byte[][] syncReadItems) {
        this.syncReadItems = syncReadItems;
    }
}
