package com.meituan.android.loader;

import android.content.Context;
import android.support.annotation.WorkerThread;

import java.io.InputStream;
import java.util.List;

/**
 * If you want to customize so loader, this is the interface you need to
 * implement.
 */
public interface SoLoader2 {

    /**
     * Check if a so is already loaded.
     *
     * @param name So name
     * @return Whether so is loaded or not.
     */
    boolean isLoaded(String name);

    /**
     * Check if a so of specific version is already loaded.
     *
     * @param name    So name
     * @param version So version
     * @return Whether so is loaded or not.
     */
    boolean isLoadedVersion(String name, int version);

    /**
     * Delete a so from local.
     *
     * @param name So name
     * @return Whether so is deleted or not
     */
    boolean deleteLibrary(String name);

    /**
     * Get a so path from local.
     *
     * @param name    So name
     * @param version So version
     * @return So local path
     */
    String getPath(String name, int version);

    /**
     * Load so with specific name and version from loader cache.
     *
     * @param name    So name
     * @param version So version
     * @return Load result
     */
    @WorkerThread
    LoadResult loadFromCache(String name, int version);

    /**
     * Load a batch of sos with the name list, so version and asynchronous flag.
     *
     * @param names       So name list
     * @param version     So version
     * @param isAsyncLoad Whether load so asynchronous or not
     */
    @WorkerThread
    LoadResult loadLibraries(List<String> names, int version, boolean isAsyncLoad);

    /**
     * Change enabled status.
     *
     * @param enabled Enable status
     */
    void setEnabled(boolean enabled);

    /**
     * Set callback for loader to show progress.
     *
     * @param callback      Callback from user
     * @param clearPrevious Whether to clear previous callbacks
     */
    void setCallback(Callback2 callback, boolean clearPrevious);

    /**
     * Add callback for loader to show progress.
     *
     * @param callback Callback from user
     */
    void addCallback(Callback2 callback);

    /**
     * Call this to load a so file.
     *
     * @param isAsyncLoad Whether load so asynchronous or not
     * @param builder     Builder to represent a so
     * @param callback    Callback to return loading result
     */
    void loadWithCallback(Callback2 callback, DownloadRequestBuilder builder, boolean isAsyncLoad);

    /**
     * Open so inputStream.
     *
     * @param name So name
     */
    InputStream openInputStream(Context context, String name);

    /**
     * Get version of the loader.
     */
    int getVersion();

    /**
     * Clear cache.
     */
    void clearCache();
}
