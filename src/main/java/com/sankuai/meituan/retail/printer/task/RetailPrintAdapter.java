/*
 * Reports whether retail printing is enabled by reading the remote switch
 * "switch_retail_new_print_service", unless a patch overrides the method.
 */
package com.sankuai.meituan.retail.printer.task;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.wme.print.template.IRetailPrintAdapter;

/**
 * 打印开关适配器
 */
public class RetailPrintAdapter implements IRetailPrintAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5085474347458994983L);
    }

    @Override
    public final boolean isRetailPrintEnabled() {
        Object[] objArr = new Object[0];
        // With no patch for this method, the answer is whatever SwitchConfig reports for the
        // switch at call time; nothing is cached here.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "e19e78ac6b21ff74380388f90aa8fc5b", 4611686018427387904L) ?
                ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                        false, "e19e78ac6b21ff74380388f90aa8fc5b")).booleanValue() :
                SwitchConfig.isSwitchOn("switch_retail_new_print_service");
    }
}
