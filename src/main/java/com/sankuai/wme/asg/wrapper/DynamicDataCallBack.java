/*
 * Callback for dynamic content requests: JSON data on success, a message on failure.
 */
package com.sankuai.wme.asg.wrapper;

import org.json.JSONObject;

/**
 * 请求动态内容回掉
 */

public interface DynamicDataCallBack {

    void onSuccess(JSONObject data);

    void onFailure(String msg);
}
