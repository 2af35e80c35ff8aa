package com.sankuai.waimai.alita.platform.init;

import java.util.Map;

/** Business parameters handed to the business's bundles. */
public interface BizParamsProvider {
    int getParamsType();

    Map<String, Object> getParams();
}
