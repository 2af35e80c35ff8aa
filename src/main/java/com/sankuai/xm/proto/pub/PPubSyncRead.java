/*
 * Builds and parses the sync-read packet: the caller's own uid, a device type and a list of byte
 * blobs, each holding a serialized PPubSyncReadItem. marshall stamps URI 26869803 and pushes uid,
 * deviceType and then the blob list; unmarshall pops them in that same order. The blobs stay as
 * raw bytes in the packet and are decoded into PPubSyncReadItem objects only inside toString, for
 * display. The constructor, setUid, marshall, unmarshall and toString consult PatchProxy first and
 * run the dispatched code instead of their own body when a redirect applies.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Title:  PPubSyncRead
 */
public class PPubSyncRead extends ProtoPacket {
	public static ChangeQuickRedirect changeQuickRedirect;
	private long uid; // uid 自己
	private byte deviceType; // 来源类型
	/**
	 * Each element is one serialized PPubSyncReadItem; this class never decodes them except in
	 * toString.
	 */
	private byte[][] syncReadItems; // 同步已读信息列表

	public PPubSyncRead() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "521531fff908600fa05bcbf4abe3109f", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "521531fff908600fa05bcbf4abe3109f", new Class[0], Void.TYPE);
		}
	}

	public void setUid(long uid) {
		Exist.b(Exist.a() ? 1 : 0);
		// When a redirect applies, the assignment in the else branch is skipped.
		if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "d09e9035cfc2eb20a11b2b8632758e74", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "d09e9035cfc2eb20a11b2b8632758e74", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.uid = uid;
		}
	}

	/**
	 * Keeps the caller's array by reference; changes made to it afterwards are what marshall
	 * sends.
	 */
	public void setSyncReadItems(byte[][] syncReadItems) {
        this.syncReadItems = syncReadItems;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

	public long getUid() {
		Exist.b(Exist.a() ? 1 : 0);
		return uid;
	}

	public byte[][] getSyncReadItems() {
		Exist.b(Exist.a() ? 1 : 0);
		return syncReadItems;
	}

	public byte getDeviceType() {
		Exist.b(Exist.a() ? 1 : 0);
		return deviceType;
	}

	@Override
	public byte[] marshall() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f66bdba525bdbe229f6b9f597486d28", 4611686018427387904L, new Class[0], byte[].class)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f66bdba525bdbe229f6b9f597486d28", new Class[0], byte[].class);
		}
		setUri(26869803);
		// Order is uid, deviceType, blob list, and unmarshall must pop in exactly this order.
		pushInt64(uid);
		pushByte(deviceType);
        pushBytesArray(syncReadItems);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] payload) {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "68c4cc53849d2afc259e7ed49cc5933d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "68c4cc53849d2afc259e7ed49cc5933d", new Class[]{byte[].class}, Void.TYPE);
			return;
		}
		// The base class takes the payload first, so the pops that follow read the body fields.
		super.unmarshall(payload);
		this.uid = popInt64();
		this.deviceType = popByte();
		this.syncReadItems = popBytesArray();
	}

	@Override
	public String toString() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e13254076175082522ba15ed521b56d", 4611686018427387904L, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e13254076175082522ba15ed521b56d", new Class[0], String.class);
		}
		// A null list is shown as an empty array, so toString prints "syncReadItems=[]" and never
		// "null"; with two blobs it prints two decoded items.
		PPubSyncReadItem[] readItems = null;
		if (syncReadItems == null) {
			readItems = new PPubSyncReadItem[0];
		} else {
			readItems = new PPubSyncReadItem[syncReadItems.length];
			for (int i = 0; i < syncReadItems.length; i++) {
				PPubSyncReadItem item = new PPubSyncReadItem();
				// Each blob is parsed into a fresh item on every toString call, so logging this
				// packet costs one unmarshall per item.
				item.unmarshall(syncReadItems[i]);
				readItems[i] = item;
			}
		}
		final StringBuilder sb = new StringBuilder("PPubSyncRead{");
		sb.append("uid=").append(uid);
		sb.append(", deviceType=").append(deviceType);
		sb.append(", syncReadItems=").append(Arrays.toString(readItems));
		sb.append('}');
		return sb.toString();
	}
}
