/*
 * Supplies bytes for decoding with the same cache-first lookup as the file task, but over the
 * parent's file-descriptor read and keyed by rawPath. A patch dispatch check runs before any of
 * it.
 */
package com.dianping.imagemanager.image.loader.decode.task;

import com.dianping.imagemanager.image.cache.memory.AnimatedImageDataCache;
import com.dianping.imagemanager.imagedecode.FileDescriptorDecodeTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoaderFileDescriptorDecodeTask extends FileDescriptorDecodeTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5223757953928318396L);
    }

    public LoaderFileDescriptorDecodeTask(String path, String token) {
        super(path, token);
    }

    @Override
    public byte[] getRawData(boolean isAnimatedNeedCache) {
        // hotfix patch dispatch
        Object[] args = {new Byte(isAnimatedNeedCache ? (byte) 1 : (byte) 0)};
        // If PatchProxy reports support for this method, its dispatched result is returned as is,
        // and neither the cache nor the parent read runs. The flag travels in the args array as a
        // Byte of 1 or 0.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "46b72542799adc8e53b8a5b505ce6a70",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "46b72542799adc8e53b8a5b505ce6a70");
        }
        byte[] bytesNeedDecode = null;
        if (isAnimatedNeedCache) {
            //optimize动图
            bytesNeedDecode = AnimatedImageDataCache.getInstance().get(rawPath);
        }

        if (bytesNeedDecode == null) {
            //从内存中没有读到数据
            bytesNeedDecode = super.getRawData(isAnimatedNeedCache);
            // Storing only non-null bytes keeps a failed read out of the cache.
            if(isAnimatedNeedCache && bytesNeedDecode != null)
            {
                AnimatedImageDataCache.getInstance().put(rawPath, bytesNeedDecode);
            }
        }

        return bytesNeedDecode;
    }
}
