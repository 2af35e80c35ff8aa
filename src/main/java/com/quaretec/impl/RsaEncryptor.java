/*
 * Splits input into chunks of at most keySize/8 - 11 bytes. Each chunk is padded into a
 * keySize/8-byte block holding a marker byte and the chunk length, then raised to the exponent
 * modulo modulus. Each result is written after its 4-byte big-endian length, so the output is a
 * sequence of length-prefixed values that a reader can split again.
 */
package com.quaretec.impl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;

public final class RsaEncryptor {
  private int keySize;
  public byte[] encryptBlocks(final byte[] input, final BigInteger exponent, final BigInteger modulus) throws Throwable {
    // For a 1024-bit key this is 128 - 11 = 117 bytes, so a 300-byte input becomes chunks of 117,
    // 117 and 66.
    int maxBlockSize = this.keySize/8 -11;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dataOut = new DataOutputStream(baos);
    int offset = 0;
    while (input.length > offset) {
      int blockSize = Math.min(input.length - offset, maxBlockSize);
      byte[] block = null;
      // The input array is used directly only when it fits in a single chunk. Otherwise the slice
      // is copied.
      if (input.length != blockSize || offset != 0) {
        byte[] block2 = new byte[blockSize];
        System.arraycopy(input, offset, block2, 0, blockSize);
        block = block2;
      } else {
        block = input;
      }
      byte[] rsa = padAndModPow(block, 0, block.length, exponent, modulus, keySize / 8);
      // BigInteger.toByteArray gives a minimal two's-complement form, so result lengths vary, and
      // the prefix is what lets a reader find each block.
      dataOut.writeInt(rsa.length);
      dataOut.write(rsa);

      offset += blockSize;
    }

    dataOut.close();
    return baos.toByteArray();
  }

  public RsaEncryptor(int keySize) {
    this.keySize = keySize;
  }

  private byte[] padAndModPow(final byte[] input, int inputOffset, final int inputLength, final BigInteger exponent, final BigInteger modulus, final int wholeLen) throws Throwable {
    byte[] block = null;
    if (0 != inputOffset || inputLength != input.length) {
      byte[] inputRealyUsed = new byte[inputLength];
      System.arraycopy(input, inputOffset, inputRealyUsed, 0, inputLength);
      block = inputRealyUsed;
    } else {
      block = input;
    }
    block = padBlock(block, wholeLen);
    // The padded block starts with byte 1, so the BigInteger is positive and spans the whole block
    // width.
    final BigInteger m = new BigInteger(block);
    if (m.compareTo(modulus) > 0) {
      throw new Throwable("the message must be smaller than the modulue");
    }
    return m.modPow(exponent, modulus).toByteArray();
  }

  // marker byte, 4-byte big-endian length, data right-aligned at the end
  private byte[] padBlock(final byte[] block, final int wholeLen) throws Throwable {
    // Blocks longer than wholeLen - 5 would overlap the length bytes. The chunk limit of wholeLen
    // - 11 in encryptBlocks keeps every block below that.
    if (block.length > wholeLen - 1) {
      throw new Throwable("Message too large");
    }
    final byte[] out = new byte[wholeLen];
    int p = 0;
    out[p++] = 1;
    int length = block.length;
    out[p++] = (byte) (length >> 24);
    out[p++] = (byte) (length >> 16);
    out[p++] = (byte) (length >> 8);
    out[p++] = (byte) length;
    // Example: wholeLen 128 with a 117-byte block gives marker 1 at index 0, length 0x00000075 at
    // indexes 1-4, zeros at 5-10 and data at 11-127.
    System.arraycopy(block, 0, out, wholeLen - block.length, block.length);
    return out;
  }
};
