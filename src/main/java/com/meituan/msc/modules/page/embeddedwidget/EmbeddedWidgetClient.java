/*
 * The client half of a same-layer widget pair. It keeps an EmbeddedWidget through setWidget and
 * reports its attribute map and whether it is embedded.
 */
package com.meituan.msc.modules.page.embeddedwidget;

import com.meituan.mtwebkit.internal.hyper.SameLayerClient;
import com.meituan.mtwebkit.internal.hyper.SameLayerWidget;

import java.util.Map;

public interface EmbeddedWidgetClient extends SameLayerClient, EmbeddedWidgetInfo, SameLayerWidget {

    void setWidget(EmbeddedWidget widget);

    boolean isEmbedded();

    Map getAttributes();
}
