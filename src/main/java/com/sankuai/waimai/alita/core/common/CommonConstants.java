package com.sankuai.waimai.alita.core.common;

import com.sankuai.waimai.alita.AlitaBuildConfig;

/**
 * Constants the Alita core sends with its requests.
 */
public final class CommonConstants {
    public static final String SDK_VERSION = AlitaBuildConfig.SDK_VERSION;

    private CommonConstants() {
    }
}
