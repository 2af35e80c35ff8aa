/*
 * Declares the operations of a clip composer: configuring it with an encoder config and an audio
 * item, setting a ClipperListener callback and an output path, starting and stopping, checking
 * whether it is composing, and releasing it.
 */
package com.meituan.android.elsa.clipper.composer.intf;

import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.intf.clipper.ClipperListener;

public interface ClipComposer {
    void configure(CodecConfig encodeConfig, ElsaClipperItem audioItem);

    void setCallback(ClipperListener callback);

    void start();

    void setOutputPath(String path);

    void stop();

    boolean isComposing();

    void release();

}
