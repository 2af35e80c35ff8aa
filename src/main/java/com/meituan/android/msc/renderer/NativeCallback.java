package com.meituan.android.msc.renderer;

import java.nio.ByteBuffer;

/**
 * Receives the batches the native renderer sends back for a document (set through
 * MTDocument.setNativeCallBack).
 */
public interface NativeCallback {
    void onNativeCallback(ByteBuffer buffer);

    /** Measures the text node tagged reactTag from the elements in buffer: {width, height} in dp. */
    float[] measureText(int reactTag, double width, double height, ByteBuffer buffer);

    /** Where the inline child targetDomTag is drawn inside the text node reactTag: {x, y} in dp. */
    float[] getTextAttachmentFrame(int reactTag, int targetDomTag);
}
