/*
 * Shows MachPro bundles downloaded from the network by reusing the parent fragment's listing,
 * layout and delete actions and changing only the storage root. initRootNode requests the
 * "machpro" directory of the "wm_mach" channel, so every path that getFile builds resolves under
 * it.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 网络下载的MachPro Bundle展示界面
 */
public class MachProNetBundleManageFragment extends MachNetBundleManageFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3544156170341139531L);
    }

    @Override
    public final String initRootNode() {
        return CIPStorageCenter.requestFilePath(
                getContext(),
                "wm_mach",
                "machpro",
                StorageConfig.DEFAULT
        ).getAbsolutePath();
    }
}
