/*
 * Turns a JSON description of heat overlays into overlays on the map and keeps them in a shared
 * SparseArray keyed by id. convertJsonToMap replaces the whole set: it removes and forgets every
 * tracked overlay, then builds one MsiHeatOverlay per usable entry of the "heatOverlay" array. It
 * adds each one to the map, stores it under its key and reports success through msiContext.
 * removeHeatOverlays removes single overlays by those same keys, so it only finds overlays
 * registered by an earlier convertJsonToMap.
 */
package com.meituan.msi.lib.map.view.model;

import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.lib.map.api.MsiMapContext;
import com.meituan.msi.lib.map.utils.ColorParser;
import com.meituan.msi.lib.map.utils.MapOptionParser;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng;

import java.util.ArrayList;
import java.util.List;

public class MsiHeatOverlayConverter implements IMapElementConverter {

    static {
        Paladin.record(5209896082286008317L);
    }

    public MTMap mtMap;
    public MsiMapContext msiContext;

    // JsonObject heatOverlayObj 是完整的地图属性
    public JsonObject heatOverlayObj;

    // SparseArray<MsiHeatOverlay> heatOverlaySparseArray 保存了当前地图的所有heatOverlay
    public SparseArray<MsiHeatOverlay> heatOverlaySparseArray;

    public MsiHeatOverlayConverter(MTMap mtMap, MsiMapContext msiContext, JsonObject heatOverlayObj, SparseArray<MsiHeatOverlay> heatOverlaySparseArray) {
        this.mtMap = mtMap;
        this.msiContext = msiContext;
        this.heatOverlayObj = heatOverlayObj;
        this.heatOverlaySparseArray = heatOverlaySparseArray;
    }

    //开发侧如果想要要映射更多参数，可在此方法中实现从json->option的值的映射
    @Override
    public void convertJsonToMap() {
        // Without a "heatOverlay" key nothing is removed or added, and no success callback is
        // sent.
        if (!heatOverlayObj.has("heatOverlay")) {
            return;
        }

        //先删除所有已添加的overlay
        for (int i = 0; i < heatOverlaySparseArray.size(); i++) {
            int key = heatOverlaySparseArray.keyAt(i);
            MsiHeatOverlay p1 = heatOverlaySparseArray.get(key);
            if (p1 != null) {
                p1.removeFromMap();
            }
        }
        heatOverlaySparseArray.clear();

        // 没有id的heatOverlay，id从0开始填充
        int id = 0;

        // Gson's getAsJsonArray throws if the value is not a JSON array.
        JsonArray heatOverlayArray = heatOverlayObj.get("heatOverlay").getAsJsonArray();
        for (int i = 0; i < heatOverlayArray.size(); i++) {
            JsonObject heatOverlayItem = heatOverlayArray.get(i).getAsJsonObject();
            JsonArray weightDataArray = null;

            if (heatOverlayItem.has("weightedData")) {
                weightDataArray = heatOverlayItem.get("weightedData").getAsJsonArray();
            }
            // 必传字段
            if(weightDataArray == null || weightDataArray.size() == 0) {
                continue;
            }
            List<WeightedLatLng> weightedData = new ArrayList<>(weightDataArray.size());
            for (int j = 0; j < weightDataArray.size(); j++) {
                JsonObject weightedItem = weightDataArray.get(j).getAsJsonObject();
                LatLng latLng = MapOptionParser.parseLatLng(weightedItem);
                // Points without a parseable position or without intensity are dropped silently;
                // if every point is dropped, the overlay is still added with an empty list.
                if(latLng != null && weightedItem.has("intensity")) {
                    double intensity = weightedItem.get("intensity").getAsDouble();
                    weightedData.add(new WeightedLatLng(latLng, intensity));
                }
            }

            MsiHeatOverlay heatOverlay = new MsiHeatOverlay(mtMap);
            if (heatOverlayItem.has("alpha")) {
                heatOverlay.alpha(heatOverlayItem.get("alpha").getAsFloat());
            }
            // getAsInt narrows a fractional radius to an int, e.g. 25.7 becomes 25.
            if (heatOverlayItem.has("radius")) {
                //double转int
                heatOverlay.radius(heatOverlayItem.get("radius").getAsInt());
            }

            // Each color string goes through ColorParser, with the field name passed in for its
            // messages. Keeping the length equal to gradientStartPoints is left to the caller,
            // since both arrays are handed on as given.
            if (heatOverlayItem.has("gradientColors")) {
                JsonArray gradientColors = heatOverlayItem.get("gradientColors").getAsJsonArray();
                int[] colors = new int[gradientColors.size()];
                for (int j = 0; j < gradientColors.size(); j++) {
                    colors[j] = ColorParser.parseColor(gradientColors.get(j).getAsString(), "gradientColors");
                }
                heatOverlay.colors(colors);
            }
            if (heatOverlayItem.has("gradientStartPoints")) {
                JsonArray gradientStartPoints = heatOverlayItem.get("gradientStartPoints").getAsJsonArray();
                float[] startPoints = new float[gradientStartPoints.size()];
                for (int j = 0; j < gradientStartPoints.size(); j++) {
                    startPoints[j] = gradientStartPoints.get(j).getAsFloat();
                }
                //double转float
                heatOverlay.startPoints(startPoints);
            }

            heatOverlay.weightedData(weightedData);
            heatOverlay.addToMap();
            // A null from the map SDK is reported through sendInfo and the entry is not stored, so
            // removeHeatOverlays cannot reach it.
            if (heatOverlay.getHeatOverlay() == null) {
                msiContext.sendInfo("HeatOverlay is null, MapSDK Error");
                continue;
            }
            //判断是否有“ID”字段，如果没有，则视为新添加的heatOverlay，使用自增id
            int key;
            // Explicit ids are used as given. Entries without one take the counter in order, e.g.
            // three id-less entries get keys 0, 1, 2. SparseArray.put replaces any entry already
            // stored under the same key.
            if (heatOverlayItem.has("id")) {
                key = heatOverlayItem.get("id").getAsInt();
            }else{
                key = id++;
            }
            heatOverlaySparseArray.put(key,heatOverlay);
        }
        //回调中返回参数为空，直接返回即可
        msiContext.success(null);
    }

    /**
     * Removes each listed id from both the map and the array; ids that are not found are ignored,
     * so a repeated id is harmless. Without an "ids" key it returns quietly with no callback.
     */
    public void removeHeatOverlays(JsonObject params){
        JsonArray heatOverlayIds = null;
        if (params.has("ids")) {
            heatOverlayIds = params.get("ids").getAsJsonArray();
        }
        if (heatOverlayIds == null) {
            return;
        }
        for (int i = 0; i < heatOverlayIds.size(); i++) {
            int id = heatOverlayIds.get(i).getAsInt();
            MsiHeatOverlay heatOverlayToRemove = heatOverlaySparseArray.get(id);
            if (heatOverlayToRemove != null) {
                heatOverlayToRemove.removeFromMap();
                heatOverlaySparseArray.remove(id);
            }
        }
    }
}
