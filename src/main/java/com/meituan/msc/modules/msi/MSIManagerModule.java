package com.meituan.msc.modules.msi;

import com.meituan.msc.modules.api.msi.MsiApisManager;

/**
 * The runtime module that runs MSI API calls, registered and looked up under this name; the work
 * is MsiApisManager's (the same manager under its older name).
 */
public class MSIManagerModule extends MsiApisManager {
}
