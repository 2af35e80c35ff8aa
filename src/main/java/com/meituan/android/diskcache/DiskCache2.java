/*
 * Stores and reads keyed entries as single files inside one directory. DiskCache2 makes sure the
 * directory exists, then opens a FileSink (DiskCache.Editor) or a FileSource (DiskCache.Snapshot)
 * on the file named by the key, and returns null when opening fails. FileSink gathers writes in a
 * segmented Buffer2 and passes only whole segments to a FileOutputStream; abort drains whatever
 * remains. FileSource pulls the file into its own Buffer2 in 8192-byte chunks and parses ints,
 * decimal numbers and newline-terminated strings from it. Many methods first call
 * PatchProxy.isSupport and, when it returns true, return PatchProxy.accessDispatch's result in
 * place of their own body.
 */
package com.meituan.android.diskcache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DiskCache2 {
    /**
     * Each PatchProxy.isSupport check in DiskCache2's own methods receives this static field
     * together with a per-method string id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caches the result of ensureDirectory. It stays false after a failed mkdirs, so every later
     * newSink or newSource call tries to create the directory again.
     */
    public boolean directoryReady = false;
    /**
     * Every entry file lives directly under this directory at directory + separator + key. The key
     * is used as the file name unchanged.
     */
    public File directory;
    /**
     * Holds the limit passed to the constructor.
     */
    public long sizeLimit;

    static {
        Paladin.record(-8436570925318754449L);
    }

    /**
     * Creates the directory eagerly. A failure here leaves directoryReady false but does not
     * throw, because ensureDirectory runs again before each sink or source is opened.
     */
    public DiskCache2(String str, long j) {
        this.directory = new File(str);
        this.sizeLimit = j;
        ensureDirectory();
    }

    /**
     * If the directory is missing, readiness becomes whatever mkdirs returns. If it already
     * exists, readiness is true without checking that it is a directory. Once directoryReady is
     * true, this returns without touching the file system.
     */
    private void ensureDirectory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e605f8bd2f21e92b72d8615a3e4886ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e605f8bd2f21e92b72d8615a3e4886ce");
        } else if (!this.directoryReady) {
            if (!this.directory.exists()) {
                this.directoryReady = this.directory.mkdirs();
            } else {
                this.directoryReady = true;
            }
        }
    }

    /**
     * Returns null instead of propagating when the FileSink constructor throws IOException, so
     * callers must null-check before writing.
     */
    public final DiskCache.Editor newSink(String str) {
        try {
            ensureDirectory();
            return new FileSink(this.directory.getAbsolutePath(), str);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Catches every Exception, including the FileNotFoundException raised when no file exists for
     * the key. A missing entry therefore comes back as null, not as an error.
     */
    public final DiskCache.Snapshot newSource(String str) {
        try {
            ensureDirectory();
            return new FileSource(this.directory.getAbsolutePath(), str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads one entry file. Bytes move from the FileInputStream into buffer in chunks of up to
     * 8192, and the typed readers consume them from buffer, so the reads share one cursor and must
     * be called in the order the data was written.
     */
    public static final class FileSource implements DiskCache.Snapshot {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds bytes already pulled from input but not yet handed to a caller.
         */
        public Buffer2 buffer = new Buffer2();
        public boolean closed = false;
        public String directory;
        public String key;
        public FileInputStream input;

        public FileSource(String str, String str2) throws IOException {
            this.directory = str;
            this.key = str2;
            // Opening happens in the constructor, so a missing file fails construction; newSource
            // turns that failure into null.
            this.input = new FileInputStream(new File(this.directory + File.separator + this.key));
        }

        @Override
        public final int read(byte[] bArr) throws IOException {
            Object[] objArr = {bArr};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8526b22e7a2546118448d60b9fa323e7", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8526b22e7a2546118448d60b9fa323e7")).intValue();
            }
            // Reads into the whole array. Like readRange, it can return fewer bytes than
            // bArr.length.
            return readRange(bArr, 0, bArr.length);
        }

        @Override
        public final int readRange(byte[] bArr, int i, int i2) throws IOException {
            Object[] objArr = {bArr, Integer.valueOf(i), Integer.valueOf(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f947b18ae5f70fec7de2ed17c271840d", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f947b18ae5f70fec7de2ed17c271840d")).intValue();
            }
            // Checks the offset and count against the array length before any byte is read.
            Util2.checkOffsetAndCount((long) bArr.length, (long) i, (long) i2);
            // refill the buffer from the file when it has run empty
            if (this.buffer.size == 0) {
                // Refilling takes a single read of at most 8192 bytes. For example, a 10000-byte
                // file read with a 16384-byte array returns at most 8192 on the first call, the
                // remaining bytes on later calls, then -1.
                byte[] chunk = new byte[8192];
                int read = this.input.read(chunk, 0, 8192);
                if (read == -1) {
                    return -1;
                }
                this.buffer.write(chunk, 0, read);
            }
            // Copies no more than is buffered, so one call never blocks on a second file read
            // after the refill.
            return this.buffer.read(bArr, i, (int) Math.min((long) i2, this.buffer.size));
        }

        @Override
        public final long getLength() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "210fc25afdbdf7aee20165c08d6fc5bb", 4611686018427387904L)) {
                return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "210fc25afdbdf7aee20165c08d6fc5bb")).longValue();
            }
            // i counts how many leading bytes have been checked and buffered as part of the
            // number.
            int i = 0;
            // Throws EOFException on an empty file before any parsing.
            require(1);
            // buffer the leading decimal digits (optionally a minus sign) before parsing them
            while (true) {
                int i2 = i + 1;
                // When request fails (end of file after some digits), control falls through to
                // readDecimalLong with the digits buffered so far.
                if (request((long) i2)) {
                    byte b = this.buffer.getByte((long) i);
                    // 48 to 57 are the ASCII digits 0 to 9, and 45 is '-', which is accepted only
                    // as the first byte. With the bytes "123\n", i advances 0, 1, 2, 3; the
                    // newline at index 3 stops the scan, and the buffered "123" is parsed.
                    if ((b >= 48 && b <= 57) || (i == 0 && b == 45)) {
                        i = i2;
                        continue;
                    }
                    // A number must start with a digit or '-'. Any other first byte is reported in
                    // hex by the exception.
                    if (i == 0) {
                        throw new NumberFormatException(String.format("Expected leading [0-9] or '-' character but was %#x", new Object[]{Byte.valueOf(b)}));
                    }
                }
                return this.buffer.readDecimalLong();
            }
        }

        @Override
        public final int readInt() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c987faf833d3af99750c3d5b00833a8", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c987faf833d3af99750c3d5b00833a8")).intValue();
            }
            // Makes sure four bytes are buffered; a file holding fewer than four remaining bytes
            // raises EOFException.
            require(4);
            return this.buffer.readInt();
        }

        @Override
        public final String readString() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "250e415ab9304d1a8691bb270f6560ae", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "250e415ab9304d1a8691bb270f6560ae");
            }
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // Searches for the newline byte (10) from the start of the buffer, reading more of the
            // file as needed. This runs its own PatchProxy check with the same id as indexOf(byte)
            // rather than calling that method.
            long indexOf = PatchProxy.isSupport(new Object[]{(byte) 10}, this, changeQuickRedirect3, false, "6e7e468b6226e951b945ab48f21f3aec", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(new Object[]{(byte) 10}, this, changeQuickRedirect3, false, "6e7e468b6226e951b945ab48f21f3aec")).longValue() : indexOf((byte) 10, 0);
            if (indexOf == -1) {
                // For the error message, copies at most the first 32 buffered bytes into a scratch
                // buffer. The bytes are copied rather than taken, so buffer keeps its size.
                Buffer2 buffer2 = new Buffer2();
                Buffer2 buffer22 = this.buffer;
                buffer22.copyTo(buffer2, 0, Math.min(32, buffer22.size));
                throw new EOFException("\\n not found: size=" + this.buffer.size + " content=" + new String(buffer2.readByteArray()).toString() + "…");
            }
            // Reads the text before the newline as UTF-8.
            return this.buffer.readUtf8(indexOf);
        }

        @Override
        public final void close() throws IOException {
            // Closing is idempotent. A second call does nothing.
            if (!this.closed) {
                this.closed = true;
                this.input.close();
                try {
                    // Drops any bytes still buffered. skip is given exactly the buffered size, so
                    // an EOFException here is treated as impossible and rethrown as an
                    // AssertionError.
                    this.buffer.skip(this.buffer.size);
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
            }
        }

        @Override
        public final InputStream getInputStream() {
            // Reading this stream directly bypasses buffer, so bytes already pulled into buffer
            // are not seen through it.
            return this.input;
        }

        private long indexOf(byte b) throws IOException {
            Object[] objArr = {new Byte(b)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e7e468b6226e951b945ab48f21f3aec", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e7e468b6226e951b945ab48f21f3aec")).longValue() : indexOf(b, 0);
        }

        /**
         * Searches buffer from offset j. When b is not found, one more chunk is appended, and the
         * start moves to the old buffer size so bytes already searched are not scanned again.
         * Returns the index within buffer, or -1 at end of file.
         */
        private long indexOf(byte b, long j) throws IOException {
            Object[] objArr = {new Byte(b), new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df0417b81623d2bd99c78d04fc94b70d", 4611686018427387904L)) {
                return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df0417b81623d2bd99c78d04fc94b70d")).longValue();
            }
            if (!this.closed) {
                while (true) {
                    long indexOf = this.buffer.indexOf(b, j);
                    if (indexOf != -1) {
                        return indexOf;
                    }
                    long j2 = this.buffer.size;
                    byte[] bArr = new byte[8192];
                    int read = this.input.read(bArr, 0, 8192);
                    if (read == -1) {
                        return -1;
                    }
                    this.buffer.write(bArr, 0, read);
                    // For example, with j = 0 and 8192 bytes already searched, the next search
                    // starts at 8192.
                    j = Math.max(j, j2);
                }
            } else {
                throw new IllegalStateException("closed");
            }
        }

        /**
         * Turns a failed request into EOFException for the typed readers that need an exact byte
         * count.
         */
        private void require(int i) throws IOException {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd370727fe9626c674518e2fd708ddeb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd370727fe9626c674518e2fd708ddeb");
            } else if (!request((long) i)) {
                throw new EOFException();
            }
        }

        /**
         * Reads 8192-byte chunks until buffer holds at least j bytes. Returns false if the file
         * ends first; the bytes read so far stay buffered. A request for 0 is always met without
         * reading.
         */
        private boolean request(long j) throws IOException {
            Object[] objArr = {new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2405a2eaf8c6552ae919265a37128a67", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2405a2eaf8c6552ae919265a37128a67")).booleanValue();
            } else if (j < 0) {
                throw new IllegalArgumentException("byteCount < 0: " + j);
            } else if (!this.closed) {
                while (this.buffer.size < j) {
                    byte[] bArr = new byte[8192];
                    int read = this.input.read(bArr, 0, 8192);
                    if (read == -1) {
                        return false;
                    }
                    this.buffer.write(bArr, 0, read);
                }
                return true;
            } else {
                throw new IllegalStateException("closed");
            }
        }
    }

    /**
     * Writes one entry file. Every writer appends to buffer and then calls emitCompleteSegments,
     * so bytes reach the file in whole segments, and a partly filled tail segment waits until more
     * data arrives or abort drains it.
     */
    public static final class FileSink implements DiskCache.Editor {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Buffer2 buffer = new Buffer2();
        public boolean closed = false;
        public String directory;
        public String key;
        public FileOutputStream output;

        public FileSink(String str, String str2) throws IOException {
            this.directory = str;
            this.key = str2;
            File file = new File(this.directory + File.separator + this.key);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream opened with a path replaces the file's contents, so an existing
            // entry with this key is overwritten from the start.
            this.output = new FileOutputStream(this.directory + File.separator + this.key);
        }

        @Override
        public final void writeBytes(byte[] bArr) throws IOException {
            Object[] objArr = {bArr};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1113ddbdb403619280ada570fe76867", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1113ddbdb403619280ada570fe76867");
            } else if (!this.closed) {
                // The buffer's whole-array write runs inline here under its own PatchProxy check,
                // and null is rejected with IllegalArgumentException.
                Buffer2 buffer2 = this.buffer;
                Object[] objArr2 = {bArr};
                ChangeQuickRedirect changeQuickRedirect3 = Buffer2.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, buffer2, changeQuickRedirect3, false, "43044335f2b8469f5c4c7e9290711d04", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, buffer2, changeQuickRedirect3, false, "43044335f2b8469f5c4c7e9290711d04");
                } else {
                    if (bArr == null) {
                        throw new IllegalArgumentException("source == null");
                    }
                    buffer2.write(bArr, 0, bArr.length);
                }
                emitCompleteSegments();
            } else {
                throw new IllegalStateException("closed");
            }
        }

        @Override
        public final void writeBytesRange(byte[] bArr, int i, int i2) throws IOException {
            Object[] objArr = {bArr, Integer.valueOf(i), Integer.valueOf(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68afeba07b105fb344371a5a2948c227", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68afeba07b105fb344371a5a2948c227");
            } else if (!this.closed) {
                // The offset and count go to the buffer unchanged; any range check happens inside
                // Buffer2.
                this.buffer.write(bArr, i, i2);
                emitCompleteSegments();
            } else {
                throw new IllegalStateException("closed");
            }
        }

        @Override
        public final void writeString(String str) throws IOException {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55525c788a8cb3820ae038207c4225f0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55525c788a8cb3820ae038207c4225f0");
            } else if (!this.closed) {
                this.buffer.writeUtf8(str);
                emitCompleteSegments();
            } else {
                throw new IllegalStateException("closed");
            }
        }

        @Override
        public final void writeInt(int i) throws IOException {
            // The closed check runs before the buffer's PatchProxy check, so a closed sink fails
            // whether or not that check applies.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Buffer2 buffer2 = this.buffer;
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = Buffer2.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, buffer2, changeQuickRedirect2, false, "260e7ad478c0daea328e3f2c707fa0a4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, buffer2, changeQuickRedirect2, false, "260e7ad478c0daea328e3f2c707fa0a4");
            } else {
                // big-endian, straight into the tail segment
                Segment segment = buffer2.writableSegment(4);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit++] = (byte) ((i >>> 24) & 0xff);
                data[limit++] = (byte) ((i >>> 16) & 0xff);
                data[limit++] = (byte) ((i >>> 8) & 0xff);
                data[limit++] = (byte) (i & 0xff);
                segment.limit = limit;
                // Raises size by hand because the bytes went straight into the segment, not
                // through a buffer write method. The next emitCompleteSegments call relies on size
                // being accurate.
                buffer2.size += 4;
            }
            emitCompleteSegments();
        }

        @Override
        public final void writeLong(long j) throws IOException {
            Object[] objArr = {new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24e7c6a341ab311f1c9e83b00c409973", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24e7c6a341ab311f1c9e83b00c409973");
            } else if (!this.closed) {
                // Hands the value to the buffer's decimal-long writer and then emits any whole
                // segments, like the other writers.
                this.buffer.writeDecimalLong(j);
                emitCompleteSegments();
            } else {
                throw new IllegalStateException("closed");
            }
        }

        @Override
        public final void commit() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "336a987118340db5e2bc0f0671d75e14", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "336a987118340db5e2bc0f0671d75e14");
            } else {
                // Appends a single newline through writeString, so it goes through the same closed
                // check and segment emission as other writes.
                writeString("\n");
            }
        }

        @Override
        public final void abort() throws IOException {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // Writes out every buffered byte, the partial tail segment included, before flushing
            // the stream.
            if (this.buffer.size > 0) {
                Buffer2 buffer2 = this.buffer;
                writeBuffer(buffer2, buffer2.size);
            }
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // This check shares its id with the stream-flush helper below.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16fcbc4fdb3bfbb08e2b57d06240b5ff", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16fcbc4fdb3bfbb08e2b57d06240b5ff");
                return;
            }
            this.output.flush();
        }

        @Override
        public final void flush() throws IOException {
            // Closes the output stream and marks the sink closed, after which every writer throws
            // IllegalStateException. A second call does nothing.
            if (!this.closed) {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5c75ffd5d003b2f815b66136daab0f0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5c75ffd5d003b2f815b66136daab0f0");
                } else {
                    this.output.close();
                }
                this.closed = true;
            }
        }

        @Override
        public final void close() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e4680a852dcc3403e12e15fa779bd41", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e4680a852dcc3403e12e15fa779bd41");
                return;
            }
            // Closes the stream first, then deletes the entry file. The IOException is raised only
            // when delete fails and the file still exists afterwards, so a file that vanished in
            // between is not an error.
            flush();
            File file = new File(this.directory + File.separator + this.key);
            if (file.exists() && !file.delete() && file.exists()) {
                throw new IOException("DiskCache Editor failed to clean date");
            }
        }

        @Override
        public final OutputStream getOutputStream() {
            // Bytes written here go straight to the file, ahead of anything still held in buffer.
            return this.output;
        }

        private void emitCompleteSegments() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fcac3a2155874df55c4792090aced1a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fcac3a2155874df55c4792090aced1a");
            } else if (!this.closed) {
                // Only bytes in completely filled segments are written, so small writes are
                // gathered into larger file writes.
                long completeSegmentByteCount = this.buffer.completeSegmentByteCount();
                if (completeSegmentByteCount > 0) {
                    writeBuffer(this.buffer, completeSegmentByteCount);
                }
            } else {
                throw new IllegalStateException("closed");
            }
        }

        /**
         * Writes the first j bytes of buffer2 to output, one head segment at a time. For example,
         * with 8192 readable bytes in the head segment, 100 in the next, and j = 8292, it writes
         * 8192 bytes, recycles the head, then writes 100.
         */
        private void writeBuffer(Buffer2 buffer2, long j) throws IOException {
            Object[] objArr = {buffer2, new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "955d247fb5108a0e698f84e15407b2b2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "955d247fb5108a0e698f84e15407b2b2");
                return;
            }
            long j2 = j;
            // Ensures j is not larger than the buffered size, so the loop never runs past the last
            // segment.
            Util2.checkOffsetAndCount(buffer2.size, 0, j);
            while (j2 > 0) {
                Segment segment = buffer2.head;
                int min = (int) Math.min(j2, (long) (segment.limit - segment.pos));
                this.output.write(segment.data, segment.pos, min);
                segment.pos += min;
                long j3 = (long) min;
                j2 -= j3;
                // size drops with every chunk written, so it stays equal to the sum of the
                // segments' readable bytes.
                buffer2.size -= j3;
                if (segment.pos == segment.limit) {
                    // An exhausted head segment is unlinked before being returned to SegmentPool,
                    // so the buffer never refers to a recycled segment.
                    buffer2.head = segment.next();
                    SegmentPool.recycle(segment);
                }
            }
        }

        private void flushStream() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16fcbc4fdb3bfbb08e2b57d06240b5ff", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16fcbc4fdb3bfbb08e2b57d06240b5ff");
            } else {
                this.output.flush();
            }
        }

        private void closeStream() throws IOException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5c75ffd5d003b2f815b66136daab0f0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5c75ffd5d003b2f815b66136daab0f0");
            } else {
                this.output.close();
            }
        }
    }
}
