/*
 * Holds the state shared by gyro layer renderers: subclasses fill layer, view and transformer in
 * bind, and load and render come after it.
 */
package com.sankuai.waimai.irmo.render.engine.gyro;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.waimai.irmo.render.bean.layers.Layer;
import com.sankuai.waimai.irmo.render.engine.RenderListener;

public abstract class LayerRenderer<V extends View> {

    public Layer layer;
    public V view;
    public GyroTransformer transformer;

    public abstract void load();

    public abstract void bind(@NonNull Layer layer, View view);

    public abstract boolean render(RenderListener callback);

    public abstract V getView();

    /**
     * Readings that arrive before bind, while transformer is still null, are dropped.
     */
    private void onGyroChanged(float valueX, float valueY) {
        if (transformer != null) {
            transformer.applyGyro(valueX, valueY);
        }
    }
}
