package com.meituan.msi.api.cipher;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Arguments of decrypt: the Base64 cipher text, the algorithm (0 AES ECB, 1 AES CBC, 2 RSA), and
 * its key and IV.
 */
@MsiSupport
public class DecryptParam {
    public String decryptStr;
    public int decryptType;
    public String decryptKey;
    public String iv;
}
