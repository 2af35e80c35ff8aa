// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.services;

import android.util.Log;

/** Hands out a logger per tag; the default one writes to logcat. */
public interface ILoggerManager {
    ILogger getInstance(String tag);

    ILoggerManager LOGCAT = new ILoggerManager() {
        @Override
        public ILogger getInstance(final String tag) {
            return new ILogger() {
                @Override
                public void info(String format, String msg) {
                    Log.i(tag, format + " " + msg);
                }

                @Override
                public void warn(String format, String msg) {
                    Log.w(tag, format + " " + msg);
                }

                @Override
                public void error(String format, String msg, Exception e) {
                    Log.e(tag, format + " " + msg, e);
                }
            };
        }
    };
}
