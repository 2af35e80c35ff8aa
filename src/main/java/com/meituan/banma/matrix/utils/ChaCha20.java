package com.meituan.banma.matrix.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * ChaCha20 流加密实现
 */
public final class ChaCha20 {

    static {
        Paladin.record(-6021724057957397841L);
    }

    /**
     * The key is 32 bytes. An 8-byte nonce leaves words 12-13 as the block counter; a 12-byte
     * nonce leaves only word 12, set from the counter argument.
     */
    public static final int KEY_LENGTH = 32;
    public static final int NONCE_SHORT_LENGTH = 8;
    public static final int NONCE_LONG_LENGTH = 12;
    public static ChangeQuickRedirect changeQuickRedirect;

    // 16 words internal state.
    public int[] state = new int[16];

    /**
     * The key must be exactly 32 characters and the nonce 8 or 12, else IllegalArgumentException.
     * The state is then filled from their UTF-8 bytes, as in the byte[] constructor.
     */
    private ChaCha20(String key, String nonce, int counter) {
        if (key == null || key.length() != KEY_LENGTH || nonce == null || (nonce.length() != NONCE_SHORT_LENGTH && nonce.length() != NONCE_LONG_LENGTH)) {
            throw new IllegalArgumentException("Invalid key or nonce");
        }
        byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
        byte[] nonceBytes = nonce.getBytes(Charset.forName("UTF-8"));
        // Magic "expand 32-byte k"
        this.state[0] = 0x61707865;
        this.state[1] = 0x3320646e;
        this.state[2] = 0x79622d32;
        this.state[3] = 0x6b206574;
        // 256 bit key
        this.state[4] = readIntLittleEndian(keyBytes, 0);
        this.state[5] = readIntLittleEndian(keyBytes, 4);
        this.state[6] = readIntLittleEndian(keyBytes, 8);
        this.state[7] = readIntLittleEndian(keyBytes, 12);
        this.state[8] = readIntLittleEndian(keyBytes, 16);
        this.state[9] = readIntLittleEndian(keyBytes, 20);
        this.state[10] = readIntLittleEndian(keyBytes, 24);
        this.state[11] = readIntLittleEndian(keyBytes, 28);
        // 64 bit nonce
        if (nonceBytes.length == NONCE_SHORT_LENGTH) {
            // With a short nonce the counter argument is ignored, and the keystream starts at
            // block 0.
            this.state[12] = 0;
            this.state[13] = 0;
            this.state[14] = readIntLittleEndian(nonceBytes, 0);
            this.state[15] = readIntLittleEndian(nonceBytes, 4);
        } else if (nonceBytes.length == NONCE_LONG_LENGTH) {
            // IEFT 96 bit nonce
            this.state[12] = counter;
            this.state[13] = readIntLittleEndian(nonceBytes, 0);
            this.state[14] = readIntLittleEndian(nonceBytes, 4);
            this.state[15] = readIntLittleEndian(nonceBytes, 8);
        }
    }

