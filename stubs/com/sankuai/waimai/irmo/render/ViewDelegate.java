/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

import com.sankuai.waimai.irmo.render.machpro.PlayStateProvider;

/** Hands the renderer the views its layers act on. */
public interface ViewDelegate {
    void layerViewProvider(PlayStateProvider playStateProvider, EffectInfo info, LayerRenderer renderer);
}
