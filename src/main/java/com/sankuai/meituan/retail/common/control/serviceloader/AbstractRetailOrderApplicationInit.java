/*
 * Declares the hook that the order module implements so that its setup runs from the main-process
 * onCreate of RetailApplication.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.adapter.Adapter;

public abstract class AbstractRetailOrderApplicationInit implements Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onApplicationCreate();

}
