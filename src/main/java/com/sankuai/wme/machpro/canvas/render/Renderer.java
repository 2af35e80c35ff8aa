package com.sankuai.wme.machpro.canvas.render;

import android.text.TextUtils;

import com.sankuai.wme.machpro.canvas.data.DataCallback;
import com.sankuai.wme.machpro.canvas.data.ImageDataList;
import com.taobao.gcanvas.bridges.spec.module.IGBridgeModule;

import org.json.JSONObject;

/**
 * Forwards the canvas calls of a host to its CanvasRenderModule. An empty canvas id stands for the
 * host view's own id.
 */
public class Renderer {
    public RenderHost host;
    public CanvasRenderModule renderModule;

    public Renderer(RenderHost host) {
        this.host = host;
        this.renderModule = new CanvasRenderModule(host.getContext(), new com.taobao.gcanvas.bridges.spec.bridge.b() {
        });
    }

    private String canvasId(String id) {
        return TextUtils.isEmpty(id) ? host.getView().getCanvasId() : id;
    }

    public void enable(JSONObject options) {
        renderModule.a(options);
    }

    public void setContextType(String id, int type) {
        IGBridgeModule.ContextType contextType = type == IGBridgeModule.ContextType._3D.value()
                ? IGBridgeModule.ContextType._3D : IGBridgeModule.ContextType._2D;
        renderModule.a(canvasId(id), contextType);
    }

    public void render(String json, String id) {
        renderModule.a(canvasId(id), json);
        host.getView().requestRender();
    }

    public void preLoadImage(ImageDataList list, DataCallback callback) {
        renderModule.preLoadImage(list.array, callback);
    }

    public void bindImageTexture(String id, ImageDataList list) {
        renderModule.bindImageTexture(canvasId(id), list.array);
    }
}
