/*
 * Holds one set of Wi-Fi scan results together with an optional cache object from the fingerprint
 * age controller. The constructor and setScanResults copy the caller's entries into a list this
 * object owns, so later changes to the caller's list do not show up here. The constructor,
 * setScanResults and size first ask PatchProxy whether a patch applies and, if so, run it instead
 * of their own body.
 */
package com.meituan.android.common.locate.wifi;

import android.net.wifi.ScanResult;

import com.meituan.android.common.locate.provider.FingerprintAgeController;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于存放wifi列表的对象
 */
public class WifiScanResults {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set and read only through its accessors; the constructor never fills it, so it stays null
     * until setWifiCache is called.
     */
    public FingerprintAgeController.WifiCache wifiCache;
    public List<ScanResult> scanResults;

    static {
        Paladin.record(5901148737581974659L);
    }

    public WifiScanResults(List<ScanResult> scanResults) {
        Object[] args = {scanResults};
        ChangeQuickRedirect redirect = WifiScanResults.changeQuickRedirect;
        // Hot-patch dispatch: a loaded patch replaces this body
        if (PatchProxy.isSupport(args, this, redirect, false, "3e95792574211850256db1cb5bf8d401",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3e95792574211850256db1cb5bf8d401");
            return;
        }
        // When this body runs, the list is never null afterwards, which lets isEmpty and size skip
        // a null check; null or empty input just leaves it empty.
        this.scanResults = new ArrayList<ScanResult>();
        if (scanResults != null && scanResults.size() > 0) {
            this.scanResults.addAll(scanResults);
        }
    }

    public FingerprintAgeController.WifiCache getWifiCache() {
        return wifiCache;
    }

    public void setWifiCache(FingerprintAgeController.WifiCache wifiCache) {
        this.wifiCache = wifiCache;
    }

    public void setScanResults(List<ScanResult> scanResults) {
        Object[] args = {scanResults};
        ChangeQuickRedirect redirect = WifiScanResults.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1310841cd4cdff3bfda59faf6dcb3bc4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1310841cd4cdff3bfda59faf6dcb3bc4");
            return;
        }
        // Clearing first makes this a full replacement: holding 3 results and passing null leaves
        // 0, not 3.
        this.scanResults.clear();
        if (scanResults != null && scanResults.size() > 0) {
            this.scanResults.addAll(scanResults);
        }
    }

    public List<ScanResult> getScanResults() {
        // Returns the internal list itself, so a caller that modifies it changes this object's
        // contents.
        return this.scanResults;
    }

    /**
     * 判定Wifi列表是否为空
     */
    public boolean isEmpty() {
        return this.scanResults.size() == 0;
    }

    public int size() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = WifiScanResults.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "542451111a492734633207bef7af9b3d",
                4611686018427387904L)) {
            // The patched result is cast to Integer and unboxed to the int return value.
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "542451111a492734633207bef7af9b3d");
        }
        return this.scanResults.size();
    }
}
