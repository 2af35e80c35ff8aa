package com.meituan.doraemon.api.basic;

import android.app.Activity;
import android.content.Context;

/**
 * What a module sees of the container it runs in: the mini app's environment, the context and
 * activity, the factory for argument maps and arrays, and a way to send events to JS.
 */
public interface IMCContext {
    MiniAppEnviroment getMiniAppEvn();

    Context getContext();

    Activity getActivity();

    IModuleMethodArgumentFactory getModuleArgumentFactory();

    /**
     * Sends eventName with argument to the page's JS; false when it could not be delivered.
     */
    boolean emitEventMessageToJS(String eventName, IModuleMethodArgumentMap argument);
}
