package com.meituan.dio;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Recognises dio archives by the identifier ArchiveWriter writes first in every archive.
 */
public final class DioFileFormat {

    /**
     * The archive identifier, written big-endian as the first four bytes.
     */
    public static final int IDENTIFIER = -1624407522;

    private DioFileFormat() {
    }

    public static boolean isDioFile(File file) {
        if (file == null || !file.isFile() || file.length() < 4) {
            return false;
        }
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            return input.readInt() == IDENTIFIER;
        } catch (IOException e) {
            return false;
        }
    }
}
