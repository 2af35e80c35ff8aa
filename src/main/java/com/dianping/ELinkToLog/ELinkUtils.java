/*
 * Helpers for the "elinkToLog" interceptor name. removeELinkInfo is the step
 * ELinkToLogMRNRequestInterceptor runs first. It returns a copy of the request without the
 * elinkExtraInfo key and without the interceptor's own name in options.interceptors, so the
 * request is not routed back into the same interceptor. If any part is missing, the input object
 * itself is returned.
 */
package com.dianping.ELinkToLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ELinkUtils {

    public static final String ELINK_TO_LOG = "elinkToLog";

    /**
     * 获取elinkToLog在数组中的index
     */
    public static int getIndex(JSONArray interceptors) {
        // Returns the first exact match, or -1. optString turns non-string entries into text or
        // "", so they never match.
        for (int i = 0; i < interceptors.length(); i++) {
            if (ELINK_TO_LOG.equals(interceptors.optString(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     *   RN侧割接代码中，去除 options中对 dpNetClient interceptorchain 和
     *   rawData 中 ELinkInfo 的引用
     *
     * @param   rnOption
     *                  RN侧发送的RM请求中的 options
     *
     * @return  newRMOption
     *                  割接后的RM请求中的 options
     */
    static public JSONObject removeELinkInfo(JSONObject rnOption) {

        // A rewrite happens only when elinkExtraInfo, an options object and an interceptors array
        // containing "elinkToLog" are all present.
        if (rnOption != null && rnOption.optJSONObject("elinkExtraInfo") != null) {
            JSONObject options = rnOption.optJSONObject("options");
            if (options != null) {
                JSONArray interceptors = options.optJSONArray("interceptors");
                if (interceptors != null && getIndex(interceptors) != -1) {
                    try {
                        // The copy is made by serialising and re-parsing, so the caller's
                        // JSONObject, still used as the origin request, keeps its elinkExtraInfo.
                        JSONObject option  = new JSONObject(rnOption.toString());
                        JSONObject op = option.optJSONObject("options");
                        if (op != null) {
                            JSONArray jsonArray1 = op.optJSONArray("interceptors");
                            if (jsonArray1 != null) {
                                JSONArray jsonArray2 = new JSONArray();
                                for (int i = 0; i < jsonArray1.length(); ++i) {
                                    String interceptorName = jsonArray1.optString(i);
                                    // Every occurrence is dropped and the order of the rest is
                                    // kept. For example, ["a","elinkToLog","b"] becomes ["a","b"].
                                    // Other entries are re-added as strings.
                                    if (!ELINK_TO_LOG.equals(interceptorName)) {
                                        jsonArray2.put(interceptorName);
                                    }
                                }
                                op.putOpt("interceptors", jsonArray2);
                            }
                        }
                        //去除app 侧在 rawdata 中注入的elinkExtraInfo
                        option.remove("elinkExtraInfo");
                        return option;
                    } catch (JSONException e) {
                        // On a parse error the original, unmodified object is returned by the
                        // statement below.
                        ELinkLog.e(e);
                    }
                }
                return rnOption;
            } else {
                return rnOption;
            }
        } else {
            return rnOption;
        }
    }
}
