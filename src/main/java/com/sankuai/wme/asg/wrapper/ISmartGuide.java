/*
 * Single entry point for JSON messages sent back from the script side.
 */
package com.sankuai.wme.asg.wrapper;

import org.json.JSONObject;

public interface ISmartGuide {

    //JS代码中的组件提交回来的数据
    void handleMessage(JSONObject message);
}
