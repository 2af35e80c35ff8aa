/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

import android.view.View;

import com.sankuai.waimai.irmo.render.bean.layers.Layer;

import java.util.HashMap;
import java.util.Map;

/** Keeps the view each layer acts on. */
public class LayerRenderer {
    public final Map<Layer, View> targetViews = new HashMap<>();

    public void setTargetView(Layer layer, View view) {
        targetViews.put(layer, view);
    }
}
