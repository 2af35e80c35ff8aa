/*
 * Sets the contract for a widget drawn in the same layer as web content. It takes touch events, a
 * Surface, a size and bounds. It is paired with an EmbeddedWidgetClient and the EmbeddedWidgetInfo
 * that identifies it.
 */
package com.meituan.msc.modules.page.embeddedwidget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;

import com.meituan.mtwebkit.internal.hyper.SameLayerWidget;

public interface EmbeddedWidget extends SameLayerWidget, EmbeddedWidgetInfo {
    void handleTouchEvent(MotionEvent event);

    void setSurface(Surface surface);

    void setSize(int width, int height);

    void setBounds(Rect bounds);

    void bindWidgetInfo(EmbeddedWidgetInfo widgetInfo);

    void setClient(EmbeddedWidgetClient client);

    EmbeddedWidgetInfo getWidgetInfo();

    void setCode(String code);

    void setVisible(boolean show);

    void setSurfaceHolder(Surface holder);

    void setRenderUrl(String url);

    void renderView();
}
