package com.sankuai.wme.decoration.poster.model;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A view of a poster being edited with its layer; views are brought to front in layer order.
 */
public class PosterLayerModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int layer;
    public View view;

    public PosterLayerModel(int layer, View view) {
        this.layer = layer;
        this.view = view;
    }
}
