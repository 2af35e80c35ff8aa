/*
 * Receives the outcome of inserting a map view into the host's embed layer and reports it to the
 * MSI caller. It keeps the arguments of the original insert request so that, on failure,
 * BaseMapApi.onEmbedFailed works with the same owner, view, callback, JSON, layer index and order.
 * The caller then hears of the failure through onSuccess with a result object, not through onFail.
 */
package com.meituan.msi.lib.map.api;

import com.google.gson.JsonObject;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.utils.MapLog;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.meituan.msi.view.EmbedViewListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * map view绑定底座的callback
 */
public final class EmbedViewCallback implements EmbedViewListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  private final BaseMapApi owner;
  private final MsiCallback callback;
  private final MsiMapView mapView;
  private final JsonObject jsonObject;
  private final int layerIndex;
  private final int order;

  public EmbedViewCallback(final BaseMapApi owner, MsiCallback callback,
      MsiMapView mapView, JsonObject jsonObject, int layerIndex, int order) {
    this.owner = owner;
    this.callback = callback;
    this.mapView = mapView;
    this.jsonObject = jsonObject;
    this.layerIndex = layerIndex;
    this.order = order;
  }

  @Override
  public final void onSuccess() {
    MapLog.error("insert embed View succeed!");
    // A successful insert completes the caller with a null result.
    callback.onSuccess(null);
  }

  @Override
  public final void onFail(String msg, Exception e) {
    Object[] objArr = new Object[]{msg, e};
    ChangeQuickRedirect changeQuickRedirect = EmbedViewCallback.changeQuickRedirect;
    // When PatchProxy reports a replacement for this method, the call is handed to it and the body
    // below is skipped.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
        "1b35989fdaf07853096e0f0c012411a0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
          "1b35989fdaf07853096e0f0c012411a0");
    } else {
      MapLog.error("insert embed View error! msg=" + msg);
      // 绑定map到底座失败
      BaseMapApi.onEmbedFailed(owner, mapView, callback, jsonObject, layerIndex, order);
      JsonObject result = new JsonObject();
      // The result carries sameLayerCode 1 and the error text, so the caller can tell a failed
      // same-layer insert apart within a success reply.
      result.addProperty("sameLayerCode", 1);
      result.addProperty("errMsg", msg);
      callback.onSuccess(result);
    }
  }
}
