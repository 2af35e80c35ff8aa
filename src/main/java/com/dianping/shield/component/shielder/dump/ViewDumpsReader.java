/*
 * Static helpers that read the wrapper objects built by ViewDumper and pick cells out of an array
 * of cell JSON objects. The getters use opt lookups, so missing keys yield defaults instead of
 * exceptions. The two find methods scan entries whose "mc" value holds a ModuleInfo, keep those
 * matching either a vertical position test or a text-ellipsize test, and return the matched cells
 * together with a comma-joined list of their distinct module keys. isPointsInRect and
 * convertModuleKeys are the shared building blocks of that scan.
 */
package com.dianping.shield.component.shielder.dump;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.dianping.shield.component.shielder.dump.node.MRNModuleNode;
import com.dianping.shield.component.shielder.dump.node.TextViewNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ViewDumpsReader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewDumpsReader() {
    }

    static {
        Paladin.record(-2818096963518361684L);
    }

    /**
     * 获得采集的ID
     */
    public static int getId(@NonNull JSONObject viewTrees) {
        // When PatchProxy reports support for a method in this class, the call and its result are
        // handed to accessDispatch and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{viewTrees}, null, changeQuickRedirect, true, "a6a4c0bc4e68bb049d4bb66430be7293", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{viewTrees}, null, changeQuickRedirect, true, "a6a4c0bc4e68bb049d4bb66430be7293");
        }
        // Returns -1 when the wrapper has no "id" entry.
        return viewTrees.optInt("id", -1);
    }

    /**
     * 获得采集的界面
     */
    @NonNull
    public static JSONObject getViewTree(@NonNull JSONObject viewTrees) {
        if (PatchProxy.isSupport(new Object[]{viewTrees}, null, changeQuickRedirect, true, "2592e67aef3fe5c0af7b76b22d382f48", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{viewTrees}, null, changeQuickRedirect, true, "2592e67aef3fe5c0af7b76b22d382f48");
        }
        JSONObject v = viewTrees.optJSONObject("v");
        // Never returns null; a missing or non-object "v" yields a new empty object.
        return v == null ? new JSONObject() : v;
    }

    /**
     * 获得采集的数量
     */
    public static int getDumpCount(@NonNull JSONObject viewTrees) {
        if (PatchProxy.isSupport(new Object[]{viewTrees}, null, changeQuickRedirect, true, "a9add1f63cf6eb548b8e4c86563c528d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{viewTrees}, null, changeQuickRedirect, true, "a9add1f63cf6eb548b8e4c86563c528d");
        }
        // Returns 0 when "vdc" is absent.
        return viewTrees.optInt("vdc", 0);
    }


    @Nullable
    public static Pair<String, JSONArray> findModuleKeysAndCellsIncludesPoints(@Nullable JSONArray viewTrees, @Nullable List<Float> points) {
        if (PatchProxy.isSupport(new Object[]{viewTrees, points}, null, changeQuickRedirect, true, "13fdee041b2e991dbf938a6b4692f355", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{viewTrees, points}, null, changeQuickRedirect, true, "13fdee041b2e991dbf938a6b4692f355");
        }
        // A null or empty array or point list yields null rather than a pair with empty parts.
        if (viewTrees != null && viewTrees.length() != 0 && points != null && points.isEmpty() != true) {
            JSONArray cells = new JSONArray();
            List<String> tempArray = new ArrayList();
            for (int i = 0; i < viewTrees.length(); i++) {
                JSONObject value = viewTrees.optJSONObject(i);
                // opt returns the stored object itself, so an entry whose "mc" value is absent is
                // skipped by the null check.
                MRNModuleNode.ModuleInfo moduleInfo = (MRNModuleNode.ModuleInfo) value.opt("mc");
                if (moduleInfo != null) {
                    Rect rect = moduleInfo.getRect();
                    // A cell is added once per matching entry, while keys are deduplicated in
                    // first-seen order: matches with keys A, B and A give "A,B".
                    if (isPointsInRect(rect, points)) {
                        cells.put(value);
                        String moduleKey = moduleInfo.getModuleKey();
                        // Empty or null module keys are left out of the key list, though their
                        // cells are still returned.
                        if (!TextUtils.isEmpty(moduleKey) && !tempArray.contains(moduleKey)) {
                            tempArray.add(moduleKey);
                        }
                    }
                }
            }

            // If nothing matches, the pair still comes back, holding "" and an empty array.
            String keys = convertModuleKeys(tempArray);
            return new Pair<String, JSONArray>(keys, cells);
        }
        return null;
    }

    @Nullable
    public static Pair<String, JSONArray> findModuleKeysAndCellsIncludesTextEllipsize(@Nullable JSONArray viewTrees) {
        if (PatchProxy.isSupport(new Object[]{viewTrees}, null, changeQuickRedirect, true, "da7a4c4baaa9afbe2b6baeb5491cf8c3", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{viewTrees}, null, changeQuickRedirect, true, "da7a4c4baaa9afbe2b6baeb5491cf8c3");
        }
        if (viewTrees != null && viewTrees.length() != 0) {
            JSONArray cells = new JSONArray();
            List<String> tempArray = new ArrayList();
            for (int i = 0; i < viewTrees.length(); i++) {
                JSONObject value = viewTrees.optJSONObject(i);
                MRNModuleNode.ModuleInfo moduleInfo = (MRNModuleNode.ModuleInfo) value.opt("mc");
                // The ellipsize test is run on the entry's whole JSON text, not on a single field.
                if (moduleInfo != null && TextViewNode.hasEllipsize(value.toString())) {
                    cells.put(value);
                    String moduleKey = moduleInfo.getModuleKey();
                    if (!TextUtils.isEmpty(moduleKey) && !tempArray.contains(moduleKey)) {
                        tempArray.add(moduleKey);
                    }
                }
            }

            String keys = convertModuleKeys(tempArray);
            return new Pair<String, JSONArray>(keys, cells);
        }
        return null;
    }

    private static String convertModuleKeys(List<String> array) {
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "2245fd5666001a6987e20c2d0f585118", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "2245fd5666001a6987e20c2d0f585118");
        }
        // A null or empty list gives "".
        if (array == null || array.size() < 1) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // A comma goes before every key except the first: ["a","b","c"] becomes "a,b,c".
        for (int i = 0; i < array.size(); i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(array.get(i));
        }
        return builder.toString();
    }

    public static boolean isPointsInRect(Rect rect, @NonNull List<Float> points) {
        if (PatchProxy.isSupport(new Object[]{rect, points}, null, changeQuickRedirect, true, "132242e40b12b61c760a0f7c9caa0458", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{rect, points}, null, changeQuickRedirect, true, "132242e40b12b61c760a0f7c9caa0458");
        }
        if (points.isEmpty()) {
            return false;
        }
        // Rect.isEmpty is true when width or height is zero or negative, so a degenerate rect
        // never matches.
        if (rect == null || rect.isEmpty()) {
            return false;
        }
        // Each value is treated as a y coordinate and compared with the rect's vertical span,
        // bounds inclusive, and x is ignored: with top 100 and bottom 300, the points [50, 200]
        // match on 200.
        for (Float y : points) {
            if (y >= rect.top && y <= rect.bottom) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static JSONArray findCellsIncludesPoints(@Nullable JSONArray viewTrees, @Nullable List<Float> points) {
        return null;
    }
}
