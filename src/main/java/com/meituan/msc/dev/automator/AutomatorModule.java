/*
 * Exposes a synchronous Automator method that relays a JSON message to the active AutomatorSession
 * from AutomatorHolder. The payload is logged only when DebugHelper reports debug mode.
 */
package com.meituan.msc.dev.automator;

import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.devtools.automator.AutomatorHolder;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.meituan.msc.modules.manager.MSCMethod;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.msc.modules.reporter.ReporterLogger;

import org.json.JSONObject;

/**
 * Forwards automator messages to the current automator session.
 */
@ModuleName(name = "Automator")
public class AutomatorModule extends ModuleBase {

    public static final String TAG = "AutoMessageModule";

    @MSCMethod(isSync = true)
    public void sendAutoMessage(JSONObject data){
        if(DebugHelper.isDebug()) ReporterLogger.d(TAG, "param:", data);
        AutomatorSession webDebugConnected = AutomatorHolder.getSession();
        // With no session connected, the message is dropped without error or log.
        if(webDebugConnected != null){
            webDebugConnected.sendMessage(data.toString());
        }
    }
}
