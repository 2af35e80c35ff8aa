/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers.
 * The real class is the bridge to the engine's native code; this stand-in has no native engine, so
 * no frame is drawn (getBitmap gives null) and no Dart exception is ever reported to the callback
 * it keeps.
 */
package io.flutter.embedding.engine;

import android.graphics.Bitmap;

public class FlutterJNI {

    private DartExceptionCallback exceptionCallback;

    public FlutterJNI() {
    }

    /** The last frame drawn, or null when none was drawn. */
    public Bitmap getBitmap() {
        return null;
    }

    public void setExceptionCallback(DartExceptionCallback callback) {
        this.exceptionCallback = callback;
    }

    /** Told of each uncaught Dart exception: the method it came from and its stack. */
    public interface DartExceptionCallback {
        void onExceptionReport(String methodName, String stackTrace);
    }
}
