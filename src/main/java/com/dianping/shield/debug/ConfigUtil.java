/*
 * Turns key/value config entries into flat strings and wraps selections as JSON for upload.
 * getConfigList parses each value as a JSON array of arrays and joins the kept items with commas,
 * closing each inner array with "|,". It uses isJSONFormat to decide when an item is a JSON object
 * whose "n" field replaces it. Each uploadString overload builds a one-key object whose value
 * comes from a map or a set.
 */
package com.dianping.shield.debug;

import android.text.TextUtils;

import com.dianping.model.KV;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("36b6c0a287f77ecac09ea48de5f729f5");
    }

    public static List<ConfigData> getConfigList(KV[] kvList) {

        // When PatchProxy reports support for this call, its accessDispatch result is returned
        // instead of running the body.
        if (PatchProxy.isSupport(new Object[]{kvList}, null, changeQuickRedirect, true, "5c5a7b151911c7f6b9234cc9108dc14f", 4611686018427387904L)) {
            return (List<ConfigData>) PatchProxy.accessDispatch(new Object[]{kvList}, null, changeQuickRedirect, true, "5c5a7b151911c7f6b9234cc9108dc14f");
        }

        List<ConfigData> configDataList = new ArrayList<>();
        // kvList must be non-null; an empty array yields an empty list.
        if (kvList.length > 0) {
            for (KV kv : kvList) {
                StringBuilder boolString = new StringBuilder();
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(kv.value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A value that is not a JSON array leaves jsonArray null, so the entry still
                // appears with an empty string.
                int primaryLength = jsonArray == null ? 0 : jsonArray.length();
                for (int i = 0; i < primaryLength; i++) {
                    // An element that is not itself an array counts as zero items but still gets
                    // its "|," separator below.
                    int secondLength = jsonArray.optJSONArray(i) == null ? 0 : jsonArray.optJSONArray(i).length();

                    for (int j = 0; j < secondLength; j++) {
                        String contentString = jsonArray.optJSONArray(i).optString(j);

                        // Example: the value [["a",{"n":"b"}],["c"]] gives "a," then "b," (taken
                        // from "n"), then "|,", then "c,|,", for a total of "a,b,|,c,|,".
                        if (isJSONFormat(contentString)) {
                            try {
                                JSONObject jsonObject = new JSONObject(contentString);
                                contentString = jsonObject.optString("n");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                contentString = "";
                            }
                        }
                        // An empty item, or an object without "n", is skipped, so it adds no stray
                        // comma.
                        if (!TextUtils.isEmpty(contentString)) {
                            boolString.append(contentString).append(",");
                        }
                    }
                    // each inner array ends with a group separator
                    boolString.append("|,");
                }
                configDataList.add(new ConfigData(kv.key, boolString.toString()));
            }
        }
        return configDataList;
    }

    public static boolean isJSONFormat(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "cc7d23b2f4057871f66b8583ed8084f5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "cc7d23b2f4057871f66b8583ed8084f5");
        }

        // The result is true only when the whole string parses as a JSON object, so arrays and
        // plain text give false.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static String uploadString(String marketName, HashMap<String, String> boolMap) {
        if (PatchProxy.isSupport(new Object[]{marketName, boolMap}, null, changeQuickRedirect, true, "8d9a14589aacc89c87417377ef3aa612", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{marketName, boolMap}, null, changeQuickRedirect, true, "8d9a14589aacc89c87417377ef3aa612");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Example: "m" with {x=1} gives {"m":{"x":"1"}}. With a null map, org.json's put
            // removes the key and the result is "{}".
            jsonObject.put(marketName, boolMap == null ? null : new JSONObject(boolMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String uploadString(String marketName, HashSet<String> boolMap) {
        if (PatchProxy.isSupport(new Object[]{marketName, boolMap}, null, changeQuickRedirect, true, "6e0330674e8967f0c7660c72d7ab13cb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{marketName, boolMap}, null, changeQuickRedirect, true, "6e0330674e8967f0c7660c72d7ab13cb");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Example: "m" with the set {x} gives {"m":["x"]}. Element order follows the HashSet's
            // iteration order.
            jsonObject.put(marketName, boolMap == null ? null : new JSONArray(boolMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
