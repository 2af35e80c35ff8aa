/*
 * Request fields shared by the shortcut APIs: id is required, and shortcutType (1 to 3, default 2)
 * decides which other fields validateParams checks.
 */
package com.meituan.msi.api.shortcut;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class ShortcutParams {
    @MsiParamChecker(required = true)
    public String id;

    public String label;

    public String icon;

    public String target;

    public String remoteViewsInfo;

    @MsiParamChecker(min = 1, max = 3)
    public int shortcutType = 2;

    public String widgetProviderId;

}
