package com.meituan.msi.context;

import com.meituan.msi.MrnDynamicSwitch;

/**
 * A container's dynamic MSI configuration, looked up through ServiceLoader under the key
 * "&lt;containerId&gt;_msi_dynamic_config".
 */
public interface IContainerDynamicConfig {
    /**
     * The switch that decides whether the MRN page replaces the native one; may be null.
     */
    MrnDynamicSwitch getDynamicSwitch();
}
