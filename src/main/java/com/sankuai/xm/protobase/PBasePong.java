/*
 * Pong packet answering a ping. It carries the ping's requestStamp unchanged and a responseStamp
 * taken when the pong is built. The URI_BASE_PONG value is fixed in the constructor through
 * setUriOnly; marshall calls alloc and pushes the two int64 stamps, request first, and both
 * unmarshall overloads read the base part and then pop the stamps in that order. build(ping) pairs
 * the stamps, and each override and setter first defers to PatchProxy when it reports a
 * replacement.
 */
package com.sankuai.xm.protobase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class PBasePong extends ProtoPacket {
    private static final int URI = BaseUris.URI_BASE_PONG;
    /**
     * Starts null by Java default; it is passed to every PatchProxy check, including the static
     * one in build.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copied from the ping by build; 0 if the pong was made with the bare constructor and never
     * set.
     */
    private long requestStamp;
    /**
     * Epoch milliseconds when build ran.
     */
    private long responseStamp;

    public PBasePong() {
        super();
        // On dispatch the return skips setUriOnly, which leaves the URI to the replacement.
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "97a9dddd328eab41b9650ffb0fd1aa99", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "97a9dddd328eab41b9650ffb0fd1aa99", new Class[0], Void.TYPE);
            return;
        }
        setUriOnly(URI);
    }

    /**
     * The getters skip PatchProxy; only the setters check it.
     */
    public long getRequestStamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return requestStamp;
    }

    public void setRequestStamp(long requestStamp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(requestStamp)}, this, this.changeQuickRedirect, false, "a76ec3fbc492c0ee12bf4f37f09f4056", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestStamp)}, this, this.changeQuickRedirect, false, "a76ec3fbc492c0ee12bf4f37f09f4056", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestStamp = requestStamp;
    }

    public long getResponseStamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return responseStamp;
    }

    public void setResponseStamp(long responseStamp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(responseStamp)}, this, this.changeQuickRedirect, false, "44fdd48ba614d52ccda89ee5c8826767", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(responseStamp)}, this, this.changeQuickRedirect, false, "44fdd48ba614d52ccda89ee5c8826767", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.responseStamp = responseStamp;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "559302d0d41df66b033fcd9c33f2fc15", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "559302d0d41df66b033fcd9c33f2fc15", new Class[0], byte[].class);
        }
        // alloc precedes the pushes; no URI is set here, only in the constructor.
        super.alloc();
        // requestStamp goes first and responseStamp second; both unmarshall overloads pop in this
        // order, so swapping them here swaps the values on the reading side.
        pushInt64(requestStamp);
        pushInt64(responseStamp);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, this.changeQuickRedirect, false, "ef1667afb82ade0ff6bb5b242cfd09da", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, this.changeQuickRedirect, false, "ef1667afb82ade0ff6bb5b242cfd09da", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base part is read first, then sixteen bytes of stamps.
        super.unmarshall(data);
        requestStamp = popInt64();
        responseStamp = popInt64();
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buffer}, this, this.changeQuickRedirect, false, "5829944df436f33ccca92f12d19c1b0c", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, this.changeQuickRedirect, false, "5829944df436f33ccca92f12d19c1b0c", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        // Mirrors the byte[] overload for a ByteBuffer source; the two pop sequences must stay
        // identical.
        super.unmarshall(buffer);
        requestStamp = popInt64();
        responseStamp = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "404a4d399a5f873acae05b83a8c007a9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "404a4d399a5f873acae05b83a8c007a9", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PBasePong{");
        sb.append("requestStamp=").append(requestStamp);
        sb.append(", responseStamp=").append(responseStamp);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies requestStamp from ping and stamps the current time. Unless PatchProxy dispatches
     * first, a null ping throws NullPointerException at getRequestStamp. For example, a ping built
     * at 1000 and answered at 1050 gives requestStamp 1000 and responseStamp 1050, so 50 ms
     * separate the two constructions.
     */
    public static PBasePong build(PBasePing ping) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ping}, null, changeQuickRedirect, true, "e93781d5dc76f46457cfcb67e7cc4914", 4611686018427387904L, new Class[]{PBasePing.class}, PBasePong.class)) {
            return (PBasePong) PatchProxy.accessDispatch(new Object[]{ping}, null, changeQuickRedirect, true, "e93781d5dc76f46457cfcb67e7cc4914", new Class[]{PBasePing.class}, PBasePong.class);
        }
        PBasePong pong = new PBasePong();
        pong.setRequestStamp(ping.getRequestStamp());
        pong.setResponseStamp(System.currentTimeMillis());
        return pong;
    }
}
