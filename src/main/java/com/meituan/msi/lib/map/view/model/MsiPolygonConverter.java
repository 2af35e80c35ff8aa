/*
 * Turns a JSON request describing map polygons into MsiPolygon shapes drawn on an MTMap, keeping
 * them in a caller-supplied SparseArray keyed by polygon id. convertJsonToMap either appends,
 * replacing only entries whose id repeats, or removes every stored polygon and rebuilds from the
 * array, then reports success on the context. addPolygonFromJSON builds one polygon, applies each
 * optional property, adds it to the map and stores it. removePolygons deletes the listed ids.
 * polygonCount supplies ids for entries that omit one and is reset only on a full rebuild.
 */
package com.meituan.msi.lib.map.view.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.msi.lib.map.api.MsiMapContext;
import com.meituan.msi.lib.map.utils.ColorParser;
import com.meituan.msi.lib.map.utils.ImageLoader2;
import com.meituan.msi.lib.map.utils.MapOptionParser;
import com.meituan.msi.util.DensityUtil2;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.HoleOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class MsiPolygonConverter implements IMapElementConverter {
    public MTMap mtMap;
    public SparseArray<MsiPolygon> polygons;
    public MsiMapContext msiContext;
    public JsonObject polygonsObj;
    /**
     * Source of generated ids: an entry without "id" takes the current value, and the counter
     * keeps rising across append calls until the next full rebuild.
     */
    public int polygonCount = 0;

    public MsiPolygonConverter(MTMap mtMap, MsiMapContext msiContext, JsonObject polygonsObj,
                               SparseArray<MsiPolygon> polygons) {
        this.mtMap = mtMap;
        this.msiContext = msiContext;
        this.polygonsObj = polygonsObj;
        this.polygons = polygons;
    }

    @Override
    public void convertJsonToMap() {
        // Without a "polygons" key the method returns before msiContext.success, so no reply is
        // sent.
        if (!polygonsObj.has("polygons")) {
            // 数据为空
            return;
        }
        JsonArray polygonArray = null;
        // Append mode keeps existing polygons and replaces only repeated ids; e.g. stored ids
        // {1,2} plus incoming ids 2 and 5 leave 1, a new 2 and 5.
        if (polygonsObj.has("isAppend") && polygonsObj.get("isAppend").getAsBoolean()) {
            if (polygonsObj.has("polygons")) {
                polygonArray = polygonsObj.get("polygons").getAsJsonArray();
            }
            for (int i = 0; i < polygonArray.size(); i++) {
                JsonObject polygonObj = polygonArray.get(i).getAsJsonObject();
                if (polygonObj == null) {
                    continue;
                }
                if (polygonObj.has("id")) {
                    int id = polygonObj.get("id").getAsInt();
                    MsiPolygon polygon = polygons.get(id);
                    if (polygon != null) {
                        // 如果存在相同 id 的 polygon，就删除旧的 polygon
                        polygon.removeFromMap();
                        polygons.remove(id);
                    }
                }
                addPolygonFromJSON(polygonObj);
            }
        } else {
            // 更新前删除所有旧的 polygons
            for (int i = 0; i < polygons.size(); i++) {
                int key = polygons.keyAt(i);
                MsiPolygon msiPolygon = polygons.get(key);
                if (msiPolygon != null) {
                    msiPolygon.removeFromMap();
                }
            }
            polygons.clear();
            // Generated ids restart at 0 after every rebuild.
            polygonCount = 0;
            polygonArray = polygonsObj.get("polygons").getAsJsonArray();
            for (int i = 0; i < polygonArray.size(); i++) {
                JsonObject polygonObj = polygonArray.get(i).getAsJsonObject();
                addPolygonFromJSON(polygonObj);
            }
        }
        msiContext.success(null);
    }

    private void addPolygonFromJSON(JsonObject polyObj) {
        if (polyObj == null) {
            return;
        }
        // An entry without "points" is skipped before the counter is touched, so it uses no
        // generated id.
        JsonArray pointsArray = polyObj.has("points") ? polyObj.get("points").getAsJsonArray() : null;
        if (pointsArray == null) {
            return;
        }
        ArrayList<LatLng> points = new ArrayList<>();
        for (int i = 0; i < pointsArray.size(); i++) {
            // Points that parseLatLng returns null for are dropped, so the polygon keeps only
            // parseable vertices.
            LatLng point = MapOptionParser.parseLatLng(pointsArray.get(i).getAsJsonObject());
            if (point != null) {
                points.add(point);
            }
        }

        MsiPolygon msiPolygon = new MsiPolygon(mtMap);
        msiPolygon.setParams(polyObj);
        msiPolygon.pointsList(points);

        // The counter advances even when an explicit "id" then overrides it; e.g. with the counter
        // at 3 and "id": 10, the polygon gets id 10 and the counter becomes 4.
        int id = this.polygonCount++;
        if (polyObj.has("id")) {
            id = polyObj.get("id").getAsInt();
        }
        msiPolygon.id(id);

        // Removes a drawn polygon already stored under this id, such as an earlier entry with the
        // same id in this array; the put at the end overwrites its slot.
        MsiPolygon originPolygon = this.polygons.get(id);
        if (originPolygon != null) {
            originPolygon.removeFromMap();
        }

        final MsiPolygon polygon = msiPolygon;
        if (polyObj.has("fillColor")) {
            polygon.fillColor(ColorParser.parseColor(polyObj.get("fillColor").getAsString(), "polygonFillColor"));
        }

        if (polyObj.has("fillTexture")) {
            final String textureUrl = polyObj.get("fillTexture").getAsString();
            // The texture loads asynchronously, so the final polygon reference is captured and
            // filled when the bitmap arrives. A failed load reports code 1201 on the context,
            // separately from the success call in convertJsonToMap.
            ImageLoader2.getInstance(msiContext.getActivity()).loadImage(msiContext, textureUrl, "polygon", new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                    // If no descriptor can be made from the bitmap, the texture is not applied and
                    // nothing is reported.
                    if (bitmapDescriptor == null) {
                        return;
                    }
                    polygon.fillTexture(bitmapDescriptor);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    msiContext.fail(1201, "polygon texture bitmap load fail");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }


        if (polyObj.has("holes")) {
            JsonArray holeArrays = polyObj.get("holes").getAsJsonArray();
            ArrayList<HoleOptions> holes = new ArrayList<>();
            for (int i = 0; i < holeArrays.size(); i++) {
                // Each element of "holes" is itself an array of point objects, giving one
                // HoleOptions per inner array.
                JsonArray holeArray = holeArrays.get(i).getAsJsonArray();
                HoleOptions hole = new HoleOptions();
                holes.add(hole);
                for (int j = 0; j < holeArray.size(); j++) {
                    hole.add(MapOptionParser.parseLatLng(holeArray.get(j).getAsJsonObject()));
                }
            }
            polygon.holes(holes);
        }

        if (polyObj.has("visible")) {
            polygon.visible(polyObj.get("visible").getAsBoolean());
        }

        if (polyObj.has("visible")) {
            polygon.visible(polyObj.get("visible").getAsBoolean());
        }

        if (polyObj.has("strokeColor")) {
            polygon.strokeColor(ColorParser.parseColor(polyObj.get("strokeColor").getAsString(), "polygonStrokeColor"));
        }

        if (polyObj.has("strokeWidth")) {
            // The width arrives in dp and is converted to pixels here.
            polygon.strokeWidth(DensityUtil2.dpToPx(polyObj.get("strokeWidth").getAsFloat()));
        }

        if (polyObj.has("level")) {
            String level = polyObj.get("level").getAsString();
            // 将 level 名称映射为地图 SDK 的层级值
            int leve;
            // "abovelabels" maps to 2, "abovebuildings" to 1 and "aboveroads" to 0; any other
            // string also maps to 1.
            switch (level) {
                case "abovelabels":
                    leve = 2;
                    break;
                case "abovebuildings":
                    leve = 1;
                    break;
                case "aboveroads":
                    leve = 0;
                    break;
                default:
                    leve = 1;
                    break;
            }
            polygon.level(leve);
        }

        if (polyObj.has("zIndex")) {
            polygon.zIndex(polyObj.get("zIndex").getAsInt());
        }

        if (polyObj.has("clickable")) {
            polygon.clickable(polyObj.get("clickable").getAsBoolean());
        }

        if (polyObj.has("dashArray")) {
            JsonArray jsonArray = polyObj.get("dashArray").getAsJsonArray();
            // Only the first two values are used; e.g. [10,5,3] gives {10,5}, and an array with
            // fewer than two values is ignored.
            if (jsonArray.size() >= 2) {
                polygon.dashArray(new int[]{jsonArray.get(0).getAsInt(), jsonArray.get(1).getAsInt()});
            }
        }

        // Every property except the texture is set before the shape is added; the texture callback
        // fills it in later on the same object.
        polygon.addToMap();

        // When the SDK creates no polygon, an info message is sent and nothing is stored, so a
        // later removal by this id will not reach it.
        if (polygon.getPolygon() == null) {
            this.msiContext.sendInfo("polygon is null, MapSDK Error");
            return;
        }
        // Stored under the final id, replacing any earlier entry with that id.
        polygons.put(polygon.getId(), polygon);
    }

    /**
     * Removes each listed id from the map and the array; ids that are not stored are ignored, a
     * missing "ids" key does nothing, and no reply is sent on the context.
     */
    public void removePolygons(JsonObject polyObj) {
        JsonArray polyArray = null;
        if (polyObj.has("ids")) {
            polyArray = polyObj.get("ids").getAsJsonArray();
        }

        if (polyArray == null) {
            return;
        }
        for (int i = 0; i < polyArray.size(); i++) {
            int id = polyArray.get(i).getAsInt();
            MsiPolygon polygon = polygons.get(id);
            if (polygon != null) {
                polygon.removeFromMap();
                polygons.remove(id);
            }
        }
    }
}
