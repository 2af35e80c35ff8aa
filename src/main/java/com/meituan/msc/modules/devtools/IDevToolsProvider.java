package com.meituan.msc.modules.devtools;

import android.content.Context;
import android.content.Intent;

import com.meituan.msc.modules.engine.EngineContext;

/**
 * Makes and tears down the developer tools of an engine runtime; implementations are found
 * through the service loader.
 */
public interface IDevToolsProvider {

    DevTools createDevTools(Context context, EngineContext engineContext, Intent inspectIntent);

    void destroyDevTools(EngineContext engineContext);
}
