/*
 * Turns a JSON request into circles drawn on an MTMap and tracks them in a SparseArray keyed by
 * id. convertJsonToMap takes every tracked circle off the map and builds new ones from the
 * "circles" array. It applies the optional style keys to each circle, adds it to the map, then
 * reports success through the MsiMapContext. removeCircles takes circles off the map by the ids it
 * is given. Both methods change the SparseArray passed to the constructor in place, so the
 * caller's collection follows the circles currently shown.
 */
package com.meituan.msi.lib.map.view.model;

import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.lib.map.api.MsiMapContext;
import com.meituan.msi.lib.map.utils.ColorParser;
import com.meituan.msi.lib.map.utils.MapOptionParser;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

public class MsiCircleConverter implements IMapElementConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-194822193124507051L);
    }

    public JsonObject circlesObj;

    /**
     * Shared with the caller; each id maps to the circle currently shown for it.
     */
    public SparseArray<MsiCircle> circles;

    public MTMap mtMap;

    public MsiMapContext msiContext;

    public MsiCircleConverter(MTMap mtMap, MsiMapContext msiContext, JsonObject circlesObj, SparseArray<MsiCircle> circles) {
        Object[] args = {mtMap, msiContext, circlesObj, circles};
        ChangeQuickRedirect changeQuickRedirect = MsiCircleConverter.changeQuickRedirect;
        // When PatchProxy reports support for this call, it dispatches the call and the field
        // assignments below are skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "85e0b15d93aace18480e35158559da33",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "85e0b15d93aace18480e35158559da33");
            return;
        }
        this.mtMap = mtMap;
        this.msiContext = msiContext;
        this.circlesObj = circlesObj;
        this.circles = circles;
    }


    @Override
    public void convertJsonToMap() {
        // Without a "circles" key nothing is removed, added or reported, not even success.
        if (!circlesObj.has("circles")) {
            return;
        }
        // Every tracked circle is taken off the map before the list is rebuilt, so afterwards only
        // circles from this request remain.
        for (int i = 0; i < circles.size(); i++) {
            int key = circles.keyAt(i);
            MsiCircle circle = circles.get(key);
            if (circle != null) {
                circle.removeFromMap();
            }
        }

        circles.clear();


        JsonArray array = circlesObj.get("circles").getAsJsonArray();
        int index = 0;
        for (int i = 0; i < array.size(); i++) {
            JsonObject object = array.get(i).getAsJsonObject();
            LatLng latLng = MapOptionParser.parseLatLng(object);
            // Entries whose position can't be parsed are skipped and do not advance the running
            // index used for ids.
            if (latLng == null) {
                continue;
            }
            MsiCircle circle = new MsiCircle(mtMap);
            circle.setParams(object);
            circle.center(latLng);

            if (object.has("color")) {
                int color = ColorParser.parseColor(object.get("color").getAsString(), "circleColor");
                circle.strokeColor(color);
            }

            if (object.has("fillColor")) {
                int fillColor = ColorParser.parseColor(object.get("fillColor").getAsString(), "circleFillColor");
                circle.fillColor(fillColor);
            }

            if (object.has("strokeWidth")) {
                // Width is given in dp and converted to whole pixels for the map.
                int strokeWidth = DensityUtil2.dpToPx(object.get("strokeWidth").getAsFloat());
                circle.strokeWidth(strokeWidth);
            }

            if (object.has("radius")) {
                float radius = object.get("radius").getAsFloat();
                circle.radius(radius);
            }
            if (object.has("level")) {
                // Unknown level strings keep 1, the same as "abovebuildings"; "aboveroads" gives 0
                // and "abovelabels" gives 2.
                int level = 1;
                switch (object.get("level").getAsString()) {
                    case "abovelabels":
                        level = 2;
                        break;
                    case "aboveroads":
                        level = 0;
                        break;
                    case "abovebuildings":
                        level = 1;
                        break;
                }
                circle.level(level);
            }

            if (object.has("zIndex")) {
                circle.zIndex(object.get("zIndex").getAsInt());
            }

            if (object.has("visible")) {
                // A malformed visible value is only logged, and the circle is still styled and
                // added.
                try {
                    circle.visible(object.get("visible").getAsBoolean());
                } catch (RuntimeException runtimeException) {
                    runtimeException.printStackTrace();
                }
            }
            circle.addToMap();
            // circles without an explicit id are keyed by their running position
            int id = index++;
            // An explicit id overrides the running position. For example, a first circle without
            // an id gets 0, and a later entry with id 0 replaces it and takes it off the map.
            if (object.has("id")) {
                id = object.get("id").getAsInt();
            }
            // When the map SDK yields no circle, an info message is sent and the entry is not
            // tracked, but the loop goes on with the next entry.
            if (circle.getCircle() == null) {
                msiContext.sendInfo("Circle is null, MapSDK Error");
            } else {
                MsiCircle replaced = circles.get(id);
                if (replaced != null) {
                    replaced.removeFromMap();
                }
                circles.put(id, circle);
            }
        }
        // Success is reported once, after the whole array, even when some entries were skipped or
        // not created.
        msiContext.success(null);
    }

    /**
     * 删除圆形对象
     */
    public void removeCircles(JsonObject jsonObject) {
        Object[] args = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = MsiCircleConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "07cc7ff0a19924c2e1c22f13927f6cc5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "07cc7ff0a19924c2e1c22f13927f6cc5");
            return;
        }
        JsonArray array = null;
        // Without an "ids" array the request is ignored and nothing is reported.
        if (jsonObject.has("ids")) {
            array = jsonObject.get("ids").getAsJsonArray();
        }
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            int id = array.get(i).getAsInt();
            // Ids with no tracked circle are skipped, so unknown or repeated ids change nothing.
            MsiCircle circle = circles.get(id);
            if (circle != null) {
                circle.removeFromMap();
                circles.remove(id);
            }
        }
    }

}
