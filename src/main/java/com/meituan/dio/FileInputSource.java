/*
 * Wraps a File as an InputSource and opens a new FileInputStream on every openStream call. A null
 * file is accepted at construction and only fails, with FileNotFoundException, when a stream is
 * opened.
 */
package com.meituan.dio;

import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link InputSource} that opens files.
 */
public final class FileInputSource implements InputSource {
    static {
        Paladin.record(-6484687725147062530L);
    }

    public final File file;

    public FileInputSource(File file) {
        this.file = file;
    }

    private File getFile() {
        return file;
    }

    @Override
    public final InputStream openStream() throws IOException {
        return openFileStream();
    }

    /**
     * 开流
     */
    public final FileInputStream openFileStream() throws IOException {
        File file = getFile();
        // Each call returns a new stream that the caller must close.
        if (file == null) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }
}
