/*
 * Holds a video message body as public fields: the video and screenshot urls, duration, size,
 * width, height, a timestamp and a token. It converts the body to and from bytes. marshall() sets
 * the packet uri and pushes the eight fields in declaration order. unmarshall() lets the base
 * class take the bytes and pops them in that same order. Each method first lets PatchProxy run a
 * registered patch in place of its own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

// 公众号视频消息体
public class PPubVideoInfo extends ProtoPacket {
    /**
     * Static patch hook shared by all instances, checked at the start of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String videoUrl;
    public String screenshotUrl;
    public int duration;
    public int size;
    public short width;
    public short height;
    public long timestamp;
    public String token;

    /**
     * Apart from the patch check the constructor does nothing, so strings start as null and
     * numbers start as 0 until they are assigned.
     */
    public PPubVideoInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80a5efc4361cab2be56efcaea7b55f5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80a5efc4361cab2be56efcaea7b55f5b", new Class[0], Void.TYPE);
            return;
        }
    }


    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55612832c89e53128802ab64c44d2602", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55612832c89e53128802ab64c44d2602", new Class[0], byte[].class);
        }

        // The order is videoUrl, screenshotUrl, duration, size, width, height, timestamp, token.
        // The reads in unmarshall mirror it field for field, and the types pair up too: string16,
        // int, short and int64 must each match their pop.
        setUri(26869783);
        pushString16(videoUrl);
        pushString16(screenshotUrl);
        pushInt(duration);
        pushInt(size);
        pushShort(width);
        pushShort(height);
        pushInt64(timestamp);
        pushString16(token);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "9d654321fcc7093a9f531cace839ae79", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "9d654321fcc7093a9f531cace839ae79", new Class[]{byte[].class}, Void.TYPE);
            return;
        }

        // The base class reads the bytes before any pop, and the pops must keep marshall's order
        // and types or every later field comes out wrong.
        super.unmarshall(bytes);
        videoUrl = popString16();
        screenshotUrl = popString16();
        duration = popInt();
        size = popInt();
        width = popShort();
        height = popShort();
        timestamp = popInt64();
        token = popString16();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b6232d67ae42a722fca3428623f82e1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b6232d67ae42a722fca3428623f82e1", new Class[0], String.class);
        }

        final StringBuilder sb = new StringBuilder("PPubVideoInfo{");
        sb.append("videoUrl=").append(videoUrl);
        sb.append(", screenshotUrl=").append(screenshotUrl);
        sb.append(", duration=").append(duration);
        sb.append(", size=").append(size);
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", timestamp=").append(timestamp);
        // Only token is wrapped in quotes, and the urls print bare. For example, a token abc with
        // duration 12 prints "duration=12" and "token='abc'".
        sb.append(", token='").append(token).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
