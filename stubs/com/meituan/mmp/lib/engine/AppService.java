// Stand-in for the MMP engine's JS service (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

import android.webkit.ValueCallback;

public class AppService {
    public void evaluateJavascript(String tag, String script, ValueCallback<String> callback) {
    }
}
