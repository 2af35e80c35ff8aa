/*
 * Callback that receives the cache file whenever its handle is closed or completed.
 */
package com.sankuai.meituan.video.player.cache.file;

import java.io.File;
import java.io.IOException;

/**
 *
 * 该接口在缓存文件关闭或缓存完成时被调用
 *
 */
public interface CompletionListener {
    void onComplete(File file) throws IOException;
}
