/*
 * Models one packet on a tunnel connection: a ping, which gets a fixed content length of 1, or a
 * data packet whose SecureProtocolData is filled from raw buffers. For data packets, setHeader
 * reads four header bytes, and setContent reads a two-byte payload length, a JSON text payload and
 * a trailing byte array. tryGetRequestId reads only the payload, to pull out the request id early.
 * Both readers advance the buffer they are given, and setHeader and setContent use mData, which
 * the constructor creates only for PKG_TYPE_DATA.
 */
package com.dianping.nvnetwork.tnold;

import android.text.TextUtils;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class TNPackage {
    public static final int PKG_TYPE_PING = 0;
    public static final int PKG_TYPE_DATA = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    public int mPkgType;
    public int mContentLength;
    public SecureProtocolData mData;

    /**
     * Kept apart from mPkgType and set only through setPackageType, never by a constructor.
     */
    public int packageType;
    public int parseCount = 0;

    public long receivedTimestamp;
    public long decryptElapse;

    static {
        Paladin.record(-5054695158706839047L);
    }

    /**
     * The timestamp and decrypt time are only stored here, for the getters below.
     */
    public TNPackage(int pkgType, long timestamp, long decryptElapse) {
        this(pkgType);
        this.receivedTimestamp = timestamp;
        this.decryptElapse = decryptElapse;
    }

    /**
     * Data packets get a fresh SecureProtocolData and keep content length 0 until setContent runs;
     * any other type leaves mData null with length 1.
     */
    public TNPackage(int pkgType) {
        mPkgType = pkgType;
        if (mPkgType == PKG_TYPE_DATA) {
            mData = new SecureProtocolData();
        } else {
            mContentLength = 1;
        }
    }

    public long getReceivedTimestamp() {
        return receivedTimestamp;
    }

    public long getDecryptElapse() {
        return decryptElapse;
    }

    public int pkgType() {
        return mPkgType;
    }

    public int contentLength() {
        return mContentLength;
    }

    public SecureProtocolData data() {
        return mData;
    }

    public String requestId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When an installed patch supports this method, its result replaces the body below; the
        // same check opens each patched method in this class.
        if (PatchProxy.isSupport(args, this, redirect, false, "93f9450eb071b75e960d529fc545991f",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "93f9450eb071b75e960d529fc545991f");
        }
        return mData == null ? null : mData.id;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setHeader(ByteBuffer buffer) {
        Object[] args = {buffer};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6032d427aa63ed523ed11fe6d673d8ca",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6032d427aa63ed523ed11fe6d673d8ca");
            return;
        }
        // Reads four bytes in order, masking each to 0..255; only the lowest bit of the fourth
        // byte sets isSecure, so 0x03 gives true and 0x02 gives false.
        mData.version = buffer.get() & 0xFF;
        mData.deviceType = buffer.get() & 0xFF;
        mData.flag = buffer.get() & 0xFF;
        mData.isSecure = (buffer.get() & 0x01) == 1;
    }

    public void setContent(ByteBuffer bodyBuffer) {
        Object[] args = {bodyBuffer};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7d7eb74eb477b60565557fe84b93e4dd",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7d7eb74eb477b60565557fe84b93e4dd");
            return;
        }
        // The length comes from the buffer's capacity, not its remaining bytes, so the trailing
        // array size below counts from the buffer's full size.
        mContentLength = bodyBuffer != null ? bodyBuffer.capacity() : 0;
        if (mContentLength <= 0 || bodyBuffer.remaining() < 2) {
            return;
        }

        // The length is a signed short, so values above 32767 read as negative; those, and lengths
        // past the remaining bytes, end parsing with nothing stored.
        short payloadLength = bodyBuffer.getShort();
        if (payloadLength < 0 || payloadLength > bodyBuffer.remaining()) {
            return;
        }
        if (payloadLength > 0) {
            // A payload already set, for example by tryGetRequestId, is skipped rather than parsed
            // again, so the position still lands on the trailing array.
            if (mData.payload == null) {
                byte[] payload = new byte[payloadLength];
                bodyBuffer.get(payload, 0, payloadLength);
                mData.noSecureLength = payloadLength;
                mData.payload = new String(payload);
                try {
                    // A payload that is not valid JSON is logged and kept as text, with zip left
                    // unchanged.
                    JSONObject json = new JSONObject(mData.payload);
                    if (json.has("z")) {
                        mData.zip = json.getInt("z");
                    }
                } catch (JSONException e) {
                    Logger.shark(e);
                }
            } else {
                ((Buffer) bodyBuffer).position(bodyBuffer.position() + payloadLength);
            }
        }

        // The 2 is the length prefix; with capacity 100 and a 30-byte payload, the array is 68
        // bytes, copied only if that many remain.
        int arrayLength = mContentLength - payloadLength - 2;
        if (arrayLength > 0 && arrayLength <= bodyBuffer.remaining()) {
            byte[] array = new byte[arrayLength];
            bodyBuffer.get(array, 0, arrayLength);
            mData.array = array;
        }
    }

    public String tryGetRequestId(ByteBuffer bodyBuffer) {
        Object[] args = {bodyBuffer};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "83db83d78e2d388b25285491fc73d628",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "83db83d78e2d388b25285491fc73d628");
        }
        if (mData == null) {
            return null;
        }
        // A cached id returns without touching the buffer.
        if (!TextUtils.isEmpty(mData.id)) {
            return mData.id;
        }

        if (bodyBuffer.remaining() < 4) {
            return null;
        }

        try {
            short payloadLength = bodyBuffer.getShort();
            if (payloadLength > 0 && bodyBuffer.remaining() >= payloadLength) {
                byte[] payload = new byte[payloadLength];
                bodyBuffer.get(payload, 0, payloadLength);
                mData.payload = new String(payload);
                JSONObject json = new JSONObject(mData.payload);
                // A missing "i" leaves id null, and a missing "z" sets zip to -1.
                mData.id = json.optString("i", null);
                mData.zip = json.optInt("z", -1);
                mData.noSecureLength = payloadLength;
            }
        } catch (JSONException e) {
            Logger.shark(e);
        } catch (Throwable e) {
            // unknown error
        }
        return mData.id;
    }

}
