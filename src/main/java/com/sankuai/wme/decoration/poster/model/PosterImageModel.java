package com.sankuai.wme.decoration.poster.model;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * An image slot of a poster being edited: its layer, its view, and the picture chosen for it.
 */
public class PosterImageModel extends PosterLayerModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String url;

    public PosterImageModel(int layer, View view) {
        super(layer, view);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }
}
