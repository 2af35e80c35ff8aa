/*
 * Holds one detection box, an integer position and size with an integer label and a float score,
 * and converts it and lists of it to and from org.json objects. create and fromJson build an
 * instance field by field on the empty constructor. toJSONArray and fromJsonArray map lists
 * element by element, keeping order, through toJson and fromJson. The static methods use the same
 * PatchProxy guard as the image utilities.
 */
package com.sankuai.waimai.alita.imageprocess;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CVRect {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Label and score are stored as given, with no range check.
     */
    public int label;
    public float score;

    static {
        Paladin.record(7860992807361304371L);
    }

    /**
     * Leaves every field at zero; create and fromJson then set each one.
     */
    public CVRect() {
    }

    public static CVRect create(int _x, int _y, int _w, int _h, int _l, float _s) {
        Object[] args = {_x, _y, _w, _h, _l, _s};
        ChangeQuickRedirect changeQuickRedirect = CVRect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9c7117344ec9dd85a2a34a962cfa4504", 4611686018427387904L)) {
            return (CVRect) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9c7117344ec9dd85a2a34a962cfa4504");
        }
        CVRect r = new CVRect();
        r.x = _x;
        r.y = _y;
        r.width = _w;
        r.height = _h;
        r.label = _l;
        r.score = _s;
        return r;
    }

    /**
     * Writes the six fields under the same keys fromJson reads; a NaN or infinite score is refused
     * by org.json with a JSONException.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.putOpt("x", x);
        obj.putOpt("y", y);
        obj.putOpt("width", width);
        obj.putOpt("height", height);
        obj.putOpt("label", label);
        obj.putOpt("score", score);
        return obj;
    }

    public static CVRect fromJson(JSONObject json) {
        Object[] args = {json};
        ChangeQuickRedirect changeQuickRedirect = CVRect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "abf51fcbec2c7c054421903cbc8467db", 4611686018427387904L)) {
            return (CVRect) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "abf51fcbec2c7c054421903cbc8467db");
        }
        CVRect r = new CVRect();
        // optInt yields 0 for a missing or non-numeric key, so absent fields read back as 0; a
        // null json throws NullPointerException here.
        r.x = json.optInt("x");
        r.y = json.optInt("y");
        r.width = json.optInt("width");
        r.height = json.optInt("height");
        r.label = json.optInt("label");
        // optDouble yields NaN when score is missing, and the double is narrowed to the nearest
        // float.
        r.score = Double.valueOf(json.optDouble("score")).floatValue();
        return r;
    }

    public static JSONArray toJSONArray(List<CVRect> rectList) throws JSONException {
        Object[] args = {rectList};
        ChangeQuickRedirect changeQuickRedirect = CVRect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "70d1a429e54da80128a7db64aadd457c", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "70d1a429e54da80128a7db64aadd457c");
        }
        JSONArray arrays = new JSONArray();
        // The output keeps list order; a null list throws NullPointerException, and the first
        // toJson failure aborts the whole conversion.
        for (CVRect rect : rectList) {
            arrays.put(rect.toJson());
        }
        return arrays;
    }

    public static List<CVRect> fromJsonArray(JSONArray array) {
        Object[] args = {array};
        ChangeQuickRedirect changeQuickRedirect = CVRect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a26dbf4a7f80909f6a674b0f8f3f4a67", 4611686018427387904L)) {
            return (List<CVRect>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a26dbf4a7f80909f6a674b0f8f3f4a67");
        }
        List<CVRect> rectList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for an entry that is not an object, and fromJson then
            // throws NullPointerException at its first optInt.
            rectList.add(CVRect.fromJson(array.optJSONObject(i)));
        }
        return rectList;
    }
}
