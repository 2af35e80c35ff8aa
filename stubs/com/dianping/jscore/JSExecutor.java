// Stand-in for com.dianping.jscore.JSExecutor of Dianping's native JS engine binding (jscore), not the original:
// the native engine is not bundled, so script calls fail with an exception that callers catch and report.
package com.dianping.jscore;

import java.util.HashMap;
import java.util.Map;

/**
 * One JS context: scripts are loaded with execJS, Java functions are exposed with
 * addJavaScriptInterface, and global JS functions are called with invokeMethod, whose result comes
 * back archived (read it with new Value(bytes)).
 */
public class JSExecutor {

    private final Map<String, JavaScriptInterface> interfaces = new HashMap<>();

    public static JSExecutor create() {
        return new JSExecutor();
    }

    /**
     * Loads and runs a script in this context; name identifies it in error reports.
     */
    public String execJS(String script, String name) {
        throw new UnsupportedOperationException("jscore native engine not available: cannot run " + name);
    }

    /**
     * Sets a global variable of this context to the given value.
     */
    public void injectGlobalJSObject(String name, Value value) {
        throw new UnsupportedOperationException("jscore native engine not available: cannot set " + name);
    }

    /**
     * Exposes a Java function to scripts under the global name.
     */
    public void addJavaScriptInterface(String name, JavaScriptInterface javaScriptInterface) {
        interfaces.put(name, javaScriptInterface);
    }

    /**
     * Calls the JS function methodName (on thisObject, or the global object when null) with args.
     */
    public byte[] invokeMethod(Object thisObject, String methodName, Value[] args) {
        throw new UnsupportedOperationException("jscore native engine not available: cannot call " + methodName);
    }
}
