/*
 * Parses and serializes the byte layout described below. The byte-array constructor reads the
 * fields strictly in layout order and checks the magic and that each declared length fits in the
 * bytes still unread. toBytes writes the same fields in the same order, so a change to one must be
 * mirrored in the other.
 */
package com.sankuai.meituan.crypto;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 Envelope定义: 以下是按顺序排列的一系列字节的表示
 ---
 1 byte  Version的值
 3 bytes magic number的值,数值为[]byte{0x4B, 0x4D, 0x53 } (KMS对应的ASCII码)
 1 byte  Cipher文本的算法
 4 bytes edkLen 表示encrypted data key的字节长度值(大端表示)
 edkLen bytes encrypted data key
 4 bytes Cipher文本的长度值 (大端表示)
 Cipher文本
 **/
public final class CipherEnvelope {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static byte[] MAGIC; //Key Management Service
    public byte version;
    /**
     * Held as an int but read and written as one byte: get() sign-extends, so byte 0x90 parses to
     * -112, and the (byte) cast in toBytes turns it back into 0x90.
     */
    public int algorithm;
    public byte[] encryptedDataKey;
    public byte[] cipherText;

    static {
        Paladin.record(-7868594813313449161L);
        MAGIC = new byte[]{0x4b, 0x4d, 0x53};
    }

    public CipherEnvelope() {
    }

    public CipherEnvelope(byte[] envelope) throws Exception {
        ByteBuffer byteBuffer = ByteBuffer.wrap(envelope).order(ByteOrder.BIG_ENDIAN);
        this.version = byteBuffer.get();
        if (byteBuffer.get() != MAGIC[0] || byteBuffer.get() != MAGIC[1] || byteBuffer.get() != MAGIC[2]) {
            throw new IllegalArgumentException("magic number does not match");
        }
        this.algorithm = byteBuffer.get();
        int edkLen = byteBuffer.getInt();
        // Bounds the declared length by the bytes still unread; input shorter than the fixed
        // header fails inside get/getInt with a BufferUnderflowException instead.
        if (edkLen > byteBuffer.limit() - byteBuffer.position()) {
            throw new IllegalArgumentException("edk len too large");
        }
        this.encryptedDataKey = new byte[edkLen];
        byteBuffer.get(this.encryptedDataKey);
        int cipherTextLen = byteBuffer.getInt();
        if (cipherTextLen > byteBuffer.limit() - byteBuffer.position()) {
            throw new IllegalArgumentException("cipher text len too large");
        }
        this.cipherText = new byte[cipherTextLen];
        // Bytes after the cipher text are ignored rather than rejected.
        byteBuffer.get(this.cipherText);

    }

    private byte[] toBytes() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch dispatcher may take over the call and return its own result; otherwise the
        // envelope is encoded below.
        if (PatchProxy.isSupport(args, this, redirect, false, "e0aea84db429fb4966743e3bc804a8b6",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e0aea84db429fb4966743e3bc804a8b6");
        }
        // Exact size is 1 version + 3 magic + 1 algorithm + 4 length + key bytes + 4 length +
        // cipher bytes, e.g. a 16-byte key and 32-byte cipher text give 61 bytes, so array() holds
        // no padding.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + MAGIC.length + 1 +
                Integer.SIZE / Byte.SIZE + encryptedDataKey.length + Integer.SIZE / Byte.SIZE +
                cipherText.length).order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(this.version);
        byteBuffer.put(MAGIC);
        byteBuffer.put((byte) this.algorithm);
        byteBuffer.putInt(encryptedDataKey.length);
        byteBuffer.put(encryptedDataKey);
        byteBuffer.putInt(cipherText.length);
        byteBuffer.put(cipherText);
        return byteBuffer.array();
    }
}
