package com.sankuai.wme.machpro.canvas.render;

import android.content.Context;

import com.sankuai.wme.machpro.canvas.data.DataProvider;
import com.sankuai.wme.machpro.canvas.view.AbsINFEView;

/**
 * What a Renderer needs from its owner: the canvas view, a context and a data provider.
 */
public interface RenderHost {
    AbsINFEView getView();

    Context getContext();

    DataProvider getDataProvider();
}
