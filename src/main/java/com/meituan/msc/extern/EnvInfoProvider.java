/*
 * Supplies environment values: the app id, the scene name, a start time and a timestamp.
 */
package com.meituan.msc.extern;

public interface EnvInfoProvider {
    long getStartTime();
    String getAppId();
    long getTimestamp();
    String getSceneName();
}
