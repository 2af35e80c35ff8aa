/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * makes the platform views of one view type; the creation arguments arrive decoded by its codec.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {

    /** Decodes the creation arguments the Dart side sends for a new view. */
    private final MessageCodec<Object> createArgsCodec;

    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
        this.createArgsCodec = createArgsCodec;
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
