package com.meituan.android.msc.renderer;

import java.nio.ByteBuffer;

/**
 * Receives the batches the native renderer sends back for a document (set through
 * MTDocument.setNativeCallBack).
 */
public interface NativeCallback {
    void onNativeCallback(ByteBuffer buffer);
}
