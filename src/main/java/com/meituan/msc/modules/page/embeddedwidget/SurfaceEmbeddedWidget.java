/*
 * A widget host that draws into an Android Surface. It accepts a surface, later updates with new
 * dimensions, touch dispatch that can be switched off, and a release call.
 */
package com.meituan.msc.modules.page.embeddedwidget;

import android.view.MotionEvent;
import android.view.Surface;

public interface SurfaceEmbeddedWidget extends EmbeddedWidgetHost {
    void release();

    void setSurface(Surface surface);

    void updateSurface(Surface surface, int width, int height);

    void setTouchEnabled(boolean enabled);

    boolean dispatchTouchEvent(MotionEvent event);

}
