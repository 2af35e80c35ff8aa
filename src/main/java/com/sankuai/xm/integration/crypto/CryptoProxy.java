package com.sankuai.xm.integration.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Entry point for file crypto used by the file transfer tasks and the file viewer. Paths under a
 * crypto path are stored encrypted. No ICrypto implementation and no crypto path is present in
 * these sources, so nothing counts as encrypted and the transforms pass data through unchanged.
 * op follows ICrypto: OP_ENCRYPT (0), OP_DECRYPT (1).
 */
public class CryptoProxy {
    private static final String TEMP_SUFFIX = ".tmp";
    private static volatile CryptoProxy sInstance;

    public static CryptoProxy getInstance() {
        if (sInstance == null) {
            synchronized (CryptoProxy.class) {
                if (sInstance == null) {
                    sInstance = new CryptoProxy();
                }
            }
        }
        return sInstance;
    }

    private CryptoProxy() {
    }

    /**
     * Whether files written to this path are to be encrypted.
     */
    public boolean isInCryptoPaths(String path) {
        return false;
    }

    /**
     * Whether the file at this path is stored encrypted.
     */
    public boolean isCryptoFile(String path) {
        return path != null && isInCryptoPaths(path);
    }

    /**
     * A path beside the source for its decrypted copy.
     */
    public String makeTempPath(String path) {
        return path + TEMP_SUFFIX;
    }

    public InputStream transformInputStream(InputStream source, int op) {
        return source;
    }

    public OutputStream transformOutputStream(OutputStream source, int op) {
        return source;
    }

    /**
     * Writes the transformed content of source to target. Returns ICrypto.CODE_SUCCESS (0) or
     * ICrypto.CODE_FAIL (-1).
     */
    public int transformFile(String source, String target, int op) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = transformInputStream(new FileInputStream(source), op);
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return 0;
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Length after the transform. param is a file path (String, -1 if the file is missing) or a
     * length (Number).
     */
    public long getTransformedLength(Object param, int op) {
        if (param instanceof Number) {
            return ((Number) param).longValue();
        }
        if (param instanceof String) {
            File file = new File((String) param);
            return file.exists() ? file.length() : -1;
        }
        return -1;
    }
}
