/*
 * Converts strings to URL-safe Base64 ChaCha20 output and back. Each call builds a new cipher from
 * KEY and NONCE with counter 0, so both directions apply the same keystream and the XOR undoes
 * itself.
 */
package com.meituan.banma.matrix.link.util;

import android.text.TextUtils;
import android.util.Base64;

public final class StringCipher {

  public static final byte[] KEY = new byte[]{};

  public static final byte[] NONCE = new byte[8];

  /**
   * Null or empty input returns "". getBytes uses the platform default charset, which decrypt's
   * new String also uses.
   */
  public static String encrypt(String content) {
    if (TextUtils.isEmpty(content)) {
      return "";
    }
    byte[] encrypt = content.getBytes();
    byte[] xor = new byte[encrypt.length];
    ChaCha20Cipher cipher = new ChaCha20Cipher(KEY, NONCE, 0);
    cipher.xorStream(xor, encrypt, encrypt.length);
    return Base64.encodeToString(xor, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  /**
   * Null or empty input returns "", which matches what encrypt produces for it.
   */
  public static String decrypt(String content) {
    if (TextUtils.isEmpty(content)) {
      return "";
    }
    byte[] encrypt = Base64.decode(content, Base64.URL_SAFE | Base64.NO_WRAP);
    byte[] xor = new byte[encrypt.length];
    ChaCha20Cipher cipher = new ChaCha20Cipher(KEY, NONCE, 0);
    cipher.xorStream(xor, encrypt, encrypt.length);
    return new String(xor);
  }
}
