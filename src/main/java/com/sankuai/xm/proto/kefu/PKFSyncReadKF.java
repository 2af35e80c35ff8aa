/*
 * Bundles a user id, a device-type byte and a list of read-sync records into one ProtoPacket
 * tagged ProtoKfIds.URI_KF_SYNC_READ_KF. The records travel as opaque byte arrays written by
 * pushBytesArray and read by popBytesArray, so marshall() and unmarshall() never look inside them.
 * Only toString() decodes each entry, as a PKFSyncReadItem, so it expects every entry to be bytes
 * that PKFSyncReadItem.unmarshall() accepts, such as the output of PKFSyncReadItem.marshall(). The
 * constructor, marshall, unmarshall, toString and setUid go through PatchProxy first; the getters
 * and the other two setters are plain field access.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PKFSyncReadKF extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private byte deviceType;
    /**
     * Each element holds one item's raw bytes. The outer array may be null, which toString()
     * treats as empty.
     */
    private byte[][] syncReadItems;

    public PKFSyncReadKF() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "529b2a228bab9f16c9699942f145b69a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "529b2a228bab9f16c9699942f145b69a", new Class[0], Void.TYPE);
        }
    }

    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a8f88ef501df743f2c5bdd4aeb2bab1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a8f88ef501df743f2c5bdd4aeb2bab1", new Class[0], byte[].class);
        }
        // The wire order is uid, deviceType, then the item array, and unmarshall() pops in that
        // same order.
        setUri(ProtoKfIds.URI_KF_SYNC_READ_KF);
        pushInt64(this.uid);
        pushByte(this.deviceType);
        pushBytesArray(this.syncReadItems);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "1e7c9a17833b468d2a8f1b32ca3cd8d8", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "1e7c9a17833b468d2a8f1b32ca3cd8d8", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base parsing comes first so the pops below read from data.
        super.unmarshall(data);
        this.uid = popInt64();
        this.deviceType = popByte();
        this.syncReadItems = popBytesArray();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73dbcd3758328755b8a38b43e032c3e5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73dbcd3758328755b8a38b43e032c3e5", new Class[0], String.class);
        }
        // Each call to toString() re-parses every item into a fresh PKFSyncReadItem, so its cost
        // grows with the item count.
        PKFSyncReadItem[] syncReadItemPackets = null;
        // A null array prints as [] rather than null, because an empty packet array is used in its
        // place.
        if (this.syncReadItems == null) {
            syncReadItemPackets = new PKFSyncReadItem[0];
        } else {
            syncReadItemPackets = new PKFSyncReadItem[this.syncReadItems.length];
            for (int i = 0; i < this.syncReadItems.length; i++) {
                PKFSyncReadItem item = new PKFSyncReadItem();
                item.unmarshall(this.syncReadItems[i]);
                syncReadItemPackets[i] = item;
            }
        }
        // The output label is PKFSyncRead. For example, uid 5, deviceType 1 and two items print as
        // PKFSyncRead{uid=5, deviceType=1, syncReadItems=[PKFSyncReadItem{...},
        // PKFSyncReadItem{...}]}.
        StringBuilder sb = new StringBuilder("PKFSyncRead{");
        sb.append("uid=").append(this.uid);
        sb.append(", deviceType=").append((int) this.deviceType);
        sb.append(", syncReadItems=").append(Arrays.toString(syncReadItemPackets));
        sb.append('}');
        return sb.toString();
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "26d33b9d7d3afb9f1db2c4bc15916a69", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "26d33b9d7d3afb9f1db2c4bc15916a69", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored array itself, so any change the caller makes to it shows up in the next
     * marshall().
     */
    public byte[][] getSyncReadItems() {
        return this.syncReadItems;
    }

    /**
     * Stores the given reference without copying it or checking its entries.
     */
    public void setSyncReadItems(byte[][] syncReadItems) {
        this.syncReadItems = syncReadItems;
    }
}
