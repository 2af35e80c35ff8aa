/*
 * Takes a lock on a file through FileChannel so that only one holder at a time owns it.
 * processLock creates any missing parent directories, opens an output stream on the file, and
 * locks that stream's channel through lockWithRetry. processUnLock releases the lock and closes
 * the channel and the stream. The three guarded fields carry this state between the calls, so a
 * processUnLock should follow each processLock.
 */
package com.meituan.android.common.kitefly;

import android.support.annotation.GuardedBy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Fcntl java实现
 * 添加 deadlock 重试功能
 */
public class Fcntl4J {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String lockFile;

    @GuardedBy("this")
    public FileLock fileLock;
    @GuardedBy("this")
    public FileChannel channel;
    @GuardedBy("this")
    public FileOutputStream outputStream;

    public Fcntl4J(String lockFile){
        this.lockFile = lockFile;
    }

    /**
     * Returns true only when a lock is now held. On any IOException, the fields are cleared
     * through processUnLock before the exception is rethrown.
     */
    public boolean processLock(boolean disNotifyOnLockFailed) throws IOException {
        Object[] args = {new Byte(disNotifyOnLockFailed ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f30c9033e9459c518d4b6412aaae4ddf",
                6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f30c9033e9459c518d4b6412aaae4ddf");
        }
        File lFile = new File(lockFile);
        File dir = lFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            // Opening the stream empties the file. Only the lock on its channel is used, not its
            // contents.
            outputStream = new FileOutputStream(lFile);
            channel = outputStream.getChannel();
            lockWithRetry(disNotifyOnLockFailed);
        } catch (IOException e) {
            //lock 失败抛出异常
            processUnLock();
            throw e;
        }
        // In tryLock mode a null lock means someone else holds it, so this returns false without
        // throwing.
        return fileLock != null;
    }


    public void processUnLock() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c7e7c4a5aeb84a53799a86b921beb2f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4c7e7c4a5aeb84a53799a86b921beb2f");
            return;
        }
        // A failed release is swallowed so that the channel and stream below are still closed.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (Throwable t) {
                //ignore
            }
        }
        CloseUtils.closeQuietly(channel);
        CloseUtils.closeQuietly(outputStream);
        // Nulling the fields lets a later processLock start from a clean state.
        fileLock = null;
        channel = null;
        outputStream = null;
    }

    /**
     * 遇到 "Resource deadlock would occur" 时重试加锁，最多 6 次
     * @param disNotifyOnLockFailed true 时使用 tryLock，否则阻塞等待 lock
     * @throws IOException
     */
    private void lockWithRetry(boolean disNotifyOnLockFailed) throws IOException {
        Object[] args = {new Byte(disNotifyOnLockFailed ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7531a56032d805096ef2aa3c5d65059e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7531a56032d805096ef2aa3c5d65059e");
            return;
        }
        // This makes up to six attempts with a 10 ms sleep after each deadlock failure, so at most
        // about 60 ms is spent sleeping before giving up.
        for (int i = 0; i < 6; i++) {
            try {
                fileLock = disNotifyOnLockFailed?channel.tryLock():channel.lock();
                return;
            } catch (IOException e){
                String msg = e.getMessage();
                // Only the deadlock message is retried; any other IOException propagates at once.
                if(msg!=null&&msg.contains("Resource deadlock would occur")){
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e1) {
                        //ignore
                    }
                }else{
                    throw e;
                }
            }
        }
        // This is reached only when all six attempts failed with the deadlock error.
        throw new IOException("FileLock failed: (over retry)");
    }
}
