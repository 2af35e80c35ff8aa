/*
 * Wraps an Android ImageReader whose size and pixel format come from a ScreenMetrics snapshot.
 * start creates the reader; stop clears any listener and closes it. The field stays null before
 * start and after stop, and while it is null, listener registration does nothing.
 */
package com.meituan.android.pin.bosswifi.screen.capture.recorder;

import android.annotation.SuppressLint;
import android.media.ImageReader;
import android.os.Handler;

import com.meituan.android.paladin.Paladin;

@SuppressWarnings("unused")
public final class ImageReaderRecorder extends Recorder {

    static {
        Paladin.record(-3117197916640351506L);
    }

    public ImageReader imageReader;
    public ScreenMetrics metrics;


    public ImageReaderRecorder(final ScreenMetrics metrics) {
        this.metrics = metrics;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final boolean start() {
        // The last argument caps the number of images that can be acquired at once at two.
        imageReader = ImageReader.newInstance(metrics.width, metrics.height, metrics.pixelFormat, 2);

        return true;
    }

    private ImageReader getImageReader() {
        return imageReader;
    }

    @Override
    public final void stop() {
        if (null != imageReader) {
            // The listener is detached before closing so no callback reaches a closed reader.
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
        }

        imageReader = null;
    }

    private void setImageListener(final ImageReader.OnImageAvailableListener listener, final Handler handler) {
        if (null != imageReader) {
            imageReader.setOnImageAvailableListener(listener, handler);
        }
    }
}
