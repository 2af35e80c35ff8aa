/*
 * Contract for a pluggable Brotli compressor that BrotliHelper loads by NAME. It reports whether
 * it is available, compresses a byte array or a file, and signals failure with BrotliException, an
 * IOException that carries an int error code.
 */
package com.sankuai.meituan.kernel.net;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.io.IOException;

public interface IBrotliService {
    String NAME = "cronet_brotli_service";

    class BrotliException extends IOException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int errorCode;

        public BrotliException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    boolean isAvailable();

    byte[] compress(byte[] content) throws BrotliException;

    int compressFile(File src, File out);

}
