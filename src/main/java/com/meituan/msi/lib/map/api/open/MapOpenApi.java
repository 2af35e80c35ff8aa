/*
 * Exposes map operations as static entry points, most tagged with a @MapOpen name, and each takes
 * a container id, a Gson JsonObject of parameters and an IMapResult callback. Each call looks up
 * the MsiMapView for the container, wraps that view and the callback in a new MsiMapContext, and
 * forwards the work to a method on the view, passing the view itself as the first argument.
 * Results and errors go back through the context, and in a few places straight through the
 * callback. Dynamic-map calls pass through operateDynamicMap with an operation-name string, and
 * the mtAddLines, mtUpdateLines and mtRemoveLines calls pass through operatePolyline with a
 * numeric selector. The class holds no state of its own beyond the view lookup, and it also
 * declares the IMapResult callback interface and its two sub-interfaces.
 */
package com.meituan.msi.lib.map.api.open;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.lib.map.MapParam;
import com.meituan.msi.lib.map.api.MsiMapContext;
import com.meituan.msi.lib.map.utils.MapLog;
import com.meituan.msi.lib.map.view.map.MsiMapView;

public class MapOpenApi {
  static {
    // Runs once, when the class is initialized, so it finishes before any of the static entry
    // points below can execute.
    Paladin.record(1937644736694882061L);
  }

  /**
   * Resolves the view registered for containerId through MsiMapViewManager and unwraps the holder
   * it returns with get(). Every entry point starts here. The ones that test the result treat null
   * as "no view for this container".
   */
  private static MsiMapView getMsiMapView(String containerId) {
    return MsiMapViewManager.getCurrentMsiMapView(containerId).get();
  }

