package com.meituan.msi.api.cipher;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Arguments of encryptFile: the file, the mode (only "GCM"), the keys and the name of the file
 * written.
 */
@MsiSupport
public class EncryptFileParam {
    public String path;
    public String encryptType;
    public EncryptConfig encryptConfig;
    public String outputFileName;

    /** The data key and its encrypted form, in the given format (only "base64"). */
    @MsiSupport
    public static class EncryptConfig {
        public String dk;
        public String edk;
        public String format;
    }
}
