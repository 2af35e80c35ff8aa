// Stand-in for the multi-process SDK's SharedMemoryHelper (com.sankuai.meituan.multiprocess.memory, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess.memory;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.IBinder;
import android.os.SharedMemory;

import com.sankuai.meituan.multiprocess.IMCMemoryFile;

import java.nio.ByteBuffer;

/**
 * Puts bytes into an android.os.SharedMemory region and hands it out as an IMCMemoryFile binder,
 * so another process can read them without a large binder transaction. Needs Android 8.1 (API 27);
 * below that writeToBinder returns null and the caller falls back to its own path.
 */
public class SharedMemoryHelper {

    public static IBinder writeToBinder(byte[] bytes) throws Exception {
        if (bytes == null || Build.VERSION.SDK_INT < 27) {
            return null;
        }
        return write(bytes);
    }

    public static byte[] readFromBinder(IBinder binder) throws Exception {
        if (binder == null || Build.VERSION.SDK_INT < 27) {
            return null;
        }
        return read(binder);
    }

    @TargetApi(27)
    private static IBinder write(byte[] bytes) throws Exception {
        final SharedMemory memory = SharedMemory.create("MCShareData", Math.max(bytes.length, 1));
        ByteBuffer buffer = memory.mapReadWrite();
        buffer.put(bytes);
        SharedMemory.unmap(buffer);
        final int length = bytes.length;
        return new IMCMemoryFile.Stub() {
            @Override
            public SharedMemory getShareFile() {
                return memory;
            }

            @Override
            public int fileLength() {
                return length;
            }

            @Override
            public void release() {
                memory.close();
            }
        };
    }

    @TargetApi(27)
    private static byte[] read(IBinder binder) throws Exception {
        IMCMemoryFile file = IMCMemoryFile.Stub.asInterface(binder);
        SharedMemory memory = file.getShareFile();
        if (memory == null) {
            return null;
        }
        int length = file.fileLength();
        ByteBuffer buffer = memory.mapReadOnly();
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        SharedMemory.unmap(buffer);
        memory.close();
        file.release();
        return bytes;
    }
}
