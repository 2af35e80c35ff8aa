/*
 * Parses a JSON array string into TipLabel objects, each holding an info text, a type string and a
 * category number, and defines equality and hashing on those three fields.
 */
package com.sankuai.wme.orderapi.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipLabel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 4947964316254482665L;
    public String info;
    public String type;
    public int category;

    static {
        Paladin.record(-2156641706313488628L);
    }

    /**
     * Returns an empty list for null or empty input and for an empty array. Each element must be a
     * JSON object and is converted by a new Gson instance; for [{"info":"a","category":1}] the
     * result is one label with info "a", category 1 and type null.
     */
    public static ArrayList<TipLabel> parseTipLabels(String tipLabels) {
        Object[] objArr = {tipLabels};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9640dd4c5bf8055e76be26a58fce5aa0", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9640dd4c5bf8055e76be26a58fce5aa0");
        }
        ArrayList<TipLabel> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(tipLabels)) {
            return arrayList;
        }
        try {
            JSONArray jsonArray = new JSONArray(tipLabels);
            int size = jsonArray.length();
            if (size < 1) {
                return arrayList;
            }
            for (int i = 0; i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // A value Gson cannot convert, such as category given as "x", raises Gson's
                // unchecked exception, which the catch below does not handle.
                TipLabel tip = new Gson().fromJson(object.toString(), TipLabel.class);
                if (tip != null) {
                    arrayList.add(tip);
                }
            }
            return arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TipLabel object = (TipLabel) o;
        return !(category != object.category || !Objects.equals(info, object.info) || !Objects.equals(type, object.type));
    }

    @Override
    public int hashCode() {
        return Objects.hash(info, type, category);
    }
}
