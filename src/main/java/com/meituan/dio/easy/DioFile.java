package com.meituan.dio.easy;

import com.meituan.dio.DioFileFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file addressed by path, read through java.io.File: existence and type checks, child files,
 * whole-content reads, and copying out to a plain directory.
 */
public class DioFile {
    private final File file;

    public DioFile(String path) {
        this.file = new File(path);
    }

    public DioFile(String parent, String child) {
        this.file = new File(parent, child);
    }

    public DioFile(DioFile parent, String child) {
        this.file = new File(parent.file, child);
    }

    public DioFile(File file) {
        this.file = file;
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean canRead() {
        return file.canRead();
    }

    public boolean isAbsolute() {
        return file.isAbsolute();
    }

    public boolean mkdirs() {
        return file.mkdirs();
    }

    public boolean delete() {
        return file.delete();
    }

    public long length() {
        return file.length();
    }

    public String getName() {
        return file.getName();
    }

    public String getPath() {
        return file.getPath();
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    /**
     * True when the file is a dio archive (starts with the dio identifier).
     */
    public boolean isDioFile() {
        return DioFileFormat.isDioFile(file);
    }

    /**
     * Children of a directory; null when this is not a directory or cannot be listed.
     */
    public DioFile[] listFiles() {
        File[] children = file.listFiles();
        if (children == null) {
            return null;
        }
        DioFile[] result = new DioFile[children.length];
        for (int i = 0; i < children.length; i++) {
            result[i] = new DioFile(children[i]);
        }
        return result;
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file);
    }

    /**
     * The whole content of the file.
     */
    public byte[] getData() throws IOException {
        try (InputStream in = getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(32, file.length()));
            copy(in, out);
            return out.toByteArray();
        }
    }

    /**
     * Copies the contents of a directory, or a single file under its name, into dir, creating dir
     * when needed.
     */
    public void extractTo(File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        if (file.isDirectory()) {
            DioFile[] children = listFiles();
            if (children == null) {
                return;
            }
            for (DioFile child : children) {
                if (child.isDirectory()) {
                    child.extractTo(new File(dir, child.getName()));
                } else {
                    child.extractTo(dir);
                }
            }
        } else {
            try (InputStream in = getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, file.getName()))) {
                copy(in, out);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DioFile && file.equals(((DioFile) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
