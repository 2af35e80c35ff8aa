package com.meituan.android.recce.bench;

import java.io.File;

/**
 * 监听File生成的回调
 */
public interface BenchFileListener {

    /**
     * 文件生成的回调
     */
    void onFile(File file);

    /**
     * 文件请求的回调
     */
    File getFile();


}
