/*
 * Parses a JSON array string into a list of entries, each holding type, info and category, and
 * gives the entries value equality. The public parser builds the array and hands each element to
 * the private object parser, which fills defaults for missing keys. Errors are printed rather than
 * thrown, so the parsing path returns a list instead of failing.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Favorable implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 3770851741418116167L;

    public String type;
    public String info;
    public int category;

    static {
        Paladin.record(4858483717294936949L);
    }

    public static ArrayList<Favorable> parseFavorable(String json) {
        // When the patch proxy reports support for this call, its dispatched result is returned
        // and the parsing below is skipped.
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "346180dbd1cd48f160af882492cf7618", 4611686018427387904L)) {
            return (ArrayList<Favorable>) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "346180dbd1cd48f160af882492cf7618");
        }
        ArrayList<Favorable> favList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            final int size = array.length();
            if (size < 1) {
                return favList;
            }
            for (int i = 0; i < size; i++) {
                // If an element is not a JSON object, optJSONObject yields null and the private
                // parser throws; the catch below then returns only the entries added before it.
                favList.add(parseFavorable(array.optJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favList;
    }

    private static Favorable parseFavorable(JSONObject obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "32975f2c14dfd8669c10c3af2d796a94", 4611686018427387904L)) {
            return (Favorable) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "32975f2c14dfd8669c10c3af2d796a94");
        }
        Favorable fav = new Favorable();
        fav.type = obj.optString("type", "");
        fav.info = obj.optString("info", "");
        // A missing category becomes -1 and missing strings become empty, so {"type":"x"} gives
        // type x, info empty and category -1.
        fav.category = obj.optInt("category", -1);
        return fav;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Favorable that = (Favorable) obj;
        return this.category == that.category
                && Objects.equals(this.type, that.type)
                && Objects.equals(this.info, that.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, info, category);
    }
}
