/*
 * Applies gyro effects to a view supplied by the caller instead of creating one; load does nothing
 * and render always reports success.
 */
package com.sankuai.waimai.irmo.render.engine.gyro;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.irmo.render.bean.layers.Layer;
import com.sankuai.waimai.irmo.render.engine.RenderListener;

public final class ViewLayerRenderer extends LayerRenderer<View> {

    static {
        Paladin.record(2351198176675315650L);
    }

    @Override
    public final void bind(@NonNull Layer layer, @NonNull View view) {
        this.layer = layer;
        // Keeps the caller's view; a null view throws here when the camera distance is set below.
        this.view = view;
        transformer = new GyroTransformer(this.view, layer);

        // 提高cameraDistance,实现3d视角
        float scale = view.getResources().getDisplayMetrics().density;
        view.setCameraDistance(scale * 16000);
    }

    @Override
    public final void load() {
    }

    @Override
    public final View getView() {
        // Returns null instead of the bound view, unlike ImageLayerRenderer, which returns the
        // view it built.
        return null;
    }

    @Override
    public final boolean render(RenderListener callback) {
        if (callback != null) {
            callback.onRendered(layer, true);
        }
        return true;
    }
}
