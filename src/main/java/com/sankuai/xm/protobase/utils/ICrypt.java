package com.sankuai.xm.protobase.utils;

/**
 * A stream cipher of the proto layer: set up with a key, then encrypts and decrypts byte arrays
 * and buffers of type T in place.
 */
public interface ICrypt<T> {
    void init(byte[] key);

    byte[] encrypt(byte[] data);

    T encrypt(T data);

    byte[] decrypt(byte[] data);

    T decrypt(T data);

    boolean checkDecryptError();
}
