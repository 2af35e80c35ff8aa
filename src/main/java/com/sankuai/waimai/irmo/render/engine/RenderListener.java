package com.sankuai.waimai.irmo.render.engine;

import com.sankuai.waimai.irmo.render.bean.layers.Layer;

/**
 * Told when a layer renderer has finished rendering its layer; success is false when its content
 * could not be loaded.
 */
public interface RenderListener {

    void onRendered(Layer layer, boolean success);
}
