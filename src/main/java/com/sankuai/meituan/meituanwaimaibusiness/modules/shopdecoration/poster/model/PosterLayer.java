package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model;

import android.view.View;

/**
 * A view of the poster canvas with its layer number (DisplayConfigBean.ly); higher layers are
 * drawn on top.
 */
public class PosterLayer {
    public final int layer;
    public final View view;

    public PosterLayer(int layer, View view) {
        this.layer = layer;
        this.view = view;
    }
}
