/*
 * Gives an overlay two render layers: the usual renderable built from renderData, and a second
 * iconModel layer with its own renderModel source. Z order, visibility and zoom limits set through
 * this class go to both layers while the overlay is not removed, and remove takes the extra pair
 * off the map before the base removal.
 */
package com.sankuai.meituan.mapsdk.core.annotations;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.LayerManager;
import com.sankuai.meituan.mapsdk.core.render.model.BasicRenderSource;
import com.sankuai.meituan.mapsdk.core.render.model.RenderLayer;
import com.sankuai.meituan.mapsdk.core.render.model.RenderSource;
import com.sankuai.meituan.mapsdk.core.utils.LayerOrderUtils;

/**
 * Overlay 中带有渲染对象，并且渲染对象被添加到地图的叠加物。
 */
public abstract class RenderedOverlay extends ChangeAccountCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RenderSource renderModel;

    public RenderLayer iconModel;

    /**
     * 构造方法
     */
    public RenderedOverlay(AccountListCallback mapRef) {
        super(mapRef);
    }

    @Override
    public final void createRenderObjects() {
        LayerManager renderer = projection.BaseCleanTask;
        // An existing renderData is reused, but renderModel below is always made fresh.
        if (renderData == null) {
            renderData = new BasicRenderSource(projection.numberView, null, true);
        }
        renderable = renderer.createLayer(null, renderData);
        // The main layer starts disabled, and its localId is written as the "id" property of its
        // source data.
        renderable.setEnabled(false);
        properties = renderData.getProperties();
        properties.setProperty("id", renderable.localId);
        // 额外创建一套数据源与图层
        renderModel = new BasicRenderSource(projection.numberView, null, true);
        iconModel = renderer.createLayer(null, renderModel);
    }

    @Override
    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        float zOrder = LayerOrderUtils.toZOrder(zIndex);
        if (!removed) {
            // Both layers get the same z order and renderOrder, so they always stack together.
            renderable.setZOrder(zOrder, renderOrder);
            iconModel.setZOrder(zOrder, renderOrder);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!removed) {
            iconModel.setVisible(visible);
        }
    }

    @Override
    public void setMaxZoomLevel(float level) {
        super.setMaxZoomLevel(level);
        if (!removed) {
            // The zoom limit stored by the superclass is converted through projection.numberView
            // before it reaches the icon layer.
            iconModel.setMaxZoom((float) projection.numberView.convert(maxZoomLevel));
        }
    }

    @Override
    public void setMinZoomLevel(float level) {
        super.setMinZoomLevel(level);
        if (!removed) {
            iconModel.setMinZoom((float) projection.numberView.convert(minZoomLevel));
        }
    }

    @Override
    public void remove() {
        if (removed) return;
        // The extra layer and source are removed and nulled before super.remove, and the removed
        // check at the top makes a repeated call do nothing.
        mapLayer.remove(iconModel);
        projection.remove(iconModel.localId);
        iconModel = null;
        mapLayer.remove(renderModel);
        renderModel = null;
        super.remove();
    }

}
