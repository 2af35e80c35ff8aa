/*
 * Supplies an image file's bytes for decoding. When the caller asks for animated-image caching, it
 * checks a memory cache keyed by the file path before falling back to the parent's file read;
 * otherwise it behaves like the parent.
 */
package com.dianping.imagemanager.image.loader.decode.task;

import com.dianping.imagemanager.image.cache.memory.AnimatedImageDataCache;
import com.dianping.imagemanager.imagedecode.FileDecodeTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LoaderFileDecodeTask extends FileDecodeTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3695409807513683255L);
    }

    public LoaderFileDecodeTask(String path, String token) {
        super(path, token);
    }

    @Override
    public byte[] getRawData(boolean isAnimatedNeedCache) {
        byte[] bytesNeedDecode = null;
        if (isAnimatedNeedCache) {
            //optimize动图
            bytesNeedDecode = AnimatedImageDataCache.getInstance().get(rawFilePath);
        }

        // A cache miss, or the flag being off, reads the file. Only a non-null result is stored,
        // so a failed read is tried again next time.
        if (bytesNeedDecode == null) {
            //从内存中没有读到数据
            bytesNeedDecode = super.getRawData(isAnimatedNeedCache);
            if(isAnimatedNeedCache && bytesNeedDecode != null)
            {
                AnimatedImageDataCache.getInstance().put(rawFilePath, bytesNeedDecode);
            }
        }

        return bytesNeedDecode;
    }
}
