// Stand-in for the MMP automator script hook (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.devtools.automator;

public interface AutomatorScriptCallback {
    void runScript(String script);
}
