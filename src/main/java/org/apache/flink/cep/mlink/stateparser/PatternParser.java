/*
 * Turns pattern JSON text into a PatternInfo by reading the top-level fields here and passing the
 * same raw text to StateParser for the states. Any exception is printed and the object is still
 * returned, so fields read before the failure keep their values and later ones stay at defaults.
 */
package org.apache.flink.cep.mlink.stateparser;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.apache.flink.cep.mlink.bean.BaseEvent;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatternParser<T extends BaseEvent> {

    public final PatternInfo<T> parse(String patternJson) {
        PatternInfo<T> patternInfo = new PatternInfo<>();
        try {
            JSONObject pattern = new JSONObject(patternJson);
            patternInfo.version = pattern.optString("version");
            patternInfo.identifier = pattern.optString("identifier");
            patternInfo.globalEventNames = parseGlobalEventNames(pattern.optString("globalEventNames"));
            // An absent maxTimes yields -1, and an absent within yields 0.
            patternInfo.maxTimes = pattern.optInt("maxTimes", -1);
            // 允许在该时间内完成模式匹配
            patternInfo.within = pattern.optLong("within");
            // 每一step
            patternInfo.states = new StateParser<T>().parse(patternJson);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return patternInfo;
    }

    /*解析globalEventNames*/
    private Set parseGlobalEventNames(String globalEvent) {
        // Returns null for a missing or empty value, but an empty set when the text is not a JSON
        // array, because the set is created before parsing; duplicate names collapse into one
        // entry.
        Set<String> set = null;
        if (!TextUtils.isEmpty(globalEvent)) {
            set = new HashSet<>();
            try {
                JSONArray array = new JSONArray(globalEvent);
                for (int i = 0; i < array.length(); i++) {
                    set.add(array.optString(i));
                }
            } catch (JSONException e) {
            }
        }
        return set;
    }
}
