package com.meituan.fd.xiaodai.ocr.compress;

/**
 * Progress of one ImageCompressor run: source is the original path, result the path to use.
 */
public interface CompressCallback {

    void onStart(String path);

    void onSuccess(String source, String result);

    void onError(String source, Exception e);
}
