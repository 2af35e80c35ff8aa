/*
 * Something that accepts an Android Surface and hands it back.
 */
package com.meituan.android.elsa.clipper.encoder.intf;

import android.view.Surface;

public interface SurfaceTarget {
    void setSurface(final Surface surface);

    Surface getSurface();
}
