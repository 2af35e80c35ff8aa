// Stand-in for the MMP dev tool client connection (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.devtools;

import org.json.JSONObject;

public class DevToolClient {
    public void sendServiceInfo(JSONObject serviceInfo) {
    }
}
