package com.meituan.banma.matrix.link.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class ChaCha20Cipher {
  public static final int KEY_SIZE = 32;
  public static final int NONCE_SHORT_SIZE = 8;
  public static final int NONCE_LONG_SIZE = 12;

  public int[] state = new int[16];

  /**
   * Create a new instance of the ChaCha20 cipher using the given key and nonce and the starting
   * {@code counter} value.
   *
   * @param key            32-byte (256-bit) key.
   * @param nonce          8-byte (64-bit) nonce if extended counter is desired, otherwise
   *                       12-byte (96-bit) nonce.
   * @param counter        Initial 32-bit counter value. Only used with a 12-byte nonce.
   * @throws IllegalArgumentException If key/nonce sizes are wrong.
   * @see #ChaCha20Cipher(String, String, int)
   */
  public ChaCha20Cipher(byte[] key, byte[] nonce, int counter) {
    if (key.length != KEY_SIZE) {
      throw new IllegalArgumentException();
    }

    this.state[0] = 0x61707865;
    this.state[1] = 0x3320646e;
    this.state[2] = 0x79622d32;
    this.state[3] = 0x6b206574;
    this.state[4] = readLittleEndianInt(key, 0);
    this.state[5] = readLittleEndianInt(key, 4);
    this.state[6] = readLittleEndianInt(key, 8);
    this.state[7] = readLittleEndianInt(key, 12);
    this.state[8] = readLittleEndianInt(key, 16);
    this.state[9] = readLittleEndianInt(key, 20);
    this.state[10] = readLittleEndianInt(key, 24);
    this.state[11] = readLittleEndianInt(key, 28);
    if (nonce.length == NONCE_SHORT_SIZE) {
      this.state[12] = 0;  // Counter
      this.state[13] = 0;  // Counter
      this.state[14] = readLittleEndianInt(nonce, 0);
      this.state[15] = readLittleEndianInt(nonce, 4);
    } else if (nonce.length == NONCE_LONG_SIZE) {
      this.state[12] = counter;  // Counter
      this.state[13] = readLittleEndianInt(nonce, 0);
      this.state[14] = readLittleEndianInt(nonce, 4);
      this.state[15] = readLittleEndianInt(nonce, 8);
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Create a new instance of the ChaCha20 cipher from string key and nonce and the starting
   * {@code counter} value.
   *
   * @param key     32-character key.
   * @param nonce   8- or 12-character nonce.
   * @param counter Initial 32-bit counter value. Only used with a 12-byte nonce.
   * @throws IllegalArgumentException If key/nonce sizes are wrong.
   */
  private ChaCha20Cipher(String key, String nonce, int counter) {
    if (key == null || key.length() != KEY_SIZE || nonce == null || (nonce.length() != NONCE_SHORT_SIZE && nonce.length() != NONCE_LONG_SIZE)) {
      throw new IllegalArgumentException("");
    }

    byte[] keyByte = key.getBytes(Charset.forName(""));
    byte[] nonceByte = nonce.getBytes(Charset.forName(""));

    this.state[0] = 0x61707865;
    this.state[1] = 0x3320646e;
    this.state[2] = 0x79622d32;
    this.state[3] = 0x6b206574;
    this.state[4] = readLittleEndianInt(keyByte, 0);
    this.state[5] = readLittleEndianInt(keyByte, 4);
    this.state[6] = readLittleEndianInt(keyByte, 8);
    this.state[7] = readLittleEndianInt(keyByte, 12);
    this.state[8] = readLittleEndianInt(keyByte, 16);
    this.state[9] = readLittleEndianInt(keyByte, 20);
    this.state[10] = readLittleEndianInt(keyByte, 24);
    this.state[11] = readLittleEndianInt(keyByte, 28);
    if (nonceByte.length == NONCE_SHORT_SIZE) {
      this.state[12] = 0;  // Counter
      this.state[13] = 0;  // Counter
      this.state[14] = readLittleEndianInt(nonceByte, 0);
      this.state[15] = readLittleEndianInt(nonceByte, 4);
    } else if (nonceByte.length == NONCE_LONG_SIZE) {
      this.state[12] = counter;  // Counter
      this.state[13] = readLittleEndianInt(nonceByte, 0);
      this.state[14] = readLittleEndianInt(nonceByte, 4);
      this.state[15] = readLittleEndianInt(nonceByte, 8);
    }
  }

  /**
   * Given a 32-bit int, produce a block of byte[] with length {@code blockSize} as a nonce for use
   * with ChaCha20.
   *
   * Procedure: convert the int to a big-endian byte[], pad it with its last byte and encrypt
   * the resulting block.
   *
   * @param i         32-bit integer as a nonce.
   * @param blockSize ChaCha20 block size.
   * @return The encrypted block of {@code blockSize} bytes.
   * @see #nonceBlockFromLong(long, int)
   */
  private byte[] nonceBlockFromInt(int i, int blockSize) {
    byte[] longBytes = ByteBuffer.allocate(4).putInt(i).array();
    byte[] block = new byte[blockSize];
    System.arraycopy(longBytes, 0, block, 0, longBytes.length);
    // Fill the rest of the block with the last byte.
    Arrays.fill(block, 4, blockSize, longBytes[3]);

    // Encrypt the block with the keystream.
    byte[] results = new byte[blockSize];
    xorStream(results, block, 64 * 8);
    return results;
  }

  /**
   * Given a 64-bit long, produce a block of byte[] with length {@code blockSize} as a nonce for use
   * with ChaCha20.
   * <p>
   * Procedure: convert the long to a big-endian byte[], pad it with its last byte and encrypt
   * the resulting block.
   *
   * @param value     64-bit integer as a nonce.
   * @param blockSize ChaCha20 block size.
   * @return The encrypted block of {@code blockSize} bytes.
   */
  private byte[] nonceBlockFromLong(long value, int blockSize) {
    byte[] longBytes = ByteBuffer.allocate(8).putLong(value).array();
    byte[] block = new byte[blockSize];
    System.arraycopy(longBytes, 0, block, 0, longBytes.length);
    // Fill the rest of the block with the last byte.
    Arrays.fill(block, 8, blockSize, longBytes[7]);

    // Encrypt the block with the keystream.
    byte[] results = new byte[blockSize];
    xorStream(results, block, 64 * 8);
    return results;
  }

  /**
   * Encrypt/decrypt {@code data} into {@code result}.
   *
   * @param result     Byte array to store the result of the encryption/decryption.
   * @param data       Data to encrypt/decrypt.
   * @param bytesLimit Number of bytes to process.
   */
  public final void xorStream(byte[] result, byte[] data, int bytesLimit) {
    int[] x = new int[16];
    byte[] output = new byte[64];
    int offset = 0;
    int ctarget = 0;
    int bytes = bytesLimit;
    while (bytes > 0) {
      for (int j = 16; j > 0; --j) {
        x[j - 1] = this.state[j - 1];
      }
      // Perform each of the rounds.
      for (int j = 20; j > 0; j -= 2) {
        quarterRound(x, 0, 4, 8, 12);
        quarterRound(x, 1, 5, 9, 13);
        quarterRound(x, 2, 6, 10, 14);
        quarterRound(x, 3, 7, 11, 15);
        quarterRound(x, 0, 5, 10, 15);
        quarterRound(x, 1, 6, 11, 12);
        quarterRound(x, 2, 7, 8, 13);
        quarterRound(x, 3, 4, 9, 14);
      }
      // Complete the block.
      for (int j = 16; j > 0; --j) {
        x[j - 1] += this.state[j - 1];
      }
      // Convert the block to output bytes.
      for (int j = 16; j > 0; --j) {
        writeLittleEndianInt(x[j - 1], output, (j - 1) * 4);
      }
      ++this.state[12];
      if (this.state[12] <= 0) {
        ++this.state[13];
      }
      if (bytes <= 64) {
        while (bytes-- > 0) {
          result[bytes + offset] = (byte) (data[bytes + ctarget] ^ output[bytes]);
        }
        return;
      }

      /**
       * We have complete stuff to process as big as the block size, so just process it
       * wholesale.
       */
      for (int j = 64; j > 0; --j) {
        result[j - 1 + offset] = (byte) (data[j - 1 + ctarget] ^ output[j - 1]);
      }

      bytes -= 64;
      ctarget += 64;
      offset += 64;
    }
  }

  /** Read a 4 byte little endian integer from array {@code values} at position {@code offset}. */
  private int readLittleEndianInt(byte[] values, int offset) {
    int result = 0;
    result |= values[offset] & 0xFF;
    result |= (values[offset + 1] & 0xFF) << 8;
    result |= (values[offset + 2] & 0xFF) << 16;
    result |= (values[offset + 3] & 0xFF) << 24;
    return result;
  }

  /** Write {@code value} as a 4 byte little endian integer in array {@code dst} at position {@code
   * offset}. */
  private void writeLittleEndianInt(int value, byte[] dst, int offset) {
    dst[offset] = (byte) value;
    dst[offset + 1] = (byte) (value >>> 8);
    dst[offset + 2] = (byte) (value >>> 16);
    dst[offset + 3] = (byte) (value >>> 24);
  }

  /**
   * Single ChaCha20 quarter round operation, modifies {@code x} in place.
   */
  private void quarterRound(int[] x, int a, int b, int c, int d) {
    x[a] += x[b];
    x[d] = rotateLeft(x[d] ^ x[a], 16);
    x[c] += x[d];
    x[b] = rotateLeft(x[b] ^ x[c], 12);
    x[a] += x[b];
    x[d] = rotateLeft(x[d] ^ x[a], 8);
    x[c] += x[d];
    x[b] = rotateLeft(x[b] ^ x[c], 7);
  }

  /** Rotate {@code v1} left {@code n} bits. */
  private int rotateLeft(int v1, int n) {
    return (v1 << n) | (v1 >>> (32 - n));
  }
}
