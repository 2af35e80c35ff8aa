/*
 * A Runnable that binds a WebViewCatalystInstance to one script string, so the static
 * runInvokeScript can be posted to a thread or queue and run later with that same pair.
 */
package com.meituan.msc.modules.service;

public final class ScriptRunnable implements Runnable {

    public final WebViewCatalystInstance service;
    public final String script;

    private ScriptRunnable(WebViewCatalystInstance service, String script) {
        this.service = service;
        this.script = script;
    }

    public static Runnable create(WebViewCatalystInstance service, String script) {
        return new ScriptRunnable(service, script);
    }

    @Override
    public void run() {
        WebViewCatalystInstance.runInvokeScript(service, script);
    }
}
