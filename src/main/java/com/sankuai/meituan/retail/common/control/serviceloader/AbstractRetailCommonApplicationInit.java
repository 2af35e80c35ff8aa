/*
 * Declares the hook that the common retail module implements to run its setup when the application
 * is created.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.adapter.Adapter;

public abstract class AbstractRetailCommonApplicationInit implements Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onApplicationCreate();

}
