package com.sankuai.waimai.alita.platform.init;

/** A business registered with AlitaPlatform.registerBiz. */
public class BizConfig {
    public String bizName;
    public BizParamsProvider paramsProvider;
    public ExtraConfigProvider extraConfigProvider;

    public static BizConfig create() {
        return new BizConfig();
    }
}
