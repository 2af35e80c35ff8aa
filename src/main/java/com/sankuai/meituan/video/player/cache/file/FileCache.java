/*
 * Keeps one media file on disk as a cache that callers fill in arbitrary byte ranges and read back
 * from. If the target file already exists, it is opened read-only as finished. Otherwise a sibling
 * file with the .download suffix is preallocated to the full length and opened read-write, and a
 * FileCacheIndex records which ranges have been written; the index is restored from a sibling .idx
 * file when one exists. append writes bytes at an offset and adds that range to the index. Once
 * the index covers every byte, complete2 or close strips the suffix by renaming, deletes the .idx
 * file and hands the file to the CompletionListener. Reads, writes, closing and completion are
 * synchronized on the instance, so they never interleave on the shared file handle.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.video.player.cache.MediaCache;
import com.sankuai.meituan.video.player.cache.ProxyCacheException;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *
 * 该类管理了文件缓存的删除、插入、读取操作
 *
 */
public final class FileCache implements MediaCache {
    public static final String LOG_TAG = "FileCache";
    public static final String INDEX_EXTENSION = ".idx";
    public static final String DOWNLOAD_EXTENSION = ".download";       // 下载未完成的后缀
    public File file;                                                   // 缓存数据文件，完全下载后移除".download"

    public RandomAccessFile dataFile;                                   // 缓存数据文件的读写句柄
    /**
     * Value returned by available(); it starts at 0.
     */
    public int available;
    /**
     * Required non-null; it is called with the current file each time close or complete2 closes
     * the handle.
     */
    public CompletionListener completionListener;
    public File indexFile;                                              // 标记缓存区域的文件，该文件在数据下载完成后会立即删除
    /**
     * Ranges already written to the .download file; it stays null when the constructor found the
     * finished file.
     */
    public FileCacheIndex index;
    public int length;                                                  // 完整数据文件长度

    static {
        Paladin.record(4701231180745891205L);
    }

