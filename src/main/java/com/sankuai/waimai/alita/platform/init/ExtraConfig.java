package com.sankuai.waimai.alita.platform.init;

import java.util.Map;

/** Extra per-business configuration. */
public class ExtraConfig {
    public Map<String, Object> config;
}
