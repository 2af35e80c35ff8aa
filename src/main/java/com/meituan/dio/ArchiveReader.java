package com.meituan.dio;

import com.meituan.dio.utils.ByteConverter;
import com.meituan.dio.utils.XorCipher;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads archives written by {@link ArchiveWriter}: the header, the entry list (numbers masked with
 * 0xe128d2f9, paths optionally XORed), then each entry's data after a one-byte marker.
 */
public final class ArchiveReader {
    private static final int MASK = 0xe128d2f9;
    private static final int IDENTIFY = -1624407522;

    private final File file;
    private final List<FileMeta> entries;

    public ArchiveReader(File file) throws IOException {
        this.file = file;
        this.entries = readEntries(file);
    }

    public List<FileMeta> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    /**
     * Opens the entry's data, decrypted when the entry is encrypted; the caller closes the stream.
     */
    public InputStream openEntry(FileMeta meta) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        return Channels.newInputStream(new DecryptingFileChannel(randomAccessFile.getChannel(), meta));
    }

    private static List<FileMeta> readEntries(File file) throws IOException {
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            byte[] word = new byte[4];
            input.readFully(word);
            if (ByteConverter.bytesToInt(word, 0, false) != IDENTIFY) {
                throw new IOException("Not a dio archive: " + file);
            }
            input.readFully(word); // version
            int listLength = readMasked(input, word);
            int count = readMasked(input, word);
            List<FileMeta> result = new ArrayList<>(count);
            // data starts after header (8), list length and count (8) and the list itself
            int dataOffset = 16 + listLength;
            for (int i = 0; i < count; i++) {
                int bits = readMasked(input, word);
                int size = readMasked(input, word);
                int pathLength = readMasked(input, word);
                byte[] path = new byte[pathLength];
                input.readFully(path);
                FileMeta.Options options = new FileMeta.Options(bits);
                if (options.pathMasked) {
                    path = XorCipher.xor(path, (byte) -85);
                }
                // each data block starts with one marker byte
                dataOffset += 1;
                result.add(new FileMeta(new String(path, StandardCharsets.UTF_8), dataOffset, size, options));
                dataOffset += size;
            }
            return result;
        }
    }

    private static int readMasked(DataInputStream input, byte[] word) throws IOException {
        input.readFully(word);
        return ByteConverter.bytesToInt(word, 0, false) ^ MASK;
    }
}
