package com.meituan.msi;

/**
 * A container's switch for opening an MRN page instead of the native one.
 */
public class MrnDynamicSwitch {
    public boolean enabled;
}
