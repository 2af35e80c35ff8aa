/*
 * Turns a batch of Bluetooth LE scan results into BeaconModel objects: strongest signal first, one
 * entry per device MAC address, capped at the count WifiHornConfig allows. Any exception along the
 * way yields an empty list instead of propagating.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.beacon.model.BeaconModel;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BeaconUtils {

    static {
        Paladin.record(-6548077745981252224L);
    }

    public static List<BeaconModel> getBeaconModels(List<ScanResult> scanResults) {
        try {
            List<BeaconModel> beaconModels = new ArrayList<>();
            if (scanResults == null || scanResults.isEmpty()) {
                return beaconModels;
            }

            // Sorts the caller's list in place, highest RSSI first. For RSSI -50 and -70 the
            // comparator returns -70 - (-50) = -20, so -50 comes first. That order is what makes
            // the MAC dedupe and the cap keep the strongest readings.
            Collections.sort(scanResults, (scanResult1, scanResult2) -> compareByRssi(scanResult1, scanResult2));

            Set<String> macs = new HashSet<>();
            for (ScanResult scanResult : scanResults) {
                if (scanResult == null || scanResult.getDevice() == null) {
                    continue;
                }

                String mac = scanResult.getDevice().getAddress();
                if (TextUtils.isEmpty(mac) || macs.contains(mac)) {
                    continue;
                }

                // The address is recorded before conversion, so a later reading of the same device
                // is skipped even if this one fails to convert.
                macs.add(mac);

                BeaconModel beaconModel = BeaconModel.fromScanResult(scanResult);
                if (beaconModel == null) {
                    continue;
                }

                beaconModels.add(beaconModel);
            }
            //根据配置返回数量
            int trackBeaconMaxCount = WifiHornConfig.getTrackBeaconMaxCount();
            // subList returns a view of the first entries; with 5 models and a limit of 3, the
            // strongest 3 are kept.
            return beaconModels.size() > trackBeaconMaxCount ? beaconModels.subList(0, trackBeaconMaxCount) : beaconModels;
        } catch (Throwable ignored) {
            return new ArrayList<>();
        }
    }

    private static int compareByRssi(ScanResult result1, ScanResult result2) {
        return result2.getRssi() - result1.getRssi();
    }

}
