/*
 * Holds a name and a message and renders them as a two-key JSON object string; the constructor and
 * toJson are both private, so only this class can create or serialize one.
 */
package com.sankuai.meituan.mapsdk.mapcore.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class NamedMessage {
    static {
        Paladin.record(-3908568222742832908L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String msg;

    private NamedMessage(String name, String msg) {
        this.name = name;
        this.msg = msg;
    }

    private String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null name or msg drops that key, because put with a null value removes the
            // mapping.
            jsonObject.put("name", this.name);
            jsonObject.put("msg", this.msg);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }
}
