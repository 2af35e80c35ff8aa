package com.meituan.msc.modules.devtools.automator;

import android.content.Context;

import com.meituan.msc.modules.engine.EngineContext;

/**
 * A connection to an automator server: messages go to the server, scripts and messages from it go
 * to the registered page and service callbacks.
 */
public interface AutomatorSession {

    void connect(Context context, String automatorServer, String automatorDownloadUrl);

    boolean sendMessage(String message);

    void addPageCallback(AutomatorCallback callback);

    void registerServiceCallback(String appId, ServiceCallback callback);

    boolean isStarted();

    void registerModule(EngineContext engineContext);

    void clearPageCallbacks();
}
