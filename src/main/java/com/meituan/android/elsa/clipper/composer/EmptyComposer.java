/*
 * Implements ClipComposer without composing anything: configure only stores the parameters, and
 * setOutputPath reports straight to the callback with a failed result that carries the path given
 * to the constructor. Every other control method does nothing.
 */
package com.meituan.android.elsa.clipper.composer;

import com.meituan.android.elsa.clipper.composer.intf.ClipComposer;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.intf.clipper.ClipperListener;

public final class EmptyComposer implements ClipComposer {

    /**
     * Path passed back in onResult in place of a composed file.
     */
    public final String path;
    public ClipperListener callback;

    public ElsaClipperItem composeParams;

    static {
        Paladin.record(5908644723762120956L);
    }

    public EmptyComposer(String path) {
        this.path = path;
        ClipperLogger.logInfo("EmptyComposer", "no need to compose, path is " + path);
    }

    @Override
    public void configure(CodecConfig codecConfig, ElsaClipperItem clipInstructionsInner) {

        this.composeParams = clipInstructionsInner;
    }

    @Override
    public void setOutputPath(String outputPath) {
        // Nothing is reported if setCallback was not called before this; otherwise onError gets
        // the output path, then onResult gets false, code 0, the constructor path and 0 ms.
        if (callback != null) {
            callback.onError(outputPath);
            callback.onResult(false, 0, path, 0);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isComposing() {
        // Always false, so callers never wait on this composer.
        return false;
    }

    @Override
    public void setCallback(ClipperListener callback) {
        this.callback = callback;
    }


}
