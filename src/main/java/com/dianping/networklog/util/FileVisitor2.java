package com.dianping.networklog.util;

import java.io.File;

/**
 * Called by CacheFileUtils.traverse for every folder (size 0) and file (its length) under a root.
 */
public interface FileVisitor2 {
    void visit(File file, boolean isDirectory, long size);
}
