/*
 * Defines the contract for a module that provides the order fragment, which is resolved through
 * ApplicationInitLoader.getRetailOrder; implementations must not return null.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.wme.adapter.Adapter;

public interface IRetailOrder extends Adapter {
    String NAME = "com.sankuai.meituan.retail.common.control.serviceloader.IRetailOrder";

    @NonNull
    Fragment getFragment();
}
