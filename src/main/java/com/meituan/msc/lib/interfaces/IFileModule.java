package com.meituan.msc.lib.interfaces;

import java.io.File;

/**
 * A mini program's file space: its base, cache and temp directories, and the mapping between the
 * paths the page uses (with the URL prefix, e.g. "msfile://") and local file paths.
 */
public interface IFileModule {
    File getBaseDir();

    String getCacheDir();

    String getTempDir();

    /** The local path of a page-side path (or the path itself when it is already local). */
    String resolvePath(String path);

    /** The scheme prefix of page-side file URLs. */
    String getUrlPrefix();
}
