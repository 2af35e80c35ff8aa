package com.sankuai.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes text to a file as UTF-8, creating missing parent directories.
 */
public final class TextFileWriter {

    private TextFileWriter() {
    }

    /**
     * Returns false when the file could not be written; the error is not thrown.
     */
    public static boolean write(File file, String text, boolean append) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
            writer.write(text == null ? "" : text);
            writer.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            CloseUtils.closeQuietly(writer);
        }
    }
}
