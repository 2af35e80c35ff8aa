package com.meituan.msc.modules.storage;

import java.util.List;

/**
 * Lists the files a process is using (the root paths of its runtimes' packages), so that a cache
 * clean run in another process keeps them.
 */
public interface FileNameSource {
    List<String> getFileNames();
}
