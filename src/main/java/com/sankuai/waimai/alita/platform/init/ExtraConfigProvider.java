package com.sankuai.waimai.alita.platform.init;

/** Supplies a business's first and second extra configuration. */
public interface ExtraConfigProvider {
    ExtraConfig getFirstConfig();

    ExtraConfig getSecondConfig();
}
