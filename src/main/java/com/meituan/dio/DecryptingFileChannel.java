/*
 * Presents a window of a wrapped FileChannel, starting at fileMeta.dataOffset and spanning
 * fileMeta.dataLength bytes, as a read-only FileChannel whose positions count from zero. Reads
 * first lower the destination buffer limits so nothing past the window is read, and when
 * fileMeta.options.encrypted is set they run XorCipher over exactly the bytes the call added, with
 * a constant key byte. Relative positions become underlying positions through toChannelPosition,
 * and sizes are trimmed to the window by clampLength. The only cursor is the wrapped channel's own
 * position, which the relative read and position() turn into a window position by subtracting
 * offset. Most methods first ask PatchProxy whether the static redirect handles the call, and if
 * so return the dispatched result instead of running their body.
 */
package com.meituan.dio;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.utils.XorCipher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

/**
 * Write, truncate, force and transferFrom throw NonWritableChannelException and map throws
 * UnsupportedOperationException, unless a redirect takes the call.
 */
public final class DecryptingFileChannel extends FileChannel {

    static {
        Paladin.record(-4037414591684027492L);
    }

    /**
     * Static, so one redirect hook is shared by every instance and consulted by most methods
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapped channel, whose position is the read cursor; moving it directly also moves this
     * channel's relative position.
     */
    public FileChannel channel;
    /**
     * Supplies the window bounds at construction and the encrypted flag, which is checked on every
     * read and transfer.
     */
    public FileMeta fileMeta;
    /**
     * Window size in bytes, reported by size() and used as the end-of-data bound by every read.
     */
    public int length;
    /**
     * Absolute start of the window in the wrapped channel; 0 when dataOffset was negative.
     */
    public int offset;

