/*
 * A renderer's view surface: its Android View and renderer type, plus the container and scrolling
 * behaviour of its two parent interfaces.
 */
package com.meituan.msc.modules.page.render;

import android.view.View;

public interface RendererView extends ViewContainer, ScrollableContent {
    View getView();

    RendererType getRendererType();
}
