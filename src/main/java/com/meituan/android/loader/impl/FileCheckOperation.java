package com.meituan.android.loader.impl;

import java.io.File;

/**
 * Checks whether a file's text equals the given content (FileUtils2.readText, trailing newline
 * ignored). Keyed by the file path, like the other operations on that file.
 */
public final class FileCheckOperation extends FileOperation {

    public File file;
    public String content;

    public FileCheckOperation(File file, String content) {
        this.file = file;
        this.content = content;
    }

    @Override
    public final String getKey() {
        return file == null ? null : file.getAbsolutePath();
    }

    @Override
    public final Object perform() {
        if (file == null || content == null || !file.exists()) {
            return false;
        }
        String text = FileUtils2.readText(file);
        if (text == null) {
            return false;
        }
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        return content.equals(text);
    }

    @Override
    public final Object isDone() {
        return false;
    }

    @Override
    public final Object isCancelled() {
        return false;
    }
}
