package com.meituan.msc.modules.page.render.webview;

/**
 * Wraps a script before it is evaluated in a page's web view, so that an exception it throws is
 * written to the page's console instead of cutting off the scripts evaluated after it. The script's
 * completion value stays the result of the evaluation.
 */
public final class ScriptWrapper {

    private ScriptWrapper() {
    }

    public static String wrap(String script) {
        return "try{\n" + script + "\n}catch(e){console.error(e)}";
    }
}
