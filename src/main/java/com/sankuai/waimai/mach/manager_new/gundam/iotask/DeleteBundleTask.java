/*
 * Deletes one Gundam bundle's directory from disk as an IoTask and hands the same bundle info back
 * as the task result. The constructor keeps the bundle info. execute removes the directory named
 * by its bundlePath, fills bundleSize when it is still zero, and then publishes the info through
 * resultInfo. The task reports a fixed priority of 20, against 10 for LoadBundleTask, and the name
 * TaskDelete.
 */
package com.sankuai.waimai.mach.manager_new.gundam.iotask;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;
import com.sankuai.waimai.mach.manager_new.prefs.BundlePrefs;
import com.sankuai.waimai.mach.manager_new.prefs.IoTask;

import java.io.File;

/**
 * 删除Gundam包任务
 */
public final class DeleteBundleTask extends IoTask<MPGundamBundleInfoExt> {

    /**
     * Static hook that every PatchProxy check in this class reads; when isSupport accepts it, the
     * method's work is dispatched there and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8731304839711566438L);
    }

    /** Gundam包信息 */
    public MPGundamBundleInfoExt bundleInfo;

    /** 构造函数 */
    public DeleteBundleTask(BundlePrefs bundlePrefs, MPGundamBundleInfoExt bundleInfo) {
        // Java requires super to run first, so the prefs reach the base class even when a patch
        // takes over; bundleInfo is only assigned on the unpatched path.
        super(bundlePrefs);
        // 已加载热修复补丁时交由补丁执行
        Object[] args = {bundlePrefs, bundleInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5117b3e462f50ca3fb7e13e426497f83",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5117b3e462f50ca3fb7e13e426497f83");
            return;
        }
        this.bundleInfo = bundleInfo;
    }

    @Override
    public final int getPriority() {
        return 20;
    }

    @Override
    public final String getTaskName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3603a0d8c84ba3b93962f37fdf07db0a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3603a0d8c84ba3b93962f37fdf07db0a");
        }
        return "TaskDelete";
    }

    @Override
    public final void execute() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9bfcc173c8a22221b00276861e5cae7a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9bfcc173c8a22221b00276861e5cae7a");
            return;
        }
        // 删除Gundam文件
        File gundamFile = new File(bundleInfo.bundlePath);
        // bundlePath must be set before execute runs, because new File(null) throws
        // NullPointerException.
        FileUtils2.deleteDirectory(gundamFile);
        // 记录删除后包大小
        if (bundleInfo.bundleSize == 0) {
            // Only fills the size when nothing was recorded before, and the measurement is taken
            // on the path after the delete call.
            bundleInfo.bundleSize = FileUtils2.calculateSize(gundamFile);
        }

        // 设置结果信息
        resultInfo = bundleInfo;
    }

    @Override
    public final void cleanup() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dca41da0b039e95b604ba9d8f46a4d9d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dca41da0b039e95b604ba9d8f46a4d9d");
            return;
        }
        super.cleanup();
        // 删除任务不需要特殊清理
    }
}
