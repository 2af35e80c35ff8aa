/*
 * Request body for encrypt, holding the text and its format, the type number, key, iv and biz.
 */
package com.meituan.msi.api.cipher;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class EncryptParam {
    public String encryptStr;
    public int encryptType;
    public String iv;
    public String encryptKey;
    public String biz;
    /**
     * Any value other than "base64" makes encrypt treat encryptStr as UTF-8 text.
     */
    public String encryptStrFormat = "string";

    static {
        Paladin.record(4536634069165641669L);
    }
}
