/*
 * Converts between org.json arrays and Java arrays in both directions: the opt readers turn a
 * JSONArray into a primitive, String or caller-built object array, and the putArray overloads
 * build a new JSONArray from a Java array. Every public method first asks PatchProxy whether it
 * supports the call, and if so returns the result of accessDispatch, cast to its own return type,
 * instead of running its body. Readers return null for a null array, while writers return an empty
 * JSONArray for null or empty input, so a round trip turns null into an empty array.
 */
package com.dianping.titansmodel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitansJSONUtil {
    /**
     * Read by every method below, each of which copies it into a local before handing it to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1742851267701278388L);
    }

    public static boolean[] optBooleanArray(JSONArray array) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        // When PatchProxy reports support, the dispatched result replaces everything after this
        // guard; the same guard opens each method in this class.
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "7782a345166aa8f3c3e99764bc4d8c7c", 4611686018427387904L)) {
            return (boolean[]) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "7782a345166aa8f3c3e99764bc4d8c7c");
        }
        // A null array gives null, not an empty array, so callers must check before indexing.
        if (array == null) {
            return null;
        }

        int length = array.length();

        boolean[] booleans = new boolean[length];
        for (int i = 0; i < length; i++) {
            // optBoolean yields false for any element that is not a boolean or a true/false
            // string, so [true, "x", 1] becomes {true, false, false}.
            booleans[i] = array.optBoolean(i);
        }
        return booleans;
    }

    public static String[] optStringArray(JSONArray array) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "8ccb8c9bdbff1dbb545f3793386428de", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "8ccb8c9bdbff1dbb545f3793386428de");
        }
        if (array == null) {
            return null;
        }

        int length = array.length();

        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            // optString turns non-string elements into their text form, so [5] becomes {"5"}
            // rather than failing.
            strings[i] = array.optString(i);
        }
        return strings;
    }

    public static double[] optDoubleArray(JSONArray array) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "cacbe42fb693525244bc7602958b6aef", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "cacbe42fb693525244bc7602958b6aef");
        }
        if (array == null) {
            return null;
        }

        int length = array.length();

        double[] doubles = new double[length];
        for (int i = 0; i < length; i++) {
            // optDouble coerces numeric strings and falls back to NaN, so [1, "2.5", "x"] becomes
            // {1.0, 2.5, NaN}.
            doubles[i] = array.optDouble(i);
        }
        return doubles;
    }

    public static int[] optIntArray(JSONArray array) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "41e22c3cb40d20c969a7ddc086b4e43a", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "41e22c3cb40d20c969a7ddc086b4e43a");
        }
        if (array == null) {
            return null;
        }

        int length = array.length();

        int[] ints = new int[length];

        for (int i = 0; i < length; i++) {
            // optInt truncates fractions, parses numeric strings and falls back to 0, so [3.9,
            // "7", "x"] becomes {3, 7, 0}; a real 0 and a bad element look the same.
            ints[i] = array.optInt(i);
        }
        return ints;
    }

    public static long[] optLongArray(JSONArray array) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "04c73b3d3d006898d2d87edcaffb2731", 4611686018427387904L)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "04c73b3d3d006898d2d87edcaffb2731");
        }
        if (array == null) {
            return null;
        }

        int length = array.length();

        long[] longs = new long[length];

        for (int i = 0; i < length; i++) {
            // Like optInt, optLong falls back to 0 when an element is missing or not numeric.
            longs[i] = array.optLong(i);
        }
        return longs;
    }

    /**
     * The creator is needed because a generic T[] cannot be built directly; it supplies the typed
     * array and builds each element. An element that is not a JSON object reaches createFromJSON
     * as null, so creators must accept null.
     */
    public static <T> T[] optJSONObjectArray(JSONArray array, JSONArrayCreator<T> creator) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{array, creator}, null, changeQuickRedirect, true, "2f6f4c5e33710089cf7e36274e17899a", 4611686018427387904L)) {
            return (T[]) PatchProxy.accessDispatch(new Object[]{array, creator}, null, changeQuickRedirect, true, "2f6f4c5e33710089cf7e36274e17899a");
        }
        if (array == null) {
            return null;
        }

        int length = array.length();

        T[] objects = creator.newArray(length);

        for (int i = 0; i < length; i++) {
            objects[i] = creator.createFromJSON(array.optJSONObject(i));
        }

        return objects;
    }

    /**
     * Implemented once per element type; newArray must return an array at least as long as
     * requested, since every index below that length is written.
     */
    public interface JSONArrayCreator<T> {
        T[] newArray(int length);
        T createFromJSON(JSONObject source);
    }

    public static JSONArray putArray(boolean[] value) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "852c636c7b9e46d58a8db49b965be0ed", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "852c636c7b9e46d58a8db49b965be0ed");
        }
        JSONArray jsonArray = new JSONArray();
        // Null and empty inputs both produce an empty JSONArray; the result is never null.
        if (value != null && value.length > 0) {
            for (boolean item : value) {
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }

    public static JSONArray putArray(String[] value) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "a62e2b364730dac599899bf10ba04f5f", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "a62e2b364730dac599899bf10ba04f5f");
        }
        JSONArray jsonArray = new JSONArray();
        if (value != null && value.length > 0) {
            for (String item : value) {
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }

    /**
     * JSONException is declared because JSONArray.put(double) rejects NaN and infinite values, so
     * {1.0, NaN} fails on the second element.
     */
    public static JSONArray putArray(double[] value) throws JSONException {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "fb986962f99f2af3b0382e678eb17db3", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "fb986962f99f2af3b0382e678eb17db3");
        }
        JSONArray jsonArray = new JSONArray();
        if (value != null && value.length > 0) {
            for (double item : value) {
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }

    public static JSONArray putArray(int[] value) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "8286790ddfc620e7cd571d3a194e59ef", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "8286790ddfc620e7cd571d3a194e59ef");
        }
        JSONArray jsonArray = new JSONArray();
        if (value != null && value.length > 0) {
            for (int item : value) {
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }

    public static JSONArray putArray(long[] value) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "571482ea64c11c0482c6d2618ebc047e", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "571482ea64c11c0482c6d2618ebc047e");
        }
        JSONArray jsonArray = new JSONArray();
        if (value != null && value.length > 0) {
            for (long item : value) {
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }

    /**
     * Overloads are chosen by the argument's static type: an array declared as ReadWriteJSON[]
     * comes here, while one typed as Object[] goes to the Object[] overload and its items are put
     * as they are, without writeToJSON.
     */
    public static JSONArray putArray(ReadWriteJSON[] value) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "7b9bea73e76e6cee02f451b0d978772d", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "7b9bea73e76e6cee02f451b0d978772d");
        }
        JSONArray jsonArray = new JSONArray();
        if (value != null && value.length > 0) {
            for (ReadWriteJSON item : value) {
                // Null entries are skipped rather than written as JSON null, so {a, null, b}
                // yields two entries and b moves from index 2 to 1.
                if (item != null) {
                    jsonArray.put(item.writeToJSON());
                }
            }
        }
        return jsonArray;
    }

    public static JSONArray putArray(Object[] value) {
        ChangeQuickRedirect changeQuickRedirect = TitansJSONUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "cbdfd77046e55b0d998dfc13f52b4710", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "cbdfd77046e55b0d998dfc13f52b4710");
        }
        JSONArray jsonArray = new JSONArray();
        if (value != null && value.length > 0) {
            for (Object item : value) {
                // Nulls are dropped the same way; each other item goes straight to JSONArray.put,
                // so the JSON form of each element is left to the library.
                if (item != null) {
                    jsonArray.put(item);
                }
            }
        }
        return jsonArray;
    }
}
