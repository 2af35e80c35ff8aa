/*
 * Contract for sending a collection of DioFile entries up or down for a named module, with an
 * optional callback that receives a string result.
 */
package com.meituan.msc.modules.service;

import android.support.annotation.Nullable;
import android.webkit.ValueCallback;

import com.meituan.dio.easy.DioFile;

import java.util.Collection;

public interface DioFileHandler {

    void upload(Collection<DioFile> files, String moduleName, @Nullable ValueCallback<String> callback);

    void download(Collection<DioFile> files, String moduleName, @Nullable ValueCallback<String> callback);
}
