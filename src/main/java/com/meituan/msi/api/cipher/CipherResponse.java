package com.meituan.msi.api.cipher;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of encrypt and decrypt: the text produced.
 */
@MsiSupport
public class CipherResponse {
    public String result;
}
