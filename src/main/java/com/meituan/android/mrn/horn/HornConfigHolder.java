/*
 * Process-wide holder for the HornConfig that MRN reads. The static initializer fills it from
 * HornConfigHolder's factory when the class loads, and setConfig can swap in a replacement later.
 */
package com.meituan.android.mrn.horn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HornConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and static, so any code can read or overwrite it directly, bypassing the null check
     * in setConfig.
     */
    public static HornConfig config;

    static {
        Paladin.record(8816102695393847182L);
        config = HornConfigFactory.create();
    }

    /**
     * 设置自定义的{@code HornConfig}
     *
     * @param config 不能为空
     */
    public static void setConfig(HornConfig config) {
        // If PatchProxy reports a replacement for this method, it runs instead and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{config}, null, changeQuickRedirect, true, "eb0214c05020a50e22d40be7a21a0358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, null, changeQuickRedirect, true, "eb0214c05020a50e22d40be7a21a0358");
            return;
        }
        // A null argument throws IllegalArgumentException and leaves the current config in place.
        if (config == null) {
            throw new IllegalArgumentException();
        }
        HornConfigHolder.config = config;
    }

    /**
     * 获取MRN的horn配置
     *
     * @return config
     */
    public static HornConfig getConfig() {
        return config;
    }
}
