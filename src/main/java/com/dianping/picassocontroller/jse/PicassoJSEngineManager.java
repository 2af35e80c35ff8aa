package com.dianping.picassocontroller.jse;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Keeps the Picasso JS engines of the process; the main engine runs its work on the JS thread.
 * Written from its callers (not the original): the Picasso JS engine is not in this tree, so the
 * main engine has its JS thread but runs no script and starts no debugger.
 */
public class PicassoJSEngineManager {

    private static volatile PicassoJSEngineManager instance;

    private final Engine mainEngine = new Engine();

    private PicassoJSEngineManager() {
    }

    public static PicassoJSEngineManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PicassoJSEngineManager.class) {
                if (instance == null) {
                    instance = new PicassoJSEngineManager();
                }
            }
        }
        return instance;
    }

    public Engine getMainEngine() {
        return mainEngine;
    }

    /** A JS engine and its JS thread. */
    public static class Engine {

        private Handler jsHandler;

        /** The handler of this engine's JS thread, started on first use. */
        public synchronized Handler getJsHandler() {
            if (jsHandler == null) {
                HandlerThread thread = new HandlerThread("picasso-js");
                thread.start();
                jsHandler = new Handler(thread.getLooper());
            }
            return jsHandler;
        }

        /** Connects the engine to the debug server (PicassoDebugHelper.serverip); no engine runs here, so nothing connects. */
        public void initDebuggerExecutor() {
        }
    }
}
