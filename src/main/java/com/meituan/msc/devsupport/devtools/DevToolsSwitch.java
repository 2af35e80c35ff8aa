/*
 * Declares a single on/off query, isEnabled, for dev tools.
 */
package com.meituan.msc.devsupport.devtools;

public interface DevToolsSwitch {
    boolean isEnabled();
}
