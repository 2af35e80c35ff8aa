package com.meituan.android.recce.offline.loader;

import com.meituan.android.recce.offline.RecceRequestRouter;

import java.util.List;

/**
 * Request arguments for an offline load: name, version, preload flag and a file list.
 */
public interface ResourceSpec extends RecceRequestRouter.RequestArgs {

    String getName();

    boolean isPreload();

    List<String> getFiles();

    String getVersion();
}
