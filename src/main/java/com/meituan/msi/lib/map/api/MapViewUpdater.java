/*
 * Applies the current map configuration to an existing map view and then completes the caller. A
 * missing view is rejected with onFail and a destroyed one with error 1201. It then runs
 * BaseMapApi.preUpdate, reads the config from the owner and copies the token, business name,
 * location key, location strategy and oversea flag onto the view. An embedded view that has come
 * unattached is rebound before updateMapParams runs; otherwise the params are applied at once.
 */
package com.meituan.msi.lib.map.api;

import com.google.gson.JsonObject;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.meituan.msi.view.EmbedViewListener;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 更新地图参数,必要时重新绑定底座
 */
public final class MapViewUpdater implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;

  private final BaseMapApi owner;
  private final MsiCallback callback;
  private final MsiMapView mapView;
  private final int index;
  private final int level;
  private final JsonObject jsonObject;

  public MapViewUpdater(final BaseMapApi owner, MsiCallback callback,
      MsiMapView mapView, int layerIndex, int order, JsonObject jsonObject) {
    this.owner = owner;
    this.callback = callback;
    this.mapView = mapView;
    this.index = layerIndex;
    this.level = order;
    this.jsonObject = jsonObject;
  }

  @Override
  public final void run() {
    // One context is shared by the direct update and the rebind listener.
    MsiMapContext msiContext = new MsiMapContext(callback);
    if (mapView == null) {
      callback.onFail("map is null!");
      return;
    }
    if (mapView.isDestroy()) {
      callback.onError(1201, "map has been destroyed!");
      return;
    }
    BaseMapApi.preUpdate(owner, callback, index, level, jsonObject);
    JsonObject params = owner.getMapConfig(callback);
    mapView.setToken(BaseMapApi.getToken(params));
    mapView.setBusinessName(BaseMapApi.getBusinessName(params));
    mapView.setLocationKey(BaseMapApi.getLocationKey(params));
    mapView.setLocationStrategy(BaseMapApi.getLocationStrategy(params));
    mapView.setOversea(BaseMapApi.getOversea(params));
    if (mapView.isEmbed()) {
      // An embedded view that is no longer attached is rebound first. The params are then applied
      // only inside the success listener.
      if (!owner.isEmbedViewAttached(mapView)) {
        owner.rebindEmbedView(mapView, new EmbedViewListener() {

          @Override
          public final void onSuccess() {
            //重新绑定后,需要重新赋值
            mapView.updateMapParams(mapView, msiContext, params, level, true, index);
            callback.onSuccess(null);
          }

          @Override
          public final void onFail(String msg, Exception e) {
            // On rebind failure the values already set on the view stay, but updateMapParams is
            // not called.
            callback.onFail("updateCoverView rebind client failed");
          }
        });
        return;
      }
    }
    // The argument order is level (the constructor's order) before index (its layerIndex).
    mapView.updateMapParams(mapView, msiContext, params, level, true, index);
    callback.onSuccess(null);
  }
}
