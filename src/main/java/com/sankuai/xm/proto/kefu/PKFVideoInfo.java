/*
 * Describes a video attachment by its video and screenshot URLs, duration, size, width, height,
 * timestamp and token. It converts these to and from ProtoPacket bytes tagged
 * ProtoKfIds.URI_KF_VIDEO_INFO. Callers set the public fields directly. marshall() pushes them in
 * one fixed order, and unmarshall() pops them in that same order after the base class has taken
 * the bytes. The two methods must be edited together, because a pop out of step assigns bytes to
 * the wrong fields.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PKFVideoInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int duration;
    public String screenshotUrl;
    public int size;
    public long timestamp;
    public String token;
    public String videoUrl;
    /**
     * height is declared before width, but the wire order puts width first.
     */
    public short height;
    public short width;

    public PKFVideoInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edcb07f1fe697b7691746fc7b032bb42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edcb07f1fe697b7691746fc7b032bb42", new Class[0], Void.TYPE);
        }
    }

    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cdaeee792e32571a3d4c6ab7c76410d", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cdaeee792e32571a3d4c6ab7c76410d", new Class[0], byte[].class);
        }
        // The order is videoUrl, screenshotUrl, duration, size, width, height, timestamp, token,
        // so the token comes after the timestamp.
        setUri(ProtoKfIds.URI_KF_VIDEO_INFO);
        pushString16(this.videoUrl);
        pushString16(this.screenshotUrl);
        pushInt(this.duration);
        pushInt(this.size);
        pushShort(this.width);
        pushShort(this.height);
        pushInt64(this.timestamp);
        pushString16(this.token);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e413737a331fe77f342437e7fec2a24e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e413737a331fe77f342437e7fec2a24e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The pops start only after the base class has the data, and they follow marshall() field
        // for field.
        super.unmarshall(data);
        this.videoUrl = popString16();
        this.screenshotUrl = popString16();
        this.duration = popInt();
        this.size = popInt();
        this.width = popShort();
        this.height = popShort();
        this.timestamp = popInt64();
        this.token = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dacb725c3b63b6a6c43a3e9019d5190d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dacb725c3b63b6a6c43a3e9019d5190d", new Class[0], String.class);
        }
        StringBuilder str = new StringBuilder("PKFVideoInfo{");
        str.append("videoUrl=").append(this.videoUrl);
        str.append(", screenshotUrl=").append(this.screenshotUrl);
        str.append(", duration=").append(this.duration);
        str.append(", size=").append(this.size);
        // The casts widen the shorts, so a width of 640 and a height of 480 print as width=640,
        // height=480.
        str.append(", width=").append((int) this.width);
        str.append(", height=").append((int) this.height);
        str.append(", timestamp=").append(this.timestamp);
        // Only the token is quoted; the two URLs are printed bare.
        str.append(", token='").append(this.token).append('\'');
        str.append('}');
        return str.toString();
    }
}
