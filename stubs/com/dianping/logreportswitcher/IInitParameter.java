// Stand-in for com.dianping.logreportswitcher.IInitParameter of Dianping's log report switcher (not the original).
package com.dianping.logreportswitcher;

/**
 * Parameters the log report switcher is initialized with: app id, union id and debug flag.
 */
public interface IInitParameter {

    String getAppId();

    String getUnionId();

    boolean isDebug();
}
