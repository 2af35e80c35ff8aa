package com.meituan.msi.api.cipher;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of encryptFile: the path of the encrypted file.
 */
@MsiSupport
public class EncryptFileResponse {
    public String path;
}
