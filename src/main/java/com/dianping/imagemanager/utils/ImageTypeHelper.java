package com.dianping.imagemanager.utils;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Tells an image's format from the first bytes of its data.
 */
public class ImageTypeHelper {

    public enum ImageType {
        JPEG,
        PNG,
        GIF,
        WEBP,
        ANIMATED_WEBP,
        BMP,
        HEIF,
        UNKNOWN;

        /**
         * Whether the format can carry transparency.
         */
        public boolean hasAlpha() {
            return this == PNG || this == GIF || this == WEBP || this == ANIMATED_WEBP;
        }

        /**
         * Whether the format carries EXIF data (orientation, location) worth keeping.
         */
        public boolean isExifSupported() {
            return this == JPEG || this == HEIF;
        }
    }

    private static final int HEADER_LENGTH = 32;

    public static ImageType getType(byte[] data) {
        if (data == null) {
            return ImageType.UNKNOWN;
        }
        return getTypeFromHeader(data, Math.min(data.length, HEADER_LENGTH));
    }

    /**
     * Reads the file's header. token names the caller for privacy-checked file access and does not
     * change the result.
     */
    public static ImageType getType(String path, String token) {
        if (path == null) {
            return ImageType.UNKNOWN;
        }
        byte[] header = new byte[HEADER_LENGTH];
        try (InputStream in = new FileInputStream(path)) {
            int length = 0;
            int read;
            while (length < header.length && (read = in.read(header, length, header.length - length)) > 0) {
                length += read;
            }
            return getTypeFromHeader(header, length);
        } catch (Exception e) {
            return ImageType.UNKNOWN;
        }
    }

    private static boolean matches(byte[] data, int length, int offset, String ascii) {
        if (length < offset + ascii.length()) {
            return false;
        }
        for (int i = 0; i < ascii.length(); i++) {
            if (data[offset + i] != (byte) ascii.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static ImageType getTypeFromHeader(byte[] data, int length) {
        if (length >= 3 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8 && (data[2] & 0xff) == 0xFF) {
            return ImageType.JPEG;
        }
        if (length >= 8 && (data[0] & 0xff) == 0x89 && matches(data, length, 1, "PNG")) {
            return ImageType.PNG;
        }
        if (matches(data, length, 0, "GIF87a") || matches(data, length, 0, "GIF89a")) {
            return ImageType.GIF;
        }
        if (matches(data, length, 0, "RIFF") && matches(data, length, 8, "WEBP")) {
            // The extended format (VP8X) carries an animation flag in its feature byte.
            if (matches(data, length, 12, "VP8X") && length > 20 && (data[20] & 0x02) != 0) {
                return ImageType.ANIMATED_WEBP;
            }
            return ImageType.WEBP;
        }
        if (matches(data, length, 0, "BM")) {
            return ImageType.BMP;
        }
        if (matches(data, length, 4, "ftyp") && (matches(data, length, 8, "heic") || matches(data, length, 8, "heix")
                || matches(data, length, 8, "mif1") || matches(data, length, 8, "msf1"))) {
            return ImageType.HEIF;
        }
        return ImageType.UNKNOWN;
    }
}