  /**
   * 添加标记点功能
   */
  @MapOpen("addMarkers")
  public static void addMapMarkers(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // The view is both the receiver and the first argument, a shape every forwarding call in this
    // class repeats. The new MsiMapContext pairs that same view with the caller's callback, and
    // the JSON parameters are handed on unchanged.
    msiMapView.addMarkers(msiMapView, jsonObject, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 添加折线功能
   */
  public static void addMapLines(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Has the same forwarding shape as addMapMarkers, but this entry carries no @MapOpen name.
    msiMapView.addMapPolyline(msiMapView, jsonObject, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 添加圆形功能
   */
  public static void addMapCircles(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Forwards the circle parameters the same way; only the MsiMapView method differs.
    msiMapView.addMapCircles(msiMapView, jsonObject, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 根据坐标点调整地图可视区域
   */
  public static void includeMapPoints(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    msiMapView.includeMapPoints(msiMapView, jsonObject, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 地图移动到指定位置
   */
  public static void moveToMapLocation(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    msiMapView.moveToMapLocation(msiMapView, jsonObject, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 获取地图中心坐标
   */
  public static void getMapCenterLocation(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // jsonObject is accepted only to keep the common signature and is not forwarded. This query
    // needs just the view and the context that will carry the result back.
    msiMapView.getMapCenterLocation(msiMapView, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 获取地图视野范围
   */
  public static void getMapRegion(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Like getMapCenterLocation, this passes no JSON; the context is the only channel for the
    // region result.
    msiMapView.getMapRegion(msiMapView, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 获取地图缩放级别
   */
  public static void getMapScale(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Also a parameterless query, so the scale comes back only through the context.
    msiMapView.getMapScale(msiMapView, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 设置地图中心点偏移
   */
  public static void setMapCenterOffset(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Calls the same MsiMapView.setCenterOffset as the annotated setCenterOffset entry further
    // down, but without that entry's null test on the view.
    msiMapView.setCenterOffset(msiMapView, jsonObject, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 设置定位标记图标
   */
  @MapOpen("setLocMarkerIcon")
  public static void setLocMarkerIcon(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // The context is built before the null check, so it exists even when the method leaves early.
    // The early failure does not use it, though; it calls mapResult.onError directly.
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView == null) {
      // Code 1201 with the message "msimapview is null" is the pair that showLocation, configScale
      // and getRichTextDimensions also report when no view is found.
      mapResult.onError(1201, "msimapview is null");
      return;
    }
    msiMapView.setLocMarkerIcon(msiMapView, jsonObject, mapContext);
  }

  /**
   * 展示定位蓝点
   */
  @MapOpen("showLocation")
  public static void showLocation(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    // Same guard as setLocMarkerIcon: with no view, the caller gets onError(1201, ...) and the
    // view method is never reached.
    if (msiMapView == null) {
      mapResult.onError(1201, "msimapview is null");
      return;
    }
    msiMapView.showLocation(msiMapView, jsonObject, mapContext);
  }

  /**
   * 移除surface上指定id的标记点
   */
  @MapOpen("removeMarkers")
  public static void removeMapMarkers(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    // If the caller sent "markerIds", its value is also stored under "markers", so
    // removeMapMarkers finds the ids under "markers" whichever key was used. Gson's add replaces
    // any existing member, so when both keys are present the "markers" value is overwritten by the
    // "markerIds" one. The caller's JsonObject is modified in place.
    if (jsonObject.has("markerIds")) {
      jsonObject.add("markers", jsonObject.get("markerIds"));
    }
    msiMapView.removeMapMarkers(msiMapView, jsonObject, mapContext);
  }

  // 动态地图相关接口
  /**
   * 创建动态地图
   */
  public static void createDynamicMap(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Every dynamic-map entry funnels into operateDynamicMap, and the operation-name string chosen
    // here is what tells it which action to take. Keep each string in step with the name the view
    // expects; the JSON parameters pass through untouched.
    msiMapView.operateDynamicMap("createDynamicMap", msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 为动态地图创建进一步的资源
   */
  @MapOpen("addDynamicMapResources")
  public static void addDynamicMapResources(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Uses the operation string "addDynamicMapResources", which matches its @MapOpen name.
    msiMapView.operateDynamicMap("addDynamicMapResources", msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 为动态地图新增动态geoJSON数组
   */
  @MapOpen("addDynamicMapGeoJSON")
  public static void addDynamicMapGeoJSON(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Uses the operation string "addDynamicMapGeoJSON", which also matches the exposed name.
    msiMapView.operateDynamicMap("addDynamicMapGeoJSON", msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 移除动态地图的部分资源和动态geoJSON
   */
  @MapOpen("removeDynamicMapResources")
  public static void removeDynamicMapResources(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    msiMapView.operateDynamicMap("removeDynamicMapResources", msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 移除动态地图
   */
  @MapOpen("removeDynamicMap")
  public static void removeDynamicMap(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    msiMapView.operateDynamicMap("removeDynamicMap", msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 移除所有动态地图动态geoJSON
   */
  @MapOpen("mtRemoveAllDynamicGeoJSON")
  public static void removeAllDynamicGeoJSON(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // The operation string "removeAllDynamicGeoJSON" differs from the exposed name
    // "mtRemoveAllDynamicGeoJSON". operateDynamicMap receives the string written here, not the
    // annotation value.
    msiMapView.operateDynamicMap("removeAllDynamicGeoJSON", msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 移除动态地图资源要素
   */
  @MapOpen("removeDynamicMapFeatures")
  public static void removeDynamicMapFeatures(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Here too the strings differ: the exposed name is "removeDynamicMapFeatures", but
    // operateDynamicMap receives "removeFeatures".
    msiMapView.operateDynamicMap("removeFeatures", msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 获取动态地图资源二级资源
   */
  @MapOpen("getDynamicMapFeaturesAsync")
  public static void getDynamicMapFeaturesAsync(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    // When no view is found this returns without touching mapResult, so the caller gets neither
    // onSuccess nor onError. Every entry guarded by `if (msiMapView != null)` behaves this way,
    // unlike the four that report 1201.
    if (msiMapView != null) {
      msiMapView.operateDynamicMap("getDynamicMapFeaturesAsync", msiMapView, mapContext, jsonObject);
    }
  }

  /**
   * 执行动态地图脚本内容
   */
  @MapOpen("executeDynamicMapScript")
  public static void executeDynamicMapScript(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    // Same silent skip on a missing view, and the JSON is forwarded to operateDynamicMap under the
    // "executeDynamicMapScript" operation.
    if (msiMapView != null) {
      msiMapView.operateDynamicMap("executeDynamicMapScript", msiMapView, mapContext, jsonObject);
    }
  }

  /**
   * 取消镜头动画
   */
  @MapOpen("mtCancelCameraAnimation")
  public static void cancelCameraAnimation(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Unlike the plain queries, this forwards jsonObject, so animation-cancel options reach the
    // view.
    msiMapView.cancelCameraAnimation(msiMapView, jsonObject, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 删除地图上所有覆盖物
   */
  @MapOpen("mtClear")
  public static void clear(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // This three-argument clear is the one exposed as mtClear; the two-argument clear near the end
    // of the class is a separate overload. No JSON is forwarded.
    msiMapView.clear(msiMapView, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 获取地图的基础配置数据
   */
  @MapOpen("getMTMapOptions")
  public static void getMapOptions(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // A read-only query: only the view and the context are passed, and the options come back
    // through the context.
    msiMapView.getMapOptions(msiMapView, new MsiMapContext(msiMapView, mapResult));
  }

  /**
   * 设置地图的基础配置数据
   */
  @MapOpen("setMTMapOptions")
  public static void setMapOptions(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // From here on most calls put the context before jsonObject, the reverse of the marker, line
    // and circle calls above. Match the order to the MsiMapView method being called.
    msiMapView.setMapOptions(msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 设置地图的比例尺功能开关
   */
  @MapOpen("setScaleEnabled")
  public static void setScaleEnabled(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Forwards the context and then the JSON, following the newer argument order.
    msiMapView.setScaleEnabled(msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 设置地图比例尺的位置信息
   */
  @MapOpen("setScalePosition")
  public static void setScalePosition(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Same argument order as setScaleEnabled; the position data stays inside the forwarded JSON.
    msiMapView.setScalePosition(msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * 配置地图比例尺的样式
   */
  @MapOpen("configScale")
  public static void configScale(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    // Reports onError(1201, ...) directly when no view exists, instead of skipping silently.
    if (msiMapView == null) {
      mapResult.onError(1201, "msimapview is null");
      return;
    }
    msiMapView.configScale(msiMapView, mapContext, jsonObject);
  }

  /**
   * Uses the same 1201 guard as configScale. Otherwise it hands the JSON parameters to the view's
   * getRichTextDimensions, context first.
   */
  @MapOpen("mtGetRichTextDimensions")
  public static void getRichTextDimensions(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView == null) {
      mapResult.onError(1201, "msimapview is null");
      return;
    }
    msiMapView.getRichTextDimensions(msiMapView, mapContext, jsonObject);
  }

  /**
   * 添加飞行线
   */
  @MapOpen("addFlowLine")
  public static void addFlowLine(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    // the numeric part after the first '_' of the container id is passed on
    String[] ss = containerId.split("_");
    // The split drops trailing empty strings, so "map_" yields one element and goes to the failure
    // branch, while "map_12" and "map_12_x" both give ss[1] = "12" and pass 12 on. A leading
    // underscore, as in "_7", gives ["", "7"] and passes 7. A non-numeric second segment such as
    // "map_ab" makes Integer.parseInt throw NumberFormatException, which propagates out of this
    // method.
    if (ss.length >= 2) {
      msiMapView.addFlowLine(msiMapView, mapContext, jsonObject, Integer.parseInt(ss[1]));
    } else {
      // This failure goes through the context rather than mapResult.onError, with code 1201 and an
      // empty message.
      mapContext.fail(1201, "");
    }
  }

  /**
   * 移除飞行线
   */
  @MapOpen("removeFlowLines")
  public static void removeLines(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Forwards to the view's removeLines with the context first and then the JSON.
    msiMapView.removeLines(msiMapView, new MsiMapContext(msiMapView, mapResult), jsonObject);
  }

  /**
   * Both branches log the container key. When a view is found, the log also includes its hashCode,
   * which distinguishes view instances across resume calls. On a missing view it only logs and
   * never calls mapResult.
   */
  @MapOpen("mtMapResume")
  public static void resume(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    final MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView == null) {
      MapLog.info("mtMapResume msiMapView is null, key:" + containerId);
    } else {
      MapLog.info("mtMapResume msiMapView@" + msiMapView.hashCode() + ", key:" + containerId);
      msiMapView.resume(msiMapView, mapContext);
    }
  }

  /**
   * The exposed name mentions resume, but the call goes to queryIndoorState with no JSON, so any
   * parameters the caller sends are dropped.
   */
  @MapOpen("mtMapResumeEvent")
  public static void resumeEvent(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    msiMapView.queryIndoorState(msiMapView, new MsiMapContext(msiMapView, mapResult));
  }

  @MapOpen("mtSelectPoisOfIndoorId")
  public static void mtSelectPoisOfIndoorId(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    // Unlike the other entry points, only the callback's handler is passed on, not the
    // MsiMapContext itself.
    msiMapView.selectPoisOfIndoorId(msiMapView, new MsiMapContext(msiMapView, mapResult).getHandler(), jsonObject);
  }

  /**
   * operatePolyline receives the view's own polyline collection from getPolyLines() plus a final
   * int that selects the operation. It is 1 here, 2 for mtUpdateLines and 3 for mtRemoveLines, and
   * the three entries differ only in that number.
   */
  @MapOpen("mtAddLines")
  public static void mtAddLines(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      msiMapView.operatePolyline(msiMapView, jsonObject, msiMapView.getPolyLines(), mapContext, 1);
    }
  }

  @MapOpen("mtUpdateLines")
  public static void mtUpdateLines(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Selector 2 routes the same call to the update path; the polyline collection comes from the
      // same view that receives the call.
      msiMapView.operatePolyline(msiMapView, jsonObject, msiMapView.getPolyLines(), mapContext, 2);
    }
  }

  @MapOpen("mtRemoveLines")
  public static void mtRemoveLines(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Selector 3 routes to removal. Like the other two, it does nothing and reports nothing when
      // no view is found.
      msiMapView.operatePolyline(msiMapView, jsonObject, msiMapView.getPolyLines(), mapContext, 3);
    }
  }

  @MapOpen("mtEraseTo")
  public static void mtEraseTo(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Forwards to eraseTo with the context first, and only when a view exists.
      msiMapView.eraseTo(msiMapView, mapContext, jsonObject);
    }
  }

  /**
   * Shares MsiMapView.setCenterOffset with setMapCenterOffset above, but this version skips the
   * call when the view is missing.
   */
  @MapOpen("setCenterOffset")
  public static void setCenterOffset(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      msiMapView.setCenterOffset(msiMapView, jsonObject, mapContext);
    }
  }

  /**
   * Shares includeMapPoints with includeMapPoints above, adding the same null guard.
   */
  @MapOpen("includePoints")
  public static void includePoints(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      msiMapView.includeMapPoints(msiMapView, jsonObject, mapContext);
    }
  }

  @MapOpen("mtSetMaxFps")
  public static void mtSetMaxFps(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Passes the JSON on to setMaxFps. The matching reset below passes no parameters.
      msiMapView.setMaxFps(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtResetMaxFps")
  public static void mtResetMaxFps(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // resetMaxFps receives only the view and the context.
      msiMapView.resetMaxFps(msiMapView, mapContext);
    }
  }

  @MapOpen("mtToScreenLocations")
  public static void mtToScreenLocations(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // toScreenLocations is paired with fromScreenLocations further down; both forward the JSON
      // after the context.
      msiMapView.toScreenLocations(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtSetOpenEventListener")
  public static void mtSetMSIMapEventListener(String containerId, JsonObject jsonObject, final IMapResult mapResult){
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    // This entry checks the callback's type rather than the view. The callback itself must
    // implement IMapEventResult. When it does, that same object is registered on the view as its
    // open-event listener, and success is reported at once with an empty JsonObject. Otherwise no
    // listener is set and the call fails with 1201.
    if (mapResult instanceof IMapEventResult) {
      msiMapView.setOpenEventListener((IMapEventResult)mapResult);
      mapContext.success(new JsonObject());
    } else {
      mapContext.fail(1201, "listener should be of type IMapEventResult");
    }
  }

  @MapOpen("setMTCamera")
  public static void setMTCamera(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // The exposed name setMTCamera maps to the view's setCamera, called with the context first.
      // The two-argument setCamera near the end of the class is a separate method.
      msiMapView.setCamera(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtSetVisibleIndoorPoiProperties")
  public static void setVisibleIndoorPoiProperties(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Forwards indoor POI visibility settings only when a view exists.
      msiMapView.setVisibleIndoorPoiProperties(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtSetSymbolScene")
  public static void setSymbolScene(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Forwards the JSON to setSymbolScene with the context first.
      msiMapView.setSymbolScene(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtRefreshMarker")
  public static void mtRefreshMarker(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Forwards to refreshMarker under the same silent-skip rule as the other guarded entries.
      msiMapView.refreshMarker(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtSetIndoorFloorNumberWithID")
  public static void mtSetIndoorFloorNumberWithID(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Forwards to setIndoorFloorNumberWithID with the context first.
      msiMapView.setIndoorFloorNumberWithID(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtRemoveAllDynamicGeoJSONSync")
  public static void mtRemoveAllDynamicGeoJSONSync(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Uses the operation string "removeAllDynamicGeoJSONSync", distinct from the
      // "removeAllDynamicGeoJSON" used by mtRemoveAllDynamicGeoJSON. Unlike that entry, this one
      // guards against a missing view.
      msiMapView.operateDynamicMap("removeAllDynamicGeoJSONSync", msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtFromScreenLocations")
  public static void mtFromScreenLocations(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // The reverse of mtToScreenLocations, with the same argument order and null guard.
      msiMapView.fromScreenLocations(msiMapView, mapContext, jsonObject);
    }
  }

  @MapOpen("mtCameraForScreenRegion")
  public static void cameraForScreenRegion(String containerId, JsonObject jsonObject, final IMapResult mapResult) {
    MsiMapView msiMapView = getMsiMapView(containerId);
    final MsiMapContext mapContext = new MsiMapContext(msiMapView, mapResult);
    if (msiMapView != null) {
      // Forwards the screen-region JSON to cameraForScreenRegion when a view exists.
      msiMapView.cameraForScreenRegion(msiMapView, mapContext, jsonObject);
    }
  }

  /**
   * A callback that, besides the onSuccess and onError pair it inherits, declares onAnimateEnd for
   * a result object.
   */
  public interface IMapAnimateResult extends IMapResult {
    void onAnimateEnd(Object result);
  }

  /**
   * The callback type every entry point accepts. MsiMapContext wraps it, and the four 1201-guarded
   * entries call onError on it directly.
   */
  public interface IMapResult {
    void onSuccess(Object result);

    void onError(int errorCode, String errorMsg);
  }

  /**
   * The callback type that mtSetOpenEventListener requires before it registers a listener on the
   * view. dispatchEvent takes an event name and a payload object.
   */
  public interface IMapEventResult extends IMapResult {
    void dispatchEvent(String eventName, Object result);
  }

  public static void updateLocation(String containerId, JsonObject jsonObject) {}

  public static void addRipples(String containerId, JsonObject jsonObject) {}

  public static void removeRipples(String containerId, JsonObject jsonObject) {}

  public static void updatePolylines(String containerId, JsonObject jsonObject) {}

  public static void addPolylines(String containerId, JsonObject jsonObject) {}

  public static void removePolylines(String containerId, JsonObject jsonObject) {}

  public static void updateGroundOverlay(String containerId, JsonObject jsonObject) {}

  public static void addGroundOverlay(String containerId, JsonObject jsonObject) {}

  public static void removeGroundOverlay(String containerId, JsonObject jsonObject) {}

  public static void addArc(String containerId, JsonObject jsonObject) {}

  public static void removeArc(String containerId, JsonObject jsonObject) {}

  public static void translateMapMarker(
      MapParam paramObj, String containerId, JsonObject jsonObject) {}

  public static void selectMarkers(String containerId, JsonObject jsonObject) {}

  public static void setBoundary(String containerId, JsonObject jsonObject) {}

  public static void takeSnapshot(String containerId, JsonObject jsonObject) {}

  public static void getAllOverlays(String containerId, JsonObject jsonObject) {}

  public static void setMapStyle(String containerId, JsonObject jsonObject) {}

  public static void setMapStyleColor(String containerId, JsonObject jsonObject) {}

  public static void setCamera(String containerId, JsonObject jsonObject) {}

  public static void getMapRotate(String containerId, JsonObject jsonObject) {}

  public static void clear(String containerId, JsonObject jsonObject) {}

  public static void fromScreenLocation(String containerId, JsonObject jsonObject) {}

  public static void toScreenLocation(String containerId, JsonObject jsonObject) {}

  public static void addMapHeatOverlays(String containerId, JsonObject jsonObject) {}

  public static void addMapPolygons(
      String containerId, JsonObject jsonObject, final IMapResult mapResult) {}

  public static void moveAlong(String containerId, JsonObject jsonObject) {}

  public static void stopMoveAlong(String containerId, JsonObject jsonObject) {}
}