    /**
     * Build cipher with key and nonce
     */
    public ChaCha20(byte[] key, byte[] nonce, int counter) {
        // A null key throws NullPointerException. A nonce of any other length than 8 or 12 throws
        // after the key words are loaded.
        if (key.length != KEY_LENGTH) {
            throw new IllegalArgumentException();
        }

        // Magic "expand 32-byte k"
        this.state[0] = 0x61707865;
        this.state[1] = 0x3320646e;
        this.state[2] = 0x79622d32;
        this.state[3] = 0x6b206574;
        // 256 bit key
        this.state[4] = readIntLittleEndian(key, 0);
        this.state[5] = readIntLittleEndian(key, 4);
        this.state[6] = readIntLittleEndian(key, 8);
        this.state[7] = readIntLittleEndian(key, 12);
        this.state[8] = readIntLittleEndian(key, 16);
        this.state[9] = readIntLittleEndian(key, 20);
        this.state[10] = readIntLittleEndian(key, 24);
        this.state[11] = readIntLittleEndian(key, 28);
        // 64 bit nonce
        if (nonce.length == NONCE_SHORT_LENGTH) {
            this.state[12] = 0;
            this.state[13] = 0;
            this.state[14] = readIntLittleEndian(nonce, 0);
            this.state[15] = readIntLittleEndian(nonce, 4);
        } else if (nonce.length == NONCE_LONG_LENGTH) {
            // IEFT 96 bit nonce
            this.state[12] = counter;
            this.state[13] = readIntLittleEndian(nonce, 0);
            this.state[14] = readIntLittleEndian(nonce, 4);
            this.state[15] = readIntLittleEndian(nonce, 8);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 将整型值按大端序写入指定长度的 byte 数组，
     * 并用最低位 byte 填充数组空余位，然后加密返回。
     *
     * @param value  需要扩展的整型
     * @param length 扩展后的数组长度
     * @return 加密后的 byte 数组
     */
    private byte[] expandIntToLength(int value, int length) {
        // The int is written big-endian into the first four bytes, and its low byte repeats to the
        // end: 0x01020304 with length 6 gives 01 02 03 04 04 04 before encryption. A length below
        // 4 makes arraycopy throw.
        byte[] valueBytes = ByteBuffer.allocate(4).putInt(value).array();
        byte[] expandedArray = new byte[length];
        System.arraycopy(valueBytes, 0, expandedArray, 0, valueBytes.length);
        Arrays.fill(expandedArray, 4, length, valueBytes[3]);
        //扩展后的 byte 数组加密后返回
        byte[] encryptedArray = new byte[length];
        // This consumes keystream from this instance, so it shifts every later xorKeyStream
        // result.
        xorKeyStream(encryptedArray, expandedArray, length);
        return encryptedArray;
    }

    /**
     * 将长整型数值按大端序写入指定长度的 byte 数组，
     * 并用最低位 byte 填充数组空余位，然后加密返回。
     *
     * @param value  需要扩展的 long 型长整型
     * @param length 扩展后的数组长度
     * @return 加密后的 byte 数组
     */
    private byte[] expandLongToLength(long value, int length) {
        // Same for a long: eight big-endian bytes, then the low byte repeated. The length must be
        // at least 8.
        byte[] valueBytes = ByteBuffer.allocate(8).putLong(value).array();
        byte[] expandedArray = new byte[length];
        System.arraycopy(valueBytes, 0, expandedArray, 0, valueBytes.length);
        Arrays.fill(expandedArray, 8, length, valueBytes[7]);
        // 扩展后的 byte 数组加密后返回
        byte[] encryptedArray = new byte[length];
        xorKeyStream(encryptedArray, expandedArray, length);
        return encryptedArray;
    }

    /**
     * 通过一系列位运算生成 byte 流，加解密用异或运算完成
     *
     * @param dst    存储结果的 byte 数组
     * @param src    待加解密数组
     * @param length 待处理的 byte 数
     */
    public final void xorKeyStream(byte[] dst, byte[] src, int length) {
        // Working state for this block
        int[] x = new int[16];
        // Output from hash function
        byte[] out = new byte[64];
        // 待处理的剩余长度
        int remaining = length;
        // offset value for reading from source array
        int srcIndex = 0;
        // offset value for reading and writing to dest array
        int dstIndex = 0;
        // 以 512bit 分组处理明文，每组 64 byte
        while (remaining > 0) {
            // Copy state to working state
            for (int i = 16; i > 0; --i) {
                // The rounds work on a copy, so state changes only through the block counter. Each
                // outer pass does one column and one diagonal round; ten passes make twenty
                // rounds.
                x[i - 1] = this.state[i - 1];
            }

            // Apply 20 rounds to x
            for (int i = 20; i > 0; i -= 2) {
                // columns
                quarterRound(x, 0, 4, 8, 12);
                quarterRound(x, 1, 5, 9, 13);
                quarterRound(x, 2, 6, 10, 14);
                quarterRound(x, 3, 7, 11, 15);
                // diagonals
                quarterRound(x, 0, 5, 10, 15);
                quarterRound(x, 1, 6, 11, 12);
                quarterRound(x, 2, 7, 8, 13);
                quarterRound(x, 3, 4, 9, 14);
            }

            // 将 x 中的值与 state 中的值逐个相加
            for (int i = 16; i > 0; --i) {
                // Adding the input words back is part of the ChaCha20 block function. Without it
                // the output is not the standard keystream.
                x[i - 1] = x[i - 1] + this.state[i - 1];
            }
            // Convert hash to bytes
            for (int i = 16; i > 0; i--) {
                // Word k goes to out[4k..4k+3], low byte first. The loop direction does not
                // matter.
                writeIntLittleEndian(x[i - 1], out, (i - 1) * 4);
            }

            // Increment counter with overflow detection
            state[12]++;
            // The counter advances once per block, even for a short last block, so that block's
            // unused keystream is dropped and the next call starts a fresh block. Decryption must
            // split data into calls at the same points as encryption.
            if (state[12] <= 0) {
                state[13]++;
            }
            // Encrypt the data
            // 处理剩余长度，如果当前处理块是最后一块，则将剩余的所有长度用异或运算处理
            if (remaining <= 64) {
                for (int i = remaining; i > 0; i--) {
                    // Only remaining bytes of this block's output are used. Each byte is read
                    // before it is written at the same index, so dst may be src. Both must hold
                    // length bytes.
                    dst[i - 1 + dstIndex] = (byte) (src[i - 1 + srcIndex] ^ out[i - 1]);
                }
                // 否则处理完整的 64 byte 块
            } else {
                for (int i = 64; i > 0; i--) {
                    // 将 src 中剩余待加密的 byte 数组与当前哈希获取的 byte 数组进行按位异或运算
                    dst[i - 1 + dstIndex] = (byte) (src[i - 1 + srcIndex] ^ out[i - 1]);
                }
            }
            // 更新剩余未处理长度和数组偏移位
            remaining -= 64;
            // remaining may go negative after the last block, which ends the loop.
            srcIndex += 64;
            dstIndex += 64;
        }
    }

    /**
     * Reads {@code int} from {@code bytes} starting at {@code startPos} in little-endian order.
     *
     * @param bytes    bytes
     * @param startPos start position
     * @return read int
     */
    private int readIntLittleEndian(byte[] bytes, int startPos) {
        // startPos + 3 must lie inside the array. & 0xFF keeps each byte unsigned: {0x01, 0x02,
        // 0x03, 0x04} gives 0x04030201.
        return (bytes[startPos] & 0xFF) | ((bytes[startPos + 1] & 0xFF) << 8)
                | ((bytes[startPos + 2] & 0xFF) << 16) | ((bytes[startPos + 3] & 0xFF) << 24);
    }

    /**
     * Writes {@code value} to {@code bytes} start from {@code startPos} in little endian order.
     *
     * @param value    int value
     * @param bytes    bytes
     * @param startPos start position
     */
    private void writeIntLittleEndian(int value, byte[] bytes, int startPos) {
        // Inverse of readIntLittleEndian: 0x04030201 writes 01 02 03 04.
        bytes[startPos] = (byte) value;
        bytes[startPos + 1] = (byte) (value >>> 8);
        bytes[startPos + 2] = (byte) (value >>> 16);
        bytes[startPos + 3] = (byte) (value >>> 24);
    }

    /**
     * Core rotation function
     *
     * @param x 输入的整型数组
     * @param a 需要位移的位置
     * @param b 需要位移的位置
     * @param c 需要位移的位置
     * @param d 需要位移的位置
     */
    private void quarterRound(int[] x, int a, int b, int c, int d) {
        // Additions wrap mod 2^32 as Java int arithmetic does. The step order and the rotations
        // 16, 12, 8, 7 must stay as they are.
        x[a] += x[b];
        x[d] = rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = rotateLeft(x[b] ^ x[c], 7);
    }

    /**
     * 循环左移（相当于左移后收到右移移除的位上加上之前舍弃的位）
     *
     * @param x 输入的整型
     * @param y 左移位数
     * @return 一个新的整型数值
     */
    private int rotateLeft(int x, int y) {
        // Java uses only the low five bits of a shift count, so x >>> -y equals x >>> (32 - y): y
        // = 7 shifts right by 25.
        return (x << y) | (x >>> -y);
    }
}
