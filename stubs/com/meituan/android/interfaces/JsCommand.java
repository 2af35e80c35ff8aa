// Stand-in for com.meituan.android.interfaces.JsCommand of the MTNB bridge library (not the original).
package com.meituan.android.interfaces;

public interface JsCommand {
    void setJsBridge(JsBridge jsBridge);

    void init();

    String getVersion();

    String execute(JsMessage jsMessage);

    void addListener(Listener listener);

    interface Listener {
        void onCommandResult(JsCommandResult jsCommandResult, JsMessage jsMessage);
    }
}
