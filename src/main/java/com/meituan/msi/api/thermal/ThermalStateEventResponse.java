package com.meituan.msi.api.thermal;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Data of onThermalStateChangeEvent: the device's thermal state as ThermalStateApi maps it.
 */
@MsiSupport
public class ThermalStateEventResponse {
    public int thermalState;
}
