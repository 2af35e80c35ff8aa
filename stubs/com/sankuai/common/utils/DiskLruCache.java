// Stand-in for com.sankuai.common.utils.DiskLruCache (a DiskLruCache in the style of JakeWharton's): written from its callers (not the original).
package com.sankuai.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A size-bounded disk cache in one directory. Each entry has valueCount values, stored as files
 * "key.index"; a value is written to a ".tmp" file and moved in place on commit. When the total
 * size exceeds maxSize, the least recently used entries are deleted. A change of appVersion
 * clears the directory.
 */
public final class DiskLruCache {
    private static final String VERSION_FILE = "journal.version";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final List<String> editing = new ArrayList<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        String version = appVersion + "," + valueCount;
        if (!version.equals(readString(versionFile))) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            OutputStream out = new FileOutputStream(versionFile);
            try {
                out.write(version.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    private static String readString(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[(int) file.length()];
                int n = in.read(buf);
                return n < 0 ? "" : new String(buf, 0, n, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private File valueFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /**
     * The entry's values, or null when the entry is absent or incomplete.
     */
    public synchronized Snapshot get(String key) throws IOException {
        InputStream[] ins = new InputStream[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            File f = valueFile(key, i);
            try {
                ins[i] = new FileInputStream(f);
            } catch (FileNotFoundException e) {
                for (int j = 0; j < i; j++) {
                    ins[j].close();
                }
                return null;
            }
            f.setLastModified(now);
        }
        return new Snapshot(ins);
    }

    /**
     * An editor for the entry, or null while another edit of the same key is open.
     */
    public synchronized Editor edit(String key) {
        if (editing.contains(key)) {
            return null;
        }
        editing.add(key);
        return new Editor(key);
    }

    /**
     * Bytes used by all entries.
     */
    public synchronized long size() {
        long size = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.getName().equals(VERSION_FILE) && !f.getName().endsWith(".tmp")) {
                    size += f.length();
                }
            }
        }
        return size;
    }

    public synchronized boolean remove(String key) {
        boolean removed = false;
        for (int i = 0; i < valueCount; i++) {
            removed |= valueFile(key, i).delete();
        }
        return removed;
    }

    private synchronized void completeEdit(Editor editor, boolean success) {
        editing.remove(editor.key);
        for (OutputStream out : editor.streams) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File tmp = new File(directory, editor.key + "." + i + ".tmp");
            if (success && tmp.exists()) {
                File dst = valueFile(editor.key, i);
                dst.delete();
                tmp.renameTo(dst);
            } else {
                tmp.delete();
            }
        }
        trimToSize();
    }

    private void trimToSize() {
        long size = size();
        if (size <= maxSize) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (size <= maxSize) {
                break;
            }
            if (f.getName().equals(VERSION_FILE) || f.getName().endsWith(".tmp")) {
                continue;
            }
            size -= f.length();
            f.delete();
        }
    }

    public final class Snapshot {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }
    }

    public final class Editor {
        private final String key;
        private boolean hasErrors;
        private final List<OutputStream> streams = new ArrayList<>();

        private Editor(String key) {
            this.key = key;
        }

        /**
         * A stream for value {@code index}; a write failure makes commit discard the edit.
         */
        public OutputStream newOutputStream(int index) throws IOException {
            final OutputStream out = new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
            streams.add(out);
            return new OutputStream() {
                @Override
                public void write(int b) {
                    try {
                        out.write(b);
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    try {
                        out.write(b, off, len);
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }

                @Override
                public void flush() {
                    try {
                        out.flush();
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }

                @Override
                public void close() {
                    try {
                        out.close();
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }
            };
        }

        /**
         * Publishes the written values; after a write error the entry is removed instead.
         */
        public void commit() throws IOException {
            if (hasErrors) {
                completeEdit(this, false);
                remove(key);
            } else {
                completeEdit(this, true);
            }
        }
    }
}