    public DecryptingFileChannel(FileChannel channel, FileMeta fileMeta) throws IOException {
        Object[] args = {channel, fileMeta};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "26de37d214399674f342f43c38966b46",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "26de37d214399674f342f43c38966b46");
            // When the redirect takes the constructor, the fields keep their defaults (null
            // channel and meta, zero length and offset).
            return;
        }
        if (channel == null || fileMeta == null)
            throw new NullPointerException();
        this.channel = channel;
        this.fileMeta = fileMeta;
        // Example: dataOffset 100 and dataLength 50 position the wrapped channel at 100, and
        // relative positions 0..49 map to absolute 100..149.
        int offset = fileMeta.dataOffset;
        length = fileMeta.dataLength;

        if (length < 0)
            throw new IllegalArgumentException("The param is not illegal");
        // A negative offset is clamped to 0 without moving the wrapped channel, so reading starts
        // wherever that channel already stands.
        if (offset < 0) {
            offset = 0;
        } else {
            this.channel.position(offset);
        }
        this.offset = offset;
    }

    @Override
    public final int read(final ByteBuffer byteBuffer) throws IOException {
        // Example: offset 100 and a wrapped position of 130 give 30; with length 50, at most 20
        // bytes remain.
        long relativePos = channel.position() - offset;
        if (relativePos < 0) {
            throw new IllegalArgumentException("Negative position");
        } else if (relativePos >= length) {
            // Being at or past the window end is reported as end-of-stream, the same as a real
            // file end.
            return -1;
        }
        // The limit is lowered before reading so the wrapped channel cannot deliver bytes beyond
        // the window.
        limitBuffer(byteBuffer, relativePos);
        int r = channel.read(byteBuffer);
        if (fileMeta.options.encrypted) {
            // The r bytes just read end at the buffer's new position, so they start at position
            // minus r.
            XorCipher.xorRange(byteBuffer, byteBuffer.position() - r, r, (byte) -85);
        }
        return r;
    }

    /**
     * Caps the buffer's free space at the bytes left in the window; example: position 0, limit 64,
     * length 50, relativePos 30 gives 20 left, so the limit becomes 20. The limit is only ever
     * lowered and stays lowered after the read.
     */
    private void limitBuffer(ByteBuffer byteBuffer, long relativePos) {
        Object[] args = {byteBuffer, new Long(relativePos)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "93538f128c1f1b9abed65de105fe42ed",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "93538f128c1f1b9abed65de105fe42ed");
            return;
        }
        int lastPos = byteBuffer.position();
        int space = byteBuffer.limit() - lastPos;
        long left = length - relativePos;
        if (space > left) {
            byteBuffer.limit((int) (lastPos + left));
        }
    }

    @Override
    public final long read(final ByteBuffer[] bufs, int offset, int length) throws IOException {
        Object[] args = {bufs, new Integer(offset), new Integer(length)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d07097b6ba245e40ef7550f1856f474a",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "d07097b6ba245e40ef7550f1856f474a");
        }
        // Written as offset > bufs.length - length so that offset + length cannot overflow int.
        if (offset < 0 || length < 0 || offset > (bufs.length - length))
            throw new IndexOutOfBoundsException();
        long relativePos = channel.position() - this.offset;
        if (relativePos < 0) {
            throw new IllegalArgumentException("Negative position");
        } else if (relativePos >= this.length) {
            return -1;
        }
        // The remaining window bytes are handed out to the buffers in order; example: 20 left and
        // three buffers with 16 free bytes each leaves the first as is, limits the second to 4
        // more bytes and the third to none.
        long left = this.length - relativePos;
        // Each buffer's starting position is saved so that after the scatter read the newly filled
        // range is position minus the saved value.
        int lasts[] = new int[length];
        for (int i = offset; i < offset + length; i++) {
            ByteBuffer byteBuffer = bufs[i];
            int lastPos = byteBuffer.position();
            lasts[i - offset] = lastPos;
            int space = byteBuffer.limit() - lastPos;
            if (left >= space) {
                left -= space;
            } else {
                byteBuffer.limit((int) (lastPos + left));
                left = 0;
            }
        }
        // All limits are set before this single read, so the wrapped channel fills the buffers in
        // order and stops at the window end.
        long r = channel.read(bufs, offset, length);

        if (fileMeta.options.encrypted) {
            int end = offset + length;
            for (int i = offset; i < end; i++) {
                ByteBuffer byteBuffer = bufs[i];
                int lastPos = lasts[i - offset];
                XorCipher.xorRange(byteBuffer, lastPos, byteBuffer.position() - lastPos, (byte) -85);
            }
        }
        return r;
    }

    @Override
    public final int read(final ByteBuffer byteBuffer, final long fileOffset) throws IOException {
        Object[] args = {byteBuffer, new Long(fileOffset)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4cec75e13745b6b7c8f7c7e1215a9f0f",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "4cec75e13745b6b7c8f7c7e1215a9f0f");
        }
        // fileOffset is relative to the window; this form reads at a given position and, as
        // FileChannel requires, leaves the cursor where it is.
        if (fileOffset < 0) {
            throw new IllegalArgumentException("Negative position");
        } else if (fileOffset >= length) {
            return -1;
        }
        // The same capping as the relative read, using fileOffset as the window position.
        limitBuffer(byteBuffer, fileOffset);
        int r = channel.read(byteBuffer, toChannelPosition(fileOffset));
        if (fileMeta.options.encrypted) {
            XorCipher.xorRange(byteBuffer, byteBuffer.position() - r, r, (byte) -85);
        }
        return r;
    }

    @Override
    public final int write(final ByteBuffer src) throws IOException {
        // Always rejects writes; unlike the other write forms there is no redirect check.
        throw new NonWritableChannelException();
    }

    @Override
    public final long write(final ByteBuffer[] srcs, int offset, int length) throws IOException {
        Object[] args = {srcs, new Integer(offset), new Integer(length)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        // Without a redirect the gathering write is rejected like the single write.
        if (!PatchProxy.isSupport(args, this, redirect, false, "f0d3b7ab951c422d7f89783072aa871b",
                4611686018427387904L)) {
            throw new NonWritableChannelException();
        }
        return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                "f0d3b7ab951c422d7f89783072aa871b");
    }

    @Override
    public final int write(final ByteBuffer src, final long position) throws IOException {
        Object[] args = {src, new Long(position)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        // Positional writes are rejected the same way.
        if (!PatchProxy.isSupport(args, this, redirect, false, "b8ea1a2552fcd032d37173de2a4af2c6",
                4611686018427387904L)) {
            throw new NonWritableChannelException();
        }
        return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                "b8ea1a2552fcd032d37173de2a4af2c6");
    }

    @Override
    public final long position() throws IOException {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "14fb99125ca02753ace39e950ddeed87",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "14fb99125ca02753ace39e950ddeed87");
        }
        // The window position is the wrapped position minus offset; a wrapped position moved
        // before the window start throws rather than going negative.
        long pos = channel.position();
        if (pos < offset) {
            throw new IndexOutOfBoundsException("position is out of bounds");
        } else {
            return pos - offset;
        }
    }

    @Override
    public final FileChannel position(final long newPosition) throws IOException {
        Object[] args = {new Long(newPosition)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8441840d05f1ff17e9940f8cf0ce24a0",
                4611686018427387904L)) {
            return (FileChannel) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8441840d05f1ff17e9940f8cf0ce24a0");
        }
        // Negative positions throw inside toChannelPosition; positions past length are accepted,
        // and later reads then return -1.
        channel.position(toChannelPosition(newPosition));
        return this;
    }

    @Override
    public final long size() throws IOException {
        // Reports the window length, not the size of the wrapped file.
        return length;
    }

    @Override
    public final FileChannel truncate(final long size) throws IOException {
        Object[] args = {new Long(size)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        // Without a redirect, truncation is refused because the channel is read-only.
        if (!PatchProxy.isSupport(args, this, redirect, false, "5a498022ad3380d36cfae5bb5d7d731d",
                4611686018427387904L)) {
            throw new NonWritableChannelException();
        }
        return (FileChannel) PatchProxy.accessDispatch(args, this, redirect, false,
                "5a498022ad3380d36cfae5bb5d7d731d");
    }

    @Override
    public final void force(final boolean metaData) throws IOException {
        Object[] args = {new Byte(metaData ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        // Flushing is refused without a redirect, for the same reason.
        if (!PatchProxy.isSupport(args, this, redirect, false, "07105a57ef349773e96c28e4f023d5d9",
                4611686018427387904L)) {
            throw new NonWritableChannelException();
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "07105a57ef349773e96c28e4f023d5d9");
    }

    @Override
    public final long transferTo(final long position, final long count, final WritableByteChannel target) throws IOException {
        Object[] args = {new Long(position), new Long(count), target};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2ded903e8ee9ec3ba32833e296189283",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2ded903e8ee9ec3ba32833e296189283");
        }
        // A start at or past the window end transfers zero bytes instead of throwing.
        if (position < 0) {
            throw new IllegalArgumentException("Negative position");
        } else if (position >= length) {
            return 0;
        }
        if (!fileMeta.options.encrypted) {
            // Plain data goes straight to the wrapped channel's transfer, with the count trimmed
            // to the window by clampLength.
            return channel.transferTo(toChannelPosition(position), clampLength(position, count), target);
        } else {
            // decrypt each chunk before handing it to the target
            return channel.transferTo(toChannelPosition(position), clampLength(position, count), new WritableByteChannel() {
                @Override
                public final int write(ByteBuffer src) throws IOException {
                    // Each chunk is copied into a fresh array of at most count bytes, passed
                    // through XorCipher.xorAll with the constant key byte and written on; the
                    // target's write count becomes this chunk's result.
                    byte[] bytes = new byte[(int) Math.min(src.remaining(), count)];
                    src.get(bytes);
                    XorCipher.xorAll(bytes, (byte) -85);
                    return target.write(ByteBuffer.wrap(bytes));
                }

                @Override
                public final boolean isOpen() {
                    // Open state and closing are delegated to the real target.
                    return target.isOpen();
                }

                @Override
                public final void close() throws IOException {
                    target.close();
                }
            });
        }
    }

    @Override
    public final long transferFrom(final ReadableByteChannel src, final long position, final long count) throws IOException {
        Object[] args = {src, new Long(position), new Long(count)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        // Filling this channel from a source is rejected without a redirect.
        if (!PatchProxy.isSupport(args, this, redirect, false, "031dad2454270ad993c94977b92bd783",
                4611686018427387904L)) {
            throw new NonWritableChannelException();
        }
        return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                "031dad2454270ad993c94977b92bd783");
    }

    @Override
    public final MappedByteBuffer map(final MapMode mode, final long position, final long size) throws IOException {
        Object[] args = {mode, new Long(position), new Long(size)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        // Without a redirect, mapping is unsupported.
        if (!PatchProxy.isSupport(args, this, redirect, false, "b0a1f7a131539802f65c4371ab6a2f5b",
                4611686018427387904L)) {
            throw new UnsupportedOperationException();
        }
        return (MappedByteBuffer) PatchProxy.accessDispatch(args, this, redirect, false,
                "b0a1f7a131539802f65c4371ab6a2f5b");
    }

    @Override
    public final FileLock lock(final long position, final long size, final boolean shared) throws IOException {
        Object[] args = {new Long(position), new Long(size), new Byte(shared ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c4b3cb2118f177e5acb5e79c1e554298",
                4611686018427387904L)) {
            return (FileLock) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c4b3cb2118f177e5acb5e79c1e554298");
        }
        long pos = position;
        if (pos >= length && length > 0) {  // keep the position inside a non-empty channel
            // Example: length 50 and position 80 move pos to 49, so clampLength allows at most one
            // byte; with length 0 pos is unchanged and clampLength yields size 0.
            pos = length - 1;
        }
        // The lock covers the absolute region in the wrapped channel, starting at offset plus pos.
        return channel.lock(toChannelPosition(pos), clampLength(pos, size), shared);
    }

    @Override
    public final FileLock tryLock(final long position, final long size, final boolean shared) throws IOException {
        Object[] args = {new Long(position), new Long(size), new Byte(shared ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c292e5d1e35e621ac5387fbfd381169d",
                4611686018427387904L)) {
            return (FileLock) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c292e5d1e35e621ac5387fbfd381169d");
        }
        long pos = position;
        // tryLock uses the same clamping as lock but returns instead of waiting when the region is
        // held.
        if (pos >= length && length > 0) {
            pos = length - 1;
        }
        return channel.tryLock(toChannelPosition(pos), clampLength(pos, size), shared);
    }

    @Override
    public final void implCloseChannel() throws IOException {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b0739992ba502323998396a2e2f9bc6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8b0739992ba502323998396a2e2f9bc6");
            return;
        }
        // Closing this channel also closes the wrapped channel, so callers must not keep using it
        // afterwards.
        channel.close();
    }

    /**
     * Converts a window position to an absolute one by adding offset; negative input throws, and
     * there is no upper bound check.
     */
    private long toChannelPosition(long relative) {
        Object[] args = {new Long(relative)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "339cca3c2a026739a7aae6dc9b05bcd2",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "339cca3c2a026739a7aae6dc9b05bcd2");
        }
        if (relative < 0) {
            throw new IllegalArgumentException("Negative position");
        }
        return offset + relative;
    }

    /**
     * Trims a requested size to the bytes left in the window; negative sizes throw.
     */
    private long clampLength(long relativePos, long size) {
        Object[] args = {new Long(relativePos), new Long(size)};
        ChangeQuickRedirect redirect = DecryptingFileChannel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "52a8ef5751860e57b435957cb8cb35e8",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "52a8ef5751860e57b435957cb8cb35e8");
        }
        if (size < 0) {
            throw new IllegalArgumentException("Negative size");
        }
        if (relativePos >= length) {
            return 0;
        }
        // Example: length 50, relativePos 40 and size 100 give 10, a size of 5 stays 5, and
        // relativePos 60 gave 0 above.
        return size > length - relativePos ? length - relativePos : size;
    }
}
