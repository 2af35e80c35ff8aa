/*
 * Collects the outcome of one inspection: an overall code, an optional image and message, and
 * per-algorithm PartInspectResults keyed by algorithm id. appendResult fills that map and
 * getMsgForCvLog serializes it to JSON for logging.
 */
package com.meituan.android.edfu.cardscanner.inspect.multiinspect;

import android.graphics.Bitmap;
import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class MultiInspectResult {
    public Bitmap image;
    public int type;
    public int code;     // 0 for success
    public String message; // failed msg
    public Map<Integer, PartInspectResult> result;

    /**
     * The map is created on first use, and appending the same id again replaces the earlier entry.
     * The name is that of the LocalAlgorithm constant that parse returns for the id.
     */
    public void appendResult(int localAlgorithm, int code, float score) {
        if (result == null) {
            result = new HashMap<>();
        }
        PartInspectResult ret = new PartInspectResult();
        ret.code = code;
        ret.score = score;
        ret.name = LocalAlgorithm.parse(localAlgorithm).name();
        result.put(localAlgorithm, ret);
    }

    @Override
    public String toString() {
        return "MultiInspectResult{" +
                "image=" + image +
                ", type=" + type +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Gives e.g. {"code":0,"algorithms":[{"<id>":{"code":0,"score":1,"name":...}}]}, with each
     * entry in its own object keyed by id. The algorithms key is omitted when nothing was
     * appended, and on error the partial JSON is still returned.
     */
    public String getMsgForCvLog() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            if (result != null) {
                JSONArray jsonArray = new JSONArray();
                for (Map.Entry<Integer, PartInspectResult> entry : result.entrySet()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(String.valueOf(entry.getKey()), entry.getValue().getJSONObject());
                    jsonArray.put(jsonObject);
                }
                json.put("algorithms", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
