/*
 * Serves three storage requests by delegating to CIPSStrategy: an active clean, a storage report
 * and switching auto-clean on or off. Results reach the caller only through the MsiContext passed
 * in, never as a return value. Two of the methods answer from an asynchronous CIPSStrategy
 * callback, so their reply is sent whenever that callback fires, which may be after the method has
 * returned. Each method first checks whether a Robust patch is registered for it, and if so runs
 * the patch and returns at once.
 */
package com.meituan.msi.api.storage;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.addapter.storage.ClearAllStorageResponse;
import com.meituan.msi.addapter.storage.ClearAppAllStorageParam;
import com.meituan.msi.addapter.storage.GetAppStorageInfoResponse;
import com.meituan.msi.addapter.storage.IAppStorageStrategyApi;
import com.meituan.msi.addapter.storage.IClearAppAllStorage;
import com.meituan.msi.addapter.storage.SetAppStorageStrategyParam;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.context.MsiContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class StorageOverrideApi implements IClearAppAllStorage, IAppStorageStrategyApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8852282333747391851L);
    }

    /**
     * 清理手动清理
     */
    @MsiApiDefaultImpl
    @Override
    public void clearAppAllStorage(@NonNull ClearAppAllStorageParam param, @NonNull final MsiContext msiContext) {
        Object[] args = {param, msiContext};
        // When a patch is registered for this method, it runs in place of the body below and no
        // storage is touched.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6de60747bd7cc865dd09508fbc594ae8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6de60747bd7cc865dd09508fbc594ae8");
            return;
        }

        // Success is sent from inside the clean callback, so the caller hears back only once
        // CIPSStrategy reports the cleaned size; removedSize carries that number unchanged.
        CIPSStrategy.onActiveCleanTriggered(new CIPSStrategy.CleanCallback() {
            @Override
            public void onCleaned(long size) {
                ClearAllStorageResponse clearAllStorageResponse = new ClearAllStorageResponse();
                clearAllStorageResponse.removedSize = size;
                msiContext.callbackSuccess(clearAllStorageResponse);
            }
        });
    }

    /**
     * 包括缓存大小，一键清理大小，总大小，可使用大小，是否开启自动清除，最后自动清理结果
     */
    @MsiApiDefaultImpl
    @Override
    public void getAppStorageInfo(@NonNull final MsiContext msiContext) {
        Object[] args = {msiContext};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8084ebff6fce0a25cc4f61c05491a1ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8084ebff6fce0a25cc4f61c05491a1ca");
            return;
        }

        // Declared final because the size callback below sets the last field and sends this same
        // object.
        final GetAppStorageInfoResponse appInfo = new GetAppStorageInfoResponse();

        appInfo.appSize = CIPSStrategy.getLruCleanSize();
        appInfo.appCacheSize = CIPSStrategy.getMapCacheSize();
        appInfo.deviceTotalStorageSize = CIPSStrategy.getTotalStorageSize();
        appInfo.deviceAvailableStorageSize = CIPSStrategy.getAvailableStorageSize();
        appInfo.autoCleanEnabled = CIPSStrategy.isAutoCleanEnabled();

        Map<String, Long> lastCleanInfo = CIPSStrategy.getLastCleanInfo();
        // The last-clean map becomes a Gson JSON tree so it is sent as a nested object; a null map
        // becomes a JSON null.
        appInfo.lastDateCleanInfo = new Gson().toJsonTree(lastCleanInfo);

        // The one-touch clean size is the only figure fetched through a callback, so it is set
        // last and the reply is sent from there, once every other field is already filled.
        CIPSStrategy.getOneTouchCleanSize(new CIPSStrategy.SizeCallback() {
            @Override
            public void onSizeReady(long size) {
                appInfo.oneTouchCleanSize = size;
                msiContext.callbackSuccess(appInfo);
            }
        });
    }

    /**
     * 设置自动清除
     */
    @MsiApiDefaultImpl
    @Override
    public void setAppStorageStrategy(@NonNull SetAppStorageStrategyParam param, @NonNull MsiContext msiContext) {
        Object[] args = {param, msiContext};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4765cef17f0776b7e72d75f90ff13c22",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4765cef17f0776b7e72d75f90ff13c22");
            return;
        }
        // Only the switch is written; success is reported with a null body straight away, without
        // reading the setting back.
        CIPSStrategy.setAutoCleanEnabled(param.autoCleanEnabled);
        msiContext.callbackSuccess(null);
    }
}
