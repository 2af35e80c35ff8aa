package com.meituan.msi.location.api;

import com.meituan.msi.annotations.MsiSupport;

/**
 * mtGetLocationFingerprint 入参: how many beacons to keep in the answer.
 */
@MsiSupport
public class LocationFingerprintParam {
    public int maxBeaconCount;
}
