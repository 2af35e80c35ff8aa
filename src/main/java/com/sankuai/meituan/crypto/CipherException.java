// Stand-in for com.sankuai.meituan.crypto.CipherException of the TTE crypto library: thrown when encryption or decryption fails (not the original).
package com.sankuai.meituan.crypto;

public class CipherException extends Exception {

    public CipherException(String message) {
        super(message);
    }

    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}
