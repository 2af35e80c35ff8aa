/*
 * Process-wide holder for the HornService that MRN uses. The static initializer fills it from
 * HornServiceFactory when the class loads, and setService can swap in a replacement later.
 */
package com.meituan.android.mrn.horn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HornServiceHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and static, so any code can read or overwrite it directly, bypassing the null check
     * in setService.
     */
    public static HornService service;

    static {
        Paladin.record(1980414298764881227L);
        service = HornServiceFactory.create();
    }

    /**
     * 设置自定义的{@code HornService}
     *
     * @param service 不能为空
     */
    public static void setService(HornService service) {
        if (PatchProxy.isSupport(new Object[]{service}, null, changeQuickRedirect, true, "f60031903f08ad5edd475a274de0d969", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{service}, null, changeQuickRedirect, true, "f60031903f08ad5edd475a274de0d969");
            return;
        }
        // A null argument throws IllegalArgumentException and leaves the current service in place.
        if (service == null) {
            throw new IllegalArgumentException();
        }
        HornServiceHolder.service = service;
    }

    /**
     * 获取MRN的horn服务
     *
     * @return service
     */
    public static HornService getService() {
        return service;
    }
}