    /**
     * Any IOException is wrapped in ProxyCacheException, but a null listener throws
     * NullPointerException directly because that is not an IOException.
     */
    public FileCache(File file, CompletionListener completionListener, int length) throws ProxyCacheException {
        available = 0;
        try {
            if (completionListener == null) {
                throw new NullPointerException();
            }
            this.completionListener = completionListener;

            if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
                throw new IOException("Directory " + file.getParentFile() + " can't be created");
            }
            // An existing file at the final path counts as fully downloaded, and its .download
            // sibling is never looked at.
            boolean completed = file.exists();
            AppLogger.logDebug(LOG_TAG, "file Path=" + file.getAbsolutePath() + " completed? " + completed);
            if (completed) {
                this.file = file;
                dataFile = new RandomAccessFile(this.file, "r");        // 该数据文件已经下载完成
                this.length = length;
            } else {
                this.file = new File(file.getParentFile(), file.getName() + DOWNLOAD_EXTENSION);
                dataFile = new RandomAccessFile(this.file, "rw");       // 该数据文件还没有下载完成
                this.length = length;
                // Preallocates the file to the full length so append can seek to any offset; for
                // example, length 1000 gives a 1000-byte file before any write.
                dataFile.setLength(length);

                this.indexFile = new File(file.getParentFile(), file.getName() + INDEX_EXTENSION);  // 标记缓存区域的文件
                if (indexFile.exists()) {
                    // Restores the ranges recorded in an earlier session; if they already cover
                    // the whole length, the download is finished at once by renaming.
                    index = FileUtil2.readParcelable(indexFile, FileCacheIndex.CREATOR);
                    if (index.isCompleted()) {
                        complete2();
                    }
                } else {
                    index = new FileCacheIndex(length);
                }
            }
            AppLogger.logDebug(LOG_TAG, "use datafile Path=" + this.file.getAbsolutePath());
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + this.file + " as disc cache", e);
        }
    }

    @Override
    public synchronized int available() throws ProxyCacheException {
        return available;
    }

    @Override
    public synchronized int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            dataFile.seek(offset);
            return dataFile.read(buffer, 0, length);
        } catch (IOException e) {
            String message = String.format("Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]",
                    length, offset, available(), buffer.length);
            throw new ProxyCacheException(message, e);
        }

    }

    // 空实现，不写入任何数据
    @Override
    public synchronized void writeBuffer(byte[] buffer, int length) throws ProxyCacheException {
    }

    // 将k中length字节写入offset处，并记录已缓存的区间
    public synchronized void append(int offset, byte[] k, int length) throws ProxyCacheException {
        try {
            // After the rename the handle is read-only, so writing is refused.
            if (isCompleted()) {
                throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
            }

            dataFile.seek(offset);
            dataFile.write(k, 0, length);
            // Recorded bounds are inclusive, so offset 100 with length 50 adds [100,149], and the
            // index merges it with touching or overlapping ranges.
            index.append(new FileCacheIndex.Interval(offset, offset + length - 1));
        } catch (IOException e) {
            String message = String.format("Error writing %d bytes to %s from buffer with size %d", length, dataFile, k.length);
            throw new ProxyCacheException(message, e);
        }
    }

    // 同步关闭文件，防止多线程调用
    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            // Finishes the download only when the index covers every byte but the name still has
            // the suffix. index is null for a file that was already finished, which skips this
            // block.
            if (index != null && index.isCompleted() && !isCompleted()) {
                // Strips the suffix by its length, so video.mp4.download becomes video.mp4.
                String newFileName = file.getName().substring(0, file.getName().length() - DOWNLOAD_EXTENSION.length());
                File completedFile = new File(file.getParentFile(), newFileName);
                // Unlike complete2, this renames while the handle is still open, and it does not
                // reopen the handle because the handle is closed just below.
                if (!file.renameTo(completedFile)) {
                    throw new ProxyCacheException("Error renaming file " + file + " to " + completedFile + " for completion!");
                }
                file = completedFile;
                AppLogger.logDebug(LOG_TAG, "switch to file=" + file.getAbsolutePath());
                if (indexFile.exists()) {
                    indexFile.delete();         // 内部下载文件缓存完成，标记缓存区域的文件完成使命，删除
                }
            }

            // 关闭文件并回调
            dataFile.close();
            // The listener gets the renamed file if the rename above ran; otherwise it gets the
            // .download file or the already finished file.
            completionListener.onComplete(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }

    // 如果缓存全部已经完成，则删除元数据文件并将文件由data_**_file.download变为data_**_file
    // 并以只读方式重新打开该文件
    @Override
    public synchronized void complete2() throws ProxyCacheException {
        // An already finished file has nothing to rename, which also makes a second call do
        // nothing.
        if (isCompleted()) {
            return;
        }

        AppLogger.logDebug(LOG_TAG, "complete()");
        try {
            // 先关闭文件
            dataFile.close();
            completionListener.onComplete(file);        // 回调
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }

        // 然后移除DOWNLOAD_EXTENSION
        String newFileName = file.getName().substring(0, file.getName().length() - DOWNLOAD_EXTENSION.length());
        // The listener above was given the .download path, because the rename only happens from
        // here on.
        File completedFile = new File(file.getParentFile(), newFileName);
        if (!file.renameTo(completedFile)) {
            throw new ProxyCacheException("Error renaming file " + file + " to " + completedFile + " for completion!");
        }
        file = completedFile;
        AppLogger.logDebug(LOG_TAG, "switch to file=" + file.getAbsolutePath());
        if (indexFile.exists()) {
            indexFile.delete();         // 内部下载文件缓存完成，标记缓存区域的文件完成使命，删除
        }

        try {
            // Reopens the renamed file read-only, so later reads keep working while isCompleted
            // makes append refuse further writes.
            dataFile = new RandomAccessFile(file, "r");
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
        }
    }

    // 当前文件的后缀不是".download"，即已下载完成
    @Override
    public synchronized boolean isCompleted() {
        // Completion is judged by the file name alone, so it turns true only after a rename, not
        // when the index fills up.
        return !file.getName().endsWith(DOWNLOAD_EXTENSION);
    }

    // 从元数据文件上判断
    public synchronized boolean indexCompleted() {
        // Can be true before isCompleted, when every range is written but no rename has run yet.
        return index.isCompleted();
    }

    private File getFile() {
        return file;
    }

    private boolean isDownloadFile(File file) {
        return file.getName().endsWith(DOWNLOAD_EXTENSION);
    }

    public boolean isIntervalAvailable(int offset, int length) {
        // Not synchronized on this object; the index method takes the index's own lock instead.
        return index.isIntervalAvailable(offset, length);
    }

    private FileCacheIndex getIndex() {
        return index;
    }

    private int getLength() {
        return length;
    }
}
