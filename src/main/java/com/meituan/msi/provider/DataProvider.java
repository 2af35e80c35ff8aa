package com.meituan.msi.provider;

/**
 * Maps the file paths an API is given (MSI urls, file urls) to real file paths.
 */
public interface DataProvider {

    /**
     * The real path, or null when the path cannot be mapped.
     */
    String getRealPath(String path);
}
