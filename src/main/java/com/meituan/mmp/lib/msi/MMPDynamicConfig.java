package com.meituan.mmp.lib.msi;

import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.msi.MrnDynamicSwitch;
import com.meituan.msi.context.IContainerDynamicConfig;

/**
 * The MMP container's dynamic MSI config, found through ServiceLoader under
 * "mmp_msi_dynamic_config".
 */
public class MMPDynamicConfig implements IContainerDynamicConfig {

    @Override
    public MrnDynamicSwitch getDynamicSwitch() {
        MrnDynamicSwitch dynamicSwitch = new MrnDynamicSwitch();
        dynamicSwitch.enabled = ConfigHelper.isMrnChooseLocationEnabled();
        return dynamicSwitch;
    }
}
