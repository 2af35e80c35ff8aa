/*
 * Picks a CpuSampler implementation from the platform level the app runs on. Devices below Android
 * 8.0 (API 26, Build.VERSION_CODES.O) get LegacyCpuSampler, and newer ones get ModernCpuSampler.
 */
package com.sankuai.meituan.mtliveqos.utils.cpu;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CpuSampler 工厂类
 */
public final class CpuSamplerFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-491774983662479366L);
    }

    /**
     * 根据Android版本创建对应的CPU采样器
     *
     * @return CpuSampler实例
     */
    public static CpuSampler create() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CpuSamplerFactory.changeQuickRedirect;
        // When PatchProxy reports a patch for this static method, the patch supplies the sampler
        // and the version check below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "ef6ebc751e3fa77990b99575a7993567",
                4611686018427387904L)) {
            return (CpuSampler) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ef6ebc751e3fa77990b99575a7993567");
        }
        // 根据Android版本创建对应的CPU Sampler
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new LegacyCpuSampler();
        } else {
            return new ModernCpuSampler();
        }
    }
}
