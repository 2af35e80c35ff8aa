/*
 * Provides static lookups that fetch module implementations from AdapterManager by their abstract
 * type, so RetailApplication can reach the product, order and common setup hooks without depending
 * on their concrete classes. Each getter first asks PatchProxy whether a replacement is installed
 * and, if one is, returns that result instead. The callers in this document check for null before
 * they use a product or order hook.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

public final class ApplicationInitLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6455702831504641651L);
    }

    public static AbstractRetailProductApplicationInit getProductApplicationInit(){
        // When PatchProxy reports a replacement for this method, its dispatched result is returned
        // and the AdapterManager lookup is skipped; the other getters follow the same pattern.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "125459f90450744acc7625c14ff87ccb", 4611686018427387904L)) {
            return (AbstractRetailProductApplicationInit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "125459f90450744acc7625c14ff87ccb");
        }
        return AdapterManager.getInstance().getAdapter(AbstractRetailProductApplicationInit.class);
    }

    public static AbstractRetailOrderApplicationInit getOrderApplicationInit(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "376fdd79729196bb9cc72de439c061ae", 4611686018427387904L)) {
            return (AbstractRetailOrderApplicationInit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "376fdd79729196bb9cc72de439c061ae");
        }
        return AdapterManager.getInstance().getAdapter(AbstractRetailOrderApplicationInit.class);
    }

    public static AbstractRetailCommonApplicationInit getCommonApplicationInit(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e7b3543b4884bca57b24cb0f75eaff2a", 4611686018427387904L)) {
            return (AbstractRetailCommonApplicationInit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e7b3543b4884bca57b24cb0f75eaff2a");
        }
        return AdapterManager.getInstance().getAdapter(AbstractRetailCommonApplicationInit.class);
    }

    /**
     * Returns the implementation that supplies the order screen fragment; unlike the other
     * getters, it looks up an interface type.
     */
    public static IRetailOrder getRetailOrder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "685de9cd1b4fc5766426737d0e119cda", 4611686018427387904L)) {
            return (IRetailOrder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "685de9cd1b4fc5766426737d0e119cda");
        }
        return AdapterManager.getInstance().getAdapter(IRetailOrder.class);
    }

}
