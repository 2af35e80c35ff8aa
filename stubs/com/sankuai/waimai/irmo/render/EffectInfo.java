/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

import com.sankuai.waimai.irmo.render.bean.layers.Layer;

import java.util.List;

/** One loaded effect: its parameters and layers. */
public class EffectInfo {
    public EffectParams effectParams;

    public static class EffectParams {
        public List<Layer> layerAttrs;
    }
}
