/*
 * Logging contract: four levels, exception logging, and logOrThrow, whose throwing varies by
 * implementation.
 */
package com.meituan.elsa;

public interface Logger2 {

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void logException(String tag, Throwable throwable);

    void logOrThrow(String tag, String msg, boolean showOnDeveloperBuild);

}
