package com.meituan.doraemon.api.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex digests of file contents, used to check downloaded packages.
 */
public final class DigestUtils {

    private DigestUtils() {
    }

    public static String getFileMD5(String path) throws IOException {
        return getFileMD5(new File(path));
    }

    public static String getFileMD5(File file) throws IOException {
        return digest(file, "MD5");
    }

    /**
     * The SHA-1 of the file, or null when it cannot be read.
     */
    public static String getFileSHA1(File file) {
        try {
            return digest(file, "SHA-1");
        } catch (IOException e) {
            return null;
        }
    }

    private static String digest(File file, String algorithm) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
