/*
 * Declares the product module's hooks: one runs setup when the application is created, the other
 * receives the push token that RetailApplication forwards.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.adapter.Adapter;

public abstract class AbstractRetailProductApplicationInit implements Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onApplicationCreate();

    public abstract void onReceivedPushToken(Context context, String token);

}
